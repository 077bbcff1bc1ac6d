package zalroria.zalrirex.app.view.chatroom;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.goka.kenburnsview.KenBurnsView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import zalroria.zalrirex.app.view.adapter.TopUserInRoomAdapter;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;
import zalroria.zalrirex.app.view.dialog.ShowTimeDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * Chat room screen: plays the room stream, tracks who is singing, and shows the top-gifters
 * dialog. Most callbacks catch every exception and pass it to Utils.handleException, so a failure
 * leaves the screen as it was.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {

    public LiveRoom liveRoom;
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    /**
     * This is the singer's score as last read from the online-user list.
     */
    long lastTotalGift = 0;
    public ArrayList<ImageUser> dataList = new ArrayList<>();
    public ArrayList<User> friends = new ArrayList<>();
    /**
     * This is the top-user period for the tabs: 0 is day, 1 is week, 2 is month.
     */
    int type = 0;
    ShowTimeDialog dialog;
    GiftRoomFragment giftRoomFragment;
    GetTotalGiftScoreUserListener getTotalGiftScoreUserListener;
    DatabaseReference totalGiftScoreUser;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.imvFollowUser)
    ImageView imvFollowUser;
    @BindView(R.id.kenBurnsView)
    KenBurnsView kenBurnsView;
    @BindView(R.id.lnCommentItemQueue)
    LinearLayout lnCommentItemQueue;
    @BindView(R.id.lnHeader)
    RelativeLayout lnHeader;
    @BindView(R.id.lnShowTime)
    LinearLayout lnShowTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;
    @BindView(R.id.tvNameSong1)
    TextView tvNameSong1;
    @BindView(R.id.imvSinger)
    ImageView imvSinger;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvNameSong)
    TextView tvNameSong;
    @BindView(R.id.imgTotalGift)
    ImageView imgTotalGift;
    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;
    @Inject
    public ChatRoomPresenter chatRoomPresenter;

    User userKaraoke;
    Song songKaraoke;

    @Override
    public void getFriendsStatusShowTimeSuccess(GetFriendsStatusResponse response) {
        try {
            if (response != null && response.friendsStatus != null) {
                // Only one id is requested (see showTime), so only the first status is read. An
                // empty list or a null status throws and is caught below. Any other status value
                // leaves the icon unchanged.
                songKaraoke.owner.friendStatus = response.friendsStatus.get(0);
                switch (songKaraoke.owner.friendStatus) {
                    case "NOTFRIEND":
                    case "BLOCKED":
                        imvFollowUser.setBackgroundResource(R.drawable.user_status_notfriend);
                        break;
                    case "FRIEND":
                        imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                        break;
                }
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for an activity.
     */
    public Handler syncPositionStreamHandler = new Handler();

    @OnClick(R.id.imvFollowUser)
    void imvFollowUser() {
        // songKaraoke and its owner.friendStatus must be set before a click. A switch on a null
        // String throws NullPointerException, and nothing here catches it. The local status and
        // icon flip right after the request is sent, without waiting for its result.
        switch (songKaraoke.owner.friendStatus) {
            case "NOTFRIEND":
                chatRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId, songKaraoke.owner);
                songKaraoke.owner.friendStatus = "FRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                break;
            case "FRIEND":
                chatRoomPresenter.removeFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId, songKaraoke.owner);
                songKaraoke.owner.friendStatus = "NOTFRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_notfriend);
                break;
            // BLOCKED is handled the same as NOTFRIEND: it sends a friend request.
            case "BLOCKED":
                chatRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId, songKaraoke.owner);
                songKaraoke.owner.friendStatus = "FRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                break;
        }
    }

    /**
     * Each open builds a new adapter and footer and loads page data for type 0.
     */
    @OnClick({R.id.imgTotalGift, R.id.tvTotalGift, R.id.imvSingerTop})
    void tvTotalGift() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewTopUsers = inflater.inflate(R.layout.item_top_user_in_liveroom, null);
        final DialogPlus dialogTopUser = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(viewTopUsers))
                .setExpanded(true, Utils.dpToPx(this, 400))
                .setContentBackgroundResource(R.color.transparent)
                .create();
        dialogTopUser.show();

        adapter = new TopUserInRoomAdapter(this);
        ListView lv = (ListView) dialogTopUser.findViewById(R.id.listView);
        lv.setAdapter(adapter);
        View loadMoreView = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(loadMoreView);
        ButterKnife.bind(mFooterViews, loadMoreView);
        GlideApp.with(getApplicationContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mFooterViews.gifLoadmore);
        ((FooterView) mFooterViews).tvErrorText1.setText(R.string.msg_empty_no_user);
        ((FooterView) mFooterViews).tvErrorText2.setText(R.string.msg_empty_des_comment);
        lv.addFooterView(loadMoreView);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int visibleThreshold = 10;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Paging fires when the last row comes within 10 rows of view. It also needs no
                // load in progress and the previous load to have returned a nonzero count. For
                // example, with 30 total and 8 visible, it fires once firstVisibleItem reaches 12.
                if (!loading && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) && lastLengthOfResult != 0) {
                    if (type == 0) {
                        loadTopUser(0);
                    }
                    if (type == 1) {
                        loadTopUser(1);
                    }
                    if (type == 2) {
                        loadTopUser(2);
                    }
                }
            }
        });
        Button btnDay = (Button) dialogTopUser.findViewById(R.id.btnDay);
        Button btnWeek = (Button) dialogTopUser.findViewById(R.id.btnWeek);
        Button btnMonth = (Button) dialogTopUser.findViewById(R.id.btnMonth);
        btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing. Otherwise, the page is
                // reset and the list cleared before type changes and the load starts. This keeps
                // the scroll listener paging the new period from page 0.
                if (type != 0) {
                    ((FooterView) mFooterViews).emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_select);
                    btnDay.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.white));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 0;
                    loadTopUser(0);
                }
            }
        });

        btnWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    ((FooterView) mFooterViews).emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_select);
                    btnWeek.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.white));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 1;
                    loadTopUser(1);
                }
            }
        });

        btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    ((FooterView) mFooterViews).emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_select);
                    btnMonth.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.white));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 2;
                    loadTopUser(2);
                }
            }
        });
        loadTopUser(0);
    }

    /**
     * onScroll pages only when loading is false and lastLengthOfResult is nonzero. The starting
     * values block both, so scrolling alone cannot start a load before loadTopUser runs.
     */
    private int currentPage = 0;
    private boolean loading = true;
    private int lastLengthOfResult = 0;

    /**
     * This holds the views of the load-more footer row in the top-user dialog.
     */
    class FooterView {
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;

        public FooterView(View v) {
            ButterKnife.bind(this, v);
        }

    }

    private TopUserInRoomAdapter adapter;
    private FooterView mFooterViews;

    /**
     * This handles the current-song snapshot of the room. A missing value or one that cannot be
     * mapped means nobody is singing.
     */
    void showTime(DataSnapshot dataSnapshot) {
        RelativeLayout.LayoutParams params;
        try {
            if (dataSnapshot.getValue() == null) {
                noOneShowTime();
                return;
            }

            final Song song = dataSnapshot.getValue(Song.class);
            if (song == null) {
                noOneShowTime();
                return;
            }
            // The current user is the singer
            if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                // Only the singer's own device reacts to status 4. The dialog is created once and
                // reused; it is shown, and its timer started, only when it is not already showing.
                if (song.status == 4) {
                    stopMicMC();
                    LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4f);
                    lnHeader.setLayoutParams(param0);
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6f);
                    rlComment.setLayoutParams(param1);
                    if (dialog == null) {
                        dialog = new ShowTimeDialog(this, liveRoom);
                    }
                    if (!dialog.isShowing()) {
                        dialog.show();
                        dialog.startTimer(this, song);
                    }
                }
            }
            // Show the current singer's details
            if (song.status == 5) {
                ArrayList<String> arrFriendStatus = new ArrayList<>();
                arrFriendStatus.add(song.owner.facebookId);
                songKaraoke = song;
                if (giftRoomFragment != null) {
                    giftRoomFragment.setValueXu(song, liveRoom);
                }
                chatRoomPresenter.getFriendsStatusShowTime(this, arrFriendStatus);

                // This is the path livestream/roomUserScore/<room id>/<singer id>/totalScore. The
                // field listener must be assigned before a status 5 snapshot arrives.
                totalGiftScoreUser = FirebaseDatabase.getInstance().getReference("livestream/roomUserScore").child("" + liveRoom.id).child(song.owner.facebookId).child("totalScore");
                totalGiftScoreUser.addValueEventListener(getTotalGiftScoreUserListener);

                if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // y / 10 is integer division before the scale. For example, y = 1920 gives 192
                    // * 5.2 = 998.4, which is cast to 998 px. y = 1925 gives the same 998.
                    params.setMargins(0, (int) (Utils.getSize(this).y / 10 * 5.2), 0, 0);
                    lnCommentItemQueue.setLayoutParams(params);
                    LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4f);
                    lnHeader.setLayoutParams(param0);
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6f);
                    rlComment.setLayoutParams(param1);

                    // When you are the singer, the background images are cleared, the show-time
                    // panel and follow button are hidden, and position syncing stops.
                    dataList.clear();
                    kenBurnsView.loadStrings(dataList);
                    lnShowTime.setVisibility(View.GONE);
                    imvFollowUser.setVisibility(View.INVISIBLE);
                    syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
                } else {
                    // This looks up the singer among online users to show their score. If the
                    // singer is not found, tvTotalGift and lastTotalGift keep their previous
                    // values.
                    for (int i = 0; i < arrUserOnline.size(); i++) {
                        if (song.owner.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                            lastTotalGift = arrUserOnline.get(i).totalScore;

                            userKaraoke = arrUserOnline.get(i);
                            if (song.owner2 != null && song.owner2.name != null) {
                                tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                            } else {
                                tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                            }

                            imgTotalGift.setVisibility(View.VISIBLE);
                            GlideApp.with(this).load(R.drawable.icn_score).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgTotalGift);
                            break;
                        }
                    }
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // This uses the same integer division as the singer case. For example, y =
                    // 1920 gives 192 * 3.8 = 729.6, which becomes 729 px.
                    params.setMargins(0, (int) (Utils.getSize(this).y / 10 * 3.8), 0, 0);
                    lnCommentItemQueue.setLayoutParams(params);
                    LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4.5f);
                    lnHeader.setLayoutParams(param0);
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 5.5f);
                    rlComment.setLayoutParams(param1);

                    // The list is cleared before the image query below. Without this, the previous
                    // singer's images would stay in the slideshow.
                    dataList.clear();
                    kenBurnsView.loadStrings(dataList);

                    try {
                        GlideApp.with(this).asBitmap().load(song.owner.profileImageLink).into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap myBitmap, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    BitmapDrawable dr = new BitmapDrawable(getResources(), myBitmap);
                                    kenBurnsView.setBackground(dr);
                                } catch (Exception e) {
                                    Utils.handleException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }

                    // Feed KenBurnsView with the singer's latest images
                    final Query queryImage = FirebaseDatabase.getInstance().getReference("zalrirex/users").child("" + song.owner.facebookId).child("images").orderByChild("dateTime").limitToLast(10).endAt("999999999999999");
                    queryImage.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                ImageUser item = postSnapshot.getValue(ImageUser.class);
                                // The duplicate check relies on ImageUser.equals.
                                if (!dataList.contains(item)) {
                                    dataList.add(item);
                                }
                                kenBurnsView.loadStrings(dataList);
                                kenBurnsView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            // The listener removes itself after the first delivery, so this works
                            // as a single read.
                            queryImage.removeEventListener(this);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
                    lnShowTime.setVisibility(View.VISIBLE);
                    imvFollowUser.setVisibility(View.VISIBLE);
                    tvNameSong1.setText(song.songName);
                    // dateTimeUpdatePosition and timeFuture are read by the position sync
                    // runnable. With duration 0, timeFuture keeps its earlier value. For example,
                    // a duration of 180000 puts timeFuture 180000 after the current epoch
                    // milliseconds.
                    dateTimeUpdatePosition = songKaraoke.dateTimeUpdatePosition;
                    if (songKaraoke.duration != 0) {
                        timeFuture = new Date().getTime() + songKaraoke.duration;
                    }
                    syncPositionStreamHandler.postDelayed(syncPositionStreamRunnable, 1000);
                }

                // These lines run for every status 5 song, whoever sings.
                GlideApp.with(this).load(song.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imvSinger);
                tvUserName.setText(song.owner.name);
                tvDes.setText(getString(R.string.room_singer));
                tvNameSong.setText(song.songName);
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * timeFuture stays 0 until a status 5 song with a nonzero duration is shown.
     */
    long timeFuture = 0;
    Long dateTimeUpdatePosition = 0L;

}
