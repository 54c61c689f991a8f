/*
 * Waits, within 10 seconds, for a connect-screen ad-data loop and, if needData is set, for a
 * server choice, then passes the chosen profile to the callback; on timeout withTimeout throws and
 * the callback is skipped.
 */
package app.model

import app.ad.getDataLoop
import app.net.ConfigStore
import app.vpn.AdManager
import app.vpn.ServerList
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import model.ProfileConfig

suspend fun goNewCoroutine(callback: (profile: ProfileConfig) -> Unit,config: Ref.ObjectRef<ProfileConfig>, needData  : Boolean){
    withTimeout(10000){
        if (needData)
        // The scope waits for this child as well before returning.
        launch {
            if (ServerList.getServers().isEmpty()) {
                ConfigStore.instance.refresh()
                // Polls every 20 ms, for up to 4 s.
                withTimeout(4000) {
                    while (ServerList.getServers().isEmpty()){
                        delay(20)
                    }
                }
            }
            if (ServerList.getServers().isNotEmpty()){
                // With a blank current host it uses a clock-seeded random recent server, or a
                // default ProfileConfig if there are none.
                config.element = if (ServerList.getCurrentServer().host == "") {
                    if (ServerList.getRecentServers().isEmpty()) ProfileConfig()
                    else ServerList.getRecentServers().random(Random(System.currentTimeMillis()))
                } else ServerList.getCurrentServer()
            }
        }


        suspendCancellableCoroutine<Unit> { cont ->

            GlobalScope.launch(Dispatchers.IO) {
                getDataLoop(2000, AdManager.ScreenState.CONNECT) {
                    cont.resume(Unit)
                }
            }
        }
    }
    // Without needData, this is the caller's initial value.
    callback(config.element)
}
