/*
 * Tries a position's units one at a time, highest weight first as AdManager sorts them. Units
 * whose platform is not admob are skipped, and a failed request moves on to the next unit. The
 * first success caches the ad and ends the walk, and running out of units reports onLoadAllFailed.
 */
package app.ads.core.impl

import app.ad.AdRequestController
import app.vpn.AdManager
import com.ixrono.freefast.ad.LoaderListener
import com.ixrono.freefast.bean.AdCacheInstance
import data.AdUnit

// Loads a position's units in order until one loads; its ad goes into the position's cache
object AdLoader {
    fun load(adPos: AdManager.ScreenState, listener: LoaderListener) {
        // toMutableList copies the units, so removeAt consumes the copy and never the state's
        // adList.
        loadNext(adPos, AdCache.preloadAds(adPos).toMutableList(), listener)
    }

    private fun loadNext(adPos: AdManager.ScreenState, units: MutableList<AdUnit>, listener: LoaderListener) {
        if (units.isEmpty()) {
            listener.onLoadAllFailed()
            return
        }
        // Example: with units A (admob), B (other) and C (admob), if A fails then B is skipped and
        // C is requested.
        val unit = units.removeAt(0)
        if (unit.platform != "admob") {
            loadNext(adPos, units, listener)
            return
        }
        AdRequestController(unit, adPos, { result ->
            AdCache.adCache(adPos).add(AdCacheInstance(result.ad, unit.weight, unit.format))
            listener.onLoadSuccess()
        }, {
            loadNext(adPos, units, listener)
        }, {})
    }
}
