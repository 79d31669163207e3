// Stand-in for Facebook Audience Network (not rebuilt here): an empty banner view. Every load
// answers with onError (no fill), posted to the main looper, as the SDK does with a placeholder
// placement id and no network. The listener is read when the answer is delivered.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onError(this, new AdError());
        });
    }
}
