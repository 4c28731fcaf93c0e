/*
 * Works out the message prefix and the tag's lowest loggable level once, at construction, so
 * logDebug only compares a stored level and concatenates strings.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import tagging.LogTag;

import java.util.Locale;

/**
 * A simple logger with a fixed tag, and optional contextual prefix.
 */
public final class TaggedLogger {
    public final String tag;
    public final String prefix;
    public final int logLevel;

    public TaggedLogger(
            @RecentlyNonNull String tag, @RecentlyNonNull String... prefixTokens) {
        String prefix;

        int numTokens;
        // Tokens are joined inside brackets with a trailing space, so ("a", "b") gives "[a,b] "
        // and no tokens give an empty prefix. A comma is added only once the builder holds more
        // than the bracket, so ("", "b") gives "[b] ".
        if ((numTokens = prefixTokens.length) == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            int tokenIndex = 0;
            while (tokenIndex < numTokens) {
                String prefixToken = prefixTokens[tokenIndex];
                if (builder.length() > 1) {
                    builder.append(',');
                }
                builder.append(prefixToken);
                tokenIndex++;
            }
            builder.append("] ");
            prefix = builder.toString();
        }

        this.prefix = prefix;
        this.tag = tag;

        new LogTag(tag);

        // Lowest level the tag is loggable at; above ASSERT when none is.
        int logLevelToSet;
        for (logLevelToSet = Log.VERBOSE;
                logLevelToSet <= Log.ASSERT && !Log.isLoggable(this.tag, logLevelToSet);
                logLevelToSet++) {}

        // Changes to the tag's loggable setting after construction are not seen by this instance.
        this.logLevel = logLevelToSet;
    }

    public final void logDebug(@RecentlyNonNull String msg, Object... args) {
        if ((logLevel <= Log.DEBUG) ? Boolean.TRUE : Boolean.FALSE) {
            // Without args the message is used as it is, so a literal percent sign needs no
            // escaping; with args it is formatted under the US locale.
            Log.d(
                    tag,
                    prefix.concat(args.length > 0 ? String.format(Locale.US, msg, args) : msg));
        }
    }
}
