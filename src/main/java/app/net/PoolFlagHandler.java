/*
 * Success callback for the pool report. It ignores the reply text and saves isPool = true to
 * preferences with a synchronous commit.
 */
package app.net;

import app.vpn.Prefs;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PoolFlagHandler extends Lambda implements Function1 {
    public static final PoolFlagHandler instance = new PoolFlagHandler();
    public PoolFlagHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Prefs prefs = Prefs.instance;
        Prefs.editor.putBoolean("isPool", true);
        Prefs.editor.commit();
        return Unit.INSTANCE;
    }
}
