package app.net;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.ixrono.freefast.RapApp;

import bytes.ByteUtil;

import c9.Unit;

import g9.Continuation;

import i4.Intrinsics;

import i9.DebugMetadata;
import i9.SuspendLambda;

import n9.Function2;

import org.json.JSONObject;

import r2.ReferrerDetails;

@DebugMetadata(c = "com.ixrono.freefast.net.EventUpload$pool$1", f = "EventUpload.kt", l = {}, m = "invokeSuspend")
public final class PoolCoroutine extends SuspendLambda implements Function2 {
    public final ReferrerDetails referrer;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PoolCoroutine(this.referrer, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        PoolCoroutine coroutine = new PoolCoroutine(this.referrer, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ByteUtil.throwOnFailure(obj);
            JSONObject json = ConfigStore.instance.getJson();
            JSONObject jSONObject = new JSONObject();
            ReferrerDetails referrerDetails = this.referrer;
            jSONObject.put("analyses", Intrinsics.stringPlus("build/", Build.ID));
            jSONObject.put("boogie", ((Bundle) referrerDetails.s).getString("install_referrer"));
            jSONObject.put("contract", ((Bundle) referrerDetails.s).getString("install_version"));
            String str;
            // If the user agent lookup fails, "" is sent instead of aborting the whole upload.
            try {
                str = WebSettings.getDefaultUserAgent(RapApp.getApp());
                Intrinsics.checkNotNullExpressionValue(str, "getDefaultUserAgent(RapApp.app)");
            } catch (Throwable th) {
                ByteUtil.wrapFailure(th);
                str = "";
            }
            jSONObject.put("listen", str);
            jSONObject.put("ratify", ConfigStore.variant);
            // Absent referrer timestamps read as 0 from the Bundle.
            jSONObject.put("judith", ((Bundle) referrerDetails.s).getLong("referrer_click_timestamp_seconds"));
            jSONObject.put("sorensen", ((Bundle) referrerDetails.s).getLong("install_begin_timestamp_seconds"));
            jSONObject.put("deviate", ((Bundle) referrerDetails.s).getLong("referrer_click_timestamp_server_seconds"));
            jSONObject.put("lessor", ((Bundle) referrerDetails.s).getLong("install_begin_timestamp_server_seconds"));
            PackageInfo packageInfo = RapApp.getApp().getPackageManager().getPackageInfo(RapApp.getApp().getPackageName(), 0);
            jSONObject.put("divalent", packageInfo.firstInstallTime);
            jSONObject.put("adsorb", packageInfo.lastUpdateTime);
            Unit unit = Unit.INSTANCE;
            json.put("pool", jSONObject);
            RequestBuilder addCommonParams = new RequestBuilder();
            addCommonParams.addCommonParams = false;
            addCommonParams.decryptResponse = false;
            addCommonParams.baseUrl = ConfigStore.instance.getBaseUrl();
            String data = json.toString();
            Intrinsics.checkNotNullExpressionValue(data, "jsonObject.toString()");
            // Flag 8 selects the default error handler; only a successful response sets the pool
            // flag.
            RequestBuilder.post(addCommonParams, "", data, PoolFlagHandler.instance, null, 8);
            return unit;
        } catch (Throwable th) {
            // Checked exceptions, such as a missing package, propagate unchanged to the coroutine.
            throw sneakyThrow(th);
        }
    }

    public PoolCoroutine(ReferrerDetails referrerDetails, Continuation<? super PoolCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.referrer = referrerDetails;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
