/*
 * Declares callbacks that each carry one device check's outcome as a flag, a count or status, or,
 * for three of the checks, no value.
 */
package app.home;

/**
 * Results of the device-integrity checks, one method per check.
 */
public interface DeviceCheckListener {

    void onDeveloperOptionsChecked(boolean enabled);

    void onRootAppsChecked(int status);

    void onSessionChecked();

    void onDeviceChecked();

    void onRootChecked(boolean rooted);

    /**
     * Takes two separate flags, so a connected debugger and an attached tracer are reported apart.
     */
    void onDebuggerChecked(boolean debuggerConnected, boolean tracerAttached);

    void onEmulatorChecked(boolean emulator);

    void onTimeChecked();

    void onHooksChecked(int hookCount);

    void onTamperChecked(int status);
}
