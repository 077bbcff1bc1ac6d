/*
 * Shows one recording, passed in as JSON, and lets the user browse and start duets on it.
 * initActivity reads the "recording" extra with GsonUtils, fills the header views, and builds a
 * two-tab pager. The recording field is state shared by the header, the pager adapter and the sing
 * button; the adapter serializes it again each time the pager asks for a page. Clicks are bound by
 * Butter Knife annotations: play opens the player's current recording, back finishes, and sing
 * opens the local prepare screen or hands the recording to another app.
 */
package zalroria.zalrirex.app.view.askduet;

import android.content.ComponentName;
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

import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.ResUtils;

public class AskDuetActivity extends HasFragmentInjectorActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.songName)
    TextView songName;
    @BindView(R.id.singerName)
    TextView singerName;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.listImage)
    ImageView songIcon;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    @Override
    public int getLayoutId() {
        return R.layout.activity_askduet;
    }

    /**
     * Deserialized once in initActivity. btnSing later sets its performanceType before serializing
     * it again, and getItem also serializes it again.
     */
    Recording recording;

    @Override
    public void initActivity() {
        // The launching intent is expected to carry a "recording" JSON string, because the lines
        // below read the recording's song and owner without a null check.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            recording = GsonUtils.deserialize(data.getString("recording"), Recording.class);
        }
        Utils.setSoundbaronImage(this, imgPlayOnline);
        // The title and the song label both show the song name, and the singer label shows the
        // recording owner's name.
        name.setText(recording.song.songName);
        songName.setText(recording.song.songName);
        singerName.setText(recording.owner.name);

        GlideApp.with(getApplicationContext())
                .load(recording.song.thumbnailUrl)
                .into(songIcon);


        // The ownerName view actually shows the feat counter, and falls back to "0" when the
        // counter is null; featCounter 12 shows "12".
        Long featCounter = recording.featCounter;
        if (featCounter != null) {
            ownerName.setText(String.valueOf(featCounter));
        } else {
            ownerName.setText("0");
        }

        // The adapter is attached first, so setupWithViewPager can build both tabs from
        // getPageTitle right away.
        setupViewPager(viewPager);

        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.lnPlayOnline, R.id.imgPlayOnline})
    void lnPlayOnline() {
        // Plays the recording held by MainActivity's static player, not this screen's recording.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    @OnClick(R.id.btnSing)
    void btnSing() {
        // Exceptions from either branch are caught and ignored, and the screen stays as it was.
        try {
            // Only a language containing "en.yokara", compared in lower case, is sung here. Any
            // other recording goes to the co.zalrirex.v2 app, or to its store page when that app is
            // not installed.
            if (recording.language != null && recording.language.toLowerCase().contains("en.yokara")) {
                // The field is set on the object itself so the serialized copy carries DUET. It is
                // also passed as a separate extra, together with tone 0.
                recording.performanceType = "DUET";

                Intent intent = new Intent(AskDuetActivity.this, PreparePlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("tone", 0);
                bundle.putString("recording", GsonUtils.serialize(recording));
                bundle.putString("performanceType", "DUET");
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here takes this screen off the back stack behind the prepare screen.
                finish();
            } else {
                // Nothing is handed off until the user confirms in this dialog.
                StandardDialog standardDialog = new StandardDialog(AskDuetActivity.this, ResUtils.getString(this, R.string.msg_info_recording_of_zalrirex));
                standardDialog.setConfirmClickListener(() -> {
                    if (Utils.isAppInstalled(AskDuetActivity.this, "co.zalrirex.v2")) {
                        // An ACTION_SEND with an explicit component goes straight to the other
                        // app's main activity. It carries the recording JSON as EXTRA_TEXT and
                        // "duet" as EXTRA_TITLE, and NEW_TASK with RESET_TASK_IF_NEEDED starts it
                        // in its own task.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        ComponentName component = new ComponentName("co.zalrirex.v2", "zalroria.zalrirex.app.view.main.MainActivity");
                        intent.putExtra(Intent.EXTRA_TEXT, GsonUtils.serialize(recording));
                        intent.putExtra(Intent.EXTRA_TITLE, "duet");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.setComponent(component);

                        startActivity(intent);
                    } else {
                        // Opens the store listing for the package through a market: URI.
                        Utils.linkToMarket(AskDuetActivity.this, "market://details?id=co.zalrirex.v2");
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * The fragment instances added here only fill mFragmentList, which sets the page count;
     * getItem builds new fragments that carry arguments. Tab titles come from string resources.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new GetHotDuetRecordingsOfRecordingFragment(), getResources().getString(R.string.askduet_hot));
        adapter.addFragment(new GetNewDuetRecordingsOfRecordingFragment(), getResources().getString(R.string.askduet_new));
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps the other page alive while one is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Pairs each added fragment with a title. FragmentStatePagerAdapter may destroy pages and
     * recreate them through getItem, saving their state in between.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the hot list and 1 the new list, and each gets the current recording
            // as JSON under "recording". Any other position returns null, but getCount is 2 here,
            // so the pager never asks for one.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("recording", GsonUtils.serialize(recording));
                    fragment = new GetHotDuetRecordingsOfRecordingFragment();
                    fragment.setArguments(bundle1);
                    break;
                case 1:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("recording", GsonUtils.serialize(recording));
                    fragment = new GetNewDuetRecordingsOfRecordingFragment();
                    fragment.setArguments(bundle2);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count equals the number of addFragment calls; setupViewPager makes two.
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
            // POSITION_NONE makes every notifyDataSetChanged call rebuild all pages through
            // getItem.
            return POSITION_NONE;
        }
    }

}
