package app.net;

import c9.Unit;

import n9.Function1;

import o9.Lambda;

public final class IgnoredIntHandler extends Lambda implements Function1 {
    public static final IgnoredIntHandler instance = new IgnoredIntHandler();
    public IgnoredIntHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
