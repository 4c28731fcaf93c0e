/*
 * Builds the raise-dispute screen. onCreate inflates the layout, confirms that each required child
 * view exists, assembles a PaymentOptionsBinding, then labels four reason options and wires the
 * header and submit controls. Back, submit and contact share DisputeClickListener and differ only
 * by an integer code, while reason changes go to ReasonCheckListener. The disputed transaction
 * arrives as the optional serializable extra "paymentHistory", and complaint results from the view
 * model are handed to ComplaintResultHandler. The binding is held from onCreate until onDestroy
 * clears it.
 */
package com.garvolin.ppiwallet.activity_raise_dispute

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import app.dispute.ComplaintResultHandler
import app.dispute.DisputeClickListener
import app.dispute.DisputeBaseActivity
import app.dispute.ReasonCheckListener
import app.ui.LoadingDialog
import app.ui.ToastMessage

import com.idfcfirst.upiwallet.R
import com.garvolin.ppiwallet.network.models.response.TxnList

import ui.binding.HeaderBinding
import ui.binding.PaymentOptionsBinding

import androidx.viewbinding.ViewBindings

class RaiseDisputeActivity : DisputeBaseActivity() {


    @JvmField
    val logTag = "RaiseDisputeActivity"
    val viewModel: RaiseDisputeViewModel by viewModels<RaiseDisputeViewModel>()
    var binding: PaymentOptionsBinding? = null
    @JvmField
    var dialogLoading: LoadingDialog? = null
    @JvmField
    var toastMessage: ToastMessage? = null
    @JvmField
    var reasonCode = 1
    @JvmField
    var paymentHistory: TxnList? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_raise_dispute, null, false)

        // Looks up a required child view; the first one missing aborts with its resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        val submitButton = requireView<Button>(R.id.btnSubmit)
        // Looked up only to confirm it exists and not kept, so a layout without it aborts
        // onCreate.
        requireView<ImageView>(R.id.ivUpi)
        val header = HeaderBinding.bind(requireView<View>(R.id.lHeader))
        val optionOne = requireView<RadioButton>(R.id.option1)
        // The second to fourth slots are bound to R.id.option3, option4 and option5, and no
        // R.id.option2 view is looked up.
        val optionTwo = requireView<RadioButton>(R.id.option3)
        val optionThree = requireView<RadioButton>(R.id.option4)
        val optionFour = requireView<RadioButton>(R.id.option5)
        val optionGroup = requireView<RadioGroup>(R.id.radioGroup)
        // Checked for presence only, like ivUpi.
        requireView<TextView>(R.id.tvWhatWentWrong)
        // The cast requires the inflated root to be a RelativeLayout, and any other root type
        // throws ClassCastException here.
        binding = PaymentOptionsBinding(
            root as RelativeLayout,
            submitButton,
            header,
            optionOne,
            optionTwo,
            optionThree,
            optionFour,
            optionGroup
        )

        // Marks the window content as secure before any content is set, which blocks screenshots
        // of this screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding?.let { binding ->
            setContentView(binding.root)
            binding.header.titleView.text = "Raise Dispute"
            binding.header.contactButton.visibility = View.VISIBLE


            // paymentHistory stays null when the extra is absent; any other serializable type fails
            // the cast.
            if (intent !=null && intent.getSerializableExtra("paymentHistory") != null) {
                paymentHistory = intent.getSerializableExtra("paymentHistory") as TxnList
            }

            binding.optionOne.text = "Goods/services are not provided/received"
            binding.optionTwo.text = "Credit not processed for cancelled or returned goods & services"
            binding.optionThree.text = "Account debited but transaction confirmation not received at merchant location"
            binding.optionFour.text = "Duplicate/Multiple Transaction"

            // Code 0 is what distinguishes this instance from the submit (1) and contact (2)
            // listeners of the same class.
            binding.header.backButton.setOnClickListener(DisputeClickListener(this, 0))

            binding.optionGroup.setOnCheckedChangeListener(ReasonCheckListener(this))
            binding.submitButton.setOnClickListener(DisputeClickListener(this, 1))

            // The cross button closes the screen directly instead of going through
            // DisputeClickListener.
            binding.header.crossButton.setOnClickListener {
                finish()
            }
            binding.header.contactButton.setOnClickListener(DisputeClickListener(this, 2))


            // Observed with this activity as the owner, and each emitted complaint result is
            // passed to ComplaintResultHandler.
            viewModel.raiseComplaintResult.observe(this, Observer(ComplaintResultHandler(this)))


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference means later binding?. accesses do nothing once the activity is
        // destroyed.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
