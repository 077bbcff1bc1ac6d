/*
 * Lets the user mark lyric lines for a duet and then opens the performance preparation screen with
 * the edited lyrics. initActivity reads the Song from the intent and looks for content in this
 * order: saved duet lyrics for the song, the song's selected or best lyric, a content-provider
 * row, and finally a presenter fetch. updateUI shows only type-1 lyrics; in other cases it
 * requests the song, and getSongSuccess either picks a rated type-1 lyric or offers the lyrics
 * editor. State is shared through lyrics, lyricInXml, arrPosition and the static
 * MainActivity.zalrirexPlayer.
 */
package zalroria.zalrirex.app.view.editlyric;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class EditLyricForDuetActivityOfZalrirex extends BaseActivity implements EditLyricForDuetView {

    @BindView(R.id.introEdit)
    TextView introEdit;

    @BindView(R.id.lvLyric)
    ListView lvLyric;

    @BindView(R.id.btnStartDuet)
    Button btnStartDuet;

    @BindView(R.id.btnIsing)
    Button btnIsing;

    @BindView(R.id.btnDuet)
    Button btnDuet;

    @BindView(R.id.name)
    TextView name;

    @Inject
    EditLyricForDuetPresenter editLyricForDuetPresenter;
    EditLyricForDuetAdapter adapter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.lnChooseTypeLyricDuet)
    LinearLayout lnChooseTypeLyricDuet;

    /**
     * Serialized lyric content, parsed with GsonUtils into lyrics. It stays null until one of the
     * sources in initActivity or getLyricSuccess supplies it.
     */
    String lyricInXml = null;
    public Lyrics lyrics;
    Song song;
    /**
     * List positions the user has tapped but not yet assigned. A tap toggles membership, and each
     * of the three colour buttons applies its code to these positions and then empties the list.
     */
    ArrayList<Integer> arrPosition = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_editlyric_duet_ofikara;
    }

    @Override
    public void initActivity() {
        // The view is attached first because getLyric or getSong can be triggered later in this
        // same method.
        editLyricForDuetPresenter.setView(this);

        // The launching intent must carry a Song under the key "song".
        song = (Song) getIntent().getExtras().getSerializable("song");
        MainActivity.zalrirexPlayer.setContext2(this);
        name.setText(song.songName);

        String colorIsing = SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfMale();
        String colorDuet = SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfDuet();

        // Builds an HTML legend with three star glyphs, coloured with the male colour, the duet
        // colour and white. The first two match the backgrounds given to btnIsing and btnDuet
        // below.
        String intro = "Nh\u1ea5n v\u00e0o l\u1eddi \u0111\u00e1nh d\u1ea5u, M\u00e0u " + "<font color=\""+colorIsing+"\">&#9733;</font>" + " b\u1ea1n h\u00e1t"
                + ", M\u00e0u " + "<font color=\""+colorDuet+"\">&#9733;</font>" + " h\u1ee3p ca"
                + ", M\u00e0u " + "<font color=\""+"#ffffff"+"\">&#9733;</font>" + " \u0111\u1ed1i ph\u01b0\u01a1ng h\u00e1t";
        introEdit.setText(Html.fromHtml(intro), TextView.BufferType.SPANNABLE);

        // Color.parseColor throws IllegalArgumentException when a stored colour string cannot be
        // parsed.
        btnIsing.setBackgroundColor(Color.parseColor(colorIsing));
        btnDuet.setBackgroundColor(Color.parseColor(colorDuet));

        adapter = new EditLyricForDuetAdapter(this);
        lvLyric.setAdapter(adapter);
        // Tapping a line toggles its position, so taps on 3, 5, 3 leave [5]. The choose-type panel
        // is visible while at least one line is selected, and the adapter is re-fed lyrics so it
        // redraws.
        lvLyric.setOnItemClickListener((parent, view, position, id) -> {
            int index = arrPosition.indexOf(position);
            if (index == -1) {
                arrPosition.add(position);
            } else {
                arrPosition.remove(index);
            }
            adapter.setHighlightItem(arrPosition);
            if (arrPosition.size() != 0) {
                lnChooseTypeLyricDuet.setVisibility(View.VISIBLE);
            } else {
                lnChooseTypeLyricDuet.setVisibility(View.INVISIBLE);
            }
            adapter.setData(lyrics);
        });

        progressBar.setVisibility(View.VISIBLE);

        // Saved duet lyrics for this song are checked first. If they have content, they are shown
        // directly without going through updateUI.
        Lyric lyricSub = Utils.getLyricAskDuetOlderOfSongZalrirex(EditLyricForDuetActivityOfZalrirex.this, song._id);
        if(lyricSub != null){
            lyricInXml = lyricSub.content;
        }

        if(lyricInXml != null){
            lyrics = GsonUtils.deserialize(this.lyricInXml, Lyrics.class);
            progressBar.setVisibility(View.INVISIBLE);
            adapter.setData(lyrics);
        }else{
            // With no preselected lyric, the user's own lyric wins at once, then the one whose key
            // equals approvedLyric, then the first. For example, [A approved, B owned] gives B, [A
            // approved, C] gives A, and [C, D] gives C. A single lyric is taken as is, and an
            // empty list leaves it null.
            if (song.selectedLyric == null) {
                if (song.lyrics != null) {
                    if (song.lyrics.size() > 1) {
                        Lyric bestLyric = null;
                        for (Lyric picker : song.lyrics) {
                            if (song.approvedLyric != null) {
                                if (song.approvedLyric.equals(picker.key)) {
                                    bestLyric = picker;
                                }
                            }
                            if (picker.ownerId.equals(Utils.getUserId(this))) {
                                song.selectedLyric = picker;
                                break;
                            }
                        }
                        if (song.selectedLyric == null) {
                            if (bestLyric != null)
                                song.selectedLyric = bestLyric;
                        }
                        if (song.selectedLyric == null) {
                            song.selectedLyric = song.lyrics.get(0);
                        }
                    } else if (song.lyrics.size() == 1) {
                        song.selectedLyric = song.lyrics.get(0);
                    }
                }
            }

            // Content is resolved from inline content, then a local provider row by _id, then a
            // presenter fetch. With no selected lyric, updateUI still runs and ends in a song
            // fetch.
            if (song.selectedLyric != null) {
                if(song.selectedLyric.content != null){
                    this.lyricInXml = song.selectedLyric.content;
                    updateUI();
                } else {
                    if (song.selectedLyric._id != null) {
                        // Queries the lyric content provider by the lyric id and uses only the
                        // content column of the first row.
                        Uri uri = Uri.parse("content://com.yokara.v2/lyrics_id/" + song.selectedLyric._id);
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            this.lyricInXml = cursor.getString(cursor.getColumnIndex("content"));
                        }
                        cursor.close();

                        if (this.lyricInXml != null) {
                            updateUI();
                        } else {
                            getLyric();
                        }
                    } else {
                        getLyric();
                    }
                }
            } else {
                updateUI();
            }
        }
    }


    @OnClick(R.id.btnStartDuet)
    void btnStartDuet(){
        // The edited lyrics are stored as this song's duet lyric, marked type 1, before line
        // splitting, so the saved copy keeps the unsplit lines.
        if(song.selectedLyric == null){
            song.selectedLyric = new Lyric();
        }
        song.selectedLyric.content = GsonUtils.serialize(lyrics);
        song.selectedLyric.type = (long)1;
        Utils.insertAndUpdateLyricAskDuetZalrirex(EditLyricForDuetActivityOfZalrirex.this, song.selectedLyric, song._id);

        // Lines are split with a limit of 20 and set on the shared player both as objects and in
        // converted form before the preparation screen starts.
        lyrics = Utils.splitTooLongLine(lyrics, 20);
        MainActivity.zalrirexPlayer.lyrics = this.lyrics;
        MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(this.lyrics);

        Intent intent = new Intent(this, PreparePlayerActivityOfZalrirex.class);
        Bundle bundle = new Bundle();
        // Starts at tone 0 with performance type ASK4DUET. This activity then finishes, so going
        // back does not return here.
        bundle.putInt("tone", 0);
        bundle.putSerializable("song", song);
        bundle.putString("performanceType", "ASK4DUET");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btnIsing)
    void btnIsing() {
        lnChooseTypeLyricDuet.setVisibility(View.INVISIBLE);
        // Applies code 1 to every selected line, then clears the selection and its highlight.
        // btnDuet and btnCancle do the same with codes 2 and 3.
        adapter.setColorText(1, arrPosition);
        arrPosition.clear();
        adapter.setHighlightItem(arrPosition);
    }

    @OnClick(R.id.btnDuet)
    void btnDuet() {
        lnChooseTypeLyricDuet.setVisibility(View.INVISIBLE);
        adapter.setColorText(2, arrPosition);
        arrPosition.clear();
        adapter.setHighlightItem(arrPosition);
    }

    @OnClick(R.id.btnCancle)
    void btnCancle() {
        lnChooseTypeLyricDuet.setVisibility(View.INVISIBLE);
        adapter.setColorText(3, arrPosition);
        arrPosition.clear();
        adapter.setHighlightItem(arrPosition);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    void getLyric() {
        editLyricForDuetPresenter.getLyric(this, song);
    }

    @Override
    public void getLyricSuccess(GetLyricResponse getLyricResponse, Song song) {
        // Uses the fetched content when present, and otherwise reads the content-provider row for
        // song.selectedLyric._id. updateUI runs either way, even if lyricInXml is still null.
        if (getLyricResponse != null && getLyricResponse.content != null) {
            this.lyricInXml = getLyricResponse.content;
        } else {
            Uri uri = Uri.parse("content://com.yokara.v2/lyrics_id/" + song.selectedLyric._id);
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                this.lyricInXml = cursor.getString(cursor.getColumnIndex("content"));
            }
            cursor.close();
        }
        updateUI();
    }

    @Override
    public void getLyricFailed() {

    }

    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone youtubeMp4Respone, ArrayList<String> multiUrl) {

    }

    @Override
    public void getYoutubeMp4Failed() {

    }

    @Override
    public void getFinalUrl(ResponseBody respEnc) {

    }

    @Override
    public void getYoutubePatternSuccess(ResponseBody respEnc, String url, int tone) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses and releases the shared player's YouTube player when the screen stops, then nulls
        // it so later null checks see it as gone.
        if (MainActivity.zalrirexPlayer.youtubePlayer != null) {
            MainActivity.zalrirexPlayer.youtubePlayer.pause();
            MainActivity.zalrirexPlayer.youtubePlayer.release();
            MainActivity.zalrirexPlayer.youtubePlayer = null;
        }
    }

    /**
     * Makes sure selectedLyric exists and holds the current content. A type-1 lyric with content
     * is parsed, split at 20 and shown, with Start enabled only if there is at least one line; the
     * song is also refetched when it has fewer than two lyrics. Any other type, or missing
     * content, disables Start and refetches the song.
     */
    void updateUI() {
        if (song.selectedLyric == null) {
            song.selectedLyric = new Lyric();
        }
        song.selectedLyric.content = this.lyricInXml;
        if (song.selectedLyric.type != null && song.selectedLyric.type == 1 && this.lyricInXml != null) {
            lyrics = GsonUtils.deserialize(this.lyricInXml, Lyrics.class);
            lyrics = Utils.splitTooLongLineDuet(lyrics, 20);
            progressBar.setVisibility(View.INVISIBLE);
            adapter.setData(lyrics);
            if (lyrics.lines != null && lyrics.lines.size() > 0) {
                btnStartDuet.setEnabled(true);
            } else {
                btnStartDuet.setEnabled(false);
            }
            if (this.song.lyrics == null || this.song.lyrics.size() < 2) {
                editLyricForDuetPresenter.getSong(this, this.song._id);
            }
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            btnStartDuet.setEnabled(false);
            editLyricForDuetPresenter.getSong(this, this.song._id);
        }
    }

    @Override
    public void getSongSuccess(GetSongResponse getSongResponse) {
        // Replaces the song's lyric list with the server's and picks the first type-1 lyric whose
        // ratingCount is above zero. For example, [type 0, type 1 rated 0, type 1 rated 3] selects
        // the third.
        this.song.lyrics = getSongResponse.song.lyrics;
        Lyric lyric = null;
        for (Lyric _lyric : this.song.lyrics) {
            if (_lyric.type != null && _lyric.type == 1) {
                if (_lyric.ratingCount > 0) {
                    lyric = _lyric;
                    break;
                }
            }
        }
        if (lyric != null) {
            this.song.selectedLyric = lyric;
            // Loading the chosen lyric is handed to the shared player.
            this.resetLyric(this.song);
        }else {
            // When no rated type-1 lyric exists, confirming the dialog opens the lyrics editor
            // through the shared player with request code 12.
            new StandardDialog(this, getString(R.string.edit_lyric_noti_sync_lyric))
                    .setConfirmClickListener(() -> {
                        Intent intent = new Intent(this, LyricsEditorActivity.class);
                        intent.putExtra("song", song);
                        MainActivity.zalrirexPlayer.startActivityForResult(intent, 12);
                    });
        }
    }

    @Override
    public void getSongFailed() {
    }

    public void resetLyric(Song song) {
        MainActivity.zalrirexPlayer.getLyricForEditLyric(song);
    }

    /**
     * Replaces the shown lyrics without touching arrPosition or lyricInXml, and enables Start only
     * when there is at least one line.
     */
    public void updateLyric(Lyrics lyrics) {
        this.lyrics = lyrics;
        if (lyrics.lines != null && lyrics.lines.size() > 0) {
            btnStartDuet.setEnabled(true);
        } else {
            btnStartDuet.setEnabled(false);
        }
        adapter.setData(this.lyrics);
    }
}
