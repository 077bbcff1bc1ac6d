/*
 * Song screen with a three-page pager and matching tabs: top songs at position 0, ask-for-duet
 * recordings at 1 and favorites at 2. The bar above the pager depends on the page. On pages 0 and
 * 1 a tap opens the search activity with a type extra. On page 2 an inline filter box sends each
 * text change to FavoriteFragment.search. The TV icon and the play-online button forward to
 * MainActivity's static player. Positions 0–2 are hard-coded in setupViewPager, setupTabIcons,
 * both listeners, scrollToTop and refreshTableView, so reordering the pages means changing all of
 * them.
 */
package zalroria.zalrirex.app.view.main.song;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAsk4DuetRecordingsFragment;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.search.SearchAcitivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class SongFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvKeyWord)
    TextView tvKeyWord;
    @BindView(R.id.filterSong)
    EditText filterSong;
    @BindView(R.id.yokaraTV)
    ImageView yokaraTV;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.searchSong)
    RelativeLayout searchSong;
    @BindView(R.id.searchFavorite)
    RelativeLayout searchFavorite;
    @BindView(R.id.rlYokaraTV)
    RelativeLayout rlYokaraTV;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_song;
    }

    @Override
    public void initFragment() {
        // The TV container starts out hidden, and its left margin is set from the dpminus_20
        // dimension.
        this.rlYokaraTV.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.rlYokaraTV.getLayoutParams();
        int margin = (int) getResources().getDimension(R.dimen.dpminus_20);
        lp.setMargins(margin, 0, 0, 0);
        this.rlYokaraTV.setLayoutParams(lp);

        filterSong.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter text goes only to the favorites page. instantiateItem returns the
                // instance the pager currently holds for that position.
                ViewPagerAdapter vpa = ((ViewPagerAdapter) viewPager.getAdapter());
                // This cast relies on position 2 being the FavoriteFragment. Moving that page
                // breaks the cast with a ClassCastException.
                FavoriteFragment favorite = ((FavoriteFragment) vpa.instantiateItem(viewPager, 2));
                favorite.search(filterSong.getText().toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        Utils.setSoundbaronImage(getActivity(), imgPlayOnline);

        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's count and titles. setupTabIcons runs afterwards because getTabAt needs those
        // tabs to exist.
        setupViewPager(viewPager);
        tvKeyWord.setText(R.string.main_songs_hint_search_beat);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {

                // Clearing the filter fires onTextChanged, so opening favorites always calls
                // favorite.search with an empty string.
                if (position == 2) {
                    filterSong.setText("");
                    searchSong.setVisibility(View.GONE);
                    searchFavorite.setVisibility(View.VISIBLE);
                } else {
                    searchSong.setVisibility(View.VISIBLE);
                    searchFavorite.setVisibility(View.GONE);
                    if (position == 0)
                        tvKeyWord.setText(R.string.search_hint);
                    if (position == 1)
                        tvKeyWord.setText(R.string.main_songs_hint_search_askduet);
                }
                // Runs on every page change, so a keyboard opened for the filter box closes when
                // the user leaves or enters favorites.
                KeyboardUtils.hideKeyboard(getActivity(), filterSong);
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        setupTabIcons();
        // The TV icon state is read from preferences only once, here. Later changes go through the
        // public setOnYokaraTV and setOffYokaraTV.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsConnectYokaraTV())
            setOnYokaraTV();
        else
            setOffYokaraTV();
    }

    @OnClick({R.id.icon_search, R.id.searchSong, R.id.tvKeyWord})
    void searchSong() {
        Intent intent = new Intent(getActivity(), SearchAcitivity.class);
        // On page 2 no "type" extra is added.
        if (this.viewPager.getCurrentItem() == 0) {
            intent.putExtra("type", "SOLO");
        }
        if (this.viewPager.getCurrentItem() == 1) {
            intent.putExtra("type", "ASK4DUET");
        }
        // Because the request goes through the activity, result code 6 arrives in the activity's
        // onActivityResult, not in this fragment.
        getActivity().startActivityForResult(intent, 6);
    }

    @OnClick({R.id.yokaraTV, R.id.rlYokaraTV})
    void yokaraTV() {
        // When Utils.isYokara is false, only an error message is shown and the player is not
        // touched.
        if (Utils.isYokara())
            MainActivity.zalrirexPlayer.openYokaraTV();
        else
            Utils.displayMessage(getActivity(), R.string.msg_error_yokara_tv);

    }

    @OnClick({R.id.lnPlayOnline, R.id.imgPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(getActivity(), MainActivity.zalrirexPlayer.currentRecording);
    }

    private void setupTabIcons() {
        // All three tabs inflate the same layout with the icon hidden. Their text repeats the
        // titles given in setupViewPager.
        LinearLayout tab1 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_hozisong, null);
        TextView txTab1 = (TextView) tab1.findViewById(R.id.tvTextTab);
        ImageView imgTab1 = (ImageView) tab1.findViewById(R.id.imgIconTab);
        txTab1.setText(getResources().getString(R.string.main_songs_search));
        imgTab1.setVisibility(View.GONE);
        tabLayout.getTabAt(0).setCustomView(tab1);

        LinearLayout tab2 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_hozisong, null);
        TextView txTab2 = (TextView) tab2.findViewById(R.id.tvTextTab);
        ImageView imgTab2 = (ImageView) tab2.findViewById(R.id.imgIconTab);
        txTab2.setText(getResources().getString(R.string.main_user_waiting_feat));
        imgTab2.setVisibility(View.GONE);
        tabLayout.getTabAt(1).setCustomView(tab2);

        LinearLayout tab3 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_hozisong, null);
        TextView txTab3 = (TextView) tab3.findViewById(R.id.tvTextTab);
        ImageView imgTab3 = (ImageView) tab3.findViewById(R.id.imgIconTab);
        txTab3.setText(getResources().getString(R.string.main_songs_favorite));
        imgTab3.setVisibility(View.GONE);
        tabLayout.getTabAt(2).setCustomView(tab3);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added to this fragment's child fragment manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TopSongFragment(), getResources().getString(R.string.main_songs_search));
        adapter.addFragment(new TopAsk4DuetRecordingsFragment(), getResources().getString(R.string.main_user_waiting_feat));
        adapter.addFragment(new FavoriteFragment(), getResources().getString(R.string.main_songs_favorite));
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once it has been created, which
        // the instantiateItem lookups elsewhere depend on.
        viewPager.setOffscreenPageLimit(3);
    }

    public void scrollToTop() {
        // The container is null here, so these calls depend on the adapter returning a page it
        // already holds, not building a new one.
        ViewPagerAdapter vpa = ((ViewPagerAdapter) viewPager.getAdapter());
        ((TopSongFragment) vpa.instantiateItem(null, 0)).scrollToTop();
        ((TopAsk4DuetRecordingsFragment) vpa.instantiateItem(null, 1)).scrollToTop();
        ((FavoriteFragment) vpa.instantiateItem(null, 2)).scrollToTop();
    }

    public void refreshTableView() {
        // Any exception, such as a failed cast, is swallowed silently. It also skips the remaining
        // refresh calls and the image update after it.
        try {
            ViewPagerAdapter vpa = ((ViewPagerAdapter) viewPager.getAdapter());
            ((TopSongFragment) vpa.instantiateItem(null, 0)).refreshTableView();
            ((TopAsk4DuetRecordingsFragment) vpa.instantiateItem(null, 1)).refreshTableView();
            ((FavoriteFragment) vpa.instantiateItem(null, 2)).refreshTableView();
            Utils.setSoundbaronImage(getActivity(), imgPlayOnline);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Two parallel lists whose indexes match. addFragment is the only method that adds to
         * them, and it keeps them in step.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating a new one, so a page the pager
            // destroys and rebuilds gets the same fragment object back.
            return mFragmentList.get(position);
        }

        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed, so notifyDataSetChanged rebuilds
            // every page.
            return POSITION_NONE;
        }
    }

    public void setOnYokaraTV() {
        // Only the background drawable changes. Visibility and click handling stay as they are.
        yokaraTV.setBackgroundResource(R.drawable.yokara_connect);
    }

    public void setOffYokaraTV() {
        yokaraTV.setBackgroundResource(R.drawable.yokaratv_disconnect);
    }


}
