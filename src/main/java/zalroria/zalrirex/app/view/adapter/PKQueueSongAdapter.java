/*
 * Builds the rows of a PK-room song queue from two lists shown back to back: arrQueueSong first,
 * then arrQueueSongTemp. When arrQueueSong has songs, row 0 gets the red label and row 1 the blue
 * label, and isRedLive picks which of the two shows the sound-bar indicator. All later rows get a
 * rank counted from the first row after arrQueueSong, plus a "Vòng" header when the round changes.
 * The room owner or an ADMIN sees a more button that calls back into the hosting PKRoomActivity,
 * and other users get a close button only on their own waiting songs.
 */
package zalroria.zalrirex.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;

public class PKQueueSongAdapter extends RecyclerView.Adapter<PKQueueSongAdapter.MyViewHolder> {

    /**
     * Songs currently in the contest, shown first; only indexes 0 and 1 get the red/blue
     * treatment, and any beyond that are drawn like waiting rows.
     */
    private ArrayList<Song> arrQueueSong = new ArrayList<>();
    /**
     * Songs shown after arrQueueSong; their rank text starts at 1 for the first row after
     * arrQueueSong.
     */
    private ArrayList<Song> arrQueueSongTemp = new ArrayList<>();
    private Context mContext;
    /**
     * True shows the sound-bar indicator on the red row (position 0), false on the blue row
     * (position 1).
     */
    boolean isRedLive = true;
    /**
     * Its owner's facebookId decides admin rights in every branch, so setData must run before rows
     * bind; until then a bind throws and falls into the catch block, which blanks the row.
     */
    LiveRoom liveRoom;
    /**
     * Round of the last bound row that had one. A "Vòng" header is shown only when a row's round
     * differs from that of the nearest earlier row that had one. It is reset to 0 on every full rebind so the first round seen gets its
     * header again.
     */
    int lastRound = 0;

    public PKQueueSongAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list references rather than copying them, so later changes to those lists
     * show only after another notify call; resetting lastRound and rebinding everything keeps
     * round headers consistent.
     */
    public void setData(LiveRoom liveRoom, ArrayList<Song> arrQueueSong, ArrayList<Song> arrQueueSongTemp) {
        this.arrQueueSongTemp = arrQueueSongTemp;
        this.arrQueueSong = arrQueueSong;
        this.liveRoom = liveRoom;
        lastRound = 0;
        notifyDataSetChanged();
    }

    /**
     * Swaps which contender row shows the indicator and rebinds all rows.
     */
    public void setIsRedLive(boolean isRed) {
        isRedLive = isRed;
        lastRound = 0;
        notifyDataSetChanged();
    }

