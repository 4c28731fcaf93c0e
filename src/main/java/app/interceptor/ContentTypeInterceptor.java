package app.interceptor;

import android.text.TextUtils;

import app.storage.SecurityUtil;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

// Replaces a response body carrying an encrypted "ct" field with its decrypted content.
public final class ContentTypeInterceptor implements Interceptor {
    @Override
    public final Response intercept(RealInterceptorChain chain) {
        Response response = chain.proceed(chain.request);
        Response.Builder builder;
        // Both branches decrypt in the same way; only the second turns a ta.b_2 failure into a
        // plain-text body.
        if (response.d()) {
            builder = new Response.Builder(response);
            builder.code = response.code;
            String header = Response.header(response, "Content-Type");
            // A missing Content-Type falls back to JSON for the rebuilt body.
            if (TextUtils.isEmpty(header)) {
                header = "application/json";
            }
            ResponseBody responseBody = response.body;
            Intrinsics.checkNotNull(responseBody);
            // string() reads the whole body, so from here on only the rebuilt body can supply
            // content.
            ta.c_2 jSONObject = new ta.c_2(responseBody.string());
            // A body without "ct" is passed through without decryption.
            if (!jSONObject.g("ct")) {
                return response;
            }
            String string = jSONObject.f("ct");
            Intrinsics.checkNotNull(SecurityUtil.holder.get());
            String decrypt = SecurityUtil.decrypt(string);
            ResponseBody.Companion companion = ResponseBody.Companion;
            Intrinsics.checkNotNull(header);
            builder.body = companion.create(decrypt, MediaType.Companion.a(header));
            Objects.toString(builder.build().body);
        } else {
            builder = new Response.Builder(response);
            builder.code = response.code;
            String header2 = Response.header(response, "Content-Type");
            if (TextUtils.isEmpty(header2)) {
                header2 = "application/json";
            }
            try {
                ResponseBody responseBody2 = response.body;
                Intrinsics.checkNotNull(responseBody2);
                ta.c_2 jSONObject2 = new ta.c_2(responseBody2.string());
                if (jSONObject2.g("ct")) {
                    String string2 = jSONObject2.f("ct");
                    Intrinsics.checkNotNull(SecurityUtil.holder.get());
                    String decrypt2 = SecurityUtil.decrypt(string2);
                    ResponseBody.Companion companion5 = ResponseBody.Companion;
                    Intrinsics.checkNotNull(header2);
                    builder.body = companion5.create(decrypt2, MediaType.Companion.a(header2));
                    response = builder.build();
                }
                return response;
            } catch (ta.b_2 e) {
                ResponseBody.Companion companion7 = ResponseBody.Companion;
                // For example, code 500 gives "500 Server error."
                String str2 = response.code + " Server error.";
                Intrinsics.checkNotNull(header2);
                builder.body = companion7.create(str2, MediaType.Companion.a(header2));
            }
        }
        // Reached from the first branch with the decrypted body, or from the catch with the error
        // text.
        return builder.build();
    }
}
