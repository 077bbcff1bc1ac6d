/*
 * Gives callers typed access to a dialog's views. A concrete subclass passes them into this
 * constructor, which stores them in final fields that are read after inflation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for iconImage, a button and two text views; it has no variables.
 */
public abstract class CynerixDialogSuccessfulBinding extends ViewDataBinding {

    public final android.widget.Button tvAction1;
    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView tvDecs;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * The argument order puts iconImage before tvAction1, the reverse of the field order, so a
     * subclass must pass the views in this order.
     */
    public CynerixDialogSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.Button tvAction1, androidx.appcompat.widget.AppCompatTextView tvDecs, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvAction1 = tvAction1;
        this.iconImage = iconImage;
        this.tvDecs = tvDecs;
        this.tvTitle = tvTitle;
    }
}
