// Stand-in for Facebook Audience Network (not rebuilt here): the error a failed load reports.
package com.facebook.ads;

public class AdError {
}
