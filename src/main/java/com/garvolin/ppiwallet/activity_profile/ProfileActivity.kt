/*
 * Shows a wallet user's profile screen. It inflates the layout, checks that each required child
 * view exists, and wraps the views in a DetailsBinding. It then fills text views from a User
 * passed in the launching intent, hiding the rows whose values are null. A second intent extra,
 * isFromDashboard, hides more rows, shows two cards and relabels a button "Reset Wallet PIN".
 * Clicks go to ProfileNavClickListener or ProfileActionClickListener, each built with this
 * activity and an integer. The binding is held from onCreate until onDestroy.
 */
package com.garvolin.ppiwallet.activity_profile

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.profile.ProfileActionClickListener
import app.profile.ProfileBaseActivity
import app.profile.ProfileNavClickListener
import ui.binding.DetailsBinding
import ui.binding.ToolbarBinding
import com.idfcfirst.upiwallet.R
import com.garvolin.ppiwallet.network.models.response.User
import app.ui.ToastMessage
import app.storage.SecurePrefs
import androidx.viewbinding.ViewBindings

class ProfileActivity : ProfileBaseActivity() {
    /**
     * Read from the "user" intent extra in onCreate; stays null when that extra is absent.
     */
    @JvmField
    var user: User? = null
    /**
     * Read from the "isFromDashboard" extra, defaulting to false; it decides which rows, cards and
     * button are shown.
     */
    @JvmField
    var fromDashboard = false
    /**
     * Fetched from CLIPBOARD_SERVICE near the end of onCreate, before any click listener is
     * attached.
     */
    @JvmField
    var clipboardManager: ClipboardManager? = null
    @JvmField
    var profileHelper: ToastMessage? = null
    /**
     * Non-null from its assignment in onCreate until onDestroy; every access in onCreate relies on
     * that through !!.
     */
    @JvmField
    var binding: DetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and without attaching, so the view stays detached until
        // setContentView makes it the window content.
        val view = layoutInflater.inflate(R.layout.activity_profile, null, false)

        // Looks up a required child of the inflated layout, failing with the ID of the first missing one
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // All lookups run before the binding is built, so a missing ID throws at once with its
        // resource name. Lookups whose results are discarded only check that the view is present.
        val btnSetWalletPin = requireChild<Button>(R.id.btnSetWalletPin)
        val cvFAQ = requireChild<CardView>(R.id.cvFAQ)
        val cvFeedback = requireChild<CardView>(R.id.cvFeedback)
        requireChild<TextView>(R.id.feedBack)
        val ivCopy = requireChild<ImageView>(R.id.ivCopy)
        val ivDownload = requireChild<ImageView>(R.id.ivDownload)
        val lHeader = ToolbarBinding.bind(requireChild<View>(R.id.lHeader))
        requireChild<CardView>(R.id.llInfo)
        val llStep1 = requireChild<LinearLayout>(R.id.llStep1)
        val llStep2 = requireChild<LinearLayout>(R.id.llStep2)
        val screenShot = requireChild<LinearLayout>(R.id.screenShot)
        requireChild<TextView>(R.id.tvFAQ)
        val tvGender = requireChild<TextView>(R.id.tvGender)
        val tvJoiningCodeTitle = requireChild<TextView>(R.id.tvJoiningCodeTitle)
        val tvMobile = requireChild<TextView>(R.id.tvMobile)
        val tvName = requireChild<TextView>(R.id.tvName)
        requireChild<TextView>(R.id.tvProfileVerified)
        val tvStep1 = requireChild<ImageView>(R.id.tvStep1)
        requireChild<TextView>(R.id.tvStep2)
        val txtDateOfBirth = requireChild<TextView>(R.id.txtDateOfBirth)
        val txtDateOfBirthTitle = requireChild<TextView>(R.id.txtDateOfBirthTitle)
        val txtDovNumber = requireChild<TextView>(R.id.txtDovNumber)
        val txtDovType = requireChild<TextView>(R.id.txtDovType)
        val txtGender = requireChild<TextView>(R.id.txtGender)
        val txtJoiningCode = requireChild<TextView>(R.id.txtJoiningCode)
        val txtMobileNumber = requireChild<TextView>(R.id.txtMobileNumber)
        val txtName = requireChild<TextView>(R.id.txtName)
        requireChild<View>(R.id.view)

        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        binding = DetailsBinding(
            view as LinearLayout, btnSetWalletPin, cvFAQ, cvFeedback, ivCopy, ivDownload, lHeader,
            llStep1, llStep2, screenShot, tvGender, tvJoiningCodeTitle, tvMobile, tvName, tvStep1,
            txtDateOfBirth, txtDateOfBirthTitle, txtDovNumber, txtDovType, txtGender, txtJoiningCode,
            txtMobileNumber, txtName
        )

