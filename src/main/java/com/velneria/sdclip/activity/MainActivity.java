package com.velneria.sdclip.activity;

import android.widget.TextView;

import com.csj.sdclip.R;
import com.qq.e.ads.interstitial.InterstitialAD;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 主界面
 */
public class MainActivity extends FinalActivity {
	@ViewInject(id = R.id.txt_title)
	TextView titleView;

	private MainActivityHandler handler;
	private InterstitialAD interstitialAd;

	@Override
	public void initView() {
		setContentView(R.layout.activity_main);
		titleView.setText(R.string.act_main_title);
	}

	@Override
	public void initData() {
		handler = new MainActivityHandler(this);
		// 插屏广告加载完成即展示
		interstitialAd = new InterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
		interstitialAd.setADListener(new MainInterstitialAdListener(this, interstitialAd));
		interstitialAd.loadAD();
	}

	@Override
	public void setListener() {
	}
}
