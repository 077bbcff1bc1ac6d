/*
 * Record-type chooser that also acts as a ChooseTypeRecordingView for its injected presenter. When
 * the incoming song has fewer than two lyrics, initActivity asks the presenter to load it by id.
 * getSongSuccess later swaps in the loaded lyric list and selects the first lyric on the same song
 * object. Every choice writes the tone into pitchShift, starts the prepare or duet-lyric screen
 * with a performance type, and closes this screen.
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

import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Song;

/**
 * Zalrirex variant of the choice screen. It reloads songs whose lyric list is short, stores the
 * chosen tone on the song as pitchShift, and allows -12..12.
 */
public class ChooseTypeRecordingActivityOfZalrirex extends HasFragmentInjectorActivity implements ChooseTypeRecordingView {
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
     * Read by the tabs and every button. getSongSuccess changes its lyrics in place rather than
     * replacing the object.
     */
    Song song;
    @Inject
    ChooseTypeRecordingPresenter chooseTypeRecordingPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    public void initActivity() {
        // The view is set before any request is made through the presenter below.
        chooseTypeRecordingPresenter.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            song = (Song) bundle.getSerializable("song");
            if (song != null) {
                String singer = song.songUrl;
                name.setText(song.songName);
                // reload the song when it came without its full lyric list
                if (song.lyrics != null && song.lyrics.size() < 2) {
                    chooseTypeRecordingPresenter.getSong(this, song._id);
                }
            }
        }
        // The pager is built at once, without waiting for the reload to finish.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void getSongSuccess(GetSongResponse getSongResponse) {
        try {
            // Only the lyric list is swapped, so the tone and other fields stay. If the returned
            // list is empty, get(0) throws; the exception is handled, and lyrics end up replaced
            // while selectedLyric stays unchanged.
            song.lyrics = getSongResponse.song.lyrics;
            song.selectedLyric = song.lyrics.get(0);
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    @Override
    public void getSongFailed() {

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Ask4DuetRecordingsOfSongFragment(), getResources().getString(R.string.choosetype_ask4_duet_recordings));
        adapter.addFragment(new RecordingOfSongFragment(), getResources().getString(R.string.choosetype_recording_of_song));
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both tabs alive off screen.
        viewPager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.btnBack, R.id.imgBack})
    void btnBack() {
        finish();
    }

    @OnClick({R.id.lnPlayOnline, R.id.llPlayOnline})
    void lnPlayOnline() {
        // Plays the shared player's current recording, not this song.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnSing, R.id.llSing, R.id.tvSing})
    void lnSing() {
        // Sing stops the shared player's music first; Solo and Duet leave it playing.
        MainActivity.zalrirexPlayer.stopMusic();
        // Unlike the other chooser, Sing here carries the tone on to the prepare screen instead of
        // returning a result.
        song.pitchShift = Integer.parseInt(this.toneValue.getText().toString());
        gotoPrepareScreen("SING");
    }

    @OnClick({R.id.lnSolo, R.id.llSolo, R.id.tvSolo})
    void lnSolo() {
        song.pitchShift = Integer.parseInt(this.toneValue.getText().toString());
        gotoPrepareScreen("SOLO");
    }

    /**
     * Shared by Sing and Solo. The type string, "SING" or "SOLO", goes under "performanceType"
     * next to the serialized song, and this screen closes so going back skips it.
     */
    private void gotoPrepareScreen(String type){
        Intent intent = new Intent(this, PreparePlayerActivityOfZalrirex.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("song", song);
        bundle.putString("performanceType",type);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.lnDuet, R.id.llDuet, R.id.tvDuet})
    void lnDuet() {
        song.pitchShift = Integer.parseInt(this.toneValue.getText().toString());
        gotoEditLyricScreen("ASK4DUET");
    }

    /**
     * Duet goes through here with "ASK4DUET" as its performance type.
     */
    private void gotoEditLyricScreen(String type){
        Intent intent = new Intent(this, EditLyricForDuetActivityOfZalrirex.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("song", song);
        bundle.putString("performanceType",type);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.subtractButton)
    void subtractButton(){
        // The bounds are numeric here. At -12 or below a tap shows the message; from -11 it steps
        // to -12.
        if( Integer.parseInt(this.toneValue.getText().toString()) <= -12){
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_error_change_tone_three_minus));
        }else {
            this.toneValue.setText(String.valueOf(Integer.parseInt(this.toneValue.getText().toString()) - 1));
        }
    }

    @OnClick(R.id.plusButton)
    void plusButton(){
        // At 12 or above the message shows; from 11 a tap steps to 12.
        if( Integer.parseInt(this.toneValue.getText().toString()) >= 12){
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_change_tone_three));
        }else {
            this.toneValue.setText(String.valueOf(Integer.parseInt(this.toneValue.getText().toString()) + 1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_recording_ofikara;
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh fragment for each position with the song in its arguments. The
            // instances from addFragment only fix the count and titles.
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
            // Forces the pager to rebuild its pages through getItem whenever the adapter is
            // notified.
            return POSITION_NONE;
        }
    }
}
