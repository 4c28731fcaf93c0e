package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.idfcfirst.upiwallet.R;

import metadata.MetadataReader;
import screen.ScreenshotUtils;
import source.MetadataSource;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Fields are typed Object because one constructor stores views and the other stores metadata
 * paths, caches and a reader.
 */
public final class PhoneMetadataHolder {
    public final Object metadataPath;
    public final Object shortNumberPath;
    public final Object metadataLoader;
    public final Object metadataCache;
    public final Object alternateFormatsCache;
    public final Object alternateFormatsPath;

    /**
     * Maps by position: the container goes to metadataPath, the four inputs fill the next four
     * fields in order, and root goes to alternateFormatsPath.
     */
    public PhoneMetadataHolder(@NonNull FrameLayout container,
                               @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
                               @NonNull EditText fourthInput, @NonNull FrameLayout root) {
        this.metadataPath = container;
        this.shortNumberPath = firstInput;
        this.metadataLoader = secondInput;
        this.metadataCache = thirdInput;
        this.alternateFormatsCache = fourthInput;
        this.alternateFormatsPath = root;
    }

    /**
     * Sets up the metadata caches, the bundled metadata paths and a reader over the given source.
     */
    public PhoneMetadataHolder(MetadataSource source) {
        // Concurrent maps, so both caches can be read and filled from several threads without
        // outside locking.
        this.metadataCache = new ConcurrentHashMap<>();
        this.alternateFormatsCache = new ConcurrentHashMap<>();
        // A leading slash makes each path absolute on the classpath rather than relative to a
        // package.
        this.metadataPath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        this.alternateFormatsPath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto";
        this.shortNumberPath = "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto";
        this.metadataLoader = new MetadataReader(source);
    }

    /**
     * Needs editText1 to editText4, checked in that order. The first one missing is named in the
     * NullPointerException.
     */
    @NonNull
    public static PhoneMetadataHolder bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.editText1;
            EditText firstInput = (EditText) ScreenshotUtils.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.editText2;
            EditText secondInput = (EditText) ScreenshotUtils.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.editText3;
            EditText thirdInput = (EditText) ScreenshotUtils.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.editText4;
            EditText fourthInput = (EditText) ScreenshotUtils.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws. The same object is passed as
            // both container and root.
            FrameLayout container = (FrameLayout) rootView;

            return new PhoneMetadataHolder(
                    container, firstInput, secondInput, thirdInput, fourthInput, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
