/*
 * Abstract base that holds four child views of a layout as final fields: an image, a button and
 * two text views. The subclass constructor fills them once, in the parameter order ivIcon, bNext,
 * tvText, tvTitle. The superclass keeps the root view and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconActionBinding extends ViewDataBinding {

    public final android.widget.Button bNext;
    public final android.widget.ImageView ivIcon;
    public final androidx.appcompat.widget.AppCompatTextView tvText;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public IconActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.Button bNext, androidx.appcompat.widget.AppCompatTextView tvText, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bNext = bNext;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
