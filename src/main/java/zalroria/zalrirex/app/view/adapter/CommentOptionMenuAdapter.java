/*
 * Feeds a popup list with a fixed menu of three comment actions: reply, delete and block user. The
 * entries are built once in the constructor from string and drawable resources. Each row is bound
 * through ButterKnife into the shared title field, and only the title is shown. The icon and the
 * last MenuItem argument are never read here. getItemId returns each entry's own id constant, so
 * click handlers can tell the actions apart regardless of their order.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mukesh.R;

import java.util.ArrayList;

import zalroria.zalrirex.data.session.response.MenuItem;

public class CommentOptionMenuAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();

    @BindView(R.id.title)
    TextView title;

    public CommentOptionMenuAdapter(Context context) {
        // The order of these adds fixes the positions: reply at 0, delete at 1, block at 2.
        MenuItem resume = new MenuItem(MenuItem.RELY_COMMENT, context.getResources().getString(com.yokara.v2.R.string.dialog_rely_comment), com.yokara.v2.R.drawable.icn_resume, null);
        MenuItem restart = new MenuItem(MenuItem.DEL_COMMENT, context.getResources().getString(com.yokara.v2.R.string.common_delete), com.yokara.v2.R.drawable.icn_restart, null);
        MenuItem block = new MenuItem(MenuItem.BANNED_USER, context.getResources().getString(com.yokara.v2.R.string.common_block_user), com.yokara.v2.R.drawable.icn_restart, null);
        menuItems.add(resume);
        menuItems.add(restart);
        menuItems.add(block);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Gives the MenuItem constant, such as MenuItem.DEL_COMMENT for position 1, instead of the
        // position, so callers can switch on the action.
        return menuItems.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row view is reused, so only its title needs resetting.
        if (view == null)
            view = inflater.inflate(com.yokara.v2.R.layout.popup_menu_row, null);

        // The title field is shared by all rows and is rebound to this row's view just before it
        // is set.
        ButterKnife.bind(this, view);
        MenuItem item = menuItems.get(position);
        title.setText(item.title);
        return view;
    }
}
