/*
 * Shows a one-to-one chat between the signed-in user (MainActivity.mainUser) and the user passed
 * in the intent, backed by a Firebase Realtime Database room under zalrirex/privateChats.
 * initActivity builds the room key and then attaches listeners for both users' write-limit flags,
 * the signed-in user's read-limit date and the other user's online status. The read-limit listener
 * triggers reloadChat, which loads a page of messages once through GetAllChatListener and then
 * switches to GetOneChatListener for live updates on the newest message. Scrolling near the top
 * loads older pages before the oldest loaded message, while sending, blocking and deleting are
 * handed to ChatPrivatePresenter, which reports back through the ChatPrivateView callbacks.
 */
package zalroria.zalrirex.app.view.chatprivate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.ChildEventListener;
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

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.BlockChatDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.response.ChatPrivate;
import zalroria.zalrirex.data.session.response.OnlineStatus;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ChatPrivateAcitivity extends BaseActivity implements ChatPrivateView {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.timeAgo)
    TextView timeAgo;
    @BindView(R.id.banned)
    ImageView banned;
    @BindView(R.id.lvChat)
    RecyclerView lvChat;
    @BindView(R.id.emojiconEditText)
    EditText emojiconEditText;
    @BindView(R.id.submitButton)
    Button submitButton;
    @Inject
    ChatPrivatePresenter chatPrivatePresenter;
    @BindView(R.id.progressBarLoading)
    ProgressBar progressBarLoading;
    @BindView(R.id.contentView)
    RelativeLayout contentView;

    /**
     * Created in initActivity over arrChat, so the adapter renders this same list; every listener
     * edits arrChat in place and then calls notifyDataSetChanged.
     */
    ChatPrivateAdapter adapter;
    public ArrayList<ChatPrivate> arrChat = new ArrayList<>();
    User user;
    /**
     * Count of children in the latest page result, or 0 once that page reached a message at or
     * before dateBlock; paging continues only while it equals limitPage.
     */
    public long lastLengthOfResult = 0;
    /**
     * True from reloadChat until GetAllChatListener has handled the page, so the scroll listener
     * does not start a second page load meanwhile.
     */
    public boolean loading;
    GetAllChatListener getAllChatListener;
    GetOneChatListener getOneChatListener;
    /**
     * Last adapter position scrolled to, recomputed as getItemCount() - 1 before each scroll to
     * the bottom.
     */
    private Integer index = 0;
    public DatabaseReference privateChats;
    DatabaseReference stateUser;
    /**
     * Key of the room under zalrirex/privateChats, built from both ids in initActivity.
     */
    String roomId = "";
    /**
     * Messages are shown only if their dateTime is greater than this; 0 until readLimit reports,
     * and USER_NOT_DELETE when there is no readLimit value, which lets all messages through.
     */
    long dateBlock = 0;
    boolean isRead;
    StateUser stateUserListener;
    Query queryRef;
    /**
     * Oldest loaded message (arrChat.get(0)) while more pages may exist, else null; it is the
     * anchor for the next older page and the insertion point for its messages.
     */
    ChatPrivate chatNode;
    /**
     * Set from writeLimit/<other user's id>; true shows the unblock dialog and the banned icon.
     */
    boolean isMyBlock;
    /**
     * isUserBlock is set from writeLimit/<signed-in user's id>; isLoadmore marks a page load
     * started by scrolling so the view keeps its position afterwards.
     */
    boolean isUserBlock, isLoadmore;
    ValueEventListener myWriteLimitListener, userWriteLimitListener, readLimitListener;
    /**
     * Marker stored in dateBlock when readLimit has no value; GetAllChatListener compares against
     * it to skip the date filter.
     */
    int USER_NOT_DELETE = 1;
    /**
     * Page size for the history query; the scroll listener compares lastLengthOfResult with it to
     * decide if older pages remain.
     */
    int limitPage = 10;

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_chatprivate;
    }

    /**
     * Order matters here: the intent's user must be read before anything uses user.facebookId, and
     * roomId must be built before privateChats is narrowed to the room and the limit listeners are
     * attached. If the intent carries no user, the first user.facebookId access throws, the outer
     * catch hands it to Utils.handleException, and the rest of the setup is skipped.
     */
    @Override
    public void initActivity() {
        try {
            chatPrivatePresenter.setView(this);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                user = (User) extras.getSerializable("user");
                isRead = extras.getBoolean("isRead");
                if (user != null) {
                    name.setText(user.name);
                    GlideApp.with(this)
                            .load(user.profileImageLink)
                            .apply(new RequestOptions().circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.placeholder_circle))
                            .into(avatar);
                }
            }
            // Starts listening to the other user's online status before the chat listeners, so the
            // header can update while messages load.
            setStateUser();

            emojiconEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the send button usable only while the field has text, so an empty
                    // message cannot be sent; clearing the field after sending disables it again.
                    if (TextUtils.isEmpty(s.toString())) {
                        submitButton.setEnabled(false);
                    } else {
                        submitButton.setEnabled(true);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            privateChats = FirebaseDatabase.getInstance().getReference("zalrirex/privateChats");
            // When the caller says the conversation is unread, the presenter marks it read as soon
            // as the screen opens.
            if (!isRead) {
                chatPrivatePresenter.changeIsReadConversation(user.facebookId);
            }

            contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                try {
                    Rect r = new Rect();
                    contentView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = contentView.getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;

                    // Treats the window as having a keyboard when more than 15% of the root height
                    // is covered. For example, with a root height of 2000 and r.bottom of 1200,
                    // 800 > 300, so the list jumps to its last item and the newest message stays
                    // above the keyboard.
                    if (keypadHeight > screenHeight * 0.15) {
                        try {
                            index = adapter.getItemCount() - 1;
                            lvChat.scrollToPosition(index);
                        } catch (Exception ignored) {
                            Utils.handleException(ignored);
                        }
                    }
                } catch (Exception ignored) {
                    Utils.handleException(ignored);
                }
            });

            adapter = new ChatPrivateAdapter(ChatPrivateAcitivity.this, arrChat, user.profileImageLink);
            // Called by the adapter with one message; the presenter updates that message's status
            // in this room and marks the conversation read again.
            adapter.setChatStatusListener(chatPrivate -> {
                chatPrivatePresenter.changeStatusMessage(roomId, chatPrivate.idRef);
                chatPrivatePresenter.changeIsReadConversation(user.facebookId);
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            lvChat.setAdapter(adapter);
            lvChat.setLayoutManager(layoutManager);
            lvChat.addOnScrollListener(new EndlessScrollListener());
            progressBarLoading.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
            getAllChatListener = new GetAllChatListener();
            getOneChatListener = new GetOneChatListener();
            // Orders the two ids by String.compareTo so both participants build the same key. For
            // example, with ids "200" (signed in) and "100", "200".compareTo("100") > 0, so both
            // sides get "100-200".
            if (MainActivity.mainUser.facebookId.compareTo(user.facebookId) > 0) {
                roomId = user.facebookId + "-" + MainActivity.mainUser.facebookId;
            } else {
                roomId = MainActivity.mainUser.facebookId + "-" + user.facebookId;
            }
            privateChats = privateChats.child(roomId);
            // Both listeners read privateChats.child(roomId), so they must run after the
            // reassignment above.
            writeLimit();
            readLimit();
            chatPrivatePresenter.updateOnlineStatus(user.facebookId);
        } catch (Exception ignored) {
            Utils.handleException(ignored);
        }
    }

    /**
     * Starts a page of older messages when the first visible row gets within visibleThreshold rows
     * of the top.
     */
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int visibleThreshold = 5;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // More history loads only when no load is running, the last page was full (10 items),
            // and the first visible item is near the top. For example, with first visible 3,
            // 3 <= 5 passes.
            if (!loading && firstVisibleItem <= visibleThreshold
                    && lastLengthOfResult == limitPage) {
                isLoadmore = true;
                reloadChat();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }
    }


    @Override
    public void changeStatusMessageSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unblockNickSuccess(UnblockNickResponse response) {
        // Removes the other user from the blocked list kept in shared preferences and stores the
        // list again as JSON.
        ArrayList<User> blockedUsers = SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers();
        blockedUsers.remove(user);
        SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(blockedUsers));
    }

    @Override
    public void blockNickSuccess(BlockNickResponse response) {
        ArrayList<User> blockedUsers = SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers();
        // The contains check keeps the user from being stored twice when block succeeds more than
        // once.
        if (!blockedUsers.contains(user)) {
            blockedUsers.add(user);
        }
        SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(blockedUsers));
    }

    /**
     * Listens to both users' flags under properties/writeLimit in the room. The banned icon stays
     * visible while either flag is true; each listener hides it only when the other flag is false,
     * and a null value leaves that flag unchanged.
     */
    private void writeLimit() {
        privateChats.child("properties").child("writeLimit").child(user.facebookId).addValueEventListener(myWriteLimitListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    isMyBlock = (boolean) dataSnapshot.getValue();
                }
                if (isMyBlock) {
                    banned.setVisibility(View.VISIBLE);
                } else if (!isUserBlock) {
                    banned.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        privateChats.child("properties").child("writeLimit").child(MainActivity.mainUser.facebookId).addValueEventListener(userWriteLimitListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    isUserBlock = (boolean) dataSnapshot.getValue();
                }
                if (isUserBlock) {
                    banned.setVisibility(View.VISIBLE);
                } else if (!isMyBlock) {
                    banned.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * The signed-in user's readLimit value becomes dateBlock, which hides messages at or before
     * it; every value change and a cancelled read both call reloadChat, so the first page loads
     * only after this listener fires.
     */
    private void readLimit() {
        privateChats.child("properties").child("readLimit").child(MainActivity.mainUser.facebookId).addValueEventListener(readLimitListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    dateBlock = (long) dataSnapshot.getValue();
                } else {
                    dateBlock = USER_NOT_DELETE;
                }
                reloadChat();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                reloadChat();
            }
        });
    }

    public void setStateUser() {
        // The status listener is attached only when the other user has an id; otherwise stateUser
        // stays null.
        if (user.facebookId != null) {
            stateUserListener = new StateUser();
            stateUser = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(user.facebookId).child("onlineStatus");
            stateUser.addValueEventListener(stateUserListener);
        }
    }

    /**
     * Queries the room ordered by dateTime, taking the last limitPage entries up to an end value.
     * The first page ends at a large string value, while later pages end at chatNode.dateTime - 1,
     * so a page whose oldest message has dateTime 5000 is followed by one ending at 4999.
     * GetAllChatListener handles the result once and then detaches itself.
     */
    public void reloadChat() {
        loading = true;
        if (chatNode == null)
            queryRef = privateChats.orderByChild("dateTime").limitToLast(limitPage).endAt("999999999999999");
        else {
            queryRef = privateChats.orderByChild("dateTime").limitToLast(limitPage).endAt(chatNode.dateTime - 1);
        }
        queryRef.addValueEventListener(getAllChatListener);
    }

    /**
     * Attached to a query for the newest message only, so onChildAdded reports the latest message
     * on attach and each new one after it.
     */
    private class GetOneChatListener implements ChildEventListener {

        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
            ChatPrivate chatPrivate = dataSnapshot.getValue(ChatPrivate.class);
            if (chatPrivate != null && chatPrivate.userId != null) {
                chatPrivate.idRef = dataSnapshot.getKey();
                // indexOf relies on ChatPrivate equality to skip a message already in the list,
                // such as the newest one from the page load. While dateBlock is still 0 nothing is
                // added; otherwise only messages newer than dateBlock are appended.
                if (arrChat.indexOf(chatPrivate) == -1) {
                    if (dateBlock != 0l && chatPrivate.dateTime > dateBlock) {
                        arrChat.add(chatPrivate);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Each added child moves the list to its last row so the incoming message is visible.
            index = adapter.getItemCount() - 1;
            lvChat.scrollToPosition(index);
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
            ChatPrivate chatPrivate = dataSnapshot.getValue(ChatPrivate.class);
            if (chatPrivate != null && chatPrivate.userId != null) {
                chatPrivate.idRef = dataSnapshot.getKey();
                // Replaces the stored copy of an edited message in place; changes to messages not
                // in arrChat are ignored.
                int pos = arrChat.indexOf(chatPrivate);
                if (pos > -1) {
                    arrChat.set(pos, chatPrivate);
                }
            }
            adapter.notifyDataSetChanged();
        }


        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Handles one page result: it appends the first page, or inserts an older page ahead of
     * chatNode, then moves the room's live updates over to GetOneChatListener.
     */
    private class GetAllChatListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // Starts from the raw child count; any message cut off by dateBlock sets it to 0
            // below, which stops the scroll listener from asking for more pages.
            lastLengthOfResult = dataSnapshot.getChildrenCount();
            int sizeBefore = arrChat.size();
            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                ChatPrivate chatPrivate = ds.getValue(ChatPrivate.class);
                if (chatPrivate != null && chatPrivate.userId != null) {
                    chatPrivate.idRef = ds.getKey();
                    // Snapshot children arrive in ascending dateTime order, and each is inserted
                    // at chatNode's current index, so the page keeps that order. For example, with
                    // [C, D] and chatNode C, A goes in at 0 giving [A, C, D], then B at indexOf(C)
                    // = 1 giving [A, B, C, D].
                    if (dateBlock == USER_NOT_DELETE || chatPrivate.dateTime > dateBlock) {
                        if (chatNode != null) {
                            arrChat.add(arrChat.indexOf(chatNode), chatPrivate);
                        } else {
                            arrChat.add(chatPrivate);
                        }
                    } else {
                        lastLengthOfResult = 0;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // After a scroll-triggered load the view is shifted by the number of rows added so the
            // user stays on the same message. For example, first visible position 2 and 10 new
            // rows gives position 12; otherwise it jumps to the bottom.
            if (chatNode != null && isLoadmore) {
                isLoadmore = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) lvChat.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(layoutManager.findFirstVisibleItemPosition() + arrChat.size() - sizeBefore, 0);
            } else {
                index = adapter.getItemCount() - 1;
                lvChat.scrollToPosition(index);
            }
            // Records the oldest message as the anchor for the next older page; a short page
            // clears it because nothing older is left to fetch.
            if (arrChat.size() != 0) {
                chatNode = arrChat.get(0);
            }
            if (lastLengthOfResult < limitPage) {
                chatNode = null;
            }

            loading = false;
            progressBarLoading.setVisibility(View.GONE);
            // The page listener is removed and queryRef is replaced by the newest-message query,
            // so onDestroy's removeEventListener calls apply to that query.
            queryRef.removeEventListener(getAllChatListener);
            queryRef = privateChats.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
            queryRef.addChildEventListener(getOneChatListener);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }

    }

    private class StateUser implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            OnlineStatus onlineStatus = dataSnapshot.getValue(OnlineStatus.class);
            if (onlineStatus != null) {
                if (onlineStatus.connected) {
                    timeAgo.setText(getString(R.string.chat_private_online));
                } else {
                    Date d = new Date();
                    d.setTime(onlineStatus.lastOnline);
                    timeAgo.setText(getString(R.string.chat_private_online) + " " + Utils.createTimeAgo(d));
                }
            } else {
                timeAgo.setText(ResUtils.getString(ChatPrivateAcitivity.this, R.string.chat_private_no_activity));
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears this room's push-notification state with null while the screen is paused;
        // onResume sets it back to "OPEN".
        chatPrivatePresenter.setPushNotification(roomId, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        chatPrivatePresenter.setPushNotification(roomId, "OPEN");
        // Keeps the screen on while the chat is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches every Firebase listener attached by this activity; the try covers fields that
        // stay null when initActivity ended early.
        try {
            privateChats.child("properties").child("writeLimit").child(user.facebookId).removeEventListener(myWriteLimitListener);
            privateChats.child("properties").child("writeLimit").child(MainActivity.mainUser.facebookId).removeEventListener(userWriteLimitListener);
            privateChats.child("properties").child("readLimit").child(MainActivity.mainUser.facebookId).removeEventListener(readLimitListener);
            stateUser.removeEventListener(stateUserListener);
            queryRef.removeEventListener(getAllChatListener);
            queryRef.removeEventListener(getOneChatListener);
        } catch (Exception ignored) {
            Utils.handleException(ignored);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the notification state and hides the keyboard after the base class handles the
        // back press.
        chatPrivatePresenter.setPushNotification(roomId, null);
        KeyboardUtils.hideKeyboard(this, emojiconEditText);
    }

    @OnClick(R.id.submitButton)
    void submitButton() {
        if (isUserBlock) {
            new BlockChatDialog(this, ResUtils.getString(this, R.string.common_notice),
                    String.format(ResUtils.getString(this, R.string.dialog_user_block_chat_mes), user.name),
                    ResUtils.getString(this, R.string.common_block),
                    true).setConfirmClickListener(() -> setWriteLimit(false));
        } else if (isMyBlock) {
            new BlockChatDialog(this, ResUtils.getString(this, R.string.dialog_unblock_chat),
                    String.format(ResUtils.getString(this, R.string.dialog_unblock_chat_mes), user.name),
                    ResUtils.getString(this, R.string.common_unblock),
                    false).setConfirmClickListener(() -> setWriteLimit(false));
        } else {
            String textMessage = emojiconEditText.getText().toString();
            chatPrivatePresenter.sendMessage(textMessage, roomId, MainActivity.mainUser, user);
            emojiconEditText.setText("");
        }
    }

    @OnClick({R.id.btnAvatar, R.id.avatar})
    void avatar() {
        Intent intent = new Intent(ChatPrivateAcitivity.this, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.btnBack, R.id.btnback})
    void btnBack() {
        onBackPressed();
    }

    @OnClick({R.id.btnMore, R.id.btnmore})
    void btnMore() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View moreView = mInflater.inflate(R.layout.item_chat_dialog, null);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(moreView))
                .create();
        dialog.show();

        LinearLayout item_ln_banned = moreView.findViewById(R.id.lnBanned);
        TextView tvStatusBlock = moreView.findViewById(R.id.tvStatusBlock);
        ImageView imgStatusBlock = moreView.findViewById(R.id.imgStatusBlock);

        if (isUserBlock) {
            item_ln_banned.setVisibility(View.GONE);
        } else {
            item_ln_banned.setVisibility(View.VISIBLE);
            if (isMyBlock) {
                imgStatusBlock.setBackgroundResource(R.drawable.dialog_chat_unblock);
                tvStatusBlock.setText(ResUtils.getString(this, R.string.common_unblock));
            } else {
                imgStatusBlock.setBackgroundResource(R.drawable.dialog_chat_block);
                tvStatusBlock.setText(ResUtils.getString(this, R.string.common_block));
            }
        }

        imgStatusBlock.setOnClickListener(v -> {
            dialog.dismiss();
            onBanned();
        });

        tvStatusBlock.setOnClickListener(v -> {
            dialog.dismiss();
            onBanned();
        });

        item_ln_banned.setOnClickListener(v -> {
            dialog.dismiss();
            onBanned();
        });

        LinearLayout item_ln_remove = moreView.findViewById(R.id.lnRemove);
        item_ln_remove.setOnClickListener(v -> {
            dialog.dismiss();
            StandardDialog standardDialog = new StandardDialog(this, getString(R.string.msg_info_delete_converstation));
            standardDialog.setConfirmClickListener(() -> chatPrivatePresenter.removeConversation(roomId, user.facebookId));
        });
    }

    @Override
    public void removeConversationSuccess() {
        Utils.displayMessage(this, R.string.msg_success_delele_converstation);
        Bundle bundle = new Bundle();
        bundle.putString("user", GsonUtils.serialize(user));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Chooses the dialog from the two block flags. If isUserBlock is set it shows a notice, if
     * isMyBlock is set it offers unblock, and both confirm with setWriteLimit(false). Otherwise it
     * offers block and confirms with setWriteLimit(true).
     */
    private void onBanned() {
        if (isUserBlock) {
            new BlockChatDialog(this, ResUtils.getString(this, R.string.common_notice),
                    String.format(ResUtils.getString(this, R.string.dialog_user_block_chat_mes), user.name),
                    ResUtils.getString(this, R.string.common_block),
                    true).setConfirmClickListener(() -> setWriteLimit(false));
        } else if (isMyBlock) {
            new BlockChatDialog(this, ResUtils.getString(this, R.string.dialog_unblock_chat),
                    String.format(ResUtils.getString(this, R.string.dialog_unblock_chat_mes), user.name),
                    ResUtils.getString(this, R.string.common_unblock),
                    false).setConfirmClickListener(() -> setWriteLimit(false));
        } else {
            new BlockChatDialog(this, ResUtils.getString(this, R.string.dialog_block_chat),
                    String.format(ResUtils.getString(this, R.string.dialog_block_chat_mes), user.name),
                    ResUtils.getString(this, R.string.common_block),
                    false).setConfirmClickListener(() -> setWriteLimit(true));
        }
    }

    /**
     * Routes the choice to the presenter's blockNick or unBlockNick for the other user; the
     * presenter reports back through blockNickSuccess, unblockNickSuccess or setWriteLimitSuccess.
     */
    private void setWriteLimit(boolean isBlock) {
        if (isBlock) {
            chatPrivatePresenter.blockNick(this, user.facebookId);
        } else {
            chatPrivatePresenter.unBlockNick(this, user.facebookId);
        }
    }

    @Override
    public void setWriteLimitSuccess(boolean isBlock) {
        if (isBlock) {
            banned.setVisibility(View.VISIBLE);
        } else {
            banned.setVisibility(View.GONE);
        }
    }
}
