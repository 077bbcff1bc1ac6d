/*
 * Shows a list of other apps, each row with a thumbnail over a circular placeholder and the app
 * name, taken from a list given to the constructor. getItem and getItemId check the position
 * against the list size; past the end they log an error and return null or 0, while getView reads
 * the list directly.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.HotAppResponse;

public class OtherAppsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Kept by reference from the constructor, and there is no setter, so content changes come only
     * through the caller's list.
     */
    ArrayList<HotAppResponse> dataOther;


    public OtherAppsAdapter(Context c, ArrayList<HotAppResponse> otherData) {
        context = c;
        dataOther = otherData;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return dataOther.size();
    }

    public Object getItem(int position) {
        // Example: with 5 apps, position 5 logs both values and returns null instead of throwing.
        if (position < dataOther.size())
            return dataOther.get(position);
        else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + position + ") data.size() = " + dataOther.size());
            return null;
        }
    }

    public long getItemId(int position) {
        if (position < dataOther.size())
            return position;
        else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + position + ") data.size() = " + dataOther.size());
            return 0;
        }
    }

    public View getView(int position, View convertView,
                        ViewGroup parent) {

        final HotAppResponse app = dataOther.get(position);
        View vi = convertView;

        // A recycled row is reused when given. Inflating with the parent but attachToRoot false
        // keeps the row's layout parameters without adding the row to the list.
        if (vi == null) {
            vi = inflater.inflate(R.layout.other_row, parent, false);
        }

        ImageView lvAvatar = vi.findViewById(R.id.avatar);
        TextView lvGift = vi.findViewById(R.id.message);

        // The image is loaded on every bind so a recycled row replaces the old app's thumbnail,
        // and the placeholder shows until the image arrives.
        GlideApp.with(context).
                load(app.thumbnailUrl).
                apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).
                into(lvAvatar);

        lvGift.setText(app.appName);

        return vi;
    }
}
