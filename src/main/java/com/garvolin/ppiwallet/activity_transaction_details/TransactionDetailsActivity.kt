/*
 * Shows the details of one payment passed in through the launching intent and lets the user check
 * its status or raise and track a dispute. onCreate inflates the layout, looks up every required
 * child view, builds the binding, fills the views from the intent's TxnList and starts a status
 * check at once. checkTransactionStatus builds a device, user and payload and launches either a
 * complaint-status or a plain status call on the view model. Results return through the view
 * model's LiveData to the handler objects observed at the end of onCreate. The binding exists only
 * between onCreate and onDestroy.
 */
package com.garvolin.ppiwallet.activity_transaction_details

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.idfcfirst.upiwallet.R
import com.garvolin.ppiwallet.network.models.request.CheckComplaintStatusPayload
import com.garvolin.ppiwallet.network.models.request.CheckComplaintStatusRequest
import com.garvolin.ppiwallet.network.models.request.CheckStatusPayload
import com.garvolin.ppiwallet.network.models.request.CheckStatusRequest
import com.garvolin.ppiwallet.network.models.request.Device
import com.garvolin.ppiwallet.network.models.request.RaiseComplaintPayee
import com.garvolin.ppiwallet.network.models.request.User
import com.garvolin.ppiwallet.network.models.response.TxnList
import util.ScreenshotUtils
import ui.binding.HeaderBinding
import ui.binding.ActivityTransactionDetailsBinding as TransactionDetailsBinding
import app.ui.ConfirmDialog
import kotlinx.coroutines.launch
import app.transaction.details.CheckStatusResultHandler
import app.transaction.details.RaiseComplaintResultHandler
import app.transaction.details.checkStatus
import app.transaction.details.complaintStatus
import app.transaction.details.TransactionActionClickListener
import app.transaction.details.TransactionDetailsBaseActivity
import app.transaction.details.TransactionShareClickListener
import app.snackbar.SnackBarMessage
import app.storage.SecurePrefs
import app.ui.LoadingDialog
import app.ui.ToastMessage

class TransactionDetailsActivity : TransactionDetailsBaseActivity() {

