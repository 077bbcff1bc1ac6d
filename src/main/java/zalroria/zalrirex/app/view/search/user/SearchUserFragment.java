/*
 * Shows the members found for a search term and pages through them as the list scrolls.
 * initFragment links the presenter, adapter and scroll listener, loadUser records the term and
 * asks the presenter for a page, and searchUserSuccess merges each reply into users and advances
 * currentPage. The fields loading, keyword, currentPage and lastLengthOfResult are shared between
 * the scroll listener and the callbacks. Together they stop the listener from starting a second
 * request while one is pending, and stop paging once a reply comes back empty.
 */
package zalroria.zalrirex.app.view.search.user;

import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.FriendsAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.User;

/**
 * Member page of SearchAcitivity: the users found for the typed name or id, loading the next page
 * as the list nears its end.
 */
public class SearchUserFragment extends BaseFragment implements SearchUserView {
    @BindView(R.id.lvSearchUser)
    ListView lvSearchUser;

    @Inject
    SearchUserPresenter searchUserPresenter;

    /**
     * The adapter shows this list. A new reply adds only the users that contains() does not find,
     * so duplicates are judged by User's equals.
     */
    public ArrayList<User> users = new ArrayList<>();
    private FriendsAdapter adapter;
    /**
     * Set to true before each request and back to false in both callbacks.
     */
    public boolean loading;
    /**
     * The size of the last reply. It is 0 before the first reply and after an empty page, and
     * either case stops scroll paging.
     */
    public long lastLengthOfResult = 0;
    /**
     * The next page to ask for. A new search resets it to 0, and each non-null reply increments
     * it.
     */
    private int currentPage;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void initFragment() {
        searchUserPresenter.setView(this);
        adapter = new FriendsAdapter(getActivity());
        adapter.setData(users);
        lvSearchUser.setAdapter(adapter);
        lvSearchUser.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The listener loads more within 10 rows of the end. For example, with 30 rows and
                // 8 visible, 30 - 8 <= first + 10 first holds when firstVisibleItem reaches 12.
                if (!loading && lastLengthOfResult != 0 && keyword != null && totalItemCount > 0
                        && totalItemCount - visibleItemCount <= firstVisibleItem + 10) {
                    loadUser(true, currentPage, keyword);
                }
            }
        });
        // A search asked for before the page had its views runs now.
        if (keyword != null) {
            loadUser(false, 0, keyword);
        }
    }

    /**
     * Searches users for q; more=false starts a new search from page 0.
     */
    public void loadUser(boolean more, int page, String q) {
        // A blank term is ignored and the previous keyword is kept.
        if (q == null || q.trim().isEmpty()) {
            return;
        }
        // The term is stored before the view check, so a call made before the views exist is
        // replayed by initFragment.
        keyword = q;
        if (lvSearchUser == null || searchUserPresenter == null) {
            return;
        }
        if (!more) {
            users.clear();
            currentPage = 0;
            adapter.setData(users);
        }
        loading = true;
        String facebookId = MainActivity.mainUser != null ? MainActivity.mainUser.facebookId : null;
        // When more is false, page 0 is sent whatever page was passed in.
        searchUserPresenter.searchUser(getActivity(), facebookId, q, more ? page : 0);
    }

    @Override
    public void searchUserSuccess(ArrayList<User> result) {
        loading = false;
        // A null reply only ends loading, and the page and list stay as they were.
        if (result == null) {
            return;
        }
        lastLengthOfResult = result.size();
        for (User user : result) {
            if (!users.contains(user)) {
                users.add(user);
            }
        }
        // The page advances even when the reply is empty or holds only duplicates.
        currentPage++;
        adapter.setData(users);
    }

    @Override
    public void searchUserFailed() {
        loading = false;
    }
}
