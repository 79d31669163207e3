// Stand-in for Google Mobile Ads (not rebuilt here): an interstitial that never fills. Every load
// answers with onAdFailedToLoad (no fill), posted to the main looper and reading the listener
// when it is delivered; isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(3); // 3: no fill
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
