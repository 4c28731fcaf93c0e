/*
 * Shows one of two dialog fragments on the home activity's support fragment manager when a view is
 * clicked. The kind value chosen at construction decides which one, so each listener instance
 * always opens the same dialog.
 */
package app.home;

import android.view.View;


import com.garvolin.ppiwallet.activity_home.HomeActivity;

import contact.ContactUsDialog;

public final class HomeMenuClickListener implements View.OnClickListener {

    /**
     * Fixed at construction with no setter; any value other than 0, negatives included, falls
     * through to the contact dialog.
     */
    public final int kind;
    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Kind 0 opens the terms sheet, any other kind the contact dialog
        switch (this.kind) {
            case 0: {
                HomeActivity homeActivity = this.activity;
                // Each click creates a new fragment, and show() does not look for an existing
                // fragment under the same tag, so repeated clicks each add a sheet.
                TermsBottomSheet termsBottomSheet = new TermsBottomSheet();
                termsBottomSheet.show(homeActivity.getSupportFragmentManager(), "TermAndCond");
                break;
            }
            default: {
                HomeActivity homeActivity = this.activity;
                // As with the terms sheet, every click builds and shows a new contact dialog
                // instance.
                ContactUsDialog contactUsDialog = new ContactUsDialog();
                contactUsDialog.show(homeActivity.getSupportFragmentManager(), "ContactUs");
                break;
            }
        }
    }
}
