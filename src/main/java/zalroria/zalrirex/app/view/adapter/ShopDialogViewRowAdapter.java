/*
 * Supplies a fixed five-entry shop menu for a dialog list, and the constructor builds each
 * MenuItem from a type constant, a string resource and a drawable. getItemId returns each entry's
 * own id field. getView reuses convertView when it is given and sets only the title and the icon.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.data.session.response.MenuItem;

public class ShopDialogViewRowAdapter extends BaseAdapter {

    private ArrayList<MenuItem> menuItems = new ArrayList<>();
    private LayoutInflater inflater = null;
    public ShopDialogViewRowAdapter(Context context) {
        MenuItem introStore = new MenuItem(MenuItem.INTRO_SHOP, context.getResources().getString(R.string.dialog_shop_intro), R.drawable.intro_store, null);
        MenuItem paymentStore = new MenuItem(MenuItem.PAYMENT_SHOP, context.getResources().getString(R.string.dialog_store_payment), R.drawable.payment_store, null);
        MenuItem orderStore = new MenuItem(MenuItem.ORDER_SHOP, context.getResources().getString(R.string.dialog_store_order), R.drawable.order_store, null);
        MenuItem hotLineStore = new MenuItem(MenuItem.HOTLINE_SHOP, context.getResources().getString(R.string.dialog_store_hotline), R.drawable.hotline_store, null);
        MenuItem fresherStore = new MenuItem(MenuItem.FRESHER_SHOP, context.getResources().getString(R.string.dialog_shop_fresher_store), R.drawable.fressher, null);
        // List order, not creation order, sets the rows: hotline first, then order, payment and
        // intro, with fresher last.
        menuItems.add(hotLineStore);
        menuItems.add(orderStore);
        menuItems.add(paymentStore);
        menuItems.add(introStore);
        menuItems.add(fresherStore);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the MenuItem's id field rather than the position, so reordering the list keeps
        // each entry's id.
        return menuItems.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is used as is, since every row shares one layout and both of its views
        // are reset below.
        if (view == null) {
            view = inflater.inflate(R.layout.popup_menu_row, null);
        }
        TextView textView = view.findViewById(com.mukesh.R.id.title);
        ImageView icon = view.findViewById(com.mukesh.R.id.icon);
        MenuItem menu = menuItems.get(position);
        textView.setText(menu.title);
        icon.setImageResource(menu.icon);
        return view;
    }

}
