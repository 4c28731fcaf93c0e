/*
 * Holds a set of view references, or plain placeholders, tagged by an integer kind that only
 * toString reads. The fields are typed Object so that the no-argument constructor can put a String
 * in firstIcon where the other constructor puts an ImageView.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.builder.ToStringBuilder;

public final class ConfigHolder {
    public final int kind;

    public Object firstContainer;
    public Object firstIcon;
    public Object secondIcon;
    public Object firstLabel;
    public Object firstAmount;
    public Object secondContainer;
    public Object secondAmount;
    /**
     * Sets kind 2 and a String in firstIcon and leaves every other field null, so toString appends
     * a null initVector.
     */
    public ConfigHolder() {
        this.kind = 2;
        this.firstIcon = "NONE";
    }
    public ConfigHolder(@NonNull FrameLayout firstContainer,
                        @NonNull TextView firstLabel, @NonNull FrameLayout secondContainer,
                        @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
                        @NonNull TextView firstAmount, @NonNull TextView secondAmount, int kind) {
        this.kind = kind;
        this.firstContainer = firstContainer;
        this.firstLabel = firstLabel;
        this.secondContainer = secondContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
    }


    /**
     * Kind 2 lists the initVector value; other kinds use the default representation.
     */
    @Override
    public final String toString() {
        // Kind 2 casts firstLabel to String, so firstLabel must be a String or null; a TextView
        // stored by the second constructor would throw ClassCastException here.
        switch (kind) {
            case 2: {
                ToStringBuilder helper = new ToStringBuilder(this, null);
                helper.append("initVector", (String) firstLabel);
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
