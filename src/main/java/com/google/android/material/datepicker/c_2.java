package com.google.android.material.datepicker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * The welcome sheet's views (layout bottom_sheet_welocome_dialog), under the shrinker's name and
 * package that WelcomeBottomSheet uses: a is the root, b the Done button, c the cross.
 */
public final class c_2 {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final View b;
    @NonNull
    public final View c;
    @NonNull
    public final View d;
    @NonNull
    public final View e;
    @NonNull
    public final View f;
    @NonNull
    public final View g;
    @NonNull
    public final View h;

    public c_2(@NonNull LinearLayout a, @NonNull View b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f,
               @NonNull View g, @NonNull View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
