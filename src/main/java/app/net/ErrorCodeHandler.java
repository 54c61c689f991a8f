package app.net;

import c9.Unit;

import n9.Function1;

import o9.Lambda;

public final class ErrorCodeHandler extends Lambda implements Function1 {
    public static final ErrorCodeHandler instance = new ErrorCodeHandler();
    public ErrorCodeHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
