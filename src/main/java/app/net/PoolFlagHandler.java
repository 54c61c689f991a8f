package app.net;

import app.vpn.Prefs;

import c9.Unit;

import i4.Intrinsics;

import n9.Function1;

import o9.Lambda;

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
