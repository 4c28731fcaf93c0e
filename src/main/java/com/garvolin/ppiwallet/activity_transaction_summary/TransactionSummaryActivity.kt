/*
 * Shows the outcome of a payment in a screenshot-protected summary screen. onCreate reads the
 * launch intent and picks one of two paths: with a serialized PayResponse it fills the views at
 * once and then requests profile details, otherwise with a txn_id it sends a status-check request.
 * Results of either request come back through LiveData observers that hold this activity.
 * populateViews later copies the intent's payee extras into the views, and formatTranDate renders
 * the compact UTC timestamp. binding is set in onCreate and cleared in onDestroy, so methods that
 * dereference it with !! only work between those two calls.
 */
package com.garvolin.ppiwallet.activity_transaction_summary

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.garvolin.ppiwallet.network.models.request.CheckStatusPayload
import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest
import com.garvolin.ppiwallet.network.models.request.Device
import com.garvolin.ppiwallet.network.models.request.GetProfileRequest
import com.garvolin.ppiwallet.network.models.request.User
import com.garvolin.ppiwallet.network.models.response.PayResponse
import ui.binding.ActivityTransactionSummaryBinding
import app.navigation.IntentNavigator
import util.ScreenshotUtils.currentUser
import app.storage.SecurePrefs
import app.summary.viewmodel.CheckStatusJob
import app.summary.viewmodel.CheckStatusResponseHandler
import app.summary.viewmodel.InjectableSummaryActivity
import app.summary.viewmodel.ProfileDetailsJob
import app.summary.viewmodel.ProfileResponseHandler
import app.summary.viewmodel.ScreenshotClickListener
import app.summary.viewmodel.ShareClickListener
import app.ui.LoadingDialog
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Screen whose views come from launch extras, a PayResponse, or a status-check reply handled
 * outside this class.
 */
class TransactionSummaryActivity : InjectableSummaryActivity() {

    private val viewModel: TransactionSummaryViewModel by viewModels()
    private lateinit var dialogLoading: LoadingDialog
    /**
     * Public field for Java callers; it is non-null only from onCreate until onDestroy.
     */
    @JvmField var binding: ActivityTransactionSummaryBinding? = null
    private var payResponse: PayResponse? = null
    /**
     * onCreate assigns these five payee fields together, defaulting to "NA" for each missing
     * extra.
     */
    lateinit var payeeInitials: String
    lateinit var payeeName: String
    lateinit var payeeAmount: String
    private lateinit var txnId: String
    private lateinit var payeeVa: String
    private val logTag = "TransactionActivity"


    /**
     * Both arguments are drawable resource ids, resolved against this activity's theme.
     */
    fun setStatusIcons(inProgressIcon: Int, creditIcon: Int) {
        binding!!.ivInProgress.setImageDrawable(ContextCompat.getDrawable(this, inProgressIcon))
        binding!!.ivCredit.setImageDrawable(ContextCompat.getDrawable(this, creditIcon))
    }

    /**
     * state is a View visibility constant, applied to the download and share icons alike.
     */
    fun setProgressVisibility(state: Int) {
        binding!!.ivDownload.visibility = state
        binding!!.ivShare.visibility = state
    }

    /**
     * Throws if read before setDialogLoading has assigned the lateinit field.
     */
    fun getDialogLoading() = dialogLoading

    fun setDialogLoading(dialog: LoadingDialog) {
        dialogLoading = dialog
    }

