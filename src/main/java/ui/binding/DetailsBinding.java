/*
 * Holds the views of one of two screens in a single class. Each constructor fills the shared
 * generic fields from its own layout's views, then copies some of them into alias fields named for
 * that screen. The generic names do not match the views they receive: dividerTwo through
 * dividerFour hold TextViews in one screen, and a floating action button, a progress bar and a
 * RecyclerView in the other. headerBinding and bodyBinding are typed Object because they receive
 * ToolbarBinding, TextView or IncludedBinding values, depending on the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import included.IncludedBinding;

public final class DetailsBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed View so that it can take the Button from the first constructor or the RelativeLayout
     * root from the second.
     */
    @NonNull
    public final View mainView;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    /**
     * Typed Object because the first constructor passes a ToolbarBinding and the second an
     * IncludedBinding.
     */
    @NonNull
    public final Object headerBinding;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final View dividerTwo;

    /**
     * Typed Object because the first constructor passes a TextView and the second an
     * IncludedBinding.
     */
    @NonNull
    public final Object bodyBinding;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    /**
     * Views of the profile screen (first constructor) under the names it and its listeners read;
     * the other constructor leaves them null.
     */
    public Button buttonView;
    public TextView nameText;
    public TextView sexText;
    public TextView mobileText;
    public ImageView screenshotButton;
    public LinearLayout screenShot;

    /**
     * Views of the dashboard (second constructor) under their layout ids: the balance toggle, the
     * bottom menu, the header, the balance, name, UPI id and View all texts, the scan card and
     * button, and the load-wallet and scan-and-pay boxes; the other constructor leaves them null.
     */
    public ImageView ivToggle;
    public Object bottomMenu;
    public Object header;
    public TextView tvBalance;
    public TextView tvName;
    public TextView tvUPIID;
    public TextView tvViewAll;
    public View cvScanPay;
    public Object fab;
    public LinearLayout llLoadWallet;
    public Object llScanPay;

    /**
     * Builds the profile-screen binding, and every parameter must be non-null. All final generic
     * fields are set before the alias fields, which then hold references to the same view objects.
     */
    public DetailsBinding(@NonNull LinearLayout rootLayout, @NonNull Button mainView, @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull ImageView imageOne,
                          @NonNull ImageView imageTwo, @NonNull ToolbarBinding headerBinding, @NonNull LinearLayout layoutOne,
                          @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree, @NonNull TextView textOne,
                          @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
                          @NonNull ImageView dividerOne, @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView dividerTwo, @NonNull TextView bodyBinding, @NonNull TextView dividerThree, @NonNull TextView dividerFour) {
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.headerBinding = headerBinding;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.dividerOne = dividerOne;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.dividerTwo = dividerTwo;
        this.bodyBinding = bodyBinding;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        // The aliases below reuse views passed under unrelated names; for example, nameText is the
        // view passed as dividerFour and screenShot is layoutThree. Reordering or renaming
        // constructor parameters therefore changes what the listeners read.
        this.buttonView = mainView;
        this.nameText = dividerFour;
        this.sexText = dividerTwo;
        this.mobileText = dividerThree;
        this.screenshotButton = imageTwo;
        this.screenShot = layoutThree;
    }

    /**
     * Builds the dashboard binding from views in a different parameter order than the first
     * constructor. The type of the first argument, LinearLayout or RelativeLayout, is what tells
     * the two constructors apart.
     */
    public DetailsBinding(@NonNull RelativeLayout mainView,
                          @NonNull CardView cardOne, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull IncludedBinding headerBinding, @NonNull LinearLayout rootLayout, @NonNull CardView cardTwo,
                          @NonNull LinearLayout layoutOne, @NonNull FloatingActionButton dividerTwo, @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree, @NonNull LinearLayout dividerOne,
                          @NonNull IncludedBinding bodyBinding, @NonNull ProgressBar dividerThree, @NonNull RecyclerView dividerFour,
                          @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
                          @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight
    ) {
        this.mainView = mainView;
        this.cardOne = cardOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.headerBinding = headerBinding;
        this.rootLayout = rootLayout;
        this.cardTwo = cardTwo;
        this.layoutOne = layoutOne;
        // A FloatingActionButton is stored in dividerTwo, and later aliased as fab.
        this.dividerTwo = dividerTwo;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.dividerOne = dividerOne;
        this.bodyBinding = bodyBinding;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        // The alias fields share the views above: tvName is textThree and tvUPIID is textFive, so
        // textTwo and textFour get no dashboard alias.
        this.ivToggle = imageTwo;
        // bottomMenu and header receive the IncludedBinding objects themselves, not their root
        // views.
        this.bottomMenu = bodyBinding;
        this.header = headerBinding;
        this.tvBalance = textOne;
        this.tvName = textThree;
        this.tvUPIID = textFive;
        this.tvViewAll = textSix;
        this.cvScanPay = cardOne;
        this.fab = dividerTwo;
        this.llLoadWallet = layoutOne;
        // llScanPay is typed Object although it receives a LinearLayout, so readers must cast it
        // back.
        this.llScanPay = layoutTwo;

    }


}
