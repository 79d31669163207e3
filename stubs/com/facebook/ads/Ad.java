// Stand-in for Facebook Audience Network (not rebuilt here): what a listener is told about.
package com.facebook.ads;

public interface Ad {
}
