/*
 * Maps each of the four screen states to the unit list its ads are loaded from and to a mutable
 * list of ads loaded for it. AdLoader reads preloadAds to pick what to request and adds each
 * loaded ad to the list that adCache returns. Every caller gets the same list objects.
 */
package app.ads.core.impl

import app.vpn.AdManager
import com.ixrono.freefast.bean.AdCacheInstance
import data.AdUnit

// The units each position preloads, which are its screen state's units, and the ads loaded for it
object AdCache {
    /**
     * These are getters, not stored values: each read returns the list the state holds at that
     * moment, so when parseAdConfig replaces adList the new units are seen without changing this
     * object.
     */
    val loadingPreloadAds: List<AdUnit> get() = AdManager.ScreenState.START.adList
    val mainPreloadAds: List<AdUnit> get() = AdManager.ScreenState.HOME.adList
    val connectPreloadAds: List<AdUnit> get() = AdManager.ScreenState.CONNECT.adList
    val resultPreloadAds: List<AdUnit> get() = AdManager.ScreenState.RESULT.adList

    /**
     * AdLoader adds an entry on each successful load, and nothing in this object removes entries.
     */
    val loadingAdCache = mutableListOf<AdCacheInstance>()
    val mainAdCache = mutableListOf<AdCacheInstance>()
    val connectAdCache = mutableListOf<AdCacheInstance>()
    val resultAdCache = mutableListOf<AdCacheInstance>()

    /**
     * The when is an expression over the enum, so it must cover every state; adding a ScreenState
     * will not compile until both mappings gain a branch.
     */
    fun preloadAds(adPos: AdManager.ScreenState): List<AdUnit> = when (adPos) {
        AdManager.ScreenState.START -> loadingPreloadAds
        AdManager.ScreenState.HOME -> mainPreloadAds
        AdManager.ScreenState.CONNECT -> connectPreloadAds
        AdManager.ScreenState.RESULT -> resultPreloadAds
    }

    fun adCache(adPos: AdManager.ScreenState): MutableList<AdCacheInstance> = when (adPos) {
        AdManager.ScreenState.START -> loadingAdCache
        AdManager.ScreenState.HOME -> mainAdCache
        AdManager.ScreenState.CONNECT -> connectAdCache
        AdManager.ScreenState.RESULT -> resultAdCache
    }
}
