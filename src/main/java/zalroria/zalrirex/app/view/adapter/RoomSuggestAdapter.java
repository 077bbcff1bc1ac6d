/*
 * Shows each LiveRoom as a chatroom_row card with its name, its online member count and a
 * thumbnail. A tap reads the static MainActivity.mainUser at that moment. If a user with a
 * facebookId is present, the room is serialized to JSON and ChatRoomActivity is started with it.
 * Otherwise a FacebookConnectDialog is shown and nothing opens. The list is kept as passed, and a
 * null list yields no rows.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;

/**
 * The suggested live rooms of the Trend tab, one card each in a horizontal list. A tap opens the
 * room for a signed-in user, and the sign-in dialog otherwise, as in the room lists.
 */
public class RoomSuggestAdapter extends RecyclerView.Adapter<RoomSuggestAdapter.MyViewHolder> {
    private final Context mContext;
    private final ArrayList<LiveRoom> data;

    public RoomSuggestAdapter(Context context, ArrayList<LiveRoom> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.chatroom_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LiveRoom room = data.get(position);
        holder.roomName.setText(room.name);
        holder.totalUserOnline.setText(String.valueOf(room.noOnlineMembers));
        // The thumbnail is centre-cropped, and DiskCacheStrategy.ALL keeps both the downloaded and
        // the transformed image on disk, so cards scrolled back into view load from cache.
        GlideApp.with(mContext).load(room.thumbnail)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.thumbnail);
        holder.itemView.setOnClickListener(v -> {
            // Both checks are needed: a main user whose facebookId is null counts as not signed in
            // and gets the dialog.
            if (MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null) {
                Intent intent = new Intent(mContext, ChatRoomActivity.class);
                Bundle bundle = new Bundle();
                // The room goes to the next activity as a Gson JSON string under the key liveRoom,
                // not as a Parcelable, so both sides must agree on that key and on LiveRoom's
                // serialized shape.
                bundle.putString("liveRoom", GsonUtils.serialize(room));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                new FacebookConnectDialog(mContext).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return data == null ? 0 : data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView roomName;
        final TextView totalUserOnline;

        MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.roomThumbnail);
            // This id comes from the com.mukesh R class, not the app's R. If chatroom_row has no
            // view with that id, roomName is null and setText throws in onBindViewHolder.
            roomName = view.findViewById(com.mukesh.R.id.message);
            totalUserOnline = view.findViewById(R.id.totalUserOnline);
        }
    }
}
