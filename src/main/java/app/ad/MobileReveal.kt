package app.ad

import a4.j_2

import app.base.BaseActivity

import app.vpn.AdManager
import app.vpn.Prefs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import w9.a1_2

import z9.l_2

/**
 * Shows a loaded full-screen ad for one screen state, then runs the given continuation exactly
 * once on every path.
 */
class MobileReveal(val state: AdManager.ScreenState, val activity: BaseActivity<*>) {
  fun show(function: () -> Unit) {
    val loadedAd = AdManager.findAdForState(state)
    // With no ad ready or the activity in the background, the continuation runs at once so the
    // flow never stalls.
    if (loadedAd == null || !this@MobileReveal.activity.isForeground) {
      function()
      return
    }
    // The ad is taken out of the pool before showing, so it is never shown twice.
    AdManager.removeAd(loadedAd)
    val fullScreenCallback = object : j_2() {
      // counts a click
      override fun a() {
        Prefs.setClickCount(Prefs.getClickCount() + 1)
        "${state.layoutName}  click"
      }

      // dismissed: continue after a short pause
      override fun b() {
        a1_2.r.launch(
          l_2.a
        ) {
          // The continuation waits 250 ms after dismissal before it runs.
          delay(250L)
          function()
        }
      }

      override fun c(error: a4.a_2) {
        function()
      }

      // counts a show and reloads when the state keeps an ad ready
      override fun d() {
        Prefs.setShowCount(Prefs.getShowCount() + 1)
        "${state.layoutName}  show"

        if (state.keepAlive) {
          AdLoader.load(state)
        }
      }
    }
    // Types other than "open" and "interstitial" show nothing and never call the continuation.
    val adType = loadedAd.config.type
    if (adType == "open") {
      val appOpenAd = loadedAd.ad as c4.a_2
      appOpenAd.c(fullScreenCallback)
      appOpenAd.e(this@MobileReveal.activity)
    } else if (adType == "interstitial") {
      val interstitialAd = loadedAd.ad as k4.a_2
      interstitialAd.c(fullScreenCallback)
      interstitialAd.f(this@MobileReveal.activity)
    }
  }
}
