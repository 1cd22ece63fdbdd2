/*
 * Runs a prize wheel screen above a scrolling list of generated winner lines. initData builds
 * eight masked phone numbers from the phone_num prefix array and hands them to the scrolling text.
 * When PreferenceHelper reports a chance left, a tap on the wheel draws a slot, spins the wheel to
 * it, spends one chance and posts MSG_LUCKY_STOP to the handler five seconds later. A saved prize
 * state drives the result popup: showPrizePopup stores the state and shows the PrizePopup layout,
 * the first window focus reopens it, and the PrizePopup callbacks overwrite it after a submit.
 */
package com.velneria.sdclip.activity;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.PrizeInfo;
import com.velneria.sdclip.util.PreferenceHelper;
import com.velneria.sdclip.util.PrizePopup;
import com.velneria.sdclip.view.LuckyPanView;
import com.velneria.sdclip.view.SharePopupWindow;
import com.velneria.sdclip.view.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ChouJiangActivity extends FinalActivity implements PrizePopup.PrizeCallback, LuckyPanView.OnCompleteListener {
    /**
     * Sent to ChouJiangHandler five seconds after a spin starts.
     */
    protected static final int MSG_LUCKY_STOP = 1;
    @ViewInject(id = R.id.txt_title)
    TextView titleText;

    @ViewInject(id = R.id.iv_right)
    ImageView rightIcon;

    @ViewInject(id = R.id.choujiang_vstextview)
    VerticalScrollTextView scrollText;

    @ViewInject(click = "back", id = R.id.iv_back)
    ImageView backButton;

    @ViewInject(click = "openShare", id = R.id.tv_choujiang_share)
    TextView shareText;

    @ViewInject(click = "openShuoming", id = R.id.tv_word_2)
    TextView explainText;

    @ViewInject(id = R.id.rl_choujiang)
    RelativeLayout rootLayout;

    @ViewInject(click = "startLuckly", id = R.id.luckypan)
    LuckyPanView luckyPan;
    private PopupWindow prizePopup;
    private PopupWindow explainPopup;
    private ImageView imageView;
    private Handler handler = new ChouJiangHandler(this);

    /**
     * Last drawn slot; it is static, so every instance of this activity shares it.
     */
    static int sPrizeIndex;
    boolean started;
    List<PrizeInfo> prizeList = new ArrayList<PrizeInfo>();
    /**
     * Cleared after the first focus change, so the saved prize popup reopens at most once per
     * instance.
     */
    boolean firstFocus = true;
    private PreferenceHelper prefs = PreferenceHelper.getInstance();

    @Override
    public void initView() {
        setContentView(R.layout.activity_choujiang);
        titleText.setText(R.string.act_choujiang_title);
        rightIcon.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        List<String> headOfPhoneNum = Arrays.asList(getResources().getStringArray(R.array.phone_num));
        if (headOfPhoneNum != null && headOfPhoneNum.size() > 0) {
            Random random = new Random();
            String[] rawList = new String[8];
            String head;
            String tail;
            for (int i = 0; i < rawList.length; i++) {
                // Each number is a random prefix followed by one random digit, four masked digits
                // and a four-digit tail.
                head = headOfPhoneNum.get(random.nextInt(headOfPhoneNum.size()));
                head += random.nextInt(10);
                tail = new StringBuilder().append(random.nextInt(10000)).toString();
                // Pads the tail with leading zeros, so 42 becomes 0042.
                while (tail.length() < 4) {
                    tail = "0" + tail;
                }
                rawList[i] = head + "****" + tail;
                for (int j = 1; j < i; j++) {
                    while (rawList[i].equals(rawList[j])) {
                        i--;
                    }
                }
            }
            for (int j = 0; j < rawList.length; j++) {
                // The index j also serves as the prize id.
                PrizeInfo prize = new PrizeInfo(j, "恭喜" + rawList[j] + "获得    10元话费充值卡");
                prizeList.add(prize);
            }
            scrollText.setList(prizeList);
            scrollText.startScrolling();
        }
        onDataLoaded();
    }

    private void onDataLoaded() {

    }

    @Override
    public void setListener() {
        luckyPan.setOnCompleteListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A popup that is already showing is left alone; otherwise showResultPopup decides from
        // the saved state whether to open one.
        if (firstFocus) {
            if (prizePopup != null) {
                if (!prizePopup.isShowing()) {
                    showResultPopup();
                }
            } else {
                showResultPopup();
            }
            firstFocus = false;
        }
    }

    private void showResultPopup() {
        int currentPrizeId = PreferenceHelper.getInstance().getZhongjiangInfo();
        // Only the three stored values 16416, 16417 and 16418 open a popup, and each is passed on
        // unchanged; any other value shows nothing.
        if (currentPrizeId == 16416) {
            showPrizePopup(null, 16416);
        } else if (currentPrizeId == 16417) {
            showPrizePopup(null, 16417);
        } else if (currentPrizeId == 16418) {
            showPrizePopup(null, 16418);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (prizePopup != null) {
            // The prize popup closes whenever the screen stops, while the explanation popup is
            // dismissed only in onDestroy.
            prizePopup.dismiss();
        }

    }

    public void openShare(View view) {
        SharePopupWindow shareWindow = new SharePopupWindow(this, null);
        shareWindow.setShareContent(getResources().getString(R.string.share_title), getResources().getString(R.string.share_desc),
                "http://share.example:8080/cpservice/web/Download.html", R.drawable.ic_launcher);
        shareWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
    }

    private boolean hasChance() {
        return prefs.hasChance();
    }

    private int randomPrizeIndex() {
        // randomNum is uniform over 0 to 8000, which is 8001 values. A 0 gives slot 6; 2 or 3
        // gives slot 0 or 4; 4 to 13 gives slot 1 or 5; any other value, 1 included, gives slot 3
        // or 7. Those branches occur 1, 2, 10 and 7988 times in 8001.
        int randomNum = (int) (Math.random() * 8001);
        if (randomNum == 0) {
            sPrizeIndex = 6;
        } else if (randomNum >= 2 && randomNum <= 3) {
            // Math.round(Math.random()) gives 0 or 1 with about even odds, which picks one of the
            // two slots.
            long randomFlag = Math.round(Math.random());
            if (0L == randomFlag) {
                sPrizeIndex = 0;
            } else {
                sPrizeIndex = 4;
            }
        } else if (randomNum >= 4 && randomNum <= 13) {
            long randomFlag = Math.round(Math.random());
            if (0L == randomFlag) {
                sPrizeIndex = 1;
            } else {
                sPrizeIndex = 5;
            }
        } else {
            long randomFlag = Math.round(Math.random());
            if (0L == randomFlag) {
                sPrizeIndex = 3;
            } else {
                sPrizeIndex = 7;
            }
        }
        return sPrizeIndex;
    }

    @Override
    public void onComplete(String prize) {
        // runOnUiThread runs the toast on the UI thread whichever thread this callback is called
        // from.
        runOnUiThread(new ChouJiangToastRunnable(this, prize));
    }

    /**
     * 中奖之后，显示对应的奖品的PopupWindow
     */
    final void showPrizePopup(String prize, int zhongjiangInfo) {
        // The state is saved before the popup is built, so that a later first focus can show it
        // again.
        PreferenceHelper.getInstance().setZhongjiangInfo(zhongjiangInfo);
        prizePopup = PrizePopup.getInstance().createPopup(zhongjiangInfo, R.layout.ppw_choujiang_zhongjian);
        // Makes this activity receive onSubmitStart, onSuccess and onFailure from the PrizePopup.
        PrizePopup.getInstance().setCallback(this);
        prizePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (explainPopup != null) {
            explainPopup.dismiss();
            explainPopup = null;
        }
    }

    /** 关闭当前抽奖界面 */
    public void back(View view) {
        finish();
    }

    public void openShuoming(View view) {
        // Built by the same PrizePopup builder with 16420 and the explanation layout, and kept in
        // explainPopup so onDestroy can dismiss it.
        explainPopup = PrizePopup.getInstance().createPopup(16420, R.layout.ppw_choujiang_shuoming);
        explainPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    public void startLuckly(View view) {
        if (hasChance()) {
            // A tap while the wheel is still spinning is ignored.
            if (!luckyPan.isMoving()) {
                int index = randomPrizeIndex();
                luckyPan.startSpin(index);
                // Spends one chance; a missing key counts as 1, so the first spin stores 0.
                prefs.putInt("hasChance", prefs.getInt("hasChance", 1) - 1);
                /** 5秒后给handler发送message */
                handler.sendEmptyMessageDelayed(MSG_LUCKY_STOP, 5000);
            }
        } else {
            // With no chance left, the tap opens the share sheet instead.
            openShare(null);
        }
    }

    @Override
    public void onSuccess() {
        // After a successful submit the state becomes 16421, a value showResultPopup does not
        // reopen.
        PreferenceHelper.getInstance().setZhongjiangInfo(16421);
        runOnUiThread(new ChouJiangSubmitToastRunnable(this, "信息提交成功"));
    }

    @Override
    public void onSubmitStart() {
        Toast.makeText(ChouJiangActivity.this, "提交信息中...", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(int prizeType) {
        // prizeType is saved as the prize state; showResultPopup opens a popup later only if it
        // equals one of its three values.
        PreferenceHelper.getInstance().setZhongjiangInfo(prizeType);
        runOnUiThread(new ChouJiangSubmitToastRunnable(this, "当前网络状态不佳，请稍后重试"));
    }
}
