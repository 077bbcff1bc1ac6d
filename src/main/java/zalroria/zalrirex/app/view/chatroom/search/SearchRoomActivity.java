/*
 * Searches live rooms by keyword. Every text change asks the presenter for suggestions; the reply
 * is a JSON array whose second element holds the suggestion strings, and these refill arrKeyword
 * and a new dropdown adapter. Choosing a suggestion or pressing the search key calls callApi,
 * which stores the keyword, resets to page 0, hides the keyboard and requests rooms. Each success
 * passes that page's rooms to adapter.setData and increments currentPage. The scroll listener
 * calls loadData near the end of the list when loading is false and lastLengthOfResult is not 0.
 */
package zalroria.zalrirex.app.view.chatroom.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import zalroria.zalrirex.app.view.adapter.SearchRoomViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.SearchLiveRoomsResponse;
import zalroria.zalrirex.utils.KeyboardUtils;

public class SearchRoomActivity extends BaseActivity implements SearchRoomView {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.filterSong)
    AutoCompleteTextView filterSong;

    @Inject
    SearchRoomPresenter searchRoomPresenter;
    SearchRoomViewRowAdapter adapter;

    public boolean loading;
    public long lastLengthOfResult = 0;

    String keyword;

    /**
     * Dropdown suggestions, cleared on each suggestion reply; callApi also appends the searched
     * text.
     */
    ArrayList<String> arrKeyword = new ArrayList<>();

    @Override
    public void initActivity() {
        searchRoomPresenter.setView(this);


        listView.addOnScrollListener(new EndlessScrollListener());

        adapter = new SearchRoomViewRowAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(llm);
        listView.setAdapter(adapter);

        // Starts with an empty list; searchSuggestSuccess installs a new adapter each time
        // suggestions arrive.
        filterSong.setAdapter(new ArrayAdapter<>(this, R.layout.room_suggest_row, arrKeyword));
        filterSong.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, empty text included, and reads the trimmed field text
                // through Utils.decompose rather than using s.
                searchRoomPresenter.searchSuggest(Utils.decompose(filterSong.getText().toString().trim()),"firefox", "yt", "vi");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        filterSong.setOnItemClickListener((parent, view, position, id) -> {
            // Starts a search only when the suggestion list is not empty.
            if (arrKeyword.size() > 0) {
                callApi((String) parent.getItemAtPosition(position));
            }
        });

        filterSong.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterSong.dismissDropDown();
                callApi(filterSong.getText().toString().trim());
            }
            // Returns true for every action id, so every editor action counts as handled, not just
            // search.
            return true;
        });
    }

    @Override
    public void searchSuggestSuccess(ResponseBody responseBody) {
        try {
            arrKeyword.clear();
            // Example: a body of ["ab",["ab cd","ab ef"]] yields two suggestions; a bad body or a
            // non-string element lands in the catch.
            JSONArray suggestSongs = new JSONArray(responseBody.string());

            JSONArray jSongs = (JSONArray) suggestSongs.get(1);

            for (int i = 0; i < jSongs.length(); i++) {
                arrKeyword.add((String) jSongs.get(i));
            }
            filterSong.setAdapter(new ArrayAdapter<>(SearchRoomActivity.this, R.layout.room_suggest_row, arrKeyword));
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    @Override
    public void searchSuggestFailed() {

    }

    private void callApi(String string) {
        keyword = string;
        // Page 0 makes the presenter drop the cursor, so a new keyword starts from the first page.
        currentPage = 0;
        // Hides the load-more row until the reply comes back.
        adapter.setIsLoadmore(false);
        arrKeyword.add(string);
        KeyboardUtils.hideKeyboard(this, filterSong);
        loadData();
    }

    @OnClick({R.id.btnBackSearch, R.id.lnBackSearch})
    void btnBack() {
        KeyboardUtils.hideKeyboard(this, filterSong);
        finish();
    }

    /**
     * Page 0 sends no cursor; incremented on each success and reset by callApi.
     */
    int currentPage = 0;

    protected void loadData() {
        adapter.setIsLoadmore(false);
        searchRoomPresenter.searchLiveRooms(this, keyword, currentPage);
    }

    @Override
    public void searchLiveRoomsFailed() {
        // Shows the load-more row again; the page stays the same, so the next loadData asks for
        // the same page.
        adapter.setIsLoadmore(true);
    }

    @Override
    public void searchLiveRoomsSuccess(SearchLiveRoomsResponse searchLiveRoomsResponse) {
        // Incremented even when the response is null, so the next request sends the stored cursor.
        currentPage ++;

        if (searchLiveRoomsResponse != null) {
            if (searchLiveRoomsResponse.rooms != null) {
                adapter.setData(searchLiveRoomsResponse.rooms);
            }
        }

        adapter.setIsLoadmore(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchroom;
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private final int visibleThreshold = 10; // The minimum amount of items to have below your current scroll position before loading more.
        int firstVisibleItem;
        int visibleItemCount;
        int totalItemCount;

        private EndlessScrollListener() {
        }

        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {

            totalItemCount = ((LinearLayoutManager) view.getLayoutManager()).getItemCount();
            firstVisibleItem = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
            visibleItemCount = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();

            // Worked example: 30 items, last visible position 15, first visible 5 gives 30 - 15 =
            // 15 <= 5 + 10 = 15, so loadData runs when loading is false and lastLengthOfResult is
            // not 0.
            if (!loading
                    && (totalItemCount - (visibleItemCount) <= (firstVisibleItem + visibleThreshold))
                    && lastLengthOfResult != 0) {
                loadData();
            }
        }

        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    }
}
