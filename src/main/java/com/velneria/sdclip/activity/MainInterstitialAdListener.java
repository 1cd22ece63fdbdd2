/*
 * Shows the interstitial ad as soon as it is received; a failed load is only logged with its error
 * code under the AD_DEMO tag, and no retry is made.
 */
package com.velneria.sdclip.activity;

import android.util.Log;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;

class MainInterstitialAdListener extends AbstractInterstitialADListener {

    final MainActivity activity;
    private final InterstitialAD interstitialAd;

    MainInterstitialAdListener(MainActivity activity, InterstitialAD interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onNoAD(int i) {
        Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + i);
    }

    @Override
    public void onADReceive() {
        interstitialAd.show();
    }
}
