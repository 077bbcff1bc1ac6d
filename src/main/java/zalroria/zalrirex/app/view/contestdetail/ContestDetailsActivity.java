/*
 * Shows one contest in two pager tabs: details at position 0 and recordings at position 1. The
 * contest arrives as a Serializable extra. When the screen is left by the back key or the back
 * views, the contest is returned as JSON under "contest" with RESULT_OK, which ContestActivity
 * reads for request code 3. A result with request code 2 switches to the recordings tab and adds
 * or removes the returned recording there. refreshDataAfterLogin reloads the contest, and
 * getContestSuccess sends the response to whichever tab is showing.
 */
package zalroria.zalrirex.app.view.contestdetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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

import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.GetContestResponse;
import zalroria.zalrirex.data.session.response.Recording;

public class ContestDetailsActivity extends HasFragmentInjectorActivity implements ContestDetailsAView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;

    @Inject
    ContestDetailsAPresenter contestDetailsAPresenter;

    /**
     * Set from the launch intent in initActivity. Whatever it holds when the screen closes is what
     * gets serialized back to the caller.
     */
    public Contest contest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contest_details;
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        // The result is set before finish so the caller receives it. onBackPressed builds the same
        // result.
        Bundle output = new Bundle();
        output.putString("contest", GsonUtils.serialize(contest));
        Intent intentOuput = new Intent();
        intentOuput.putExtras(output);
        setResult(RESULT_OK, intentOuput);
        finish();
    }

    @Override
    public void onBackPressed() {
        Bundle output = new Bundle();
        output.putString("contest", GsonUtils.serialize(contest));
        Intent intentOuput = new Intent();
        intentOuput.putExtras(output);
        setResult(RESULT_OK, intentOuput);
        // setResult must come before super.onBackPressed, which finishes the activity.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            // Switches to the recordings tab whatever the result code, so that tab shows on
            // return.
            viewPager.setCurrentItem(1);
            FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                Recording selected = GsonUtils.deserialize(bundle.getString("selected_recording"), Recording.class);
                // instantiateItem at position 1 yields the recordings fragment. A type of ADD adds
                // the recording, REMOVE removes it, and any other type changes nothing.
                if (bundle.getString("type").compareTo("ADD") == 0) {
                    ((ContestRecordingsFragment) adapter.instantiateItem(viewPager, 1)).addRecording(selected);
                }
                if (bundle.getString("type").compareTo("REMOVE") == 0) {
                    ((ContestRecordingsFragment) adapter.instantiateItem(viewPager, 1)).removeRecording(selected);
                }
            }
        }
    }

    @Override
    public void initActivity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without the extra, contest stays null and the title is left unset.
            this.contest = (Contest) bundle.getSerializable("contest");
        }

        if (contest != null) {
            name.setText(contest.name);
        }

        Utils.setSoundbaronImage(this, imgPlayOnline);
        // Attached before any request, since the presenter's handlers call getView().
        contestDetailsAPresenter.setView(this);

        // The pager gets its adapter before setupWithViewPager, so the tabs take their titles from
        // getPageTitle.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void getContestSuccess(GetContestResponse response) {
        //SHOW DATA
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
        // Only the tab on screen receives the data: position 0 through updateData, position 1
        // through loadData, and any other position is ignored.
        int index = viewPager.getCurrentItem();
        switch (index) {
            case 0:
                if (adapter != null) {
                    ContestDetailsFragment fragment = (ContestDetailsFragment) adapter.instantiateItem(null, 0);
                    fragment.updateData(response.contest);
                }
                break;
            case 1:
                if (adapter != null) {
                    ContestRecordingsFragment fragment = (ContestRecordingsFragment) adapter.instantiateItem(null, 1);
                    fragment.loadData(response.contest);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getContestFailed() {

    }

    public void refreshDataAfterLogin() {
        // Needs a contest from the launch intent, because its contestId is read here. The response
        // comes back through getContestSuccess.
        contestDetailsAPresenter.getContest(this, contest.contestId);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes the positions, details 0 and recordings 1,
        // which onActivityResult and getContestSuccess rely on.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ContestDetailsFragment(), getResources().getString(R.string.contest_details));
        adapter.addFragment(new ContestRecordingsFragment(), getResources().getString(R.string.contest_recording));
        viewPager.setAdapter(adapter);
    }

    /**
     * A pager adapter over fixed fragment and title lists that addFragment keeps in step. Each
     * position always returns the same fragment object, and titles are looked up by the same
     * index.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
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
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so all pages are rebuilt.
            return POSITION_NONE;
        }
    }
}
