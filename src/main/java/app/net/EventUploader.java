/*
 * Sends one asynchronous request to a fixed path under ConfigStore's base URL, with the common
 * headers plus the extra device-id header. The decoded payload goes to SuccessHandler and every
 * error code goes to ErrorCodeHandler, both through ResponseCallback. The method is left as
 * Request.Builder's default, GET, and reply decoding follows RequestBuilder's defaults.
 */
package app.net;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okhttp3.internal.connection.RealCall;

import kotlin.jvm.internal.Intrinsics;

public final class EventUploader {
    public final void upload() {
        SuccessHandler success = SuccessHandler.instance;
        ErrorCodeHandler error = ErrorCodeHandler.instance;
        RequestBuilder builder = new RequestBuilder();
        // buildRequest reads this flag only while addCommonParams is true, which it is by default,
        // so the extra device-id header is sent.
        builder.addDeviceInfo = true;
        Intrinsics.checkNotNullParameter("uu_c/ty_ed/ir/hp_en/", "url");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        Request.Builder request = builder.buildRequest("uu_c/ty_ed/ir/hp_en/");
        // Each upload gets a new client: one is built from a default builder, then copied through
        // newBuilder.
        OkHttpClient.Builder clientBuilder = new OkHttpClient(new OkHttpClient.Builder()).newBuilder();
        OkHttpClient client = new OkHttpClient(clientBuilder);
        Request parsedRequest = request.build();
        Call call = client.newCall(parsedRequest);
        // The builder is passed along so that ResponseCallback can read its decryptResponse flag
        // when the reply arrives.
        ResponseCallback callback = new ResponseCallback(parsedRequest, error, builder, success);
        ((RealCall) call).enqueue(callback);
    }
}
