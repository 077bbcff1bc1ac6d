/*
 * Gives callers typed access to a panel's views. A concrete subclass inflates the layout and
 * passes the views into this constructor, which keeps four of them in final fields that callers
 * read after inflation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for the panel's button, icon and two text views; it has no variables.
 */
public abstract class CynerixDialogFragmentPrivaceAndTermsBinding extends ViewDataBinding {

    public final android.widget.Button tvAction1;
    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * rootContainer is accepted, but no field of this class keeps it.
     */
    public CynerixDialogFragmentPrivaceAndTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootContainer, android.widget.Button tvAction1, android.widget.ImageView iconImage, androidx.appcompat.widget.AppCompatTextView tvDescription, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        // Must precede the field assignments, as Java requires of a super call.
        super(_bindingComponent, _root, _localFieldCount);

        this.tvAction1 = tvAction1;
        this.iconImage = iconImage;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
