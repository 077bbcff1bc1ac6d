package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for ivBrain, a button and two text views; it has no variables.
 */
public abstract class IconActionLayoutBinding extends ViewDataBinding {

    public final android.widget.Button bNext;
    public final android.widget.ImageView ivBrain;
    public final androidx.appcompat.widget.AppCompatTextView tvText;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public IconActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBrain, android.widget.Button bNext, androidx.appcompat.widget.AppCompatTextView tvText, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bNext = bNext;
        this.ivBrain = ivBrain;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
