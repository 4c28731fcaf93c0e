/*
 * Rewrites each outgoing request before it reaches the network. The body is read as UTF-8, parsed
 * as JSON and handed, with the request's path, to SecurityUtil.buildRequest, whose output becomes
 * the new JSON body. The request is then rebuilt against the fixed /secure URL with two fixed
 * headers, so the original URL and headers are not forwarded. Any exception, whether from building
 * the request or from chain.proceed, becomes a local response instead of being thrown.
 */
package app.interceptor;

import app.storage.SecurityUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.ConnectionShutdownException;

import okio.Buffer;

// Encrypts the request body and sends every call to the secure endpoint; failures become a response with code 999.
public final class ErrorResponseInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            // Stays empty for a request without a body; for a non-GET method, new JSONObject on
            // the empty payload then throws, and the call ends in the 999 response.
            String payload = "";
            try {
                RequestBody requestBody = request.body();
                Intrinsics.checkNotNull(requestBody);
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                payload = buffer.readUtf8();
            } catch (final Exception ignored) {
                // an unreadable body leaves the payload empty
            }
            RequestBody wrappedBody = null;
            // The comparison ignores case, so both GET and get skip the body and go out with a
            // null body, which OkHttp requires for GET.
            if (!StringsKt.equals(request.method(), "get", true)) {
                JSONObject jSONObject = new JSONObject(payload);
                if (jSONObject.has("deviceid")) {
                    // Renames the key: for example, {"deviceid":"7"} becomes {"device-id":"7"}.
                    jSONObject.put("device-id", jSONObject.get("deviceid"));
                    jSONObject.remove("deviceid");
                }
                Intrinsics.checkNotNull(SecurityUtil.Companion.getHolder().getInstance());
                wrappedBody = RequestBody.Companion.create(SecurityUtil.Companion.buildRequest(StringsKt.replace(request.url().toString(), "https://api.wallet.example", "", false), jSONObject.toString()), MediaType.Companion.get("application/json; charset=utf-8"));
            }
            Request.Builder builder = new Request.Builder();
            builder.url("https://api.wallet.example/secure");
            builder.method(request.method(), wrappedBody);
            builder.header("Content-Type", "application/json");
            builder.header("institute", "1");
            return chain.proceed(builder.build());
        } catch (final Exception e) {
            final String message;
            if (e instanceof SocketTimeoutException) {
                message = "Timeout - Please check your internet connection";
            } else if (e instanceof UnknownHostException) {
                message = "Unable to make a connection. Please check your internet";
            } else if (e instanceof ConnectionShutdownException) {
                message = "Connection shutdown. Please check your internet";
            } else if (e instanceof IOException) {
                message = "Server is unreachable, please try again later.";
            } else if (e instanceof IllegalStateException) {
                message = String.valueOf(e.getMessage());
            } else {
                message = String.valueOf(e.getMessage());
            }
            final Request request2 = chain.request();
            final JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.put("exception", e);
                jSONObject2.put("message", e.getMessage());
            } catch (JSONException ignored) {
                // both values are plain objects, which put always takes
            }
            final Response.Builder builder2 = new Response.Builder();
            builder2.request(request2);
            builder2.protocol(Protocol.HTTP_1_1);
            // 999 is not a standard HTTP status, and isSuccessful is false for it. The text chosen
            // above goes in the status message, while the body holds the JSON with the exception
            // and its message.
            builder2.code(999);
            builder2.message(message);
            final ResponseBody.Companion companion = ResponseBody.Companion;
            final String string2 = jSONObject2.toString();
            builder2.body(companion.create(string2, null));
            return builder2.build();
        }
    }
}
