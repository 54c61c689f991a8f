package app.net;

import com.ixrono.freefast.RapApp;

import bytes.ByteUtil;

import c9.Unit;

import e4.AdIdProvider;

import g9.Continuation;

import i9.DebugMetadata;
import i9.SuspendLambda;

import n9.Function2;

import w9.CoroutineScope;

@DebugMetadata(c = "com.ixrono.freefast.net.EventUpload$getCode$1", f = "EventUpload.kt", l = {}, m = "invokeSuspend")
public final class GetCodeCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        GetCodeCoroutine coroutine = new GetCodeCoroutine((Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        GetCodeCoroutine coroutine = new GetCodeCoroutine((Continuation) obj2);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ByteUtil.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            AdIdProvider.AdIdInfo info = AdIdProvider.fetchInfo(RapApp.getApp());
            ConfigStore configStore = ConfigStore.instance;
            String str = info.id;
            if (str == null) {
                str = "";
            }
            ConfigStore.adId = str;
            ConfigStore.variant = info.limitTracking ? "susanne" : "mate";
        } catch (Throwable th) {
            ByteUtil.wrapFailure(th);
        }
        return Unit.INSTANCE;
    }

    public GetCodeCoroutine(Continuation<? super GetCodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
}
