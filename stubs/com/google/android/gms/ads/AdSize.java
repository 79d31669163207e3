// Stand-in for Google Mobile Ads (not rebuilt here): the banner size DodaPub2 asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
