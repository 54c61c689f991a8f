/*
 * Holds per-request settings and provides the shared POST path. buildRequest turns the settings
 * into an OkHttp Request.Builder: it adds country, app and device headers when addCommonParams is
 * set, and appends the path to baseUrl. post encodes the body as UTF-8 JSON, enqueues it on a new
 * client and hands the settings object to ResponseCallback, which reads decryptResponse only when
 * the reply arrives. The flags must therefore be set before post or buildRequest is called.
 */
package app.net;

import app.vpn.DeviceIdProvider;
import app.vpn.Prefs;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okhttp3.internal.Util;

import okhttp3.internal.connection.RealCall;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.Locale;

public final class RequestBuilder {
    /**
     * Read from ConfigStore when this object is created. A later change in ConfigStore does not
     * reach builders that already exist.
     */
    public String baseUrl = ConfigStore.instance.getBaseUrl();
    /**
     * Read by ResponseCallback. When true, a 200 body is decoded and unwrapped from its
     * inc_c/nbe_i envelope; when false, the raw body goes to the success handler.
     */
    public boolean decryptResponse = true;
    public boolean addCommonParams = true;
    /**
     * Takes effect only while addCommonParams is true, and adds the extra "ews" device-id header.
     */
    public boolean addDeviceInfo;

    /**
     * Posts {@code str2} as JSON to {@code str}. Bits of {@code i} select defaults:
     * 2 for the data, 4 for the success handler and 8 for the error handler.
     */
    public static void post(RequestBuilder requestBuilder, String str, String str2, Function1 function1, Function1 function12, int i) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 4) != 0) {
            function1 = DefaultSuccessHandler.instance;
        }
        if ((i & 8) != 0) {
            function12 = DefaultErrorHandler.instance;
        }
        Intrinsics.checkNotNullParameter(str2, "data");
        Intrinsics.checkNotNullParameter(function1, "success");
        Intrinsics.checkNotNullParameter(function12, "error");
        Request.Builder buildRequest = requestBuilder.buildRequest(str);
        MediaType mediaType = MediaType.get("application/json");
        Charset charset = Charsets.UTF_8;
        // The media type is created without a charset, so the first branch runs: charset=utf-8 is
        // appended and the body is encoded as UTF-8.
        Charset contentCharset = mediaType.charset(null);
        if (contentCharset == null) {
            String withCharset = mediaType + "; charset=utf-8";
            Intrinsics.checkNotNullParameter(withCharset, "<this>");
            mediaType = null;
            try {
                // If this parse failed, mediaType would stay null and the body would be created
                // without a content type.
                mediaType = MediaType.get(withCharset);
            } catch (IllegalArgumentException e) {}
        } else {
            charset = contentCharset;
        }
        byte[] bytes = str2.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        buildRequest.method("POST", RequestBody.create(bytes, mediaType, 0, length));
        OkHttpClient.Builder builder = new OkHttpClient(new OkHttpClient.Builder()).newBuilder();
        OkHttpClient okHttpClient = new OkHttpClient(builder);
        Request build = buildRequest.build();
        Call call = okHttpClient.newCall(build);
        ResponseCallback callback = new ResponseCallback(build, function12, requestBuilder, function1);
        ((RealCall) call).enqueue(callback);
    }

    public final Request.Builder buildRequest(String str) {
        Request.Builder builder = new Request.Builder();
        if (this.addCommonParams) {
            Prefs prefs = Prefs.instance;
            String str2 = Prefs.getUserCountryCode();
            // When no country is stored, the device locale's country is used, and that can itself
            // be empty.
            if (str2.length() == 0) {
                str2 = Locale.getDefault().getCountry();
            }
            Intrinsics.checkNotNullExpressionValue(str2, "CacheUtils.userCountryCo\u2026le.getDefault().country }");
            builder.header("ueec", str2);
            builder.header("uyenj", "com.ixrono.freefast");
            builder.header("rrkl", "1.0.8");
            if (this.addDeviceInfo) {
                builder.header("ews", DeviceIdProvider.getDeviceUuid());
            }
            builder.header("kkjdj", DeviceIdProvider.getDeviceUuid());
        }
        // Joined with no separator. For example, a base ending in "/" plus "x/" gives the base
        // followed by "x/", and an empty path targets the base URL itself.
        builder.url(Intrinsics.stringPlus(this.baseUrl, str));
        return builder;
    }

    /**
     * Fluent setter that returns this object, so calls can be chained before the request is built.
     */
    public final RequestBuilder setBaseUrl(String str) {
        this.baseUrl = str;
        return this;
    }
}
