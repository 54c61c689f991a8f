/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is not served here): the error a
 * load reports, here only for an empty ad unit id.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
