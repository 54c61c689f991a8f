/*
 * Error callback used by EventUploader.upload. It unboxes the integer error code it receives,
 * ignores it and returns Unit.
 */
package app.net;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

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
