// Stand-in for Google Mobile Ads (not rebuilt here): an empty banner view. Every load answers
// with onAdFailedToLoad (no fill), posted to the main looper, as the SDK does with a
// placeholder unit id and no network. The listener is read when the answer is delivered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(3); // 3: no fill
        });
    }
}
