package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for the panel's button, icon and two text views; it has no variables.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {

    public final android.widget.Button bNext;
    public final android.widget.ImageView ivIcon;
    public final androidx.appcompat.widget.AppCompatTextView tvText;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootContainer, android.widget.Button bNext, android.widget.ImageView ivIcon, androidx.appcompat.widget.AppCompatTextView tvText, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bNext = bNext;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
