/*
 * Stand-in for the Google Mobile Ads SDK's AdError (the SDK is not served here).
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Code and domain are dropped, unlike the SDK, whose AdError returns both.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
