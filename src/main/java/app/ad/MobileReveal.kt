/*
 * Shows a full-screen ad already cached for a screen state on the given activity, then runs a
 * continuation once the ad is finished with. show takes the cached ad out of the manager, attaches
 * one callback that records clicks and shows in Prefs, and shows the ad by its configured format.
 * The continuation runs after dismissal, after a failure to show, or at once when there is nothing
 * to show.
 */
package app.ad

import app.base.BaseActivity

import app.vpn.AdManager
import app.vpn.Prefs

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileReveal(val state: AdManager.ScreenState, val activity: BaseActivity<*>) {
  fun show(function: () -> Unit) {
    val loadedAd = AdManager.findAdForState(state)
    // With no cached ad or a background activity, the continuation runs synchronously inside show.
    if (loadedAd == null || !this@MobileReveal.activity.isForeground) {
      function()
      return
    }
    // Taken out before showing, so this ad is used once whether showing succeeds or fails.
    AdManager.removeAd(loadedAd)
    val fullScreenCallback = object : FullScreenContentCallback() {
      // counts a click
      override fun onAdClicked() {
        Prefs.setClickCount(Prefs.getClickCount() + 1)
        "${state.layoutName}  click"
      }

      // dismissed: continue after a short pause
      override fun onAdDismissedFullScreenContent() {
        GlobalScope.launch(
          Dispatchers.Main
        ) {
          delay(250L)
          function()
        }
      }

      override fun onAdFailedToShowFullScreenContent(error: AdError) {
        function()
      }

      // counts a show and reloads when the state keeps an ad ready
      override fun onAdShowedFullScreenContent() {
        Prefs.setShowCount(Prefs.getShowCount() + 1)
        "${state.layoutName}  show"

        if (state.keepAlive) {
          AdLoader.INSTANCE.startLoading(state)
        }
      }
    }
    // Types other than "open" and "interstitial" show nothing and continue at once.
    val adType = loadedAd.config.format
    if (adType == "open") {
      // The configured format must match the loaded ad's class, otherwise this cast throws.
      val appOpenAd = loadedAd.ad as AppOpenAd
      appOpenAd.fullScreenContentCallback = fullScreenCallback
      appOpenAd.show(this@MobileReveal.activity)
    } else if (adType == "interstitial") {
      val interstitialAd = loadedAd.ad as InterstitialAd
      interstitialAd.fullScreenContentCallback = fullScreenCallback
      interstitialAd.show(this@MobileReveal.activity)
    } else {
      function()
    }
  }
}