        // Passing FLAG_SECURE as both flags and mask marks the window secure, so Android blocks
        // screenshots and screen recording of this profile data.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(binding!!.rootLayout)

        // Runs only when the "user" extra is present. Each User field is checked for null. A null
        // value hides its text view, and for most fields a paired view as well.
        if (intent != null && (intent.getSerializableExtra("user") != null)) {
            user = intent.getSerializableExtra("user") as? User
            if (user!!.name != null) (binding!!.nameText as TextView).text =
                user!!.name else {
                binding!!.nameText.visibility = View.GONE
                binding!!.textFour.visibility = View.GONE
            }
            if (user!!.dateOfBirth != null) binding!!.textFive.text =
                user!!.dateOfBirth else {
                binding!!.textFive.visibility = View.GONE
                binding!!.textSix.visibility = View.GONE
            }
            // Both gender views are made visible first. Then "M" maps to "Male" and "F" to
            // "Female". Any other non-null value, such as "X", hides both views again and sets
            // empty text.
            if (user!!.gender != null) {
                binding!!.textOne.visibility = View.VISIBLE
                binding!!.sexText.visibility = View.VISIBLE
                (binding!!.sexText as TextView).text =
                    if (user!!.gender == "M") "Male" else if (user!!.gender == "F") "Female" else {
                        binding!!.textOne.visibility = View.GONE
                        binding!!.sexText.visibility = View.GONE
                        ""
                    }
            } else {
                binding!!.sexText.visibility =
                    View.GONE
                binding!!.textOne.visibility = View.GONE
            }
            if (user!!.joiningcode != null) (binding!!.bodyBinding as TextView).text =
                user!!.joiningcode else {
                (binding!!.bodyBinding as TextView).visibility = View.GONE
                binding!!.textTwo.visibility = View.GONE
            }
            if (user!!.dovType != null) binding!!.textEight.text =
                user!!.dovType else {
                binding!!.textEight.visibility = View.GONE
            }
            if (user!!.dovNumber != null) binding!!.textSeven.text =
                user!!.dovNumber else {
                binding!!.textSeven.visibility = View.GONE
            }
            if (user!!.mobile != null) (binding!!.mobileText as TextView).text =
                user!!.mobile else {
                binding!!.mobileText.visibility = View.GONE
                binding!!.textThree.visibility = View.GONE
            }
            // The instance returned by getInstance is not stored here.
            SecurePrefs.encryptedPrefs.getInstance(applicationContext)
        }
        // Read even when the user block above was skipped.
        fromDashboard = intent.getBooleanExtra("isFromDashboard", false)
        // A dashboard launch hides further views after they were filled. The two INVISIBLE views
        // keep their space, while the GONE views give it up.
        if (intent != null && (fromDashboard)) {
            binding!!.dividerOne.visibility = View.INVISIBLE
            binding!!.layoutTwo.visibility = View.INVISIBLE
            binding!!.textEight.visibility = View.GONE
            binding!!.textSix.visibility = View.GONE
            binding!!.textFive.visibility = View.GONE
            binding!!.textTwo.visibility = View.GONE
            (binding!!.bodyBinding as TextView).visibility = View.GONE
        }
        // Only a dashboard launch shows the button with this label and the two cards. Other
        // launches remove the cards entirely.
        if (fromDashboard) {
            binding!!.buttonView.visibility = View.VISIBLE
            binding!!.buttonView.setText("Reset Wallet PIN")
            binding!!.cardTwo.visibility = View.VISIBLE
            binding!!.cardOne.visibility = View.VISIBLE
        } else {
            binding!!.cardTwo.visibility = View.GONE
            binding!!.cardOne.visibility = View.GONE
        }
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        (binding!!.headerBinding as ToolbarBinding).backIcon.setOnClickListener(ProfileNavClickListener(this, 0))
        binding!!.buttonView.setOnClickListener(ProfileActionClickListener(this, 0))
        (binding!!.headerBinding as ToolbarBinding).crossIcon.setOnClickListener(ProfileNavClickListener(this, 1))
        binding!!.imageOne.setOnClickListener(ProfileActionClickListener(this, 1))
        binding!!.screenshotButton.setOnClickListener(ProfileNavClickListener(this, 2))
        binding!!.cardOne.setOnClickListener(ProfileActionClickListener(this, 2))
        binding!!.cardTwo.setOnClickListener(ProfileNavClickListener(this, 3))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field drops this activity's reference to the destroyed view tree.
        binding = null
    }
}
