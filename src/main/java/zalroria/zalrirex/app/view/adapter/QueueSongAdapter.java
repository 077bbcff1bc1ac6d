/*
 * Binds a live room's song queue into rows: index 0 gets a soundbar animation, indexes 1 to 3 get
 * medals, and later indexes show their index as the rank. setData must run before the first bind,
 * because each bind reads the stored LiveRoom to decide who may act on a row. Row buttons call
 * back into the hosting ChatRoomActivity, either to remove the user's own song or to open admin
 * options, so the Context given to the constructor has to be that activity.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;

public class QueueSongAdapter extends RecyclerView.Adapter<QueueSongAdapter.MyViewHolder> {


    /**
     * Room whose owner is compared with MainActivity.mainUser in onBindViewHolder; it stays null
     * until setData is called.
     */
    LiveRoom liveRoom;
    private ArrayList<Song> data = new ArrayList<Song>();
    private Context mContext;

    public QueueSongAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list reference and the room together and redraws every row. The caller's list
     * itself is kept, so later changes to it show only after another notify call.
     */
    public void setData(LiveRoom liveRoom, ArrayList<Song> data) {
        this.data = data;
        this.liveRoom = liveRoom;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.queuesong_row, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Song song = data.get(position);

        // The first song in the queue is the one being sung: show the soundbar animation instead of a rank
        if (position == 0) {
            holder.rank.setVisibility(View.INVISIBLE);
            holder.lnShowTime.setVisibility(View.VISIBLE);
            DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(
                    holder.imgShowtime);
            GlideApp.with(mContext).load(R.drawable.animation_soundbar_grey).into(imageViewTarget);
        } else {
            // Index 0 is the current singer, so waiting songs start at index 1 and the index is
            // the queue rank: index 1 gets the first medal, 2 the second and 3 the third. Each
            // branch hides lnShowTime, because a holder recycled from index 0 would still show the
            // animation.
            if (position == 1) {
                holder.rank.setVisibility(View.VISIBLE);
                holder.rank.setBackgroundResource(R.drawable.first_medal);
                holder.rank.setText("");
                holder.lnShowTime.setVisibility(View.GONE);
            } else if (position == 2) {
                holder.lnShowTime.setVisibility(View.GONE);
                holder.rank.setVisibility(View.VISIBLE);
                holder.rank.setBackgroundResource(R.drawable.second_medal);
                holder.rank.setText("");
            } else if (position == 3) {
                holder.lnShowTime.setVisibility(View.GONE);
                holder.rank.setVisibility(View.VISIBLE);
                holder.rank.setBackgroundResource(R.drawable.third_medal);
                holder.rank.setText("");
            } else {
                // From index 4 on, the medal background is cleared and the number is written
                // instead, so index 5 shows "5". The clearing matters because a recycled holder
                // may still carry a medal.
                holder.rank.setVisibility(View.VISIBLE);
                holder.lnShowTime.setVisibility(View.GONE);
                holder.rank.setBackgroundResource(0);
                holder.rank.setText("" + (position));
            }
        }

        // Name, avatar and frame are filled only when the song has an owner with a profile image
        // link. Otherwise the name is blanked, the frame hidden and a default avatar drawn, so a
        // recycled row does not keep another singer's data.
        if (song.owner != null && song.owner.profileImageLink != null) {
            // A second owner is appended as "A + B" only when it has a name.
            if (song.owner2 != null && song.owner2.name!=null)
                holder.distance.setText(song.owner.name+" + "+song.owner2.name);
            else
                holder.distance.setText(song.owner.name);
            GlideApp.with(mContext).load(song.owner.profileImageLink)
                    .apply(RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(holder.avatar);
            // Frame visibility is set in both branches so that a recycled row does not keep a
            // frame from an earlier song.
            if(song.owner.frameUrl!=null){
                holder.frameAvatar.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(song.owner.frameUrl)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.frameAvatar);
            }
            else{
                holder.frameAvatar.setVisibility(View.GONE);
            }
        } else {
            holder.frameAvatar.setVisibility(View.GONE);
            holder.distance.setText("");
            GlideApp.with(mContext).load(R.drawable.facebook_user)
                    .apply(new RequestOptions().circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(holder.avatar);
        }
        holder.message.setText(song.songName);

        // Ordinary users, who are neither the room owner nor a room ADMIN, get the button only on
        // their own songs, where it removes the song. The owner or an admin gets it on every row,
        // where it opens the admin options for that position and song.
        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) != 0 && !MainActivity.mainUser.roomUserType.equals("ADMIN")) {
            if (song.owner != null && song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                holder.btnMore.setVisibility(View.VISIBLE);

                holder.btnMore.setBackgroundResource(R.drawable.dialog_recording_option_close);
                holder.tvMore.setText(R.string.queue_row_singer_button);
                // The progress indicator is shown before removeSong is called, and the room id is
                // turned into a string for that call.
                holder.btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ChatRoomActivity) mContext).showProgress();
                        ((ChatRoomActivity) mContext).chatRoomPresenter.removeSong(false, mContext,""+liveRoom.id, song);
                    }
                });
            } else
                holder.btnMore.setVisibility(View.GONE);
        } else {
            holder.btnMore.setVisibility(View.VISIBLE);
            holder.tvMore.setText(R.string.queue_row_admin_button);
            // The listener captures this bind's position and song and hands both to
            // showOptionAdmin when tapped.
            holder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatRoomActivity) mContext).showOptionAdmin(position, true, song);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the row's views once per inflated row, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        ImageView frameAvatar;
        TextView rank;
        TextView message;
        TextView distance;
        ImageView btnMore;
        TextView tvMore;
        ImageView imgShowtime;
        LinearLayout lnShowTime;

        public MyViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            frameAvatar = (ImageView) itemView.findViewById(R.id.frameAvatar);
            rank = (TextView) itemView.findViewById(R.id.rank);
            message = (TextView) itemView.findViewById(R.id.message);
            distance = (TextView) itemView.findViewById(R.id.distance);
            btnMore = (ImageView) itemView.findViewById(R.id.btnMore);
            tvMore = (TextView) itemView.findViewById(R.id.tvMore);
            imgShowtime = (ImageView) itemView.findViewById(R.id.imgShowtime);
            lnShowTime = (LinearLayout) itemView.findViewById(R.id.lnShowTime);
            TextView tvCurrentPosition = itemView.findViewById(R.id.tvCurrentPosition);
        }
    }
}
