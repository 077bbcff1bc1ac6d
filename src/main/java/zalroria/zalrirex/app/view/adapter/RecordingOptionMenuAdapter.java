/*
 * Supplies a fixed four-entry menu of recording options to a list-style view. The constructor
 * builds every MenuItem from string and drawable resources, and getView draws each entry as an
 * icon with a title.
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

public class RecordingOptionMenuAdapter extends BaseAdapter {

    private ArrayList<MenuItem> menuItems = new ArrayList<>();
    private LayoutInflater inflater;

    public RecordingOptionMenuAdapter(final Context context) {
        //Set menu items
        MenuItem continueItem = new MenuItem(MenuItem.CONTINUE_RECORD, context.getResources().getString(R.string.dialog_recording_option_continue_record), R.drawable.dialog_recording_option_continue, null);
        MenuItem reSingItem = new MenuItem(MenuItem.RESTART_RECORD, context.getResources().getString(R.string.dialog_recording_option_restart_record), R.drawable.dialog_recording_option_restart, null);
        MenuItem saveItem = new MenuItem(MenuItem.SAVE_RECORD, context.getResources().getString(R.string.dialog_recording_option_save_record), R.drawable.dialog_recording_download, null);
        MenuItem closeItem = new MenuItem(MenuItem.EXIT_RECORD, context.getResources().getString(R.string.common_exit), R.drawable.dialog_recording_option_close, null);

        //Add menu items
        menuItems.add(continueItem);
        // Display order follows the add order, not the creation order: continue, save, restart,
        // then exit.
        menuItems.add(saveItem);
        menuItems.add(reSingItem);
        menuItems.add(closeItem);

        //Get layout inflater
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
        // Returns the MenuItem's own id rather than the position, so a click handler receiving
        // this id can identify the action even if the list order changes.
        return menuItems.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as it is, with only its title and icon replaced; a new one is
        // inflated without a parent.
        if (view == null) {
            view = inflater.inflate(R.layout.popup_menu_row, null);
        }


        TextView titleTextView = view.findViewById(R.id.title);
        ImageView itemIcon = view.findViewById(R.id.icon);


        MenuItem menuItem = menuItems.get(position);


        titleTextView.setText(menuItem.title);
        // The icon is set as the view's background, not as its image source.
        itemIcon.setBackgroundResource(menuItem.icon);

        return view;
    }
}
