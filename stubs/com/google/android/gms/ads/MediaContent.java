/*
 * Stand-in for the Google Mobile Ads SDK's MediaContent (the SDK is not served here); the
 * stand-in's native ads carry none.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
