package app.qrscan;

import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerViewModel;

import functions.PairFunction;

import nullsafety.NullSafetyUtils;

import java.util.function.BiConsumer;

/**
 * Adapts a two-argument function to {@link BiConsumer}.
 */
public final class PairConsumerAdapter implements BiConsumer {
    public final PairFunction consumer;

    /**
     * Accepts only an UpiUrlParamAppender but stores it as a PairFunction.
     */
    public PairConsumerAdapter(QrCodeScannerViewModel.UpiUrlParamAppender consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object o1, Object o2) {
        PairFunction self = consumer;
        NullSafetyUtils.checkNotNullParameter(
                self,
                "$tmp0"
        );
        // Both arguments pass through in order, and any result of apply is dropped.
        self.apply(o1, o2);
    }
}
