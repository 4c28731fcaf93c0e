/*
 * Provides a coroutine dispatcher on the main looper, built on a handler whose messages are
 * asynchronous where the platform allows it.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * This is null rather than an initialisation failure if building the handler or dispatcher
     * throws.
     */
    val main: HandlerDispatcher? = runCatching {
        createAsync(Looper.getMainLooper()).asCoroutineDispatcher()
    }
        .getOrNull()

    @Suppress("DEPRECATION")
    fun createAsync(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        // Below API 28 the hidden constructor taking an async flag is called with true; if that
        // constructor is absent, a plain handler is returned.
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true) as Handler
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
