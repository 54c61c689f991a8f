/*
 * Waits up to 10 seconds for a start-screen ad-data loop to report back, then marks the view model
 * ready; on timeout withTimeout throws and ready stays unset.
 */
package app.model

import app.ad.getDataLoop
import app.vpn.AdManager
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend fun prepareProgress(vm: ProgressViewModel){
    withTimeout(10000){

        suspendCancellableCoroutine<Unit> { cont ->

            GlobalScope.launch(Dispatchers.IO) {
                getDataLoop(1000, AdManager.ScreenState.START) {
                    cont.resume(Unit)
                }
            }
        }
    }
    vm.ready.value = true
}
