package app.home;


import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

/**
 * Click handler that TermsBottomSheet attaches to titleView. It calls sheet.c0() and then starts
 * ValidateActivity.
 */
public final class ValidateClickListener implements View.OnClickListener {

    public final TermsBottomSheet sheet;
    public final FragmentActivity activity;

    public ValidateClickListener(TermsBottomSheet sheet, FragmentActivity activity) {
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TermsBottomSheet sheet = this.sheet;
        // The p_2 value is used as the Context, so ValidateActivity starts from the activity
        // passed in, not from the sheet.
        Context context = this.activity;
        int i = TermsBottomSheet.START_INDEX;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullParameter(context, "$activity");
        sheet.dismiss();
        context.startActivity(new Intent(context, ValidateActivity.class));
    }
}
