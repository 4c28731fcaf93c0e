/*
 * Shows the user's name, UPI id and wallet id from the "user" intent extra, then asks the server
 * for a fresh profile. onCreate inflates the layout and looks up each child view through
 * requireChild, which throws if any required view is missing. It builds UpiReadyBinding from those
 * views, marks the window secure, fills in the text and attaches the click listeners. It then
 * observes viewModel.profile with ProfileResultHandler and calls fetchProfile. fetchProfile builds
 * a GetProfileRequest from the stored "profile" string and device details, and runs
 * FetchProfileCoroutine in the view model's scope. Results come back through the observed profile
 * data. State such as balance, balanceShown, dialogLoading and toastMessage is held in public
 * fields.
 */
package com.garvolin.ppiwallet.activity_upi_ready

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.idfcfirst.upiwallet.R
import com.garvolin.ppiwallet.activity_set_wallet_pin.SetWalletPinActivity
import com.garvolin.ppiwallet.network.models.request.Device
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest
import com.garvolin.ppiwallet.network.models.request.User
import com.garvolin.ppiwallet.network.models.response.User as ResponseUser
import binding.UpiReadyBinding
import ui.binding.ToolbarBinding
import kotlinx.coroutines.launch
import app.storage.SecurePrefs
import app.ui.LoadingDialog
import app.ui.ToastMessage
import cytedor.FetchProfileCoroutine
import cytedor.InjectableActivity
import cytedor.ProfileResultHandler
import cytedor.CyteDorClickHandler
import cytedor.CyteDorNavListener

class CyteDorActivity : InjectableActivity() {
    @JvmField var binding: UpiReadyBinding? = null
    private val viewModel: CyteDorViewModel by viewModels()
    @JvmField val setWalletPinClassName = SetWalletPinActivity::class.simpleName
    @JvmField var balanceShown = false
    @JvmField var dialogLoading: LoadingDialog? = null
    @JvmField var toastMessage: ToastMessage? = null
    lateinit var clipboardManager: ClipboardManager
    @JvmField var balance: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent, so it is only attached when setContentView runs
        // below.
        val rootView = layoutInflater.inflate(R.layout.activity_upi_ready, null, false)
        val btnStart: Button = rootView.requireChild(R.id.btnStart)
        val ivCopyUpiId: ImageView = rootView.requireChild(R.id.ivCopyUpiId)
        val ivCopyWalletId: ImageView = rootView.requireChild(R.id.ivCopyWalletId)
        val ivDownload: ImageView = rootView.requireChild(R.id.ivDownload)
        val ivToggle: ImageView = rootView.requireChild(R.id.ivToggle)
        // Several views are looked up only to check that they exist, and the result is discarded.
        // If one is missing, onCreate fails here.
        rootView.requireChild<ImageView>(R.id.ivUpi)
        val lHeader = ToolbarBinding.bind(rootView.requireChild(R.id.lHeader))
        val llBalance: LinearLayout = rootView.requireChild(R.id.llBalance)
        rootView.requireChild<CardView>(R.id.llInfo)
        val screenShot: LinearLayout = rootView.requireChild(R.id.screenShot)
        val tvBalance: TextView = rootView.requireChild(R.id.tvBalance)
        rootView.requireChild<TextView>(R.id.tvProfileVerified)
        rootView.requireChild<ImageView>(R.id.tvStep1)
        rootView.requireChild<ImageView>(R.id.tvStep2)
        val tvWalletBalance: TextView = rootView.requireChild(R.id.tvWalletBalance)
        val txtName: TextView = rootView.requireChild(R.id.txtName)
        val txtUPIId: TextView = rootView.requireChild(R.id.txtUPIId)
        val txtWalletId: TextView = rootView.requireChild(R.id.txtWalletId)
        rootView.requireChild<View>(R.id.view)
        // The cast requires the layout's root to be a LinearLayout. Any other root type throws
        // ClassCastException.
        binding = UpiReadyBinding(
            rootView as LinearLayout,
            btnStart,
            ivCopyUpiId,
            ivCopyWalletId,
            ivDownload,
            ivToggle,
            lHeader,
            llBalance,
            screenShot,
            tvBalance,
            tvWalletBalance,
            txtName,
            txtUPIId,
            txtWalletId
        )

        // FLAG_SECURE stops the window from being captured in screenshots or shown on non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(binding!!.root)

        if (intent != null && intent.getSerializableExtra("user") != null) {
            val userResponse = intent.getSerializableExtra("user")
            // If the extra is not a ResponseUser, user becomes null, and the !! on the next line
            // throws.
            val user = if (userResponse is ResponseUser) userResponse else null
            // When the profile has no balance, the field keeps its current value, which starts as
            // "".
            balance = user!!.balance ?: balance
            binding!!.txtName.text = user.name
            binding!!.txtUPIId.text = user.vpa
            binding!!.txtWalletId.text = user.walletAddress
        }
        // clipboardManager is lateinit. It is assigned before any listener is attached, so a click
        // cannot reach it while it is still unset.
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Click targets are told apart only by listener class and code. The same code is reused by
        // CyteDorClickHandler and CyteDorNavListener.
        binding!!.lHeader.backIcon.setOnClickListener(
            CyteDorClickHandler(0,this)
        )
        // Each click target is identified by its listener class plus its code. For example, code 0
        // means the back icon for CyteDorClickHandler but the start button for CyteDorNavListener.
        binding!!.btnStart.setOnClickListener(
            CyteDorNavListener(0,this)
        )
        binding!!.ivToggle.setOnClickListener(
            CyteDorClickHandler(1,this)
        )
        binding!!.lHeader.crossIcon.setOnClickListener(
            CyteDorNavListener(1,this)
        )
        binding!!.ivCopyUpiId.setOnClickListener(
            CyteDorClickHandler(2,this)
        )
        binding!!.ivCopyWalletId.setOnClickListener(
            CyteDorNavListener(2,this)
        )
        binding!!.ivDownload.setOnClickListener(
            CyteDorClickHandler(3,this)
        )
        // The observer is registered before fetchProfile starts the request whose result
        // ProfileResultHandler receives.
        viewModel.profile.observe(this, ProfileResultHandler(this))

        fetchProfile()

    }

    // Looks up a required child view and fails with its resource name when it is absent
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun fetchProfile() {
        // SecurePrefs is initialised with the application context before getString reads from it
        // on the next line.
        SecurePrefs.encryptedPrefs.getInstance(applicationContext)

        val storedProfileData = SecurePrefs.getString("profile")
        val user = User(storedProfileData)

        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        // The Device fields are positional: Android id, the platform "Android", OS release,
        // manufacturer and model, followed by three fixed values.
        val device =
            Device(androidId, "Android", osVersion, manufacturer, model, "1", "", "")

        val request = GetProfileRequest(device, user)
        // The coroutine runs in viewModelScope, not in the activity's scope. It is cancelled only
        // when the view model is cleared, so it can outlive a recreated activity.
        viewModel.viewModelScope.launch(block = FetchProfileCoroutine(viewModel, request))
    }

    /**
     * Shows or hides the two copy icons and both balance views together. The argument is a View
     * visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setViewsVisibility(visibility: Int) {
        binding!!.ivCopyUpiId.visibility = visibility
        binding!!.ivCopyWalletId.visibility = visibility
        binding!!.tvBalance.visibility = visibility
        binding!!.llBalance.visibility = visibility
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared only when it is not already null.
        binding?.let {
            binding = null
        }
    }
    companion object {
        const val INITIAL_CODE = 0
    }
}
