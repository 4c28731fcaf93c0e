package app.home;


import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import com.garvolin.ppiwallet.activity_validate.ValidateActivity;

/**
 * Click handler that TermsBottomSheet attaches to titleView. It calls sheet.dismiss() and then starts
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
        // The activity field is used as the Context, so ValidateActivity starts from the activity
        // passed in, not from the sheet.
        Context context = this.activity;
        sheet.dismiss();
        context.startActivity(new Intent(context, ValidateActivity.class));
    }
}
