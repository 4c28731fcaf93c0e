/*
 * Runs the launcher screen. It wires the two buttons, subscribes to the profile result, then hands
 * the device integrity check a callback built over ten flag holders. When that callback calls its
 * final lambda, onDeviceChecked reads the stored profile id and, for a returning user, launches
 * the profile fetch in the view model's scope; the fetch's states come back through uiState to
 * ProfileResponseHandler. The loading dialog and toast helper arrive by injection from the app
 * component rather than being built here.
 */
package com.garvolin.ppiwallet.activity_home

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.home.HomeMenuClickListener
import app.home.InjectableActivity
import app.home.ProfileResponseHandler
import app.home.SecurityCheckCallback
import app.home.profileCoroutine
import app.storage.SecurePrefs
import app.ui.LoadingDialog
import app.ui.ToastMessage
import com.garvolin.ppiwallet.network.models.request.Device
import com.garvolin.ppiwallet.network.models.request.User
import com.garvolin.ppiwallet.R
import deviceintegrity.DeviceIntegrityCheck
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The launcher: runs the device checks, then sends a returning user (a stored profile id) on to
 * the Dashboard through the profile fetch, and shows everyone else Get started and Contact us.
 */
class HomeActivity : InjectableActivity() {
    @JvmField
    val tag: String = HomeActivity::class.java.simpleName

    @JvmField
    var dialogLoading: LoadingDialog? = null

    lateinit var toastMessage: ToastMessage

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The second argument picks what HomeMenuClickListener does on a click, so each button
        // gets its own index.
        findViewById<View>(R.id.btnGetStarted)!!.setOnClickListener(HomeMenuClickListener(this, 0))
        findViewById<View>(R.id.btnContactUs)!!.setOnClickListener(HomeMenuClickListener(this, 1))
        val profileHandler = ProfileResponseHandler(this)
        // Registered before the checks start, so every state the profile fetch later writes is
        // seen.
        viewModel.uiState.observe(this) { profileHandler.invoke(it) }
        // Ten distinct BooleanRef holders, each passed once to SecurityCheckCallback, which
        // receives them as mutable references rather than values.
        val flags = List(10) { Ref.BooleanRef() }
        DeviceIntegrityCheck(this).run(
            SecurityCheckCallback(flags[0], this, flags[1], flags[2], flags[3], flags[4], flags[5],
                flags[6], flags[7], flags[8], flags[9]) { onDeviceChecked() }
        )
    }

    /** Every device check has reported: a stored profile id means a returning user. */
    private fun onDeviceChecked() {
        // The checks can finish after the user has left; a finishing activity then starts no
        // fetch.
        if (isFinishing) return
        // SecurePrefs is set up with the application context before the stored id is read below.
        SecurePrefs.encryptedPrefs.getInstance(applicationContext)
        val profile = SecurePrefs.getString("profile")
        // A new user has an empty stored id, so nothing is launched and the two buttons remain the
        // way forward.
        if (profile.isNotEmpty()) {
            val device = Device(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID), "Android",
                Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, "1", "", "")
            viewModel.viewModelScope.launch { viewModel.profileCoroutine(device, User(profile)) }
        }
    }

    companion object {
        const val START_INDEX = 0
    }
}
