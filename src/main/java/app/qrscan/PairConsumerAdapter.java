package app.qrscan;

import com.garvolin.ppiwallet.activity_qr_code_scanner.UpiUrlParamAppender;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.BiConsumer;

/**
 * Adapts a two-argument function to {@link BiConsumer}.
 */
public final class PairConsumerAdapter implements BiConsumer {
    public final Function2 consumer;

    /**
     * Accepts only an UpiUrlParamAppender but stores it as a Function2.
     */
    public PairConsumerAdapter(UpiUrlParamAppender consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object o1, Object o2) {
        Function2 self = consumer;
        Intrinsics.checkNotNullParameter(
                self,
                "$tmp0"
        );
        // Both arguments pass through in order, and any result of apply is dropped.
        self.invoke(o1, o2);
    }
}
