/*
 * Shows user suggestions for a search box from its own data list rather than ArrayAdapter's, so
 * setData must be called before the list is drawn. getView picks one of two row layouts depending
 * on whether the user has a facebookId. It inflates that layout anew on every call and stores it
 * in the shared itemView field before returning it.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class SuggestSearchAdapter extends ArrayAdapter<User> {

    Context context;
    View itemView;
    ArrayList<User> data;

    public SuggestSearchAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.itemView = inflater.inflate(R.layout.list_suggest_row, null);
    }

    /**
     * data is null until this runs, and getCount throws before then. Every list, an empty one too,
     * refreshes what is shown.
     */
    public void setData(ArrayList<User> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rows come only from data, so items added through ArrayAdapter's own add methods are not
        // counted.
        return data.size();
    }

    @Override
    public User getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final User afriend = getItem(position);
        // Users with a facebookId get the avatar row: the image URL is the facebookId appended to
        // a fixed base address, the message view shows the name and the distance view shows uid.
        if (afriend.facebookId != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            this.itemView = inflater.inflate(R.layout.list_suggest_user_row, null);

            ImageView avatar = itemView.findViewById(R.id.avatar);
            TextView message = itemView.findViewById(com.mukesh.R.id.message);
            TextView distance = itemView.findViewById(R.id.distance);
            GlideApp.with(context).load("https://www.karaoke-app.example/avatar/" + afriend.facebookId).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
            message.setText(afriend.name);
            distance.setText("" + afriend.uid);
            return itemView;
        } else {
            // Users without a facebookId get the plain row, which shows only the name.
            LayoutInflater inflater = LayoutInflater.from(context);
            this.itemView = inflater.inflate(R.layout.list_suggest_row, null);

            TextView name = itemView.findViewById(R.id.tvName);
            name.setText(afriend.name);
            return itemView;
        }
    }
}
