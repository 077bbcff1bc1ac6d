/*
 * Feeds a Spinner with country dial codes from a map: each row shows "+" plus the key and a flag
 * image loaded over the network, with the first string of the key's value list forming part of the
 * image URL. The dropdown and the closed spinner build the same row.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalroria.zalrirex.dagger.module.GlideApp;

public class PhoneAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    LayoutInflater inflter;
    /**
     * Keyed by dial code; position i pairs the i-th key with the i-th value in the map's iteration
     * order, and element 0 of each value list is used for the flag.
     */
    Map<Integer, List<String>> flags;

    public PhoneAdapter(Context context, Map<Integer, List<String>> flags) {
        this.context = context;
        inflter = LayoutInflater.from(context);
        this.flags = flags;
    }

    @Override
    public int getCount() {
        return flags.size();
    }

    /**
     * getItem always returns null and getItemId 0, so callers must map a selected position back to
     * the map themselves.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and the passed convertView is not reused.
        convertView = inflter.inflate(R.layout.item_phone, null);
        TextView name = convertView.findViewById(R.id.countryCode);
        ImageView icon = convertView.findViewById(R.id.countryFlag);
        // Keys and values are copied to lists on every call just to index them by position; an
        // empty value list throws at get(0).
        ArrayList<List<String>> arrayList = new ArrayList<>(flags.values());
        GlideApp.with(context).load("https://www.countryflags.io/" + arrayList.get(position).get(0) + "/shiny/64.png").apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(icon);
        name.setText("+" + new ArrayList<>(flags.keySet()).get(position));
        return convertView;
    }

    /**
     * Builds the same row as the dropdown, so the selected entry looks like its dropdown row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflter.inflate(R.layout.item_phone, null);
        TextView name = convertView.findViewById(R.id.countryCode);
        ImageView icon = convertView.findViewById(R.id.countryFlag);
        ArrayList<List<String>> arrayList = new ArrayList<>(flags.values());
        GlideApp.with(context).load("https://www.countryflags.io/" + arrayList.get(position).get(0) + "/shiny/64.png").apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(icon);
        name.setText("+" + new ArrayList<>(flags.keySet()).get(position));
        return convertView;
    }
}
