/*
 * Collects a payment amount and note, checks them, asks for an OTP and sends a payment request
 * through TransactionViewModel. onCreate builds the view binding by hand, reads the payment
 * parameters and payee details from the intent extras, pre-fills the form and narrows the allowed
 * amount range held in the view model. Tapping Pay runs validateInput and, if the input passes,
 * shows the OTP sheet. The sheet's listener reads the shared fields set in onCreate (binding,
 * transactionParams, validateResponse, trValue) to build and launch the request. The result comes
 * back through payResult, which onCreate observes with TransactionResultHandler.
 */
package com.garvolin.ppiwallet.activity_transaction

import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ui.binding.HeaderBinding
import ui.binding.ActivityTransactionBinding as TransactionBinding
import com.idfcfirst.upiwallet.R
import com.garvolin.ppiwallet.network.models.request.Device
import com.garvolin.ppiwallet.network.models.request.PayPAPayload
import com.garvolin.ppiwallet.network.models.request.PayRequest
import com.garvolin.ppiwallet.network.models.request.Payee
import com.garvolin.ppiwallet.network.models.request.User
import com.garvolin.ppiwallet.network.models.response.ValidateResponse
import kotlinx.coroutines.launch
import app.navigation.IntentNavigator
import payment.UpiPaymentParams
import app.ui.TransactionRecord
import app.storage.SecurePrefs
import app.storage.SecurityUtil
import app.ui.LoadingDialog
import transaction.AmountTextWatcher
import transaction.NoOpActionModeCallback
import transaction.OtpSheet
import transaction.TransactionBaseActivity
import transaction.TransactionResultHandler
import util.IdUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.UUID
import java.util.regex.Pattern

