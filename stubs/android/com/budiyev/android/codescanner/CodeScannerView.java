// Stand-in for com.budiyev.android.codescanner.CodeScannerView of the code-scanner library
// (com.budiyev.android:code-scanner, not on Maven Central): the camera preview view. Here a plain
// FrameLayout that shows nothing.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
