/*
 * Success callback for one ad request: it casts the argument to an AdResult, clears the state's
 * preload flag so a later startLoading is no longer blocked, and adds the result to AdManager's
 * shared ads list.
 */
package app.ad;

import data.AdResult;
import data.AdUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.vpn.AdManager;

import java.util.List;

public final class AdLoadSuccess extends Lambda implements Function1 {
    public final AdManager.ScreenState state;
    public final AdUnit ad;

    @Override
    public Object invoke(Object val) {
        AdResult result = (AdResult) val;
        state.preload = false;
        List<AdResult> adsList = AdManager.ads;
        // The add runs under the list's monitor, the same lock that any other code synchronizing
        // on AdManager.ads takes.
        synchronized (adsList) {
            adsList.add(result);
        }
        return Unit.INSTANCE;
    }

    public AdLoadSuccess(AdManager.ScreenState state, AdUnit ad) {
        super(1);
        this.state = state;
        this.ad = ad;
    }
}
