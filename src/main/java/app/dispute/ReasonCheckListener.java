/*
 * Maps the checked radio button to a reason code stored on the activity, which the submit click
 * reads later. option3, option4 and option5 give 2, 3 and 4, and any other id gives 1, including
 * another option or -1 when the group is cleared.
 */
package app.dispute;

import android.widget.RadioGroup;


import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;

public final class ReasonCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RaiseDisputeActivity activity;

    public ReasonCheckListener(RaiseDisputeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RaiseDisputeActivity controller = activity;
        int state;
        switch (checkedId) {
            case R.id.option3:
                state = 2;
                break;
            case R.id.option4:
                state = 3;
                break;
            case R.id.option5:
                state = 4;
                break;
            default:
                state = 1;
                break;
        }
        controller.reasonCode = state;
    }
}