    public boolean getIsRedLive() {
        return isRedLive;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pkqueuesong_row, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            Song item;
            // Positions index the two lists as one: with 2 contest songs and 3 waiting songs,
            // position 3 reads arrQueueSongTemp index 1.
            if (position < arrQueueSong.size())
                item = arrQueueSong.get(position);
            else
                item = arrQueueSongTemp.get(position - arrQueueSong.size());
            // Only when contenders exist are positions 0 and 1 special; otherwise every row takes
            // the waiting-row layout in the outer else.
            if (arrQueueSong.size() > 0) {
                holder.rankPK.setVisibility(View.GONE);
                if (position == 0) {
                    holder.tvRoundContest.setVisibility(View.GONE);
                    // The divider sits under row 0 only when it is the only contender; with two
                    // contenders, row 1 draws it instead.
                    if (arrQueueSong.size() == 1)
                        holder.viewLine.setVisibility(View.VISIBLE);
                    else
                        holder.viewLine.setVisibility(View.GONE);
                    holder.imgStatusPK.setVisibility(View.VISIBLE);
                    holder.imgStatusPK.setBackgroundResource(R.drawable.label_red);
                    // Wrapping the ImageView in DrawableImageViewTarget lets Glide put the
                    // animated drawable resource into the indicator image.
                    DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.imgShowtime);
                    GlideApp.with(mContext).load(R.drawable.animation_soundbar_grey).into(imageViewTarget);
                    if (isRedLive)
                        holder.lnShowTime.setVisibility(View.VISIBLE);
                    else
                        holder.lnShowTime.setVisibility(View.GONE);
                    // compareTo returning 0 means the room owner's id equals the current user's
                    // id; either that or an "ADMIN" room role shows the options button.
                    if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0 || MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                        holder.btnMore.setVisibility(View.VISIBLE);
                        // The lambda captures this bind's position and item; false tells
                        // showOptionAdmin the row is a contender, whereas waiting rows pass true.
                        holder.btnMore.setOnClickListener(s -> {
                            ((PKRoomActivity) mContext).showOptionAdmin(position, item, false);
                        });
                    } else {
                        holder.btnMore.setVisibility(View.GONE);
                    }
                } else if (position == 1 && arrQueueSong.size() > 1) {
                    holder.tvRoundContest.setVisibility(View.GONE);
                    holder.viewLine.setVisibility(View.VISIBLE);
                    holder.imgStatusPK.setVisibility(View.VISIBLE);
                    holder.imgStatusPK.setBackgroundResource(R.drawable.label_blue);
                    DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.imgShowtime);
                    GlideApp.with(mContext).load(R.drawable.animation_soundbar_grey).into(imageViewTarget);
                    // The mirror of row 0: the blue row shows the indicator only when isRedLive is
                    // false.
                    if (isRedLive)
                        holder.lnShowTime.setVisibility(View.GONE);
                    else
                        holder.lnShowTime.setVisibility(View.VISIBLE);
                    if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0 || MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                        holder.btnMore.setVisibility(View.VISIBLE);
                        holder.btnMore.setOnClickListener(s -> {
                            ((PKRoomActivity) mContext).showOptionAdmin(position, item, false);
                        });
                    } else {
                        holder.btnMore.setVisibility(View.GONE);
                    }
                } else {
                    // A round of 0 means no round, so no header. Example with 2 contenders and
                    // waiting rounds 1,1,2 at positions 2–4: position 2 sees previousRound 0 and
                    // shows "Vòng 1", position 3 sees 1 and hides it, and position 4 sees 1 and
                    // shows "Vòng 2".
                    if (item.owner.roundContest != 0) {
                        if (item.owner.roundContest != previousRound(position)) {
                            lastRound = item.owner.roundContest;
                            holder.tvRoundContest.setText("Vòng " + lastRound);
                            holder.tvRoundContest.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvRoundContest.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tvRoundContest.setVisibility(View.GONE);
                    }
                    holder.viewLine.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the label's space, so the text of waiting
                    // rows stays aligned with the contender rows.
                    holder.imgStatusPK.setVisibility(View.INVISIBLE);
                    holder.lnShowTime.setVisibility(View.GONE);
                    holder.rankPK.setVisibility(View.VISIBLE);
                    // Rank is the position relative to the end of arrQueueSong: with 2 contenders,
                    // position 2 shows "1"; with exactly 1, position 1 shows "1".
                    holder.rankPK.setText(position - arrQueueSong.size() + 1 + "");
                    if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0 || MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                        holder.btnMore.setVisibility(View.VISIBLE);
                        holder.btnMore.setOnClickListener(s -> {
                            ((PKRoomActivity) mContext).showOptionAdmin(position, item, true);
                        });
                    } else {
                        // A non-admin can act only on a song they own, and the only action is
                        // removal: a progress indicator first, then the presenter's removeSongTemp
                        // with the room id as a string.
                        if (item.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                            holder.btnMore.setVisibility(View.VISIBLE);
                            holder.btnMore.setBackgroundResource(R.drawable.dialog_recording_option_close);
                            holder.btnMore.setOnClickListener(s -> {
                                ((PKRoomActivity) mContext).showProgress();
                                ((PKRoomActivity) mContext).pkRoomPresenter.removeSongTemp(mContext, liveRoom.id + "", item);
                            });
                        } else {
                            holder.btnMore.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (item.owner.roundContest != 0) {
                    if (item.owner.roundContest != previousRound(position)) {
                        lastRound = item.owner.roundContest;
                        holder.tvRoundContest.setText("Vòng " + lastRound);
                        holder.tvRoundContest.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvRoundContest.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvRoundContest.setVisibility(View.GONE);
                }
                holder.viewLine.setVisibility(View.GONE);
                holder.imgStatusPK.setVisibility(View.INVISIBLE);
                holder.rankPK.setVisibility(View.VISIBLE);
                holder.rankPK.setText(position - arrQueueSong.size() + 1 + "");
                holder.lnShowTime.setVisibility(View.GONE);
                if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0 || MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                    holder.btnMore.setVisibility(View.VISIBLE);
                    holder.btnMore.setOnClickListener(s -> {
                        ((PKRoomActivity) mContext).showOptionAdmin(position, item, true);
                    });
                } else {
                    if (item.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                        holder.btnMore.setVisibility(View.VISIBLE);
                        holder.btnMore.setBackgroundResource(R.drawable.dialog_recording_option_close);
                        holder.btnMore.setOnClickListener(s -> {
                            ((PKRoomActivity) mContext).showProgress();
                            ((PKRoomActivity) mContext).pkRoomPresenter.removeSongTemp(mContext, liveRoom.id + "", item);
                        });
                    } else {
                        holder.btnMore.setVisibility(View.GONE);
                    }
                }
            }
            // The name line joins both performers as "A + B" when owner2 has a name; if the owner
            // or the owner's image link is null, the row gets a blank name and the default avatar.
            if (item.owner != null && item.owner.profileImageLink != null) {
                if (item.owner2 != null && item.owner2.name != null) {
                    holder.distance.setText(item.owner.name + " + " + item.owner2.name);
                } else {
                    holder.distance.setText(item.owner.name);
                }
                // The avatar is circle-cropped with a circular placeholder, and
                // DiskCacheStrategy.ALL caches both the fetched source and the transformed result.
                GlideApp.with(mContext).load(item.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(holder.avatar);
                // The frame ImageView is hidden when there is no frameUrl, so a recycled row does
                // not keep the previous user's frame.
                if (item.owner.frameUrl != null) {
                    holder.frameAvatar.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext).load(item.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.frameAvatar);
                } else
                    holder.frameAvatar.setVisibility(View.GONE);
            } else {
                holder.distance.setText("");
                holder.frameAvatar.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(holder.avatar);
            }
            holder.message.setText(item.songName);
        } catch (Exception e) {
            e.printStackTrace();
            holder.btnMore.setOnClickListener(null);
            holder.btnMore.setVisibility(View.GONE);
            holder.distance.setText("");
            holder.message.setText("");
        }
    }

    /**
     * Walks back from position-1 to the first non-contender index (min(size,2)) and returns the
     * first non-zero round it finds, or 0 if there is none. With a single contender, first is 1,
     * so waiting rows are scanned down to index 1.
     */
    private int previousRound(int position) {
        int first = Math.min(arrQueueSong.size(), 2);
        for (int i = position - 1; i >= first; i--) {
            Song s = i < arrQueueSong.size() ? arrQueueSong.get(i) : arrQueueSongTemp.get(i - arrQueueSong.size());
            if (s.owner != null && s.owner.roundContest != 0)
                return s.owner.roundContest;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count covers both lists, matching the index mapping used in onBindViewHolder and
        // previousRound.
        return arrQueueSongTemp.size() + arrQueueSong.size();
    }


    /**
     * Looks up each row view once at creation, so binding does not repeat the findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        ImageView frameAvatar;

        ImageView imgStatusPK;

        TextView message;
        TextView rankPK;
        TextView distance;
        ImageView btnMore;
        ImageView imgShowtime;
        TextView tvRoundContest;
        View viewLine;
        LinearLayout lnShowTime;

        public MyViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            frameAvatar = view.findViewById(R.id.frameAvatar);
            imgStatusPK = view.findViewById(R.id.imgStatusPK);
            message = view.findViewById(R.id.message);
            rankPK = view.findViewById(R.id.rankPK);
            distance = view.findViewById(R.id.distance);
            btnMore = view.findViewById(R.id.btnMore);
            imgShowtime = view.findViewById(R.id.imgShowtime);
            tvRoundContest = view.findViewById(R.id.tvRoundContest);
            viewLine = view.findViewById(R.id.viewLine);
            lnShowTime = view.findViewById(R.id.lnShowTime);
            TextView tvCurrentPosition = view.findViewById(R.id.tvCurrentPosition);
        }
    }
}
