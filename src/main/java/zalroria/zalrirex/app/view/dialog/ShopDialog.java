/*
 * Shows a no-title popup list of shop menu entries, sends the tapped entry to a ShopListener by
 * its item id, and then closes. The adapter supplies the rows and their ids, and the click handler
 * maps five MenuItem id constants to the five listener methods. A class-wide showed flag, set in
 * show and cleared in dismiss, stops show from re-showing a dialog that is already open.
 */
package zalroria.zalrirex.app.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.adapter.ShopDialogViewRowAdapter;
import zalroria.zalrirex.data.session.response.MenuItem;

public class ShopDialog extends Dialog {
    // region Params variable

    private ShopListener shopListener;

    // endregion Params variable

    // region Getter - Setter

    public void setShopListener(ShopListener mShopListener) {
        // Call this before any row can be tapped, because the click handler calls the listener
        // without a null check.
        this.shopListener = mShopListener;
    }

    // endregion Getter - Setter

    // region Constructor method

    public ShopDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout mView = (LinearLayout) li.inflate(R.layout.popup_menu, null);

        ListView mListView = mView.findViewById(R.id.menuListView);
        // Listview Data
        ShopDialogViewRowAdapter adapter = new ShopDialogViewRowAdapter(context);
        // setting list adapter
        mListView.setAdapter(adapter);
        setContentView(mView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // item ids come from the adapter's menu entries
                switch ((int) id) {
                    case MenuItem.INTRO_SHOP:
                        shopListener.onIntro();
                        break;
                    case MenuItem.ORDER_SHOP:
                        shopListener.onOrder();
                        break;
                    case MenuItem.HOTLINE_SHOP:
                        shopListener.onHotline();
                        break;
                    case MenuItem.FRESHER_SHOP:
                        shopListener.onFressher();
                        break;
                    case MenuItem.PAYMENT_SHOP:
                        shopListener.onPayment();
                        break;
                    default:
                        break;
                }
                // If dismiss throws, hide() removes the dialog from view, but the static showed
                // flag stays set.
                try {
                    dismiss();
                } catch (Exception e) {
                    hide();
                }
            }
        });
    }

    // endregion Constructor method

    private static boolean showed;

    /**
     * Shows the dialog when the flag is clear or when this dialog is not showing. If the flag is
     * set and the dialog is already visible, the call does nothing.
     */
    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!isShowing() && showed)
            super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }

    // region Interface

    public interface ShopListener {
        void onIntro();

        void onPayment();

        void onOrder();

        void onFressher();

        void onHotline();
    }

    // endregion Interface

}
