package app.home;

import app.ui.ProfileHelper;

import b8.a_2;

import c8.o_2;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_home.HomeActivity;

import r7.g;

import app.qrview.QrScannerView;

/**
 * Collects the results of ten device checks. Each callback sets its own flag. A failed check shows
 * a message and finishes the activity. After that, completion.c() is called if every flag is set,
 * whichever callback comes last.
 */
public final class SecurityCheckCallback implements QrScannerView {

    public final a_2<g> completion;
    public final HomeActivity activity;
    public final o_2 emulatorFlag;
    public final o_2 rootFlag;
    public final o_2 deviceFlag;
    public final o_2 configFlag;
    public final o_2 timeFlag;
    public final o_2 debuggerFlag;
    public final o_2 tamperFlag;
    public final o_2 rootCheckFlag;
    public final o_2 hookFlag;
    public final o_2 sessionFlag;

    /**
     * The caller creates the flags and passes them in. The parameter order differs from the field
     * order, so match arguments by name.
     */
    public SecurityCheckCallback(o_2 rootFlag,
                                 HomeActivity activity,
                                 o_2 debuggerFlag,
                                 o_2 emulatorFlag,
                                 o_2 rootCheckFlag,
                                 o_2 hookFlag,
                                 o_2 tamperFlag,
                                 o_2 timeFlag,
                                 o_2 deviceFlag,
                                 o_2 sessionFlag,
                                 o_2 configFlag,
                                 a_2<g> completion) {
        this.rootFlag = rootFlag;
        this.activity = activity;
        this.debuggerFlag = debuggerFlag;
        this.emulatorFlag = emulatorFlag;
        this.rootCheckFlag = rootCheckFlag;
        this.hookFlag = hookFlag;
        this.tamperFlag = tamperFlag;
        this.timeFlag = timeFlag;
        this.deviceFlag = deviceFlag;
        this.sessionFlag = sessionFlag;
        this.configFlag = configFlag;
        this.completion = completion;
    }

    /**
     * Sets configFlag. A true argument shows the developer message and finishes the activity.
     */
    @Override
    public final void setScanning(boolean isDeveloper) {
        this.configFlag.a = true;
        HomeActivity homeActivity = this.activity;
        String tag = homeActivity.tag;
        if (isDeveloper) {
            ProfileHelper.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.developer_on));
            this.activity.finish();
        }
        // Its own flag was just set, so this test tells whether the other nine checks have also
        // reported.
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a &&
                this.rootCheckFlag.a && this.hookFlag.a && this.tamperFlag.a
                && this.timeFlag.a && this.deviceFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void setOverlayColor(int status) {
        this.rootCheckFlag.a = true;
        // Only the value 1 counts as a detection. Any other value passes.
        if (status == 1) {
            ProfileHelper.showMessage(
                    activity.getToastMessage(),
                    activity.getResources().getString(R.string.text_root_message));
            activity.finish();
        }
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a &&
                this.rootCheckFlag.a && this.hookFlag.a
                && this.tamperFlag.a && this.timeFlag.a && this.deviceFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void showProgress() {
        // This callback carries no result value. It only records that the sessionFlag check has
        // reported.
        this.sessionFlag.a = true;
        String tag = activity.tag;
        // sessionFlag is left out of the test because it was set just above.
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a && this.rootCheckFlag.a && this.hookFlag.a && this.tamperFlag.a
                && this.timeFlag.a && this.deviceFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void hideProgress() {
        // Like showProgress: it only records that the deviceFlag check has reported.
        this.deviceFlag.a = true;
        String tag = activity.tag;
        // deviceFlag is left out of the test because it was set just above.
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a && this.rootCheckFlag.a && this.hookFlag.a && this.tamperFlag.a
                && this.timeFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void setTorchEnabled(boolean isRoot) {
        this.rootFlag.a = true;
        HomeActivity homeActivity = this.activity;
        String tag = homeActivity.tag;
        if (isRoot) {
            ProfileHelper.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.text_root_message));
            this.activity.finish();
        }
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a &&
                this.rootCheckFlag.a && this.hookFlag.a
                && this.tamperFlag.a && this.timeFlag.a && this.deviceFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void setFrameState(boolean isDebugger, boolean isAttached) {
        this.debuggerFlag.a = true;
        HomeActivity homeActivity = this.activity;
        String tag = homeActivity.tag;
        // Either argument being true is enough to show the message and finish.
        if (isDebugger || isAttached) {
            ProfileHelper.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.debugger_on));
            this.activity.finish();
        }
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a &&
                this.rootCheckFlag.a && this.hookFlag.a
                && this.tamperFlag.a && this.timeFlag.a && this.deviceFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void setErrorVisible(boolean isEmulator) {
        this.emulatorFlag.a = true;
        HomeActivity homeActivity = this.activity;
        String tag = homeActivity.tag;
        if (isEmulator) {
            ProfileHelper.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.text_emulator_message));
            this.activity.finish();
        }
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a &&
                this.rootCheckFlag.a && this.hookFlag.a
                && this.tamperFlag.a && this.timeFlag.a && this.deviceFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void showPermissionDenied() {
        // Records that the timeFlag check has reported. No result value comes with it.
        this.timeFlag.a = true;
        String tag = activity.tag;
        // timeFlag is left out of the test because it was set just above.
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a && this.rootCheckFlag.a && this.hookFlag.a && this.tamperFlag.a
                && this.deviceFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void showMessage(int isHooked) {
        this.hookFlag.a = true;
        // Any count of 1 or more fails the check. Zero and negative values pass.
        if (isHooked >= 1) {
            ProfileHelper.showMessage(
                    activity.getToastMessage(),
                    activity.getResources().getString(R.string.text_root_message));
            activity.finish();
        }
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a && this.rootCheckFlag.a && this.hookFlag.a
                && this.tamperFlag.a && this.timeFlag.a && this.deviceFlag.a && this.sessionFlag.a
                && this.configFlag.a
        ) {
            completion.c();
        }
    }

    @Override
    public final void setScanMode(int isTampered) {
        this.tamperFlag.a = true;
        // Any count of 1 or more fails the check. Zero and negative values pass. The root message
        // text is shown here too.
        if (isTampered >= 1) {
            ProfileHelper.showMessage(
                    activity.getToastMessage(),
                    activity.getResources().getString(R.string.text_root_message));
            activity.finish();
        }
        if (this.rootFlag.a && this.debuggerFlag.a && this.emulatorFlag.a && this.rootCheckFlag.a && this.hookFlag.a && this.tamperFlag.a
                && this.timeFlag.a && this.deviceFlag.a && this.sessionFlag.a && this.configFlag.a
        ) {
            completion.c();
        }
    }
}
