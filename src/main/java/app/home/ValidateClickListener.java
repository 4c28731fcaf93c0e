package app.home;

import a1.p_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import c8.j_2;

import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

/**
 * Click handler that TermsBottomSheet attaches to titleView. It calls sheet.c0() and then starts
 * ValidateActivity.
 */
public final class ValidateClickListener implements View.OnClickListener {

    public final TermsBottomSheet sheet;
    public final p_2 activity;

    public ValidateClickListener(TermsBottomSheet sheet, p_2 activity) {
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
        j_2.f(sheet, "this$0");
        j_2.f(context, "$activity");
        sheet.c0();
        context.startActivity(new Intent(context, ValidateActivity.class));
    }
}
