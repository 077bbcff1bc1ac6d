/*
 * Search screen that pairs a keyword box with two result pages, songs at index 0 and users at
 * index 1, and returns a picked song to its caller as JSON. Typing sends at most one suggestion
 * request at a time through SearchPresenter on a background thread. searchSuggestSuccess parses
 * the reply on another worker into arrKeywordTemp, adds matching followed users in ASK4DUET mode,
 * and then swaps the result into arrKeywordApi and the dropdown on the UI thread. Submitting,
 * choosing a text suggestion or changing page runs callApi, which asks both page fragments to load
 * the same query.
 */
package zalroria.zalrirex.app.view.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.adapter.SuggestSearchAdapter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment;
import zalroria.zalrirex.app.view.search.user.SearchUserFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class SearchAcitivity extends HasFragmentInjectorActivity implements SearchView {
    @BindView(R.id.btnClearText)
    Button btnClearText;

    @BindView(R.id.tvKeyWord)
    AutoCompleteTextView tvKeyWord;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.lnMenu)
    LinearLayout lnMenu;
    @BindView(R.id.btnSong)
    TextView btnSong;
    @BindView(R.id.btnMember)
    TextView btnMember;

    @Inject
    SearchPresenter searchPresenter;

    public int lastLengthOfResult = 0;

    /**
     * Is true between onResume and onStop.
     */
    public boolean isResume;
    /**
     * Allows only one suggestion request at a time. It is cleared on the UI thread after a reply is
     * handled, or in searchSuggestFailed. While it stays set, typing requests no new suggestions.
     */
    public boolean isRequestSuggest;

    /**
     * Holds the suggestions the dropdown shows. It is changed only on the UI thread, and
     * item-click positions index into it.
     */
    SuggestSearchAdapter suggestSearchAdapter;
    ArrayList<User> arrKeywordApi;
    /**
     * Worker-thread buffer for the list built from one reply. It is cleared at the start of each
     * reply, and its contents are copied into arrKeywordApi on the UI thread.
     */
    ArrayList<User> arrKeywordTemp;

    /**
     * Taken from the launch intent. SOLO keeps up to 10 suggestions and shows the song/member
     * toggle. ASK4DUET keeps up to 5 and adds followed users. Any other value gets an empty
     * suggestion list.
     */
    String type;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 6 and RESULT_OK are forwarded. The song extra is
        // deserialized and handed back out through showPanel.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            showPanel(GsonUtils.deserialize(data.getExtras().getString("song"), Song.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Ends the screen with RESULT_OK and the song as JSON under the "song" key, the same key that
     * onActivityResult reads.
     */
    public void showPanel(Song song) {
        Bundle bundle = new Bundle();
        bundle.putString("song", GsonUtils.serialize(song));
        Intent i = new Intent();
        i.putExtras(bundle);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void initActivity() {
        // All of the setup shares one catch that discards exceptions, so steps after a throwing
        // one silently do not run.
        try {
            searchPresenter.setView(this);

            // The song fragment must stay first and the user fragment second, because getItem(0)
            // and getItem(1) are cast to those types throughout this class.
            setupViewPager(viewPager);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Changing page reruns the current trimmed keyword on both pages, not only on
                    // the selected one.
                    callApi(tvKeyWord.getText().toString().trim());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });

            type = getIntent().getExtras().getString("type");
            // A missing type value falls back to SOLO.
            if (type == null) {
                type = "SOLO";
            }
            // Only SOLO shows the song/member toggle. Every other type hides it and uses the duet
            // hint.
            if (type.equals("SOLO")) {
                lnMenu.setVisibility(View.VISIBLE);
                tvKeyWord.setHint(R.string.search_hint);
            } else {
                lnMenu.setVisibility(View.GONE);
                tvKeyWord.setHint(R.string.main_songs_hint_search_askduet);
            }

            arrKeywordApi = new ArrayList<>();
            arrKeywordTemp = new ArrayList<>();

            tabLayout.setupWithViewPager(viewPager);

            suggestSearchAdapter = new SuggestSearchAdapter(this, R.layout.list_suggest_row);
            tvKeyWord.setAdapter(suggestSearchAdapter);

            tvKeyWord.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
                    // s is the text before the edit here. The song page is therefore cleared when
                    // the box was empty before this change, that is, when the first character is
                    // typed. The clear button's visibility is also set from this pre-edit text.
                    if (TextUtils.isEmpty(s)) {
                        // getItem returns the stored fragment and rewrites its "type" argument on
                        // every call.
                        SearchSongFragment searchSongFragment = (SearchSongFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(0);
                        searchSongFragment.clearDataSearch(false);
                    }
                    toggleClearSearchButton(s);
                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    // The box is read on the UI thread before the worker starts. Keystrokes that
                    // arrive while a request is pending send nothing.
                    if (!isRequestSuggest) {
                        isRequestSuggest = true;
                        final String text = tvKeyWord.getText().toString().trim();
                        new Thread(new Runnable() {
                            public void run() {
                                // The text goes through Utils.decompose before the request. The
                                // three fixed strings are passed to the presenter unchanged.
                                searchPresenter.searchSuggest(Utils.decompose(text), "firefox", "yt", "vi");
                            }
                        }).start();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Setting the text below fires the text watcher, so it can start a new suggestion
            // request. Text suggestions built from the reply carry only a name, so their
            // facebookId is null and they run a normal search. Entries with a facebookId go to
            // callAskDuet.
            tvKeyWord.setOnItemClickListener((parent, view, position, id) -> {
                if (arrKeywordApi.size() > 0) {
                    tvKeyWord.setText(arrKeywordApi.get(position).name);
                    if (arrKeywordApi.get(position).facebookId != null) {
                        callAskDuet(arrKeywordApi.get(position));
                    } else {
                        callApi(arrKeywordApi.get(position).name);
                    }
                }
            });

            tvKeyWord.setOnEditorActionListener((v, actionId, event) -> {
                // Only the search action does anything, but the listener returns true for every
                // action, so other editor actions are consumed as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = tvKeyWord.getText().toString().trim();
                    try {
                        // A number of at least 6 characters that is not zero, for example 123456,
                        // switches to the member page. Shorter numbers or zero leave the page as
                        // it is. Text that fails to parse, including numbers too long for a long
                        // such as 12345678901234567890, switches to songs.
                        long searchNumber = Long.parseLong(searchText);
                        if (searchText.length() >= 6 && searchNumber != 0) {
                            // If the page actually changes, onPageSelected also calls callApi with
                            // the same text, before the explicit call below.
                            viewPager.setCurrentItem(1);
                            memberView();
                        }
                    } catch (Exception ex) {
                        viewPager.setCurrentItem(0);
                        songView();
                    }
                    tvKeyWord.dismissDropDown();
                    callApi(searchText);
                }
                return true;
            });
            // A keyword flagged by MainActivity is searched right away. The box itself is not
            // filled in.
            if (MainActivity.isSendValueFromZalrirex) {
                callApi(MainActivity.keywordFromZalrirex);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isResume = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isResume = false;
    }

    @OnClick(R.id.btnSong)
    void btnSong() {
        songView();
    }

    /**
     * Highlights the song button, dims the member button and shows page 0. memberView does the
     * mirror image for page 1.
     */
    private void songView() {
        btnSong.setBackgroundResource(R.drawable.round_button_room_bg_select);
        btnSong.setTextColor(ContextCompat.getColor(this, R.color.room_type_title_select));
        btnMember.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
        btnMember.setTextColor(ContextCompat.getColor(this, R.color.room_type_title_not_select));
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.btnMember)
    void btnMember() {
        memberView();
    }

    private void memberView() {
        btnSong.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
        btnSong.setTextColor(ContextCompat.getColor(this, R.color.room_type_title_not_select));
        btnMember.setBackgroundResource(R.drawable.round_button_room_bg_select);
        btnMember.setTextColor(ContextCompat.getColor(this, R.color.room_type_title_select));
        viewPager.setCurrentItem(1);
    }

    /**
     * Both pages load the same query, whichever page is visible. The song fragment gets 1 as its
     * second argument and the user fragment gets 0. The fragments reached here are the stored
     * instances from ViewPagerAdapter.
     */
    private void callApi(String q) {
        FragmentStatePagerAdapter fragmentStatePagerAdapter = ((FragmentStatePagerAdapter) viewPager.getAdapter());
        ((SearchSongFragment) fragmentStatePagerAdapter.getItem(0)).loadSong(false, 1, q);
        ((SearchUserFragment) fragmentStatePagerAdapter.getItem(1)).loadUser(false, 0, q);
        KeyboardUtils.hideKeyboard(this, tvKeyWord);
    }

    /**
     * Only the song page loads, with the chosen user. The member page keeps its earlier results.
     */
    private void callAskDuet(User user) {
        FragmentStatePagerAdapter fragmentStatePagerAdapter = ((FragmentStatePagerAdapter) viewPager.getAdapter());
        ((SearchSongFragment) fragmentStatePagerAdapter.getItem(0)).loadAskDuet(false, 0, user);
        KeyboardUtils.hideKeyboard(this, tvKeyWord);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SearchSongFragment(), getResources().getString(R.string.search_song));
        adapter.addFragment(new SearchUserFragment(), getResources().getString(R.string.search_member));
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive while the other one is on
        // screen.
        viewPager.setOffscreenPageLimit(2);
    }


    @Override
    public void searchSuggestSuccess(final String q, final ResponseBody responseBody) {
        // Parsing and filtering run on a new worker thread. Only the final list swap is posted to
        // the UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    arrKeywordTemp.clear();

                    // The reply is expected to be a JSON array whose element at index 1 is the
                    // array of suggestion strings. Any other shape, or a non-string item, throws
                    // and ends in the outer catch.
                    org.json.JSONArray array = (org.json.JSONArray) new org.json.JSONArray(responseBody.string()).get(1);
                    if (type.equals("ASK4DUET")) {
                        // ASK4DUET keeps at most 5 text suggestions. For example, 8 strings give
                        // the first 5, and 3 give all 3.
                        if (array.length() > 5) {
                            for (int i = 0; i < 5; i++) {
                                User user = new User();
                                user.name = (String) array.get(i);
                                arrKeywordTemp.add(user);
                            }
                        } else {
                            for (int i = 0; i < array.length(); i++) {
                                User user = new User();
                                user.name = (String) array.get(i);
                                arrKeywordTemp.add(user);
                            }
                        }
                    }

                    if (type.equals("SOLO")) {
                        // SOLO keeps at most 10 text suggestions, taken in reply order.
                        if (array.length() > 10) {
                            for (int i = 0; i < 10; i++) {
                                User user = new User();
                                user.name = (String) array.get(i);
                                arrKeywordTemp.add(user);
                            }
                        } else {
                            for (int i = 0; i < array.length(); i++) {
                                User user = new User();
                                user.name = (String) array.get(i);
                                arrKeywordTemp.add(user);
                            }
                        }
                    }

                    if (type.equals("ASK4DUET")) {
                        try {
                            // A numeric query longer than 5 digits, for example 1234567, is
                            // matched against the followed users' UIDs. The UID at index i is
                            // paired with the user at index i. Text that is not a number throws
                            // here, is ignored, and goes on to name matching.
                            Long searchNumber = Long.parseLong(q);
                            if (searchNumber.toString().length() > 5) {
                                for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersUID().size(); i++) {
                                    if (SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersUID().get(i).intValue() == searchNumber.longValue() && !arrKeywordTemp.contains(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i))) {
                                        arrKeywordTemp.add(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i));
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // index caps name matches at 5. It counts every match, including users
                        // already in the list, so duplicates still use up slots.
                        int index = 0;
                        // The query is lower-cased and stripped of accents before a substring test
                        // against the stored name list.
                        String searchText = Utils.lowerCaseAndRemoveAccents(q);
                        try {
                            for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersName().size(); i++) {
                                // The size check keeps i inside the user list when the name list
                                // is longer.
                                if (((String) SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersName().get(i)).contains(searchText) && i < SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().size() && index < 5) {
                                    index++;
                                    if (!arrKeywordTemp.contains(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i))) {
                                        arrKeywordTemp.add(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i));
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // The flag is cleared and the adapter's data replaced on the UI thread. After
                    // that, the next keystroke can send a new request.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            isRequestSuggest = false;
                            arrKeywordApi.clear();
                            arrKeywordApi.addAll(arrKeywordTemp);
                            suggestSearchAdapter.setData(arrKeywordApi);
                        }
                    });

                } catch (Exception e) {
                    Utils.handleException(e);
                    // A parse or read failure still releases the flag. Without this, typing would
                    // never request suggestions again.
                    runOnUiThread(() -> isRequestSuggest = false);
                }

            }
        }).start();
    }

    @Override
    public void searchSuggestFailed() {
        // Releases the single-request flag so that the next keystroke can ask again.
        this.isRequestSuggest = false;
    }

    @OnClick({R.id.btnClearTextLayout, R.id.btnClearText})
    void btnClearText() {
        clearSearch();

    }

    @OnClick({R.id.ivBack, R.id.lnBack})
    void btnBack() {
        backToHome();
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity. The keyboard is then hidden and finish is called
        // once more.
        super.onBackPressed();
        KeyboardUtils.hideKeyboard(this, tvKeyWord);
        finish();
    }

    public void backToHome() {
        KeyboardUtils.hideKeyboard(this, tvKeyWord);
        finish();
    }

    private void toggleClearSearchButton(CharSequence s) {
        btnClearText.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Setting empty text fires the text watcher, which can send a suggestion request for an empty
     * string.
     */
    private void clearSearch() {
        tvKeyWord.setText("");
        KeyboardUtils.showDelayedKeyboard(this, tvKeyWord);
        btnClearText.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The release of the back key is handled here and returns true, so super.dispatchKeyEvent
        // never sees it.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backToHome();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Keeps the two fragments and their titles in insertion order. getItem returns the stored
     * instance rather than a new one, so callApi reaches the same fragments the pager shows.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            Fragment fragment = mFragmentList.get(position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
