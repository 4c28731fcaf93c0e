/*
 * Acts as the join point for device checks that report back separately. The caller creates the ten
 * BooleanRef holders and passes them in, so a flag set through one holder is seen by every
 * callback sharing it. Each callback marks its own holder before it tests the whole set. A failing
 * check calls finish() but does not return early. Completion can therefore still run after
 * finish() when the failing callback happens to be the last to report.
 */
package app.home;

import app.ui.ToastMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import com.idfcfirst.upiwallet.R;
import com.garvolin.ppiwallet.activity_home.HomeActivity;


/**
 * Collects the results of ten device checks. Each callback sets its own flag. A failed check shows
 * a message and finishes the activity. After that, completion.invoke() is called if every flag is set,
 * whichever callback comes last.
 */
public final class SecurityCheckCallback implements DeviceCheckListener {

    /**
     * Invoked with no arguments whenever a callback finds all ten holders true, which can happen
     * more than once if a callback repeats after all have reported.
     */
    public final Function0<Unit> completion;
    public final HomeActivity activity;
    /**
     * Once set to true, a holder stays true: no method here clears any of them, so a reused set of
     * holders carries earlier results forward.
     */
    public final Ref.BooleanRef emulatorFlag;
    public final Ref.BooleanRef rootFlag;
    public final Ref.BooleanRef deviceFlag;
    public final Ref.BooleanRef configFlag;
    public final Ref.BooleanRef timeFlag;
    public final Ref.BooleanRef debuggerFlag;
    public final Ref.BooleanRef tamperFlag;
    public final Ref.BooleanRef rootCheckFlag;
    public final Ref.BooleanRef hookFlag;
    public final Ref.BooleanRef sessionFlag;

    /**
     * Parameter order differs from field order, with rootFlag first and completion last, and
     * swapping two BooleanRef arguments still compiles.
     */
    public SecurityCheckCallback(Ref.BooleanRef rootFlag,
                                 HomeActivity activity,
                                 Ref.BooleanRef debuggerFlag,
                                 Ref.BooleanRef emulatorFlag,
                                 Ref.BooleanRef rootCheckFlag,
                                 Ref.BooleanRef hookFlag,
                                 Ref.BooleanRef tamperFlag,
                                 Ref.BooleanRef timeFlag,
                                 Ref.BooleanRef deviceFlag,
                                 Ref.BooleanRef sessionFlag,
                                 Ref.BooleanRef configFlag,
                                 Function0<Unit> completion) {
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

    @Override
    public final void onDeveloperOptionsChecked(boolean isDeveloper) {
        // The flag is set before the result is looked at, so a failed check still counts as
        // reported.
        this.configFlag.element = true;
        HomeActivity homeActivity = this.activity;
        // On failure a toast is shown and finish() requested, but execution continues to the
        // completion test below.
        if (isDeveloper) {
            ToastMessage.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.developer_on));
            this.activity.finish();
        }
        // For example, if the other nine holders are already true, setting configFlag above makes
        // this test pass and completion runs here; if any one is still false, a later callback
        // will run it.
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element &&
                this.rootCheckFlag.element && this.hookFlag.element && this.tamperFlag.element
                && this.timeFlag.element && this.deviceFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onRootAppsChecked(int status) {
        this.rootCheckFlag.element = true;
        // Only status 1 counts as root apps found; any other value, including 0 or a negative, is
        // a pass.
        if (status == 1) {
            ToastMessage.showMessage(
                    activity.getToastMessage(),
                    activity.getResources().getString(R.string.text_root_message));
            activity.finish();
        }
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element &&
                this.rootCheckFlag.element && this.hookFlag.element
                && this.tamperFlag.element && this.timeFlag.element && this.deviceFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onSessionChecked() {
        // This callback carries no outcome, so it only marks the session check as reported; the
        // test leaves out sessionFlag because it was just set.
        this.sessionFlag.element = true;
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element && this.rootCheckFlag.element && this.hookFlag.element && this.tamperFlag.element
                && this.timeFlag.element && this.deviceFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onDeviceChecked() {
        // Like onSessionChecked: it only records that the deviceFlag check has reported.
        this.deviceFlag.element = true;
        // deviceFlag is left out of this test because the line above has just set it.
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element && this.rootCheckFlag.element && this.hookFlag.element && this.tamperFlag.element
                && this.timeFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onRootChecked(boolean isRoot) {
        this.rootFlag.element = true;
        HomeActivity homeActivity = this.activity;
        // Root detection uses the same text_root_message as the root-apps, hook and tamper checks,
        // so the toast alone does not say which check failed.
        if (isRoot) {
            ToastMessage.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.text_root_message));
            this.activity.finish();
        }
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element &&
                this.rootCheckFlag.element && this.hookFlag.element
                && this.tamperFlag.element && this.timeFlag.element && this.deviceFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onDebuggerChecked(boolean isDebugger, boolean isAttached) {
        this.debuggerFlag.element = true;
        HomeActivity homeActivity = this.activity;
        // Either a debugger being enabled or one being attached is enough to fail this check.
        if (isDebugger || isAttached) {
            ToastMessage.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.debugger_on));
            this.activity.finish();
        }
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element &&
                this.rootCheckFlag.element && this.hookFlag.element
                && this.tamperFlag.element && this.timeFlag.element && this.deviceFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onEmulatorChecked(boolean isEmulator) {
        this.emulatorFlag.element = true;
        HomeActivity homeActivity = this.activity;
        // An emulator gets its own text_emulator_message before the activity finishes.
        if (isEmulator) {
            ToastMessage.showMessage(
                    homeActivity.getToastMessage(),
                    this.activity.getResources().getString(R.string.text_emulator_message));
            this.activity.finish();
        }
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element &&
                this.rootCheckFlag.element && this.hookFlag.element
                && this.tamperFlag.element && this.timeFlag.element && this.deviceFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onTimeChecked() {
        // Like the session and device checks, a time result has no pass or fail, so this callback
        // can never close the activity.
        this.timeFlag.element = true;
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element && this.rootCheckFlag.element && this.hookFlag.element && this.tamperFlag.element
                && this.deviceFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onHooksChecked(int hookCount) {
        this.hookFlag.element = true;
        // Any count of 1 or more fails: 0 hooks passes, while 2 hooks shows text_root_message and
        // finishes the activity.
        if (hookCount >= 1) {
            ToastMessage.showMessage(
                    activity.getToastMessage(),
                    activity.getResources().getString(R.string.text_root_message));
            activity.finish();
        }
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element && this.rootCheckFlag.element && this.hookFlag.element
                && this.tamperFlag.element && this.timeFlag.element && this.deviceFlag.element && this.sessionFlag.element
                && this.configFlag.element
        ) {
            completion.invoke();
        }
    }

    @Override
    public final void onTamperChecked(int tamperCount) {
        this.tamperFlag.element = true;
        // Same threshold as the hook check: a tamper count of at least 1 fails with the root
        // message.
        if (tamperCount >= 1) {
            ToastMessage.showMessage(
                    activity.getToastMessage(),
                    activity.getResources().getString(R.string.text_root_message));
            activity.finish();
        }
        if (this.rootFlag.element && this.debuggerFlag.element && this.emulatorFlag.element && this.rootCheckFlag.element && this.hookFlag.element && this.tamperFlag.element
                && this.timeFlag.element && this.deviceFlag.element && this.sessionFlag.element && this.configFlag.element
        ) {
            completion.invoke();
        }
    }
}
