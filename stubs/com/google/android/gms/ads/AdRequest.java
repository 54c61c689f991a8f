/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served here); it carries no
 * targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load fails with when its request can't be served, such as an empty unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
