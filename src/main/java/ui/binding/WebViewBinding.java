/*
 * Holds a screen's ConstraintLayout root, a progress bar and a web view, stored by the constructor
 * as passed, with no lookup or checks.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootLayout,
                          @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

}
