/*
 * Completion callback for every request sent through RequestBuilder.post and EventUploader; it
 * turns each outcome into a call to one of two handlers. A transport failure reports -1, and a
 * non-200 HTTP status reports that status code. A 200 reply either passes the raw body on (when
 * decryptResponse is false) or is decoded, parsed as JSON and dispatched on its inc_c field. The
 * stored RequestBuilder supplies decryptResponse at response time, not when the request was built.
 */
package app.net;

import app.vpn.Base64Decoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ResponseCallback implements Callback {
    public final RequestBuilder config;
    public final Request request;
    public final Function1<Integer, Unit> onError;
    public final Function1<String, Unit> onSuccess;

    public ResponseCallback(Request request, Function1<? super Integer, Unit> function1, RequestBuilder requestBuilder, Function1<? super String, Unit> function12) {
        this.request = request;
        this.onError = (Function1<Integer, Unit>) function1;
        this.config = requestBuilder;
        this.onSuccess = (Function1<String, Unit>) function12;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter("onFailure:" + this.request.url() + " \n " + iOException.getMessage(), "msg");
        // -1 marks a transport failure and cannot be confused with a real HTTP status.
        this.onError.invoke(-1);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String str;
        String string;
        if (response.code() == 200) {
            RequestBuilder requestBuilder = this.config;
            ResponseBody responseBody = response.body();
            if (responseBody == null || (str = responseBody.string()) == null) {
                str = "";
            }
            Request request = this.request;
            Function1<String, Unit> function1 = this.onSuccess;
            Function1<Integer, Unit> function12 = this.onError;
            Objects.requireNonNull(requestBuilder);
            // An empty 200 body skips both branches and falls through to the -1 error below.
            if (str.length() > 0) {
                if (!requestBuilder.decryptResponse) {
                    Intrinsics.checkNotNullParameter(new StringBuilder("Success:").append(request.url()).append(" \n ").append(str).toString(), "msg");
                    function1.invoke(str);
                    return;
                }
                Object result;
                try {
                    JSONObject jSONObject = new JSONObject(Base64Decoder.instance.decodeMessage(str));
                    String jSONObject2 = jSONObject.toString();
                    Intrinsics.checkNotNullExpressionValue(jSONObject2, "this.toString()");
                    Intrinsics.checkNotNullParameter(jSONObject2, "msg");
                    // optInt returns 0 when inc_c is missing or not numeric, so such a reply goes
                    // to the error handler with code 0.
                    int optInt = jSONObject.optInt("inc_c");
                    if (optInt == 200) {
                        // nbe_i may be an object, an array or a scalar; toString turns it into
                        // JSON text, which becomes the success payload.
                        String payload = jSONObject.get("nbe_i").toString();
                        Intrinsics.checkNotNullParameter(payload, "it");
                        Intrinsics.checkNotNullParameter("Success:" + request.url() + " \n " + payload, "msg");
                        function1.invoke(payload);
                    } else {
                        int errorCode = optInt;
                        Intrinsics.checkNotNullParameter("JSON Error:" + request.url() + " \n " + errorCode, "msg");
                        function12.invoke(errorCode);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Decode and parse errors land here, and so does anything either handler
                    // throws above. Each of them is reported as -1 below.
                    result = ResultKt.createFailure(th);
                }
                // Every path that did not throw returns here; only a failure falls through to the
                // -1 report.
                if (!(result instanceof Result.Failure)) {
                    return;
                }
            }
            int intValue = -1;
            Intrinsics.checkNotNullParameter(new StringBuilder("JSON Error:").append(request.url()).append(" \n ").append(intValue).toString(), "msg");
            function12.invoke(intValue);
            return;
        }
        // Non-200 responses go to the error handler with the status code.
        StringBuilder builder = new StringBuilder().append(response.code()).append("  ");
        ResponseBody responseBody2 = response.body();
        if (responseBody2 == null || (string = responseBody2.string()) == null) {
            string = "";
        }
        // Reading the body consumes it, and the message built from it is only null-checked. The
        // handler receives just the status code.
        String message = builder.append(string).toString();
        Intrinsics.checkNotNullParameter(message, "msg");
        this.onError.invoke(response.code());
    }
}
