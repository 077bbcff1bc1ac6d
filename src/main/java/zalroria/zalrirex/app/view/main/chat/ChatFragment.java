/*
 * Pages a user's private chats from a Firebase query ordered by dateTime into a list that the
 * RecyclerView adapter shares, newest first, and then keeps watching the newest entry.
 * initFragment fills the list from the shared-preference cache and calls getPrivateChat, which
 * attaches GetAllChatListener to a ten-item page. When that page arrives it is merged into the
 * list, sorted and cached, and the query is replaced by a one-item query that GetOneChatListener
 * watches. Scrolling near the end calls getPrivateChat again for the page older than chatNode, but
 * only while the last page came back full. The loading flag, chatNode, indexLast and queryRef
 * carry this state between calls, and removeChat and reloadChat edit the same list from outside.
 */
package zalroria.zalrirex.app.view.main.chat;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import zalroria.zalrirex.app.view.adapter.ListChatPrivateAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.ListChatPrivateItem;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Private chat list of the main user. Items come from Firebase under
 * zalrirex/users/<facebookId>/privateChats and are cached in shared preferences, so the last list
 * shows before Firebase answers.
 */
public class ChatFragment extends BaseFragment {

    /**
     * Bound from the fragment_chatprivate layout by ButterKnife.
     */
    @BindView(R.id.listView)
    RecyclerView listView;

    ListChatPrivateAdapter adapter;
    /**
     * The adapter gets this same list object in initFragment, so every edit here reaches the
     * screen on the next notifyDataSetChanged; replacing the object after that would cut the link.
     */
    public ArrayList<ListChatPrivateItem> arrChat = new ArrayList<>();
    /**
     * Reference to this user's privateChats node; it stays null when the user has no facebookId,
     * and getPrivateChat then does nothing.
     */
    public DatabaseReference listPrivateChat;
    /**
     * Oldest item of the pages loaded so far, used as the cursor for the next older page; null
     * means the next request starts again from the newest chats.
     */
    ListChatPrivateItem chatNode;
    /**
     * True from the start of a page request until its result is handled, so the scroll listener
     * does not start a second request meanwhile.
     */
    public boolean loading;
    /**
     * Child count of the last page; the scroll listener loads more only when it equals 10, a full
     * page, since a shorter page means the query ran out of older chats.
     */
    public long lastLengthOfResult = 0;
    /**
     * Page size passed to limitToLast for each page request.
     */
    int limitPage = 10;
    //--eventListeners---//
    GetAllChatListener getAllChatListener;
    /**
     * Watches the one-item query for the newest chat once a page has loaded.
     */
    GetOneChatListener getOneChatListener;
    /**
     * The query that currently holds a listener; listeners are removed from it before it is
     * replaced on each page request and after each page.
     */
    Query queryRef;
    /**
     * List size after the last page, the slot where chats from the next older page are inserted
     * before the sort puts them in place.
     */
    int indexLast;

    public ChatFragment() {
    }

