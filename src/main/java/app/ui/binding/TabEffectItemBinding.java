/*
 * Gives typed access to an effect tab item layout: three image views, a LinearLayout container and
 * a text label under a RelativeLayout root. Both inflate overloads go through bind, which looks
 * each child up in a fixed order and throws with the name of the first one absent. A successful
 * result therefore never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class TabEffectItemBinding implements ViewBinding {
    public final ImageView imgSelectTab;
    public final ImageView imgTab;
    public final ImageView imgVip;
    public final LinearLayout lnEffectTab;
    private final RelativeLayout rootView;
    public final TextView tvTab;

    /**
     * The constructor is private, so instances come only from bind after all five lookups succeed.
     * The three ImageView parameters share a type, so their order must match the call in bind.
     */
    private TabEffectItemBinding(RelativeLayout rootView, ImageView imgSelectTab, ImageView imgTab, ImageView imgVip, LinearLayout lnEffectTab, TextView tvTab) {
        this.rootView = rootView;
        this.imgSelectTab = imgSelectTab;
        this.imgTab = imgTab;
        this.imgVip = imgVip;
        this.lnEffectTab = lnEffectTab;
        this.tvTab = tvTab;
    }

    @Override // f.i0.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static TabEffectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and then attached by hand. A true flag with a null parent
     * throws at addView.
     */
    public static TabEffectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tab_effect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order imgSelectTab, imgTab, imgVip, lnEffectTab, tvTab, and the root must
     * be a RelativeLayout. If imgVip is missing, id still holds ViewIds.imgVip when the nested ifs
     * fall through, so the message names imgVip.
     */
    public static TabEffectItemBinding bind(View rootView) {
        int id = ViewIds.imgSelectTab;
        ImageView imgSelectTab = (ImageView) rootView.findViewById(id);
        if (imgSelectTab != null) {
            id = ViewIds.imgTab;
            ImageView imgTab = (ImageView) rootView.findViewById(id);
            if (imgTab != null) {
                id = ViewIds.imgVip;
                ImageView imgVip = (ImageView) rootView.findViewById(id);
                if (imgVip != null) {
                    id = ViewIds.lnEffectTab;
                    LinearLayout lnEffectTab = (LinearLayout) rootView.findViewById(id);
                    if (lnEffectTab != null) {
                        id = ViewIds.tvTab;
                        TextView tvTab = (TextView) rootView.findViewById(id);
                        if (tvTab != null) {
                            return new TabEffectItemBinding((RelativeLayout) rootView, imgSelectTab, imgTab, imgVip, lnEffectTab, tvTab);
                        }
                    }
                }
            }
        }
        // getResourceName expands the failing id into its full resource name, so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