    /**
     * Goes to the dashboard without calling super, so this method does not finish the activity
     * itself.
     */
    override fun onBackPressed() {
        IntentNavigator.startDashboard(this@TransactionSummaryActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityTransactionSummaryBinding.inflate(layoutInflater).apply {
            binding = this
            // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in
            // the recents view.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            setContentView(this.root)

            intent?.let { launchIntent ->
                this@TransactionSummaryActivity.payeeInitials = launchIntent.getStringExtra("payee_initials") ?: "NA"
                payeeName = launchIntent.getStringExtra("payee_name") ?: "NA"
                payeeAmount = launchIntent.getStringExtra("payee_amount") ?: "NA"
                txnId = launchIntent.getStringExtra("txn_id") ?: "NA"
                payeeVa = launchIntent.getStringExtra("payee_va") ?: "NA"

                // A PayResponse extra selects the render-now path, and its absence selects the
                // status-check path.
                if (launchIntent.getSerializableExtra("pay_resp_params") != null) {
                    payResponse =
                        launchIntent.getSerializableExtra("pay_resp_params") as PayResponse
                    try {
                        // Initials are the first character of each space-separated word; for "Xy
                        // Zw" the empty token between the two spaces yields null and is dropped,
                        // giving "XZ".
                        tvInitial.text = payResponse?.txnData?.payeeresponse?.name?.let { name ->
                            if (name.isNotBlank()) {
                                name.split(' ')
                                    .mapNotNull { it.firstOrNull()?.toString() }
                                    .reduce { acc, i -> acc + i }
                            } else "NA"
                        } ?: "NA"
                    } catch (ex: Exception) {
                        // Any exception while building the initials leaves "NA" instead.
                        tvInitial.text = "NA"
                    }
                    // If the name is null, the template produces the literal text "null".
                    tvPaymentTo.text = "${payResponse?.txnData?.payeeresponse?.name}"
                    tvPayment.text = payResponse?.txnData?.amount
                    tvPaymentToDetails.text =
                        "To: ${payResponse?.txnData?.payeeresponse?.name}"
                    tvTransactionNo.text = "${payResponse?.txnData?.payeeresponse?.vpa}"
                    tvPaymentFromDetails.text = "From: ${currentUser?.name}"
                    tvBankName.text = "${currentUser?.vpa}"
                    tvTransactionIdValue.text = payResponse?.txnData?.cust_ref_id
                    tvFormattedTranDate.text = formatTranDate(payResponse?.txnData?.ts!!)
                    // Registering with the activity as lifecycle owner ties delivery to this
                    // screen, and ProfileResponseHandler gets the activity to act on.
                    viewModel.profile.observe(
                        this@TransactionSummaryActivity,
                        ProfileResponseHandler(this@TransactionSummaryActivity)
                    )
                    try {
                        // SecurePrefs is set up with the application context before the stored
                        // profile is read.
                        SecurePrefs.getInstance(applicationContext)
                        val profile = SecurePrefs.getString("profile")

                        // The profile request is built only when a non-empty stored profile
                        // exists, otherwise it is skipped silently.
                        if (profile != null && profile.isNotEmpty()) {
                            val user = User(profile)
                            val params = GetProfileRequest(
                                device = Device(
                                    device_id = Settings.Secure.getString(
                                        this@TransactionSummaryActivity.contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    ),
                                    osname = "Android",
                                    os_version = Build.VERSION.RELEASE,
                                    manufacture = Build.MANUFACTURER,
                                    model = Build.MODEL,
                                    version = "1",
                                    location = "",
                                    fcm_token = ""
                                ),
                                user = user
                            )
                            // The job runs in the ViewModel's scope, so it is cancelled only when
                            // the ViewModel is cleared, not on activity recreation.
                            viewModel.viewModelScope.launch { ProfileDetailsJob(viewModel, params) }
                        }
                    } catch (ex: Exception) {
                        // ignored
                    }
                } else {
                    // The raw extra is read again here because txnId holds "NA" rather than null
                    // when the extra is absent.
                    val transactionId = launchIntent.getStringExtra("txn_id")
                    if (transactionId != null) {
                        viewModel.checkStatus.observe(
                            this@TransactionSummaryActivity,
                            CheckStatusResponseHandler(this@TransactionSummaryActivity)
                        )
                        SecurePrefs.getInstance(applicationContext)
                        val user =
                            User(SecurePrefs.getString("profile"))
                        // The status request reuses the same device description as the profile
                        // request and puts the transaction id in orgtxnid.
                        val params = CheckStatusRequest(
                            device = Device(
                                device_id = Settings.Secure.getString(
                                    this@TransactionSummaryActivity.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                osname = "Android",
                                os_version = Build.VERSION.RELEASE,
                                manufacture = Build.MANUFACTURER,
                                model = Build.MODEL,
                                version = "1",
                                location = "",
                                fcm_token = ""
                            ),
                            user = user,
                            payload = CheckStatusPayload(
                                orgtxnid = transactionId
                            )
                        )
                        viewModel.viewModelScope.launch { CheckStatusJob(viewModel, params) }
                    }
                }
            }
            lHeader.titleView.text = "Transaction Summary"
            // ShareClickListener and ScreenshotClickListener each get this activity and an index.
            // Across the six views each class receives 0, 1 and 2 once.
            lHeader.backButton.setOnClickListener(
                ShareClickListener(
                    this@TransactionSummaryActivity,
                    0
                )
            )
            btnDone.setOnClickListener(
                ScreenshotClickListener(
                    this@TransactionSummaryActivity,
                    0
                )
            )
            lHeader.crossButton.setOnClickListener(
                ShareClickListener(
                    this@TransactionSummaryActivity,
                    1
                )
            )
            ivDownload.setOnClickListener(
                ScreenshotClickListener(
                    this@TransactionSummaryActivity,
                    1
                )
            )
            ivShare.setOnClickListener(
                ShareClickListener(
                    this@TransactionSummaryActivity,
                    2
                )
            )
            cvFeedback.setOnClickListener(
                ScreenshotClickListener(
                    this@TransactionSummaryActivity,
                    2
                )
            )
        }
    }

    /**
     * Clearing binding after super lets the view tree be released. Later binding!! calls would
     * throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        @JvmStatic
        fun populateViews(activity: TransactionSummaryActivity) {
            if (activity::payeeInitials.isInitialized) {
                activity.binding!!.apply {
                    this.tvInitial.text = activity.payeeInitials
                    this.tvPaymentTo.text = activity.payeeName
                    this.tvPayment.text = activity.payeeAmount
                    tvTransactionIdValue.text = activity.txnId
                    tvPaymentToDetails.text = "To: ${activity.payeeName}"
                    tvTransactionNo.text = activity.payeeVa
                    tvPaymentFromDetails.text = "From: ${currentUser?.name}"
                    tvBankName.text = "${currentUser?.vpa}"
                }
            }
        }

        /**
         * Expects a compact UTC timestamp "yyyyMMddHHmmss" (14 digits) and renders it in the
         * device's default zone as "dd MMM yyyy at hh:mm aa".
         */
        @JvmStatic
        fun formatTranDate(txDate: String): String {
            // None of these formatters sets a locale, so month names and the am/pm marker follow
            // the device's default locale.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            val newDate = SimpleDateFormat("dd MMM yyyy")
            val newTime = SimpleDateFormat("hh:mm aa")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                // If parsing fails or returns null, the catch returns the input string unchanged.
                val date = sdf.parse(txDate)!!
                sdf.timeZone = TimeZone.getDefault()
                "${newDate.format(date)} at ${newTime.format(date)}"
            } catch (ex: Exception) {
                txDate
            }
        }
    }
}
