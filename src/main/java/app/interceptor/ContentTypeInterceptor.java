/*
 * Post-processes each response from the rest of the chain. It reads the body as JSON and, when a
 * "ct" string is present, decrypts it through SecurityUtil and puts the plaintext in place of the
 * body. The Content-Type header becomes the media type of the new body, or application/json when
 * that header is empty. Bodies without "ct" are passed on through a peeked copy, because reading
 * the original consumes it.
 */
package app.interceptor;

import android.text.TextUtils;

import app.storage.SecurityUtil;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Replaces a response body carrying an encrypted "ct" field with its decrypted content.
public final class ContentTypeInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Response.Builder builder;
        // Both branches decrypt in the same way; only the second turns a JSON parse error into a
        // plain-text body.
        if (response.isSuccessful()) {
            builder = response.newBuilder();
            builder.code(response.code());
            String header = response.header("Content-Type");
            if (TextUtils.isEmpty(header)) {
                header = "application/json";
            }
            ResponseBody responseBody = response.body();
            Intrinsics.checkNotNull(responseBody);
            String encrypted;
            // Peeking must come before string() below, because string() consumes the body; this
            // copy, of up to Long.MAX_VALUE bytes, is what gets passed on when no decryption
            // happens.
            ResponseBody unread = response.peekBody(Long.MAX_VALUE);
            try {
            JSONObject jSONObject = new JSONObject(responseBody.string());
            if (!jSONObject.has("ct")) {
                response = builder.body(unread).build();
                return response;
            }
            encrypted = jSONObject.getString("ct");
            } catch (JSONException e) {
                // On a successful response, malformed JSON fails the whole call as an IOException
                // instead of being replaced.
                throw new IOException(e);
            }
            // Throws NullPointerException when the SecurityUtil holder has no instance, before any
            // decryption is attempted.
            Intrinsics.checkNotNull(SecurityUtil.Companion.getHolder().getInstance());
            String decrypted = SecurityUtil.Companion.decrypt(encrypted);
            ResponseBody.Companion companion = ResponseBody.Companion;
            Intrinsics.checkNotNull(header);
            // MediaType.get rejects a malformed header with IllegalArgumentException, so a bad
            // Content-Type fails here.
            builder.body(companion.create(decrypted, MediaType.Companion.get(header)));
        } else {
            builder = response.newBuilder();
            builder.code(response.code());
            String header2 = response.header("Content-Type");
            if (TextUtils.isEmpty(header2)) {
                header2 = "application/json";
            }
            try {
                ResponseBody responseBody2 = response.body();
                Intrinsics.checkNotNull(responseBody2);
                ResponseBody unread2 = response.peekBody(Long.MAX_VALUE);
                JSONObject jSONObject2 = new JSONObject(responseBody2.string());
                // A body without "ct" is passed on as it was read.
                response = builder.body(unread2).build();
                // When "ct" is present, the body set just above is replaced with the decrypted
                // text and the response is rebuilt, keeping the original status code.
                if (jSONObject2.has("ct")) {
                    String encrypted2 = jSONObject2.getString("ct");
                    Intrinsics.checkNotNull(SecurityUtil.Companion.getHolder().getInstance());
                    String decrypted2 = SecurityUtil.Companion.decrypt(encrypted2);
                    ResponseBody.Companion companion5 = ResponseBody.Companion;
                    Intrinsics.checkNotNull(header2);
                    builder.body(companion5.create(decrypted2, MediaType.Companion.get(header2)));
                    response = builder.build();
                }
                return response;
            } catch (JSONException e) {
                ResponseBody.Companion companion7 = ResponseBody.Companion;
                // For example, a 502 with an HTML body gives the text "502 Server error.", sent
                // with the original or default media type.
                String errorText = response.code() + " Server error.";
                Intrinsics.checkNotNull(header2);
                builder.body(companion7.create(errorText, MediaType.Companion.get(header2)));
            }
        }
        return builder.build();
    }
}
