/*
 * Shows recordings in a paged ListView with a banner slider header and a footer that holds a
 * load-more spinner and an empty-state message. The first page is requested when the fragment
 * first becomes visible to the user. Later pages are requested when scrolling nears the end of the
 * list. The presenter answers through the success and failure callbacks, which append new
 * recordings, advance the page counter and clear the loading flag. The loading flag and
 * lastLengthOfResult are shared between those callbacks and the scroll listener.
 */
package zalroria.zalrirex.app.view.main.song.topaskduet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import ss.com.bannerslider.Slider;

import zalroria.zalrirex.app.view.adapter.TopAsk4DuetRecordingsAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class TopAsk4DuetRecordingsFragment extends BaseFragment implements TopAskDuetRecodingsView {
    @Inject
    TopAskDuetRecordingsPresenter topAskDuetRecordingsPresenter;
    @BindView(R.id.lvAsk4Duet)
    ListView lvAsk4Duet;
    /**
     * Static, so one value is shared by every instance of this fragment. The constructor resets it
     * to 0. It is advanced only after a response that has a non-null recordings list.
     */
    public static int currentPage = 0;
    public ArrayList<Recording> arrSong = new ArrayList<>();
    /**
     * Set in loadData and cleared in hideLoadmoreAndCheckEmpty, so the scroll listener cannot
     * start a second request while one is pending.
     */
    public boolean loading;
    /**
     * Starts at 0, so scrolling triggers nothing until a first response brings a non-empty page. A
     * later empty page sets it back to 0, which stops further paging.
     */
    public long lastLengthOfResult = 0;
    private TopAsk4DuetRecordingsAdapter adapter;
    /**
     * Makes the slider setup and the first load happen only once per instance.
     */
    private boolean _hasLoadedOnce = false;
    private HeaderViews mHeaderViews;
    private FooterView mFooterViews;

    public TopAsk4DuetRecordingsFragment() {
        currentPage = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topask4duetrecordings;
    }

    public void scrollToTop() {
        try {
            lvAsk4Duet.setSelection(0);
        } catch (Exception ex) {
        }
    }

    class HeaderViews {
        @BindView(R.id.sliderLayout)
        Slider sliderLayout;

        public HeaderViews(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class CustomScrollListener implements AbsListView.OnScrollListener {
        private int visibleTreshold = 10;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!loading) {
                // totalItemCount counts the header and footer too. Example: with 25 total and 8
                // visible rows, 17 <= firstVisibleItem + 10 holds once firstVisibleItem reaches 7.
                if (totalItemCount - visibleItemCount <= (firstVisibleItem + visibleTreshold) && lastLengthOfResult != 0) {
                    loadData();
                }
            }
        }
    }


    @Override
    public void getTopAsk4DuetRecordingsSuccess(TopAsk4DuetRecordingsResponse response) {
        if(response != null && response.recordings != null){
            lastLengthOfResult = response.recordings.size();
            for (Recording p:response.recordings) {
                // Duplicates are detected through Recording.equals, so a repeated item returned
                // across pages is skipped.
                if(!arrSong.contains(p)){
                    arrSong.add(p);
                }
            }
            adapter.setData(arrSong);
            // The page advances even when every returned item was a duplicate.
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty(){
        loading = false;
        mFooterViews.rlLoadmore.setVisibility(View.GONE);

        if (arrSong.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else{
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getTopAsk4DuetRecordingsFailed() {
        hideLoadmoreAndCheckEmpty();
    }

    @Override
    public void initFragment() {
        // Must run before any loadData call, because the presenter reports back through this view.
        topAskDuetRecordingsPresenter.setView(this);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_slider, null);
        mHeaderViews = new HeaderViews(headerView);
        ButterKnife.bind(mHeaderViews, headerView);
        // The header and footer are added before the adapter is set below, which is the order
        // ListView expects.
        lvAsk4Duet.addHeaderView(headerView);


        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(footerView);
        ButterKnife.bind(mFooterViews, footerView);
        lvAsk4Duet.addFooterView(footerView);
        GlideApp.with(this).asGif().load(R.drawable.loadmore).
                apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).
                into(mFooterViews.gifLoadmore);

        mFooterViews.tvErrorText1.setText(R.string.msg_empty_no_ask_duet);

        adapter = new TopAsk4DuetRecordingsAdapter(getActivity());
        lvAsk4Duet.setAdapter(adapter);
        lvAsk4Duet.setOnScrollListener(new TopAsk4DuetRecordingsFragment.CustomScrollListener());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint that arrives while the fragment is not visible is ignored. _hasLoadedOnce stays
        // false in that case, so a later visible hint still performs the first load.
        if (this.isVisible()) {
            if (isVisibleToUser && !_hasLoadedOnce) {
                _hasLoadedOnce = true;
                mHeaderViews.sliderLayout.setAdapter(new Utils.MainSliderAdapter());
                // Slides advance every 4000 milliseconds.
                mHeaderViews.sliderLayout.setInterval(4000);
                mHeaderViews.sliderLayout.hideIndicators();
                mHeaderViews.sliderLayout.setOnSlideClickListener(position -> {
                    // The slide position indexes into the stored banner list. A click opens
                    // HandleClickNotificationActivity with that banner's url under the key "url".
                    if(SharedPreferencesUtils.getSharedPreferencesUtils().getBanners() != null
                            && SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().size() > 0){
                        Intent intent = new Intent(getActivity(), HandleClickNotificationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("url", SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().get(position).url);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }

                });
                if(arrSong == null){
                    arrSong = new ArrayList<>();
                }
                loadData();
            }
        }
    }


    class FooterView {
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;

        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the footer spinner and marks loading before requesting currentPage. The result arrives
     * later through getTopAsk4DuetRecordingsSuccess or getTopAsk4DuetRecordingsFailed.
     */
    protected void loadData(){
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        /* Code for paging loadData */
        topAskDuetRecordingsPresenter.topAsk4DuetRecordings(getActivity(),currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Redraws the rows already held by the adapter without fetching anything, and does nothing
     * before initFragment has created the adapter.
     */
    public void refreshTableView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
