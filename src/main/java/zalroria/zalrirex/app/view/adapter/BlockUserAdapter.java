/*
 * Backs a ListView of blocked users. Each getView inflates a new row, loads the user's round
 * avatar and optional frame overlay, and sets up two actions. The unblock button calls unBlockNick
 * on the hosting activity. Tapping the row opens that user's profile, with the User passed as a
 * serializable extra. The unblock action works only when the context given to the constructor is a
 * BlockUsersActivity, because the context is cast when the button is clicked.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class BlockUserAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<User> data = new ArrayList<>();

    public BlockUserAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<User> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row. Because the parent is null,
        // the row root's layout params are not resolved against the list.
        View itemView = inflater.inflate(R.layout.block_user_row, null);
        final User item = data.get(position);

        ImageView avatar = itemView.findViewById(R.id.avatar);
        TextView message = itemView.findViewById(com.mukesh.R.id.message);
        Button btnUnblock = itemView.findViewById(R.id.btnUnblock);
        ImageView frameAvatar = itemView.findViewById(R.id.frameAvatar);
        // Users without a frame hide the overlay rather than showing an empty image view.
        if (item.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(item.frameUrl).apply(new RequestOptions().
                    diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }

        GlideApp.with(context).load(item.profileImageLink)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

                        .placeholder(R.drawable.placeholder_circle)).into(avatar);



        message.setText(item.name);

        // The cast happens only on click, so a context of another type throws ClassCastException
        // at that point.
        btnUnblock.setOnClickListener(v -> {
            ((BlockUsersActivity) context).unBlockNick(item);
        });
        // Capture ListView item click
        itemView.setOnClickListener(v -> {
            // The full User object is sent, not just an id, so the profile screen receives the
            // name and images already loaded here.
            Intent intent = new Intent(context, UserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", item);
            intent.putExtras(bundle);
            context.startActivity(intent);

        });
        return itemView;
    }
}
