/*
 * Failure callback for one ad request: it ignores the error argument and makes AdLoader try the
 * next unit left in the remaining list, which is shared by every request of the same fallback
 * chain.
 */
package app.ad;

import data.AdUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.vpn.AdManager;

import java.util.List;

public final class AdLoadFailure extends Lambda implements Function1 {
    public final AdManager.ScreenState state;
    public final AdUnit ad;
    public final List<AdUnit> list;

    @Override
    public Object invoke(Object arg) {
        AdLoader.INSTANCE.loadNext(state, list);
        return Unit.INSTANCE;
    }

    public AdLoadFailure(AdManager.ScreenState state, AdUnit ad, List<AdUnit> list) {
        super(1);
        this.state = state;
        this.ad = ad;
        this.list = list;
    }
}
