// Stand-in for Google Mobile Ads (not rebuilt here): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code the SDK gives when no ad fills the request. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
