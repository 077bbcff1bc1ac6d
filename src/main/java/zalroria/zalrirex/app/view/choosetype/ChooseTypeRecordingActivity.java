/*
 * Lets the user choose how to record the song passed in as the "song" extra: sing, solo or duet,
 * with a tone from -3 to 3. Two tabs show duet-request recordings and existing recordings of the
 * song, and each tab fragment gets the song in its arguments. Sing hands the song back to the
 * caller as JSON in the activity result. Solo and Duet write the tone into pitchShift and start
 * the prepare-player or duet-lyric screen. Every choice closes this screen.
 */
package zalroria.zalrirex.app.view.choosetype;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Song;

public class ChooseTypeRecordingActivity extends HasFragmentInjectorActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.toneValue)
    TextView toneValue;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    /**
     * Set once in initActivity and read by the tab fragments and every choice button.
     */
    Song song;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only at creation, so the image is set again whenever the screen
        // returns to view.
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    public void initActivity() {
        Bundle bundle = getIntent().getExtras();
        // Without extras or a "song" entry, song stays null and the name stays blank. Sing then
        // passes null on; Solo and Duet set the chosen tone on the song, so they need one (every
        // caller gives one).
        if (bundle != null) {
            song = (Song) bundle.getSerializable("song");
            if (song != null) {
                String singer = song.songUrl;
                name.setText(song.songName);
            }
        }
        // Tabs are wired after the song is read, because getItem copies the song field into each
        // fragment's arguments.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void setupViewPager(ViewPager viewPager) {
        // The fragment instances passed here only set the page count and titles. getItem builds
        // fresh fragments carrying the song, so these instances are never shown.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Ask4DuetRecordingsOfSongFragment(), getResources().getString(R.string.choosetype_ask4_duet_recordings));
        adapter.addFragment(new RecordingOfSongFragment(), getResources().getString(R.string.choosetype_recording_of_song));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.btnBack, R.id.imgBack})
    void btnBack() {
        finish();
    }

    @OnClick({R.id.lnPlayOnline, R.id.llPlayOnline})
    void lnPlayOnline() {
        // Opens the player for the shared player's current recording, not for the song on this
        // screen.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnSing, R.id.llSing, R.id.tvSing})
    void lnSing() {
        Bundle bundle = new Bundle();
        // Unlike Solo and Duet, Sing ignores the tone. It returns the song as a JSON string under
        // "song", not as a Serializable, so the caller must deserialize it.
        bundle.putString("song", GsonUtils.serialize(song));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.lnSolo, R.id.llSolo, R.id.tvSolo})
    void lnSolo() {
        // The tone label is parsed back to an int, so it must only ever hold an integer; for
        // example, "-2" becomes pitchShift -2.
        song.pitchShift = Integer.parseInt(this.toneValue.getText().toString());
        Intent intent = new Intent(this, PreparePlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("song", song);
        bundle.putString("performanceType", "SOLO");
        intent.putExtras(bundle);
        startActivity(intent);
        // Calling finish after startActivity takes this screen off the back stack, so going back
        // from the prepare screen skips it.
        finish();
    }

    @OnClick({R.id.lnDuet, R.id.llDuet, R.id.tvDuet})
    void lnDuet() {
        // Duet sends no performanceType, unlike Solo.
        song.pitchShift = Integer.parseInt(this.toneValue.getText().toString());
        Intent intent = new Intent(this, EditLyricForDuetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("song", song);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.subtractButton)
    void subtractButton(){
        // The limit is an exact text match with "-3". From -2 a tap gives -3, and the next tap
        // shows the message instead of going to -4.
        if(this.toneValue.getText().toString().equals("-3")){
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_error_change_tone_three_minus));
        }else {
            this.toneValue.setText(String.valueOf(Integer.parseInt(this.toneValue.getText().toString()) - 1));
        }
    }

    @OnClick(R.id.plusButton)
    void plusButton(){
        // Same text check at the top: 2 steps to 3, and taps at 3 show the message.
        if(this.toneValue.getText().toString().equals("3")){
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_change_tone_three));
        }else {
            this.toneValue.setText(String.valueOf(Integer.parseInt(this.toneValue.getText().toString()) + 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_recording;
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are requested, since getCount is the two fragments added in
            // setupViewPager.
            Fragment fragment = null;
            Bundle bundle;
            switch (position) {
                case 0:
                    bundle = new Bundle();
                    bundle.putSerializable("song", song);
                    fragment = new Ask4DuetRecordingsOfSongFragment();
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putSerializable("song", song);
                    fragment = new RecordingOfSongFragment();
                    fragment.setArguments(bundle);
                    break;
            }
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
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page through getItem when the adapter is
            // notified, instead of keeping the old fragments.
            return POSITION_NONE;
        }
    }
}
