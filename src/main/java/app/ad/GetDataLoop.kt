package app.ad

import app.vpn.AdManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import z9.l_2

// Starts loading for the state, then polls until an ad is ready or preloading is off before calling back.
suspend fun getDataLoop(
  delayTime: Long,
  state: AdManager.ScreenState,
  onFinished: () -> Unit
) {
  withContext(l_2.a) {
    AdLoader.load(state)
  }
  // A delay of zero checks straight away; after that the check repeats each second until an ad
  // appears or preloading is turned off.
  delay(delayTime)
  while (AdManager.findAdForState(state) == null && state.preload) {
    delay(1000L)
  }
  withContext(l_2.a) {
    onFinished()
  }
}
