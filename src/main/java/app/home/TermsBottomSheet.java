/*
 * Shows terms text from a bundled asset in a bottom sheet. The view is inflated and its four
 * required children are found and wrapped in a binding. The text is then loaded into that binding,
 * and onViewCreated wires the agree and close controls. A missing child aborts with an exception
 * naming the absent id.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.idfcfirst.upiwallet.R;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import ui.binding.ListItemBinding;

import clicks.TermsCrossClickListener;

/**
 * Bottom sheet that shows the terms text read from assets. onCreateView builds the binding and
 * onViewCreated attaches the click listeners, so onViewCreated relies on onCreateView having
 * run first.
 */
public final class TermsBottomSheet extends BottomSheetDialogFragment {

    public static final int START_INDEX = 0;
    /**
     * Null until onCreateView has found every child; each later access checks for null and throws
     * an uninitialized-property error rather than skipping.
     */
    public ListItemBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottom_sheet_terms_codn_dialog, container, false);

        // id is updated to each view before its lookup, so when a lookup fails the exception at
        // the end names that view; for example, a missing ivCross leaves id holding ivCross.
        int id = R.id.btnAgree;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnAgree);
        if (textView != null) {
            id = R.id.ivCross;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCross);
            if (imageView != null) {
                // The inflated root is cast directly, so the layout's root must be a LinearLayout
                // or a ClassCastException is thrown.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.scrollView4;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView4);
                if (nestedScrollView != null) {
                    id = R.id.tvTermCond;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTermCond);
                    if (textView2 != null) {
                        // binding is assigned only after all four lookups succeed, so a partial
                        // binding is never stored.
                        ListItemBinding listItemBinding = new ListItemBinding(linearLayout, textView, imageView, textView2);
                        this.binding = listItemBinding;

                        // Read text from file; stays empty if reading fails
                        String text = "";

                        try {
                            // Get the text file
                            String inFile = "TermsandConditions.txt";
                            // requireContext() throws IllegalStateException when the fragment is
                            // not attached, and only IOException is caught here.
                            InputStream inputStream = requireContext().getResources().getAssets().open(inFile);
                            Intrinsics.checkNotNullExpressionValue(inputStream, "requireContext().getReso\u2026etAssets().open(inFile!!)");

                            // An empty asset gives a zero-length buffer and so an empty text.
                            byte[] buffer = new byte[inputStream.available()];

                            // Read it and convert it to string
                            inputStream.read(buffer);
                            inputStream.close();
                            // The bytes are decoded as UTF-8.
                            text = new String(buffer, Charsets.UTF_8);
                        } catch (IOException e) {
                        }

                        // binding was assigned just above on the same path, so these null checks
                        // always pass here.
                        listItemBinding = binding;

                        if (listItemBinding != null) {
                            // If reading failed, the sheet still opens, with an empty terms text.
                            listItemBinding.subtitleView.setText(text);

                            listItemBinding = binding;

                            if (listItemBinding != null) {
                                return listItemBinding.rootLayout;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }

        // getResourceName turns the id of the failing lookup into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireActivity() throws when the sheet is detached, and it runs before binding is
        // checked.
        final FragmentActivity activity = requireActivity();

        ListItemBinding listItemBinding = binding;

        // This relies on onCreateView having returned normally; if it threw on a missing view,
        // binding is still null and the error below fires.
        if (listItemBinding != null) {
            // The agree handler needs the host activity, so it gets the value from requireActivity() as well as
            // this sheet.
            listItemBinding.titleView.setOnClickListener(new ValidateClickListener(this, activity));
            ListItemBinding binding2 = binding;
            if (binding2 != null) {
                binding2.iconView.setOnClickListener(new TermsCrossClickListener(4, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
