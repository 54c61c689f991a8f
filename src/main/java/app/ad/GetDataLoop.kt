package app.ad

import app.vpn.AdManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Starts loading for the state, then polls until an ad is ready or preloading is off before calling back.
suspend fun getDataLoop(
  delayTime: Long,
  state: AdManager.ScreenState,
  onFinished: () -> Unit
) {
  withContext(Dispatchers.Main) {
    AdLoader.INSTANCE.startLoading(state)
  }
  // A delay of zero checks straight away; after that the check repeats each second until an ad
  // appears or preloading is turned off.
  delay(delayTime)
  while (AdManager.findAdForState(state) == null && state.preload) {
    delay(1000L)
  }
  withContext(Dispatchers.Main) {
    onFinished()
  }
}
