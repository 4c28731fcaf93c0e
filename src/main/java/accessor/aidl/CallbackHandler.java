package accessor.aidl;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler that runs on a given looper, optionally with a callback.
 */
public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    /**
     * Messages go to the callback first; those it does not handle reach handleMessage.
     */
    public CallbackHandler(Looper looper, final Handler.Callback callback) {
        super(looper, callback);
    }
}
