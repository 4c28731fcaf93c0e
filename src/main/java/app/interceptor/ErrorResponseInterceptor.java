package app.interceptor;

import app.storage.SecurityUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http2.ConnectionShutdownException;

import okio.Buffer;

// Encrypts the request body and sends every call to the secure endpoint; failures become a response with code 999.
public final class ErrorResponseInterceptor implements Interceptor {
    @Override
    public final Response intercept(RealInterceptorChain chain) {
        try {
            Request request = chain.request;
            // Starts empty so a body that cannot be read, including a null body on GET which fails
            // the check below, leaves an empty payload instead of aborting the call.
            String obj = "";
            try {
                RequestBody requestBody = request.body;
                Intrinsics.checkNotNull(requestBody);
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                obj = buffer.v();
            } catch (final Exception unused) {
                // an unreadable body leaves the payload empty
            }
            String str = request.url.url;
            RequestBody requestBody2 = null;
            // GET, matched case-insensitively, is sent with no body; every other method gets its
            // JSON wrapped.
            if (!StringsKt.h1(request.method, "get", true)) {
                ta.c_2 jSONObject = new ta.c_2(obj);
                // The value is copied under "device-id" before "deviceid" is removed, so the two
                // lines must stay in this order.
                if (jSONObject.g("deviceid")) {
                    jSONObject.k(jSONObject.a("deviceid"), "device-id");
                    jSONObject.o("deviceid");
                }
                final String string = jSONObject.toString();
                Intrinsics.checkNotNull(SecurityUtil.holder.get());
                RequestBody create = RequestBody.Companion.create(SecurityUtil.buildRequest(StringsKt.k1(request.url.url, "https://api.wallet.example", ""), jSONObject.toString()), MediaType.Companion.a("application/json; charset=utf-8"));
                requestBody2 = create;
            }
            Request.Builder builder = new Request.Builder();
            // Every call goes to this one URL; the original path travels only inside the wrapped
            // body.
            builder.e("https://api.wallet.example/secure");
            builder.method(request.method, requestBody2);
            builder.b("Content-Type", "application/json");
            builder.b("institute", "1");
            return chain.proceed(builder.build());
        } catch (final Exception e) {
            e.getMessage();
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
            final Request request2 = chain.request;
            final ta.c_2 jSONObject2 = new ta.c_2();
            jSONObject2.k(e, "exception");
            jSONObject2.k(e.getMessage(), "message");
            final Response.Builder builder2 = new Response.Builder();
            builder2.request = request2;
            builder2.protocol = Protocol.HTTP_1_1;
            // 999 lies outside the standard HTTP status codes, so it cannot be confused with a
            // real server status.
            builder2.code = 999;
            // The readable text goes in the status message; the body carries the exception and its
            // raw message as JSON.
            builder2.message = message;
            final ResponseBody.Companion companion = ResponseBody.Companion;
            final String string2 = jSONObject2.toString();
            builder2.body = companion.create(string2, null);
            return builder2.build();
        }
    }
}