class TransactionActivity: TransactionBaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreate and cleared in onDestroy, so the many `!!` reads only hold while the
     * activity is alive.
     */
    @JvmField var binding: TransactionBinding? = null
    /**
     * Comes from the "tran_params" extra. It stays null when that extra is absent or is not a
     * UpiPaymentParams.
     */
    private var transactionParams : UpiPaymentParams? = null
    /**
     * Comes from the "vpa_params" extra and supplies the code, mid and verified name used for the
     * Payee.
     */
    private var validateResponse : ValidateResponse? = null

    private val viewModel: TransactionViewModel by viewModels()

    /**
     * One sheet instance for the life of the activity. onCreate attaches otpListener before Pay
     * can show it.
     */
    private val otpSheet = OtpSheet()

    @JvmField val tag = "TransactionActivity"
    /**
     * Holds the id of the most recent request built by otpListener.
     */
    @JvmField var mTxnId: String? = null
    lateinit var dialogLoading: LoadingDialog
    /**
     * Filled from the "trValue" extra and passed as the last Payee argument.
     */
    var trValue: String = ""

    private val otpListener = object : OtpSheet.Listener {
        override fun onOtpEntered(otp: String) {
            // hideSoftInputFromWindow needs a window token, so a new View stands in when nothing
            // has focus.
            val view = currentFocus ?: View(this@TransactionActivity)
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
            val connMgr = this@TransactionActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
            val isNetworkActive =
                (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
            // Send the payment only when a cellular, Wi-Fi or ethernet transport is available
            if (isNetworkActive) {
                // The instance is obtained before the static getString read that follows.
                SecurePrefs.getInstance(applicationContext)
                val profile = SecurePrefs.getString("profile")
                val user = User(profile)
                val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val osVersion = Build.VERSION.RELEASE
                val deviceOs = "Android"
                val manufacture = Build.MANUFACTURER
                val model = Build.MODEL
                val version = "1"
                val location = ""
                val fcmToken = ""
                val device = Device(androidId,deviceOs,osVersion,manufacture,model,version,location,fcmToken )
                // Any of these fields is null when the matching intent extra was missing.
                val payee = Payee(transactionParams?.vpa,validateResponse?.code,validateResponse?.mid,validateResponse?.verifiedName,trValue)
                val transactionRecord = TransactionRecord()
                // Each attempt gets a fresh id: "IDP" followed by an uppercased random UUID passed
                // through IdUtil.removeDashes.
                transactionRecord.txnId = "IDP" + IdUtil.removeDashes(UUID.randomUUID().toString().uppercase())
                val amount = binding!!.etPayment.text.toString()
                // The text parses as BigDecimal because validateInput rejected an empty amount
                // before the sheet opened. It is rounded to two places, so "10.005" becomes 10.01
                // and "7" becomes 7.00.
                val amt = BigDecimal(amount).setScale(2, RoundingMode.HALF_UP)
                transactionRecord.date = Date()
                transactionRecord.type = "PAY"
                transactionRecord.amount = amt
                transactionRecord.profile = profile
                transactionRecord.pin = otp
                // The singleton is touched before encryptWithRsa is called. The record's reference
                // is built only after every field, including the OTP as pin, has been set.
                SecurityUtil.holder.instance
                val txnCredentialStr = transactionRecord.buildReference()
                val encryptedCredential: String = SecurityUtil.encryptWithRsa(txnCredentialStr)
                val payValue: String = binding!!.etPayment.text.toString()
                val note: String = binding!!.etAddNote.text.toString()
                // The payload carries the raw field text rather than the rounded amt, plus the
                // encrypted reference and the note.
                val payPAPayload = PayPAPayload(payValue, "00", "00",encryptedCredential,payee,note)
                // Stored before the request is launched, so the id is already recorded while the
                // call is running.
                mTxnId=transactionRecord.txnId
                val request = PayRequest(device,user,payPAPayload,transactionRecord.txnId)
                // The call runs in the view model's scope, which is cancelled only when the
                // ViewModel is cleared. Its outcome arrives through payResult.
                viewModel.viewModelScope.launch {
                    viewModel.payPA(request)
                }
            }
            // No network available
            else {
                // The same error card that validateInput messages use.
                binding!!.cvError.visibility = View.VISIBLE
                binding!!.tvErrorMessage.text=resources.getString(R.string.internet_not_connected)
            }
        }
    }

    fun getOtpSheet() = otpSheet

    /**
     * Returns 0 and "" when the input is acceptable, otherwise a view id and a message. Checks run
     * in order: empty amount, above max, below min, then the note. With min 1 and max 2000, "2500"
     * gets the range message, while "500" with the note "rent." gets the special-character message
     * because "." is in the set.
     */
    fun validateInput(): Pair<Int, String> {
        val amount: String = binding!!.etPayment.text.toString()
        val minAmount = viewModel.minAmount
        val maxAmount = viewModel.maxAmount
        // Characters that are not allowed in the note
        val specialCharacters =
            Pattern.compile("[\$&+,:;=\\\\?@#|/'<>.^*()%!-]")
        val note: String = binding!!.etAddNote.text.toString()
        // The passing result, which the Pay click handler tests by its first value being 0.
        var pair = 0 to ""
        if (TextUtils.isEmpty(amount)) {
            pair = R.id.etPayment to "Please enter payment amount"
        } else if (amount.toFloat() > maxAmount) {
            pair =
                R.id.etPayment to StringBuilder()
.append("Please enter an amount between Rs.").append(minAmount).append(" and Rs.").append(maxAmount).append(" to pay via this QR").toString()
        } else if (amount.toFloat() < minAmount) {

            pair =
                R.id.etPayment to StringBuilder().append("Please enter an amount between Rs.").append(minAmount).append(" and Rs.").append(maxAmount).append(" to pay via this QR").toString()
        }
        else {
            // An empty note skips the pattern check entirely.
            note.length.takeIf { it > 0 }?.let {
                val matcher = specialCharacters.matcher(note)
                if (matcher.find()) {
                    pair = R.id.etPayment to "Special characters not allowed in Note"
                }
            }
        }
        return pair
    }


    /**
     * Back goes to the dashboard through IntentNavigator instead of the default back behaviour.
     */
    override fun onBackPressed() {
        IntentNavigator.startDashboard(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent. The root is attached later by setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_transaction, null, false)
        // Every child view is required; a missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // Views that are checked for presence but not kept in the binding.
        requireChild<TextView>(R.id.address)
        val btnPay = requireChild<Button>(R.id.btnPay)
        val cvError = requireChild<CardView>(R.id.cvError)
        val etAddNote = requireChild<EditText>(R.id.etAddNote)
        val etPayment = requireChild<EditText>(R.id.etPayment)
        requireChild<ImageView>(R.id.ivUpi)
        val lHeader = HeaderBinding.bind(requireChild<View>(R.id.lHeader))
        requireChild<LinearLayout>(R.id.llBottom)
        requireChild<LinearLayout>(R.id.llPayment)
        requireChild<LinearLayout>(R.id.llUpi)
        val tvError = requireChild<TextView>(R.id.tvError)
        val tvErrorMessage = requireChild<TextView>(R.id.tvErrorMessage)
        val tvInitial = requireChild<TextView>(R.id.tvInitial)
        val tvPaymentTo = requireChild<TextView>(R.id.tvPaymentTo)
        val tvRupee = requireChild<TextView>(R.id.tvRupee)
        val tvVPA = requireChild<TextView>(R.id.tvVPA)
        // The root must be a RelativeLayout. Any other type throws at this cast.
        binding= TransactionBinding(rootView as RelativeLayout, btnPay, cvError, etAddNote, etPayment, lHeader,
            tvError, tvErrorMessage, tvInitial, tvPaymentTo, tvRupee, tvVPA)
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(binding!!.root)
        binding!!.lHeader.titleView.text="UPI Pay"
        if (intent!=null && intent.getSerializableExtra("tran_params")!=null)
        {
            transactionParams= intent.getSerializableExtra("tran_params") as? UpiPaymentParams
        }
        if (intent!=null && intent.getSerializableExtra("vpa_params")!=null)
        {
            validateResponse = intent.getSerializableExtra("vpa_params") as? ValidateResponse
        }
        if (intent!=null)
        {
            // The launching intent must carry a "trValue" string extra.
            trValue = intent.getStringExtra("trValue")!!
        }
        // Attached before any Pay click can show the sheet.
        otpSheet.setListener(otpListener)

        // Validation errors reuse the error card. Only valid input opens the OTP sheet.
        binding!!.btnPay.setOnClickListener {
            val error = validateInput()
            if (error.first == 0) {
                otpSheet.show(supportFragmentManager, "otp_sheet")
            } else {
                binding!!.cvError.visibility = View.VISIBLE
                binding!!.tvErrorMessage.text = error.second
            }
        }
        binding!!.lHeader.backButton.setOnClickListener{IntentNavigator.startDashboard(this)}
        (binding!!.lHeader.crossButton as ImageView).setOnClickListener{
            IntentNavigator.startDashboard(this)
        }

        // The amount field also has long-click, text selection and the cursor turned off. Both
        // fields get a NoOpActionModeCallback.
        binding!!.etPayment.addTextChangedListener(AmountTextWatcher(this))
        binding!!.etPayment.customSelectionActionModeCallback = NoOpActionModeCallback()
        binding!!.etPayment.isLongClickable = false
        binding!!.etPayment.setTextIsSelectable(false)
        binding!!.etPayment.isCursorVisible = false
        binding!!.etAddNote.customSelectionActionModeCallback = NoOpActionModeCallback()
        binding!!.etAddNote.isLongClickable =false
        binding!!.etAddNote.setTextIsSelectable(false)
        binding!!.etAddNote.isCursorVisible = false
        if (transactionParams!=null)
        {
            if (!transactionParams!!.amount.isNullOrBlank())
            {
                // Accepts an optional minus sign, digits and an optional fraction. "12.50"
                // matches, while "12." and "1e3" do not, so they are not pre-filled.
                val amountIsNumber =  Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher("${transactionParams!!.amount}").matches()
                if (amountIsNumber)
                {
                    binding!!.etPayment.setText(transactionParams!!.amount)
                    // A positive fixed amount becomes the upper limit and locks the field. For
                    // example, "250" sets maxAmount to 250.0.
                    if (transactionParams!!.amount.toFloat() > 0){
                        // A fixed amount becomes the maximum and cannot be edited
                        viewModel.maxAmount = transactionParams!!.amount.toFloat()
                        binding!!.etPayment.isEnabled = false
                    }
                }
            }
            if (!transactionParams!!.minAmount.isNullOrBlank()) {
                val minAmountIsNumber =  Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher("${transactionParams!!.minAmount}").matches()
                // A positive minimum re-enables the field. With amount "250" and minimum "100",
                // the payer can choose between 100 and 250.
                if (minAmountIsNumber && transactionParams!!.minAmount.toFloat()>0)
                {
                    viewModel.minAmount = transactionParams!!.minAmount.toFloat()
                    binding!!.etPayment.isEnabled =true
                }
            }
            if (transactionParams!!.note != null)
            {
                binding!!.etAddNote.setText(transactionParams!!.note)
            }
            try {
                // Initials are the first characters of the space-separated words, so "Corner
                // Store" gives "CS". Empty pieces from repeated spaces are dropped, and a blank or
                // missing name shows "NA".
                binding!!.tvInitial.text=transactionParams!!.payeeName?.takeIf { !it.isNullOrBlank() }?.split(' ')
                    ?.mapNotNull { it.firstOrNull()?.toString() }
                    ?.reduce{acc, s ->  acc+s} ?: "NA"
            } catch (e: Exception) {
                binding!!.tvInitial.text="NA"
            }
        }

        binding!!.tvVPA.text=transactionParams?.vpa.takeIf { !it.isNullOrBlank() } ?: ""
        // Prefers the verified name from validation, then the payee name from the parameters, then
        // empty text.
        binding!!.tvPaymentTo.text=validateResponse?.verifiedName.takeIf { !it.isNullOrBlank() } ?: transactionParams?.payeeName.takeIf { !it.isNullOrBlank() } ?:""
        // Tied to this activity's lifecycle, so results are delivered only while it is active.
        viewModel.payResult.observe(this,TransactionResultHandler(this))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references after destruction, so later `!!` reads fail instead of using
        // stale views.
        binding = null
    }
}
