// Stand-in for Facebook Audience Network (not rebuilt here): an interstitial that never fills.
// Every load answers with onError (no fill), posted to the main looper and reading the listener
// when it is delivered.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onError(this, new AdError());
        });
    }

    public void show() {
    }
}