    public void scrollToTop() {
        // The layout manager is cast to LinearLayoutManager; a failure, such as a call before
        // initFragment set it, goes to Utils.handleException instead of crashing.
        try {
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatprivate;
    }

    @Override
    public void initFragment() {
        // Each listener is created once so the same instance can later be removed from a query,
        // which matches listeners by identity.
        getAllChatListener = new GetAllChatListener();
        getOneChatListener = new GetOneChatListener();

        // The list cached from the last session shows at once; a null cache becomes an empty list.
        arrChat = SharedPreferencesUtils.getSharedPreferencesUtils().getChatList();
        if (arrChat == null) arrChat = new ArrayList<>();
        adapter = new ListChatPrivateAdapter(getActivity(), arrChat);
        adapter.setListChatPrivateListener(new ListChatPrivateAdapter.ListChatPrivateListener() {
            @Override
            public void onClick(ListChatPrivateItem listChatPrivateItem) {
                // A tapped chat is marked read and redrawn; indexOf depends on
                // ListChatPrivateItem.equals to find its slot, and a miss leaves the list
                // untouched.
                listChatPrivateItem.isRead = true;
                int index = arrChat.indexOf(listChatPrivateItem);
                if (index > -1) {
                    arrChat.set(index, listChatPrivateItem);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.addOnScrollListener(new EndlessScrollListener());
        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(adapter);
        // Without a facebookId there is no Firebase path, so no request starts and the adapter's
        // load-more flag is simply set.
        if (MainActivity.mainUser.facebookId != null) {
            listPrivateChat = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(MainActivity.mainUser.facebookId).child("privateChats");
            getPrivateChat();
        } else {
            adapter.setIsLoadmore(true);
        }
    }

    //Load more listener
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Number of rows added to the first visible position when deciding whether the end is
         * near.
         */
        private int visibleThreshold = 5;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Loads the next page when no request is in flight, the last page was full, and the
            // rows after the last visible one number at most the first visible position plus 5.
            // For example, with 20 items, first visible 8 and last visible 14, 20 - 14 = 6 is at
            // most 13, so a request starts.
            if (!loading && (totalItemCount - lastVisibleItem) <= (firstVisibleItemPosition + visibleThreshold) && lastLengthOfResult == 10) {
                getPrivateChat();
            }
        }
    }

    /**
     * Starts one page request: the first page when chatNode is null, otherwise the page just older
     * than chatNode. The newest-chat listener is detached first so only the page listener runs
     * while loading, and loading stays true until GetAllChatListener handles the result.
     */
    public void getPrivateChat() {
        // The adapter's load-more flag is cleared here and set again once the page arrives.
        adapter.setIsLoadmore(false);
        if (MainActivity.mainUser.facebookId != null) {
            loading = true;
            if (queryRef != null) queryRef.removeEventListener(getOneChatListener);
            // Using dateTime - 1 as the upper bound keeps chatNode itself out of the older page;
            // limitToLast then takes the 10 latest of what is left.
            if (chatNode == null)
                queryRef = listPrivateChat.orderByChild("dateTime").limitToLast(limitPage).endAt("999999999999999");
            else queryRef = listPrivateChat.orderByChild("dateTime").limitToLast(limitPage).endAt(chatNode.dateTime - 1);
            queryRef.addValueEventListener(getAllChatListener);
        }
    }

    /**
     * Handles one page result: it merges the children into arrChat, sorts them, records the cursor
     * and saves the cache, then replaces itself with the newest-chat listener.
     */
    private class GetAllChatListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    ListChatPrivateItem chatItem = snapshot.getValue(ListChatPrivateItem.class);
                    // A child that maps to null ends the whole handler at once, before sorting,
                    // caching or the listener swap.
                    if (chatItem == null) return;
                    // The child key is stored as both friendUserId and idRef; friendUserId is what
                    // removeChat and reloadChat match on.
                    chatItem.friendUserId = snapshot.getKey();
                    chatItem.idRef = snapshot.getKey();
                    // On the first page new chats go to the front; on later pages they go at
                    // indexLast, the old end of the list. A chat already present, as
                    // ListChatPrivateItem.equals decides, is replaced in place.
                    if (chatNode == null) {
                        if (arrChat.contains(chatItem)) {
                            arrChat.set(arrChat.indexOf(chatItem), chatItem);
                        } else {
                            arrChat.add(0, chatItem);
                        }
                    } else {
                        if (arrChat.contains(chatItem))
                            arrChat.set(arrChat.indexOf(chatItem), chatItem);
                        else arrChat.add(indexLast, chatItem);
                    }
                }

                // For a first page the cache is emptied before it is written again below.
                if (chatNode == null) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setChatList("");
                }
                // Sorted in descending order of dateTime, newest first, so the last element is the
                // oldest and can serve as the next cursor.
                Collections.sort(arrChat, Collections.reverseOrder(new Comparator<ListChatPrivateItem>() {
                    @Override
                    public int compare(ListChatPrivateItem o1, ListChatPrivateItem o2) {
                        return Float.valueOf(o1.dateTime).compareTo(Float.valueOf(o2.dateTime));
                    }
                }));
                lastLengthOfResult = dataSnapshot.getChildrenCount();
                if (arrChat.size() != 0) {
                    chatNode = arrChat.get(arrChat.size() - 1);
                    indexLast = arrChat.size();
                }

                adapter.setIsLoadmore(true);
                // With fewer than 2 children the cursor is dropped, so a later request starts
                // again from the newest chats.
                if (lastLengthOfResult < 2) {
                    chatNode = null;
                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setChatList(GsonUtils.serialize(arrChat));
                loading = false;
                adapter.notifyDataSetChanged();

                //---remove listeners, then listen for the newest chat
                queryRef.removeEventListener(getAllChatListener);
                queryRef.removeEventListener(getOneChatListener);
                // limitToLast(1) under the same upper bound keeps only the newest chat; a child
                // listener on it reports that chat first, then each chat that becomes the newest.
                queryRef = listPrivateChat.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
                queryRef.addChildEventListener(getOneChatListener);
            } catch (Exception ex) {
                Utils.handleException(ex);
                // Releasing the flag on failure lets scrolling start another request.
                loading = false;
                // As above: the page listener goes, and the newest chat is listened for again.
                queryRef.removeEventListener(getAllChatListener);
                queryRef.removeEventListener(getOneChatListener);
                queryRef = listPrivateChat.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
                queryRef.addChildEventListener(getOneChatListener);
            }
        }

