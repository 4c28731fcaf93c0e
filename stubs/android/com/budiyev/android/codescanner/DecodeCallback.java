// Stand-in for com.budiyev.android.codescanner.DecodeCallback of the code-scanner library
// (com.budiyev.android:code-scanner, not on Maven Central): called with each decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
