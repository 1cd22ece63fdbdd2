/*
 * Shows a splash ad at launch and then opens MainActivity. Below API 23, onCreate loads the ad
 * directly. From API 23 on, it first asks for any missing phone-state, storage and location
 * permissions and loads the ad once that request is answered, whether granted or not. The ad
 * callbacks update the skip countdown and move on when the ad is dismissed or fails. canSkip, set
 * by onResume and cleared by onPause, holds the move to MainActivity until the screen is in the
 * foreground.
 */
package com.velneria.sdclip.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.csj.sdclip.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SplashADListener {

	 // 跳过按钮的倒计时文字格式
    private static final String SKIP_FORMAT = "点击跳过 %d";

    private ViewGroup splashContainer; // 开屏广告显示的容器
    private TextView skipView;         // 开屏广告右上角跳过关闭的文本显示
    private ImageView splashHolder;    // 开屏广告闪屏页面
    private SplashAD splashAd;         // 开屏广告条
    
    /**
     * True while resumed, or after a dismissal that arrived while paused; in both cases the next
     * jumpToMain or onResume opens MainActivity.
     */
    public boolean canSkip = false;    // 控制当前开屏页面是否可以跳转到主页

    /**
     * 初始化开屏广告
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);
        // Runtime permissions exist from API 23; older versions grant them at install.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissionsAndLoadAd();
        } else {
            loadAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        }
    }

    /**
     * Android6.0 及以上设备系统权限管理
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissionsAndLoadAd() {
        List<String> lackedPermission = new ArrayList<String>();
        // Each missing permission is collected so that all of them are asked for in one request.
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() == 0) {
            loadAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The code 1024 links this request to the check in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * 权限申请有了结果（无论是否授予）后，照常加载广告
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ad loads whatever grantResults hold; only the request code is checked.
        if (requestCode == 1024) {
            loadAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        }
    }

    /**
     * 加载广告
     * @param activity
     * @param appId
     * @param posId
     * @param adListener
     * @param fetchDelay 拉取广告的超时时长
     */
    private void loadAd(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // No further call is made on splashAd; the ad's callbacks arrive on the listener passed
        // here.
        splashAd = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }
    
    /**
     * 广告准备好，展现
     * @see com.qq.e.ads.splash.SplashADListener#onADPresent()
     */
    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        splashHolder.setVisibility(View.INVISIBLE); // 广告展示后隐藏预设的开屏图片
    }

    /**
     * 广告点击
     * @see com.qq.e.ads.splash.SplashADListener#onADClicked()
     */
    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间，并更新跳过按钮上的倒计时
     *
     * @param millisUntilFinished 剩余毫秒数
     * @see com.qq.e.ads.splash.SplashADListener#onADTick(long)
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds to whole seconds; for example, 4600 ms becomes 4.6 and then 5.
        skipView.setText(String.format(SKIP_FORMAT, Math.round(millisUntilFinished / 1000f)));
    }

    /**
     * 广告消失
     * @see com.qq.e.ads.splash.SplashADListener#onADDismissed()
     */
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        jumpToMain();
    }

    /**
     * 广告加载失败
     * @see com.qq.e.ads.splash.SplashADListener#onNoAD(int)
     */
    @Override
    public void onNoAD(int eCode) {
        // Unlike onADDismissed, this opens MainActivity at once without checking canSkip.
        Log.i("AD_DEMO", "LoadSplashADFail, eCode=" + eCode);
        /** 如果加载广告失败，则直接跳转 */
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    /**
     * 可以跳转时进入主页，否则标记为下次可跳转
     */
    private void jumpToMain() {
        // A dismissal while resumed opens MainActivity; one while paused only sets canSkip, so
        // onResume completes the jump.
        if (canSkip) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {
            canSkip = true;
        }
    }
    

    @Override
    protected void onPause() {
        super.onPause();
        // A paused screen must not jump, so a dismissal during the pause only records that it
        // happened.
        canSkip = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume finds canSkip false and only sets it.
        if (canSkip) {
            jumpToMain();
        }
        canSkip = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed here; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
}