        /**
         * A cancelled query is ignored and leaves every field as it was.
         */
        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Keeps the list current from the one-item newest-chat query: an added child is inserted or
     * replaced, and a changed child goes through reloadChat; removals and moves are ignored.
     */
    private class GetOneChatListener implements ChildEventListener {

        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
            try {
                ListChatPrivateItem chatItem = dataSnapshot.getValue(ListChatPrivateItem.class);
                if (chatItem == null) return;
                chatItem.friendUserId = dataSnapshot.getKey();
                chatItem.idRef = dataSnapshot.getKey();
                // Same merge as a first page: an existing entry is replaced and a new one goes to
                // the front, and the list is then sorted newest first.
                if (arrChat.indexOf(chatItem) > -1) {
                    arrChat.set(arrChat.indexOf(chatItem), chatItem);
                } else {
                    arrChat.add(0, chatItem);
                }
                adapter.notifyDataSetChanged();
                Collections.sort(arrChat, Collections.reverseOrder(new Comparator<ListChatPrivateItem>() {
                    @Override
                    public int compare(ListChatPrivateItem o1, ListChatPrivateItem o2) {
                        return Float.valueOf(o1.dateTime).compareTo(Float.valueOf(o2.dateTime));
                    }
                }));
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {
            try {
                ListChatPrivateItem chatItem = dataSnapshot.getValue(ListChatPrivateItem.class);
                // Only friendUserId is set here, the field reloadChat matches on.
                if (chatItem != null) {
                    chatItem.friendUserId = dataSnapshot.getKey();
                    reloadChat(chatItem);
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Removes each chat whose friendUserId equals the user's facebookId, then redraws and saves
     * the cache after each removal.
     */
    public void removeChat(User user) {
        for (int i = 0; i < arrChat.size(); i++) {
            if (user.facebookId.equals(arrChat.get(i).friendUserId)) {
                arrChat.remove(arrChat.get(i));
                adapter.notifyDataSetChanged();
                SharedPreferencesUtils.getSharedPreferencesUtils().setChatList(GsonUtils.serialize(arrChat));
            }
        }
    }

    /**
     * Replaces the entry with the same friendUserId and swaps it with position 0, so it shows at
     * the top and the former top entry takes its old slot. When no entry matches, the list stays
     * as it is but is still redrawn and cached.
     */
    public void reloadChat(ListChatPrivateItem chatItem) {
        for (int i = 0; i < arrChat.size(); i++) {
            if (chatItem.friendUserId.equals(arrChat.get(i).friendUserId)) {
                arrChat.set(i, chatItem);
                Collections.swap(arrChat, i, 0);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        SharedPreferencesUtils.getSharedPreferencesUtils().setChatList(GsonUtils.serialize(arrChat));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners come off the current query so Firebase stops calling into the destroyed
        // fragment; this happens only when a query and both listeners exist, and chatNode is
        // cleared along with them.
        if (queryRef != null && getAllChatListener != null && getOneChatListener != null) {
            chatNode = null;
            queryRef.removeEventListener(getAllChatListener);
            queryRef.removeEventListener(getOneChatListener);
        }
    }
}
