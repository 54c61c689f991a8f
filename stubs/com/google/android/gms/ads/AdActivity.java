/*
 * Stand-in for the Google Mobile Ads SDK's AdActivity (the SDK is not served here). The app only
 * checks whether an ad screen is on top; the stand-in shows full-screen ads without opening it.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