    @JvmField val TAG = "TransactionDetailsActivity"
    /**
     * Created lazily by viewModels() and scoped to this activity, so it and its viewModelScope
     * coroutines outlive configuration changes.
     */
    private val viewModel: TransactionDetailsViewModel by viewModels()
    /**
     * Nullable so onDestroy can drop the view tree. Every use goes through !!, so these members
     * must only run between onCreate and onDestroy.
     */
    @JvmField var binding: TransactionDetailsBinding? = null
    lateinit var toastMessage: ToastMessage
    @JvmField
    var statusChecked = false
    /**
     * Assigned only when the intent carries a "paymentHistory" extra. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentHistory: TxnList
    lateinit var loading : LoadingDialog
    lateinit var progressDialog: LoadingDialog
    @JvmField
    var isPaused = false
    lateinit var snackBarMessage: SnackBarMessage
    lateinit var dialogRaisedDisputeError: LoadingDialog

    var dialog: ConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = this.layoutInflater
        // The layout is inflated with no parent so that the binding can be assembled by hand below
        // and passed to setContentView.
        val view = inflater.inflate(R.layout.activity_transaction_details, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val tvCheckStatus = requireChild<TextView>(R.id.btnCheckStatus)
        val tvRaiseDispute = requireChild<Button>(R.id.btnRaiseDispute)
        val cvComplaintDetails = requireChild<CardView>(R.id.cvComplaintDetails)
        // Views whose result is discarded are still looked up, so the layout must keep them even
        // though the binding never holds them.
        requireChild<CardView>(R.id.cvTransactionDetails)
        requireChild<CardView>(R.id.cvTransactionId)
        val ivDownload = requireChild<ImageView>(R.id.ivDownload)
        val ivShare = requireChild<ImageView>(R.id.ivShare)
        val ivStatus = requireChild<ImageView>(R.id.ivStatus)
        requireChild<ImageView>(R.id.ivUpi)
        val lHeader = HeaderBinding.bind(requireChild<View>(R.id.lHeader))
        requireChild<LinearLayout>(R.id.llPayment)
        requireChild<LinearLayout>(R.id.llPaymentParent)
        requireChild<LinearLayout>(R.id.llRaiseDispute)
        val rlAccountDetails = requireChild<RelativeLayout>(R.id.rlAccountDetails)
        val screenShot = requireChild<RelativeLayout>(R.id.screenShot)
        val tvComplaintDetails = requireChild<TextView>(R.id.tvComplaintDetails)
        val tvComplaintRefNo = requireChild<TextView>(R.id.tvComplaintRefNo)
        requireChild<TextView>(R.id.tvComplaintRefNoTitle)
        val tvComplaintStatus = requireChild<TextView>(R.id.tvComplaintStatus)
        requireChild<TextView>(R.id.tvComplaintStatusTitle)
        val tvDate = requireChild<TextView>(R.id.tvDate)
        requireChild<TextView>(R.id.tvDebitedFrom)
        val tvDebitedFromBank = requireChild<TextView>(R.id.tvDebitedFromBank)
        val tvInitial = requireChild<TextView>(R.id.tvInitial)
        val tvPayeeBankName = requireChild<TextView>(R.id.tvPayeeBankName)
        val tvPayeeName = requireChild<TextView>(R.id.tvPayeeName)
        val tvPayerName = requireChild<TextView>(R.id.tvPayerName)
        val tvPayerVPA = requireChild<TextView>(R.id.tvPayerVPA)
        val tvPayment = requireChild<TextView>(R.id.tvPayment)
        requireChild<TextView>(R.id.tvPaymentDetails)
        val tvPaymentTo = requireChild<TextView>(R.id.tvPaymentTo)
        requireChild<TextView>(R.id.tvPaymentType)
        val tvRemark = requireChild<TextView>(R.id.tvRemark)
        val tvTxnId = requireChild<TextView>(R.id.tvTxnId)
        requireChild<TextView>(R.id.tvTxnType)
        requireChild<TextView>(R.id.tvUpiTransactionId)

        // Arguments are positional and must follow the binding constructor's parameter order. The
        // cast throws ClassCastException if the layout root is not a RelativeLayout.
        binding = TransactionDetailsBinding(
            view as RelativeLayout,
            tvCheckStatus,
            tvRaiseDispute,
            cvComplaintDetails,
            ivDownload,
            ivShare,
            ivStatus,
            lHeader,
            rlAccountDetails,
            screenShot,
            tvComplaintDetails,
            tvComplaintRefNo,
            tvComplaintStatus,
            tvDate,
            tvDebitedFromBank,
            tvInitial,
            tvPayeeBankName,
            tvPayeeName,
            tvPayerName,
            tvPayerVPA,
            tvPayment,
            tvPaymentTo,
            tvRemark,
            tvTxnId
        )

        // FLAG_SECURE blocks screenshots and screen recording and blanks the window in the
        // recent-apps view. It is set before setContentView.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        setContentView(binding!!.root)

        binding!!.lHeader.titleView.text = "Transaction Details"

        // One listener class serves several views and tells them apart by the integer. Here 0 is
        // the dispute button, 1 is the check-status button and 2 is the download icon.
        binding!!.tvRaiseDispute.setOnClickListener(TransactionActionClickListener(this, 0))
        // The share listener class uses codes in the same way: 0 for the header back button, 1 for
        // the cross button and 2 for the share icon.
        binding!!.lHeader.backButton.setOnClickListener(TransactionShareClickListener(this, 0))

        binding!!.tvCheckStatus.setOnClickListener(TransactionActionClickListener(this, 1))

        (binding!!.lHeader.crossButton as ImageView).setOnClickListener(
            TransactionShareClickListener(this, 1)
        )

        binding!!.ivDownload.setOnClickListener(TransactionActionClickListener(this, 2))

        binding!!.ivShare.setOnClickListener(TransactionShareClickListener(this, 2))

        if (intent != null && intent.getSerializableExtra("paymentHistory") != null ){
            val selectedTxn = intent.getSerializableExtra("paymentHistory") as TxnList
            this.paymentHistory = selectedTxn
            try {
                // Takes the first character of each space-separated word of the payee name. For
                // example "Green Leaf Store" becomes "GLS". Runs of spaces give empty words, which
                // mapNotNull drops. A null or blank name gives "NA".
                binding!!.tvInitial.text = selectedTxn.payeeName?.takeIf { it.isNotBlank() }
                    ?.split(' ')
                    ?.mapNotNull { it.firstOrNull()?.toString() }
                    ?.reduce { acc, s -> acc + s } ?: "NA"
            }
            catch (e : Exception){
                // Any failure while building the initials falls back to the same "NA" shown for a
                // missing name.
                binding!!.tvInitial.text = "NA"
            }

            binding!!.tvPaymentTo.text = selectedTxn.payeeName
            binding!!.tvPayment.text = selectedTxn.amount
            // Status and timestamp share one line, for example "SUCCESS - " followed by
            // txndatetime.
            binding!!.tvDate.text = selectedTxn.status +" - "+selectedTxn.txndatetime
            binding!!.tvTxnId.text = selectedTxn.orgTxnId
            binding!!.tvPayeeName.text = "To: " + selectedTxn.payeeName
            binding!!.tvPayeeBankName.text = selectedTxn.payeeVirAddr

            val currentUser = ScreenshotUtils.currentUser
            // With no current user the payer name keeps whatever text the layout gives it.
            if (currentUser != null) {
                binding!!.tvPayerName.text = "From: " + currentUser.name
            }

            binding!!.tvPayerVPA.text = selectedTxn.payerVirAddr
            binding!!.tvDebitedFromBank.text = selectedTxn.payerMaskedAccountNo
            // "SUCCESS" gives the green tick and "FAILURE" the error icon. Any other non-null
            // status gives the in-progress icon. A null status leaves the background unchanged.
            selectedTxn.status?.let { binding!!.ivStatus.setBackgroundResource(if (selectedTxn.status == "SUCCESS") R.drawable.tick_green else if (selectedTxn.status == "FAILURE") R.drawable.error else R.drawable.tick_in_progress) }

            // The remark view is made visible only for a non-blank remark. Otherwise it keeps the
            // layout's visibility.
            if (selectedTxn.remarks!= null && selectedTxn.remarks!!.isNotBlank()) {
                binding!!.tvRemark.visibility = View.VISIBLE
                binding!!.tvRemark.text = selectedTxn.remarks
            }

            // Passing false sends the plain status request as soon as the screen opens, not the
            // complaint-status one.
            checkTransactionStatus(paymentHistory, false)
        }

        // Observers are tied to this activity's lifecycle. Although the check above is launched
        // first, LiveData hands the latest value to an observer once it becomes active, so an
        // early result still reaches the handler.
        val handler = RaiseComplaintResultHandler(this)
        viewModel.complaintCheck.observe(this) { handler.handleResult(it) }
        val handlerStatus = CheckStatusResultHandler(this)
        viewModel.checkStatus.observe(this) { handlerStatus.handleStatusResult(it) }
    }
    /**
     * The binding is cleared after super.onDestroy so the destroyed view tree is not kept alive by
     * this field.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

     fun checkTransactionStatus(txn: TxnList, isCheckComplaintStatus: Boolean) {

                 // getInstance runs first so that the static getString on the next line reads from
                 // initialised storage.
                 SecurePrefs.getInstance(applicationContext)
                 // The user object is built from the stored "profile" string.
                 val user = User(SecurePrefs.getString("profile"))

                 // ANDROID_ID identifies the device to the backend, together with the build
                 // manufacturer, model and OS release.
                 val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                 val deviceOs = "Android"
                 val manufacturer = Build.MANUFACTURER
                 val model = Build.MODEL
                 // App version, location and FCM token are sent as fixed values: "1" and two empty
                 // strings.
                 val version = "1"
                 val location = ""
                 val osVersion = Build.VERSION.RELEASE
                 val fcmToken = ""



                 // Device takes positional arguments, so osVersion must come third and
                 // manufacturer fourth, as written.
                 val currentDevice = Device(
                     deviceId,
                     deviceOs,
                     osVersion,
                     manufacturer,
                     model,
                     version,
                     location,
                     fcmToken
                 )

                 val payee = RaiseComplaintPayee(
                     txn.payeeVirAddr
                 )

                 // The payload is built on every call but is only sent in the complaint-status
                 // branch. complaintCategory fills two separate positions.
                 val payload = CheckComplaintStatusPayload(
                     txn.amount,
                     txn.orgTxnId,
                     "PBRB",
                     txn.complaintCategory,
                     txn.txnRefId,
                     "U1",
                     txn.complaintCategory,
                     "REMITTER",
                     payee
                 )

                 // The flag picks the request type. The complaint request carries the full
                 // payload, while the status request carries only orgTxnId.
                 if (isCheckComplaintStatus) {
                     val request = CheckComplaintStatusRequest(
                         currentDevice,
                         user,
                         payload
                     )
                     // The call runs in viewModelScope, so it is not cancelled when the activity
                     // is recreated. Its result reaches the screen only through the observers
                     // registered in onCreate.
                     viewModel.viewModelScope.launch {
                         viewModel.complaintStatus(request)
                     }
                 }else {
                     val statusRequest = CheckStatusRequest(
                         currentDevice,
                         user,
                         CheckStatusPayload(
                             txn.orgTxnId
                         ))
                     viewModel.viewModelScope.launch {
                         viewModel.checkStatus(statusRequest)
                     }
                 }

     }
    /**
     * Shows or hides the download and share icons together, using a View visibility constant such
     * as View.GONE. It relies on the binding, so it must not be called after onDestroy.
     */
    fun setProgressVisibility(visibility: Int) {
        binding!!.ivDownload.visibility = visibility
        binding!!.ivShare.visibility = visibility
    }



}
