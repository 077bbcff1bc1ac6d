/*
 * Holds the state of one karaoke take and drives it from setup to saving: the current song, the
 * Recording being built, the parsed lyrics and the recorder objects. The solo path is playSong,
 * then playSongMode, then playSongModeWithPlayer. The duet path is playSongDuet, then, when lyric
 * content must be fetched, MainActivity.getLyric and the one-argument getLyricSuccess, then
 * playSongDuetWithPlayer; playSongAskDuet starts a take others can join. Each path fills in
 * default effects and the record device, then prepares either the old recorder (m4a file) or the
 * new recorder (wav file). stopAndSaveRecording stamps and stores the take and opens the editor,
 * and stopMusic tears playback down and asks whether to save. context must be the MainActivity
 * host, and context2 the current screen set through setContext2; the remaining methods forward to
 * MainActivity.
 */
package zalroria.zalrirex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.GsonUtils;
import co.zalrirex.stream.StreamPlayer;

import com.daasuu.gpuv.camerarecorder.LensFacing;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lannelor.ikarateam.ZalrirexRecorderNew;
import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.yokara.v2.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.ConfirmSaveRecordingDialog;
import zalroria.zalrirex.app.view.dialog.NewFeaturesDialog;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.EffectCamera;
import zalroria.zalrirex.data.session.response.FilterCamera;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.Line;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ZalrirexPlayer {

    /**
     * The host activity. The constructor casts it to MainActivity, so any other type fails there;
     * later methods cast it to MainActivity or BaseActivity to reach shared UI work.
     */
    private Context context;
    /**
     * The screen the user is on, set through setContext2. Its runtime type decides which
     * activity's counter, lyric, editor or finish method is called. It must be set before any play
     * method runs, because the how-to dialogs are built on it.
     */
    private Context context2;
    public LensFacing lensFacing;
    public FilterCamera filterCamera;
    public EffectCamera effectCamera;
    /**
     * The line list built from lyrics by Utils.convertLyricsInObjectToRKL. It is rebuilt each time
     * a type-1 lyric is parsed, and otherwise keeps the list from the last parse.
     */
    public List<Line> lyric;
    public AudioVideoPlayer audioVideoPlayer;
    public StreamPlayer streamPlayer;
    public LiveRoom currentLiveRoom;
    /**
     * Set to true when a solo, duet or ask-for-duet take starts, and to false by playSongAndVocal
     * and by the first stopAndSaveRecording. While it is false, stopAndSaveRecording does nothing
     * and playSongAskDuet may show its how-to dialog.
     */
    public Boolean recording = false;
    /**
     * Created on the first old-recorder take whose song has a video id, from getSingleton with the
     * host sample rate and buffer size, and then reused by later takes.
     */
    public ZalrirexRecorderOldWithYoutube zalrirexRecorderOldWithYoutube;
    /**
     * Created on the first old-recorder take that plays from a beat file, and then reused.
     * setDelay reads it, and stopMusic stops it.
     */
    public ZalrirexRecorderOldWithBeat zalrirexRecorderOldWithBeat;
    public ZalrirexRecorderNew zalrirexRecorderNew;
    public Lyrics lyrics;
    public PlayYoutubeDuetPlayer playYoutubeDuetPlayer;
    public Song currentSong = null;
    public Recording currentRecording = null;
    public int mColorIndex = 0;
    public CameraPlayer cameraPlayer;
    /**
     * Lyric content for the current take, in the form GsonUtils.deserialize parses into Lyrics.
     * Each play method resets it to null, and it is then filled from the local lyric store, a
     * server response, a content-provider row or the song's selected lyric.
     */
    public String lyricInXml = null;
    public LiveStreamPlayer liveStreamPlayer;
    public ArrayList<Comment> arrComment = new ArrayList<>();
    public HashMap<String, String> hashMapBeatWithPerformanceType = new HashMap<>();
    public HashMap<String, Integer> hashMapBeatDuetWithDelay = new HashMap<>();
    public HashMap<String, String> hashMapBeatWithMp4Link = new HashMap<>();

    /**
     * stopAndSaveRecording copies this path into localVideoUrl when Utils.isRecordCamera says the
     * take used the camera.
     */
    public String mRecordingPath = null; //path to save camera recording
    /**
     * If it has been set, stopMusic pauses it together with the other players.
     */
    public YouTubePlayer youtubePlayer;


    /**
     * Builds the audio/video player, the new recorder and the camera player up front, so they
     * exist before any take. The lens starts facing front.
     */
    public ZalrirexPlayer(Context context) {
        this.context = context;
        audioVideoPlayer = new AudioVideoPlayer(context);
        zalrirexRecorderNew = new ZalrirexRecorderNew((MainActivity) context);
        cameraPlayer = new CameraPlayer(context);
        lensFacing = LensFacing.FRONT;
    }

    public void setContext2(Context context2) {
        this.context2 = context2;
    }

    /**
     * Starts a solo take. The method stops after storing the song when songUrl is null, so in that
     * case no recorder is prepared and no counter appears, even though recording is already true.
     */
    public void playSong(Song song, String typeRecoring) {
        // The how-to dialog is shown once per install: the preference flag is set right after it
        // is shown, so later takes skip it.
        if (!SharedPreferencesUtils.getSharedPreferencesUtils().getShowedHowToRecordingTitle()) {
            NewFeaturesDialog newFeaturesDialog = new NewFeaturesDialog(context2, R.string.dialog_intro_how_to_recording_title, R.string.msg_info_how_to_recording_content);
            newFeaturesDialog.show();
            SharedPreferencesUtils.getSharedPreferencesUtils().setShowedHowToRecordingTitle(true);
        }
        ((BaseActivity) context).removeRunableOnlineRecording();
        // The previous take's lyric content is cleared so that no later step reuses it.
        lyricInXml = null;
        recording = true;
        currentSong = song;
        // From here on, currentSong is the same object as song.
        if (song.songUrl != null) {
            playSongMode(song, typeRecoring);
        }
    }

    /**
     * Copies the song's playback and lyric fields into currentSong and continues setup.
     * currentSong must already be non-null. From playSong the two are the same object, so the
     * singer default written first also lands in song.singerName and survives the copy below.
     */
    public void playSongMode(Song song, String typeRecoring) {
        if (song.singerName == null) {
            currentSong.singerName = context.getResources().getString(R.string.common_tobeupdate);
        }
        currentSong.songUrl = song.songUrl;
        currentSong.singerName = song.singerName;
        currentSong.lyrics = song.lyrics;
        currentSong.songName = song.songName;
        currentSong.selectedLyric = song.selectedLyric;
        currentSong.approvedLyric = song.approvedLyric;
        playSongModeWithPlayer(typeRecoring);
    }

    /**
     * Builds a fresh Recording for a solo take from currentSong and prepares a recorder. Lyrics
     * are parsed only when the selected lyric has type 1; for any other type, lyrics and lyric
     * keep their earlier values.
     */
    public void playSongModeWithPlayer(String typeRecoring) {
        if (currentSong.selectedLyric != null && currentSong.selectedLyric.type == 1) {
            // Parses the content, splits any line longer than the 20 limit passed to
            // Utils.splitTooLongLine, and converts the result into the line list.
            lyrics = GsonUtils.deserialize(currentSong.selectedLyric.content, Lyrics.class);
            lyrics = Utils.splitTooLongLine(lyrics, 20);
            lyric = Utils.convertLyricsInObjectToRKL(lyrics);
        }
        currentRecording = new Recording();
        currentRecording.song = currentSong;
        currentRecording.newEffects = new NewEffects();
        // With a Bluetooth output connected, the beat volume starts at 0; otherwise it starts at
        // 80. The vocal volume starts at 80 either way.
        if (MainActivity.isConnectBluetooth == true) {
            currentRecording.newEffects.beatVolume = 0;
        } else {
            currentRecording.newEffects.beatVolume = 80;
        }

        currentRecording.newEffects.vocalVolume = 80;
        // The int cast drops any fractional part of pitchShift toward zero; for example, 2.7 would
        // become 2 and -1.5 would become -1.
        currentRecording.newEffects.toneShift = (int) currentSong.pitchShift;
        currentRecording.typeRecoring = typeRecoring;
        currentRecording.performanceType = "SOLO";

        // Every new take gets one VOCAL effect under the key KARAOKE, with BASS, TREBLE and ECHO
        // at 50. It is stored in the effects map by name, so it replaces any entry with the same
        // name.
        NewEffect newEffect = new NewEffect();
        newEffect.name = "KARAOKE";
        newEffect.type = "VOCAL";
        newEffect.preset = "DEFAULT";
        newEffect.parameters.put("BASS", "50");
        newEffect.parameters.put("TREBLE", "50");
        newEffect.parameters.put("ECHO", "50");
        currentRecording.newEffects.effects.put(newEffect.name, newEffect);

        // Playthrough follows the saved preference only when a headset is plugged in. Without a
        // headset it is forced off, and the record device is tagged NOHEADSET.
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(context)) {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getPlayThough()) {
                MainActivity.valuePlaythough = true;
            } else {
                MainActivity.valuePlaythough = false;
            }
            currentRecording.recordDevice = "HEADSET";
        } else {
            MainActivity.valuePlaythough = false;
            currentRecording.recordDevice = "NOHEADSET";
        }

        // The old recorder writes an m4a file, and the new recorder a wav file. Both are named
        // with a random UUID inside MainActivity.ikarafolder, so each take gets its own file.
        if (!Utils.isNewRecorder()) {
            currentRecording.vocalUrl = MainActivity.ikarafolder + UUID.randomUUID() + ".m4a";
            // A song with a video id uses the YouTube recorder, which takes no beat path.
            // Otherwise the beat recorder is handed the song's localSongUrl to play along.
            if (currentSong.videoId != null) {
                if (zalrirexRecorderOldWithYoutube == null) {
                    zalrirexRecorderOldWithYoutube = ZalrirexRecorderOldWithYoutube.getSingleton(MainActivity.samplerate, MainActivity.buffersize);
                }
                zalrirexRecorderOldWithYoutube.prepare(currentRecording.vocalUrl, false, (int) currentSong.pitchShift, Utils.isVipUser());
            } else {
                if (zalrirexRecorderOldWithBeat == null) {
                    zalrirexRecorderOldWithBeat = ZalrirexRecorderOldWithBeat.getSingleton(MainActivity.samplerate, MainActivity.buffersize);
                }
                zalrirexRecorderOldWithBeat.prepare(currentRecording.song.localSongUrl, currentRecording.vocalUrl, false, (int) currentSong.pitchShift, Utils.isVipUser());
            }
            // The old path shows the countdown at once, while the new path waits for
            // prepareRecorderSuccess. Any context2 that is not a RecordActivity is cast to
            // RecordActivityOfZalrirex.
            if (context2 instanceof RecordActivity) {
                ((RecordActivity) context2).showCounterView();
            } else {
                ((RecordActivityOfZalrirex) context2).showCounterView();
            }
        } else {
            currentRecording.vocalUrl = MainActivity.ikarafolder + UUID.randomUUID() + ".wav";
            // The new recorder reports back through this listener. The counter appears only on
            // success, and on failure the take is abandoned through forceOldTech.
            zalrirexRecorderNew.prepare(currentRecording.vocalUrl, MainActivity.valuePlaythough, new ZalrirexRecorderNew.ZalrirexRecorderListener() {
                @Override
                public void prepareRecorderSuccess() {
                    if (context2 instanceof RecordActivity) {
                        ((RecordActivity) context2).showCounterView();
                    } else {
                        ((RecordActivityOfZalrirex) context2).showCounterView();
                    }
                }

                @Override
                public void prepareRecorderFailed() {
                    forceOldTech();
                }
            });
        }
    }

    /**
     * Sets up a duet against an existing recording. The source recording's song object becomes
     * currentSong and is changed in place: its selectedLyric, songUrl and singerName are
     * overwritten. Unlike playSong, no songUrl check stops the setup.
     */
    public void playSongDuet(Recording recording, String typeRecoring) {
        if (!SharedPreferencesUtils.getSharedPreferencesUtils().getShowedHowToRecordingTitle()) {
            NewFeaturesDialog newFeaturesDialog = new NewFeaturesDialog(context2, R.string.dialog_intro_how_to_recording_title, R.string.msg_info_how_to_recording_content);
            newFeaturesDialog.show();
            SharedPreferencesUtils.getSharedPreferencesUtils().setShowedHowToRecordingTitle(true);
        }
        lyricInXml = null;
        this.recording = true;
        currentRecording = new Recording();
        // The source lyric and recording id are kept, so that playSongDuetWithPlayer can store the
        // lyric under originalRecording with the DUET tag.
        currentRecording.lyric = recording.lyric;
        currentRecording.originalRecording = recording.recordingId;
        currentRecording.typeRecoring = typeRecoring;
        currentRecording.performanceType = "DUET";
        currentRecording.newEffects = new NewEffects();
        if (MainActivity.isConnectBluetooth == true) {
            currentRecording.newEffects.beatVolume = 0;
        } else {
            currentRecording.newEffects.beatVolume = 80;
        }
        currentRecording.newEffects.vocalVolume = 80;
        NewEffect newEffect = new NewEffect();
        newEffect.name = "KARAOKE";
        newEffect.type = "VOCAL";
        newEffect.preset = "DEFAULT";
        newEffect.parameters.put("BASS", "50");
        newEffect.parameters.put("TREBLE", "50");
        newEffect.parameters.put("ECHO", "50");
        currentRecording.newEffects.effects.put(newEffect.name, newEffect);

        currentRecording.mixedRecordingVideoUrl = recording.mixedRecordingVideoUrl;
        currentRecording.localDuetSongUrl = recording.localDuetSongUrl;
        // The source singer is shown as owner2 with type 1. The name and image come from the
        // source's owner, or from its own owner2 when owner is null.
        currentRecording.owner2 = new User();
        currentRecording.owner2.type = (long) 1;
        if (recording.owner != null) {
            currentRecording.owner2.name = recording.owner.name;
            currentRecording.owner2.profileImageLink = recording.owner.profileImageLink;
        } else {
            currentRecording.owner2.name = recording.owner2.name;
            currentRecording.owner2.profileImageLink = recording.owner2.profileImageLink;
        }
        currentSong = recording.song;
        currentRecording.song = currentSong;
        currentRecording.newEffects.toneShift = (int) currentSong.pitchShift;
        currentSong.selectedLyric = recording.lyric;
        // The beat for a duet is the source's online mp3, and the singer name becomes the
        // signed-in user's name.
        currentSong.songUrl = recording.onlineMp3Recording;
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(context)) {
            MainActivity.valuePlaythough = SharedPreferencesUtils.getSharedPreferencesUtils().getPlayThough();
            currentRecording.recordDevice = "HEADSET";
        } else {
            MainActivity.valuePlaythough = false;
            currentRecording.recordDevice = "NOHEADSET";
        }
        currentSong.singerName = MainActivity.mainUser.name;

        // The new part takes the opposite sex to the source. Only "f" maps to "m"; "m", null or
        // any other value maps to "f".
        if ("f".equals(recording.sex)) {
            currentRecording.sex = "m";
        } else {
            currentRecording.sex = "f";
        }

        ((BaseActivity) context).removeRunableOnlineRecording();

        Lyric lyricInDb = null;
        // The local lyric store is checked only when there is a lyric and the song has a video id.
        // The lookup uses the source's _id as text together with the lyric key.
        if (recording.lyric != null && currentRecording.song.videoId != null) {
            lyricInDb = Utils.getLyricDuet(context, String.valueOf(recording._id), recording.lyric.key);
        }
        if (lyricInDb != null)
            lyricInXml = lyricInDb.content;
        // With no content found and a lyric key available, MainActivity fetches the lyric and
        // setup continues in getLyricSuccess. When there is no lyric at all, setup goes straight
        // on without lyrics.
        if (lyricInXml == null && currentRecording.lyric != null) {
            ((MainActivity) context).getLyric(currentRecording.lyric.key);
        } else {
            playSongDuetWithPlayer();
        }
    }

    /**
     * Continues a duet after MainActivity's lyric fetch. A null response or null content leaves
     * lyricInXml null, so playSongDuetWithPlayer then skips lyric parsing.
     */
    public void getLyricSuccess(GetLyricResponse getLyricResponse) {
        if (getLyricResponse != null && getLyricResponse.content != null)
            lyricInXml = getLyricResponse.content;
        playSongDuetWithPlayer();
    }

    /**
     * Finishes duet setup. The raw lyric content is stored locally before the recording's lyric
     * content is replaced by the serialized line list. currentRecording.lyric and
     * currentSong.selectedLyric are the same object, so the replacement changes both.
     */
    public void playSongDuetWithPlayer() {
        if (lyricInXml != null) {
            if (currentSong.selectedLyric == null) {
                currentSong.selectedLyric = new Lyric();
            }
            currentSong.selectedLyric.content = lyricInXml;
            currentSong.selectedLyric.type = (long) 1;
            // Stores the raw content before it is overwritten below, tied to originalRecording and
            // tagged DUET.
            Utils.insertAndUpdateLyricZalrirex(context, currentSong.selectedLyric, currentRecording.originalRecording, "DUET");
            lyrics = GsonUtils.deserialize(lyricInXml, Lyrics.class);
            lyrics = Utils.splitTooLongLine(lyrics, 20);
            lyric = Utils.convertLyricsInObjectToRKL(lyrics);
            currentRecording.lyric = currentSong.selectedLyric;
            currentRecording.lyric.content = GsonUtils.serialize(lyric);
            if (currentRecording.lyric.ownerId == null)
                currentRecording.lyric.ownerId = currentRecording.ownerId;
        }
        currentRecording.song = currentSong;
        // A duet always uses the beat recorder with localDuetSongUrl, even when the song has a
        // video id, and it shows the duet counter instead of the solo one.
        if (!Utils.isNewRecorder()) {
            currentRecording.vocalUrl = MainActivity.ikarafolder + UUID.randomUUID() + ".m4a";
            if (zalrirexRecorderOldWithBeat == null) {
                zalrirexRecorderOldWithBeat = ZalrirexRecorderOldWithBeat.getSingleton(MainActivity.samplerate, MainActivity.buffersize);
            }
            zalrirexRecorderOldWithBeat.prepare(currentRecording.localDuetSongUrl, currentRecording.vocalUrl, false, (int) currentSong.pitchShift, Utils.isVipUser());
            if (context2 instanceof RecordActivity) {
                ((RecordActivity) context2).showCounterViewDuet();
            } else {
                ((RecordActivityOfZalrirex) context2).showCounterViewDuet();
            }
        } else {
            currentRecording.vocalUrl = MainActivity.ikarafolder + UUID.randomUUID() + ".wav";
            // Same handshake as the solo path: the duet counter appears on success, and
            // forceOldTech runs on failure.
            zalrirexRecorderNew.prepare(currentRecording.vocalUrl, MainActivity.valuePlaythough, new ZalrirexRecorderNew.ZalrirexRecorderListener() {
                @Override
                public void prepareRecorderSuccess() {
                    if (context2 instanceof RecordActivity) {
                        ((RecordActivity) context2).showCounterViewDuet();
                    } else {
                        ((RecordActivityOfZalrirex) context2).showCounterViewDuet();
                    }
                }

                @Override
                public void prepareRecorderFailed() {
                    forceOldTech();
                }
            });
        }
    }

    /**
     * Runs when the new recorder fails to prepare. It makes sure beat.m4a exists in ikarafolder,
     * generating it through the record screen when it is missing, then closes that screen and
     * shows msg_info_gen_beat_new_tech on the host.
     */
    private void forceOldTech() {
        if (context2 instanceof RecordActivity) {
            if (!new File(MainActivity.ikarafolder + "beat.m4a").exists()) {
                ((RecordActivity) context2).genFileBeatM4A();
            }
            ((RecordActivity) context2).finish();
        } else {
            if (!new File(MainActivity.ikarafolder + "beat.m4a").exists()) {
                ((RecordActivityOfZalrirex) context2).genFileBeatM4A();
            }
            ((RecordActivityOfZalrirex) context2).finish();
        }
        Utils.displayMessage(context, R.string.msg_info_gen_beat_new_tech);
    }

    /**
     * Starts a take that others can later join as a duet. The how-to dialog is considered only
     * when no take is in progress. lyrics must already hold this song's parsed lyrics, because
     * its serialized form becomes the lyric content.
     */
    public void playSongAskDuet(Song song, String typeRecoring) {
        // recording is read before being set to true below, so the how-to check happens only when
        // no earlier take is still marked as in progress.
        if (!recording) {
            if (!SharedPreferencesUtils.getSharedPreferencesUtils().getShowedHowToRecordingTitle()) {
                NewFeaturesDialog newFeaturesDialog = new NewFeaturesDialog(context2, R.string.dialog_intro_how_to_recording_title, R.string.msg_info_how_to_recording_content);
                newFeaturesDialog.show();
                SharedPreferencesUtils.getSharedPreferencesUtils().setShowedHowToRecordingTitle(true);
            }
        }
        ((BaseActivity) context).removeRunableOnlineRecording();
        lyricInXml = null;
        recording = true;
        currentSong = song;
        currentRecording = new Recording();
        currentRecording.song = song;
        currentRecording.newEffects = new NewEffects();
        if (MainActivity.isConnectBluetooth == true) {
            currentRecording.newEffects.beatVolume = 0;
        } else {
            currentRecording.newEffects.beatVolume = 80;
        }

        currentRecording.newEffects.vocalVolume = 80;
        currentRecording.newEffects.toneShift = (int) currentSong.pitchShift;
        NewEffect newEffect = new NewEffect();
        newEffect.name = "KARAOKE";
        newEffect.type = "VOCAL";
        newEffect.preset = "DEFAULT";
        newEffect.parameters.put("BASS", "50");
        newEffect.parameters.put("TREBLE", "50");
        newEffect.parameters.put("ECHO", "50");
        currentRecording.newEffects.effects.put(newEffect.name, newEffect);
        currentRecording.typeRecoring = typeRecoring;
        currentRecording.performanceType = "ASK4DUET";
        // Shares the song's selected lyric object when there is one, so writing its content also
        // changes currentSong.selectedLyric.content. When there is none, a new Lyric is created.
        currentRecording.lyric = currentSong.selectedLyric;
        if (currentRecording.lyric == null) {
            currentRecording.lyric = new Lyric();
        }
        currentRecording.lyric.content = GsonUtils.serialize(lyrics);

        // The part's sex follows the signed-in user's gender: only "female" gives "f", and any
        // other value, null included, gives "m".
        if ("female".equals(MainActivity.mainUser.gender)) {
            currentRecording.sex = "f";
        } else {
            currentRecording.sex = "m";
        }

        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(context)) {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getPlayThough()) {
                MainActivity.valuePlaythough = true;
            } else {
                MainActivity.valuePlaythough = false;
            }
            currentRecording.recordDevice = "HEADSET";
        } else {
            MainActivity.valuePlaythough = false;
            currentRecording.recordDevice = "NOHEADSET";
        }

        // Recorder choice, file naming and counter handling match the solo path exactly.
        if (!Utils.isNewRecorder()) {
            currentRecording.vocalUrl = MainActivity.ikarafolder + UUID.randomUUID() + ".m4a";
            if (currentSong.videoId != null) {
                if (zalrirexRecorderOldWithYoutube == null) {
                    zalrirexRecorderOldWithYoutube = ZalrirexRecorderOldWithYoutube.getSingleton(MainActivity.samplerate, MainActivity.buffersize);
                }
                zalrirexRecorderOldWithYoutube.prepare(currentRecording.vocalUrl, false, (int) currentSong.pitchShift, Utils.isVipUser());
            } else {
                if (zalrirexRecorderOldWithBeat == null) {
                    zalrirexRecorderOldWithBeat = ZalrirexRecorderOldWithBeat.getSingleton(MainActivity.samplerate, MainActivity.buffersize);
                }
                zalrirexRecorderOldWithBeat.prepare(currentRecording.song.localSongUrl, currentRecording.vocalUrl, false, (int) currentSong.pitchShift, Utils.isVipUser());
            }
            if (context2 instanceof RecordActivity) {
                ((RecordActivity) context2).showCounterView();
            } else {
                ((RecordActivityOfZalrirex) context2).showCounterView();
            }
        } else {
            currentRecording.vocalUrl = MainActivity.ikarafolder + UUID.randomUUID() + ".wav";
            zalrirexRecorderNew.prepare(currentRecording.vocalUrl, MainActivity.valuePlaythough, new ZalrirexRecorderNew.ZalrirexRecorderListener() {
                @Override
                public void prepareRecorderSuccess() {
                    if (context2 instanceof RecordActivity) {
                        ((RecordActivity) context2).showCounterView();
                    } else {
                        ((RecordActivityOfZalrirex) context2).showCounterView();
                    }
                }

                @Override
                public void prepareRecorderFailed() {
                    forceOldTech();
                }
            });
        }
    }

    /**
     * Ends the take and saves it. The guard needs an active take with a vocal path, and recording
     * is cleared first, so a second call does nothing. The old recorder has its delay read and is
     * stopped here; for the new recorder this method only sets newRecordTech to true and does not
     * stop it.
     */
    @SuppressLint("StaticFieldLeak")
    public void stopAndSaveRecording() {
        if (recording && currentRecording != null && currentRecording.vocalUrl != null) {
            recording = false;
            if (!Utils.isNewRecorder()) {
                currentRecording.newRecordTech = false;
                // Only a DUET takes the beat recorder's delay directly. SOLO and ASK4DUET takes go
                // by the song: with a video id they use the YouTube recorder's delay field;
                // otherwise they use setDelay. For example, an ASK4DUET take of a song with a
                // video id reads zalrirexRecorderOldWithYoutube.delay.
                if (currentRecording.performanceType.equals("DUET")) {
                    setDelay();
                } else {
                    if (currentRecording.song.videoId != null) {
                        int delay = zalrirexRecorderOldWithYoutube.delay;
                        currentRecording.delay = delay;
                        currentRecording.newEffects.delay = delay;
                        zalrirexRecorderOldWithYoutube.stop();
                    } else {
                        setDelay();
                    }
                }
            } else {
                currentRecording.newRecordTech = true;
            }

            // Stamps the fixed upload metadata: status 2, 44100 Hz and 2 channels, the en.yokara
            // language tag, zero ratings, the current time, and playWithMusic 1.
            currentRecording.status = 2;
            currentRecording.bitRate = 44100;
            currentRecording.noChannels = 2;

            if (Utils.isRecordCamera(currentRecording)) {
                currentRecording.localVideoUrl = mRecordingPath;
            }
            currentRecording.song = currentSong;
            currentRecording.ownerId = Utils.getUserId(context);
            currentRecording.owner = MainActivity.mainUser;
            currentRecording.ratingCount = 0L;
            currentRecording.language = "en.yokara";
            currentRecording.totalRating = 0L;
            currentRecording.yourRating = null;
            currentRecording.recordingTime = new Date();
            currentRecording.playWithMusic = 1;
            // Only the lyric key is saved here, not its content.
            if (currentSong.selectedLyric != null) {
                currentRecording.selectedLyric = currentSong.selectedLyric.key;
            }
            // The database insert runs in the background and happens only when the vocal file
            // exists and is non-empty. The new recording goes to the head of the local recordings
            // list. A failed insert is reported; the editor still opens, and its own saves store the
            // take later.
            new AsyncTask<Recording, Recording, Recording>() {
                @Override
                protected Recording doInBackground(Recording... params) {
                    try {
                        // A missing or zero-length vocal file skips the insert, so such a take
                        // never enters the local list.
                        if (currentRecording.vocalUrl != null && Utils.checkFileExists(currentRecording.vocalUrl) && new File(currentRecording.vocalUrl).length() > 0) {
                            currentRecording._idLocal = Utils.insertOrUpdateRecording(context, params[0]);
                            currentRecording._id = currentRecording._idLocal;
                            // Index 0 puts the new take at the head of the shared list.
                            MyRecordingFragment.myRecordings.add(0, currentRecording);
                        }
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                    return params[0];
                }

                @Override
                protected void onPostExecute(Recording item) {
                    super.onPostExecute(item);
                    try {
                        // The same file check is repeated on the UI thread to choose between
                        // opening the editor and showing the zero-length error. Either way, the
                        // record screen is finished.
                        if (currentRecording.vocalUrl != null && Utils.checkFileExists(currentRecording.vocalUrl) && new File(currentRecording.vocalUrl).length() > 0) {
                            if (context2 instanceof RecordActivity) {
                                Intent intent = new Intent(context2, EditRecordingActivity.class);
                                context2.startActivity(intent);
                                ((RecordActivity) context2).finish();
                            }
                            if (context2 instanceof RecordActivityOfZalrirex) {
                                Intent intent = new Intent(context2, EditRecordingActivityOfZalrirex.class);
                                context2.startActivity(intent);
                                ((RecordActivityOfZalrirex) context2).finish();
                            }
                        } else {
                            Utils.displayMessage(context2, R.string.msg_error_vocal_recording_zero);
                            if (context2 instanceof RecordActivity) {
                                ((RecordActivity) context2).finish();
                            }
                            if (context2 instanceof RecordActivityOfZalrirex) {
                                ((RecordActivityOfZalrirex) context2).finish();
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }
            }.execute(currentRecording);
        }
    }

    /**
     * Requires zalrirexRecorderOldWithBeat to be non-null. The delay must be read before stop().
     */
    private void setDelay() {
        // getDelayWithPitchShift is called once for each of the two delay fields, both before
        // stop.
        currentRecording.delay = zalrirexRecorderOldWithBeat.getDelayWithPitchShift();
        currentRecording.newEffects.delay = zalrirexRecorderOldWithBeat.getDelayWithPitchShift();
        zalrirexRecorderOldWithBeat.stop();
    }

    /**
     * Opens a saved recording for playback and editing rather than recording. recording is set to
     * false, so a later stopAndSaveRecording does nothing. The how-to-update dialog appears only
     * once, and only for a recording with status 4.
     */
    public void playSongAndVocal(Recording recording) {

        if (!SharedPreferencesUtils.getSharedPreferencesUtils().getShowedHowToUpdateTitle()) {
            if (recording != null) {
                if (recording.status == 4) {
                    NewFeaturesDialog newFeaturesDialog = new NewFeaturesDialog(context2, R.string.dialog_intro_how_to_update_title, R.string.msg_info_how_to_update_content);
                    newFeaturesDialog.show();
                    SharedPreferencesUtils.getSharedPreferencesUtils().setShowedHowToUpdateTitle(true);
                }
            }
        }
        lyricInXml = null;
        ((BaseActivity) context).removeRunableOnlineRecording();
        this.recording = false;
        currentRecording = recording;
        // For a song with a video id but no songUrl, the URL is looked up from the video id and
        // written back into the recording's song.
        if (currentRecording.song.videoId != null) {
            if (currentRecording.song.songUrl == null) {
                String songUrl = Utils.getSongUrl(context, currentRecording.song.videoId);
                currentRecording.song.songUrl = songUrl;
            }
        }
        currentSong = currentRecording.song;

        if (context2 instanceof EditRecordingActivity) {
            ((EditRecordingActivity) context2).updatePlayerView();
        }
        if (context2 instanceof EditRecordingActivityOfZalrirex) {
            ((EditRecordingActivityOfZalrirex) context2).updatePlayerView();
        }
    }

    /**
     * Stops all playback and any recorder, then asks whether to save. The stream, camera and
     * recorders are reached through the static MainActivity.zalrirexPlayer; the audio player and
     * YouTube player through this instance. Any exception goes to Utils.handleException and skips
     * the steps after it.
     */
    public void stopMusic() {
        try {
            if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                // The stream player is destroyed and then set to null, so the next stream must
                // create a new one.
                MainActivity.zalrirexPlayer.streamPlayer.destroyStream();
                MainActivity.zalrirexPlayer.streamPlayer.stopAll();
                MainActivity.zalrirexPlayer.streamPlayer.stopReceivePcm();
                MainActivity.zalrirexPlayer.streamPlayer = null;
            }
            if (MainActivity.zalrirexPlayer.cameraPlayer != null) {
                MainActivity.zalrirexPlayer.cameraPlayer.stop();
            }
            if (audioVideoPlayer != null) {
                audioVideoPlayer.pauseMp4();
                audioVideoPlayer.pause();
                ((BaseActivity) context).runOnUiThread(this::refreshRecordingTableView);
            }
            if (youtubePlayer != null) {
                youtubePlayer.pause();
            }
            ((BaseActivity) context).removeRunableStream();
            ((BaseActivity) context).removeRunableOnlineRecording();
            // Recorders are stopped and the save prompt shown only when a take has a vocal path.
            // The new recorder is stopped only when Utils.isNewRecorder is true. The recording
            // flag is left as it is, so stopAndSaveRecording can still run once the user confirms.
            if (currentRecording != null && currentRecording.vocalUrl != null) {
                if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
                    MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.stop();
                }
                if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                    MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.stop();
                }
                if (Utils.isNewRecorder()) {
                    if (MainActivity.zalrirexPlayer.zalrirexRecorderNew != null) {
                        MainActivity.zalrirexPlayer.zalrirexRecorderNew.stopRecord();
                    }
                }
                showConfirmSaveRecording();
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Shows the save dialog on the record screen's UI thread. If context2 is neither record
     * screen, nothing is shown.
     */
    public void showConfirmSaveRecording() {
        try {
            if (context2 instanceof RecordActivity) {
                ((RecordActivity) context2).runOnUiThread(() -> {
                    ConfirmSaveRecordingDialog confirmSaveRecordingDialog = new ConfirmSaveRecordingDialog((RecordActivity) context2);
                    confirmSaveRecordingDialog.show();
                });
            }
            if (context2 instanceof RecordActivityOfZalrirex) {
                ((RecordActivityOfZalrirex) context2).runOnUiThread(() -> {
                    ConfirmSaveRecordingDialog confirmSaveRecordingDialog = new ConfirmSaveRecordingDialog((RecordActivityOfZalrirex) context2);
                    confirmSaveRecordingDialog.show();
                });
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Chooses a lyric for a saved recording. The key stored on the recording wins first.
     * Otherwise, with several lyrics, the first one owned by the signed-in user wins, then the
     * approved one, then the first in the list; a single lyric is taken as is. Each lyric's
     * ownerId must be non-null in the several-lyrics case.
     */
    public void getLyricforSongAndVocal(Recording recording) {
        Song song = recording.song;
        if (song.lyrics != null && recording.selectedLyric != null) {
            for (Lyric lyric : song.lyrics) {
                if (lyric.key.equals(recording.selectedLyric)) {
                    song.selectedLyric = lyric;
                    break;
                }
            }
        }
        if (song.selectedLyric == null && song.lyrics != null) {
            if (song.lyrics.size() > 1) {
                Lyric defaultLyric = null;
                // The loop stops at the first lyric the user owns, so an approved lyric listed
                // after it is never looked at. For example, with lyrics A (approved, other owner)
                // and B (user's own), A is remembered and B is chosen. With two lyrics from other
                // owners and none approved, the first is used.
                for (Lyric lyric : song.lyrics) {
                    if (song.approvedLyric != null && song.approvedLyric.equals(lyric.key)) {
                        defaultLyric = lyric;
                    }
                    if (lyric.ownerId.equals(Utils.getUserId(context))) {
                        song.selectedLyric = lyric;
                        break;
                    }
                }
                if (song.selectedLyric == null && defaultLyric != null) {
                    song.selectedLyric = defaultLyric;
                }
                if (song.selectedLyric == null) {
                    song.selectedLyric = song.lyrics.get(0);
                }
            } else if (song.lyrics.size() == 1) {
                song.selectedLyric = song.lyrics.get(0);
            }
        }
        // lyricInXml changes only when the chosen lyric has content; otherwise it keeps its
        // previous value.
        if (song.selectedLyric != null) {
            if (song.selectedLyric.content != null) {
                lyricInXml = song.selectedLyric.content;
            }
        }
    }

    /**
     * Refreshes the lyric of currentSong, which must have a selected lyric. Content comes from the
     * response or, failing that, from the local content provider. Parsing and screen updates
     * happen only for songs without a video id. This overload has a second argument and is
     * separate from the one-argument duet continuation.
     */
    public void getLyricSuccess(GetLyricResponse getLyricResponse, Song song) {
        if (getLyricResponse != null && getLyricResponse.content != null)
            lyricInXml = getLyricResponse.content;
        else {
            // Reads the content column of the first row matching the selected lyric's _id. If no
            // row matches, lyricInXml keeps its previous value.
            String uri = "content://com.yokara.v2/lyrics_id/" + currentSong.selectedLyric._id;
            Cursor cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
            if (cursor.moveToFirst()) {
                lyricInXml = cursor.getString(cursor.getColumnIndex("content"));
            }
            cursor.close();
        }
        currentSong.selectedLyric.content = lyricInXml;
        // A type-1 lyric is parsed and pushed to the edit screen, or the record screen's lyric
        // view is refreshed. Any other type shows msg_error_edit_lyric on the edit screens and
        // still refreshes the record screen.
        if (currentSong.videoId == null) {
            if (currentSong.selectedLyric.type == 1) {
                lyrics = GsonUtils.deserialize(lyricInXml, Lyrics.class);
                lyrics = Utils.splitTooLongLine(lyrics, 20);
                lyric = Utils.convertLyricsInObjectToRKL(lyrics);
                if (context2 instanceof EditLyricForDuetActivityOfZalrirex) {
                    ((EditLyricForDuetActivityOfZalrirex) context2).updateLyric(lyrics);
                } else if (context2 instanceof EditLyricForDuetActivity) {
                    ((EditLyricForDuetActivity) context2).updateLyric(lyrics);
                } else {
                    ((RecordActivityOfZalrirex) context2).updateLyricUI();
                }
            } else {
                if (context2 instanceof EditLyricForDuetActivityOfZalrirex) {
                    Utils.displayMessage(context2, R.string.msg_error_edit_lyric);
                } else if (context2 instanceof EditLyricForDuetActivity) {
                    Utils.displayMessage(context2, R.string.msg_error_edit_lyric);
                } else {
                    ((RecordActivityOfZalrirex) context2).updateLyricUI();
                }
            }
        }
    }

    /**
     * Loads a song's lyric for the duet lyric editor. Content that is already present is parsed
     * with the duet splitter and sent to the screen, but only when context2 is an
     * EditLyricForDuetActivity. A selected lyric without content or _id is fetched through
     * MainActivity, and a null selection does nothing.
     */
    public void getLyricForEditLyric(Song song) {
        currentSong = song;
        if (song.selectedLyric != null && song.selectedLyric.content != null) {
            if (context2 instanceof EditLyricForDuetActivity) {
                lyrics = GsonUtils.deserialize(song.selectedLyric.content, Lyrics.class);
                lyrics = Utils.splitTooLongLineDuet(lyrics, 20);
                lyric = Utils.convertLyricsInObjectToRKL(lyrics);
                ((EditLyricForDuetActivity) context2).updateLyric(lyrics);
            }
        } else {
            if (song.selectedLyric != null && song.selectedLyric._id == null) {
                ((MainActivity) context).getLyricForEditLyric(context, song);
            }
        }
    }

    /**
     * Builds a new mp4 path under ikarafolder/CameraRecording and returns null only when that
     * folder cannot be created. The name is VID_ plus the local time as eight digits, an
     * underscore and six digits. Two calls in the same second give the same name, and
     * createNewFile then leaves the existing file in place.
     */
    public File getOutputMediaFile() {
        File mediaStorageDir = new File(MainActivity.ikarafolder,
                "CameraRecording/");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "VID_" + timeStamp + ".mp4");

        try {
            mediaFile.createNewFile();
        } catch (IOException e) {
            // An IOException is reported and logged, but the File is still returned, so callers
            // get a path even when creation failed.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return mediaFile;
    }

    /**
     * Each method from here to the end only forwards to MainActivity through context, so it acts
     * on the host activity passed to the constructor. A few have different target names: showPanel
     * calls showDraggablePanel, and logoutExe calls a differently named logout method.
     */
    public boolean isTabPersonal() {
        return ((MainActivity) context).isTabPersonal();
    }

    public void updateRecordingFragment() {
        ((MainActivity) context).updateRecordingFragment();
    }

    public void refreshRecordingTableView() {
        ((MainActivity) context).refreshRecordingTableView();
    }

    public void playOnlineRecordingRef(Recording recording) {
        ((MainActivity) context).playOnlineRecording(recording);
    }

    public void playSongAndVocalRef(Recording recording) {
        ((MainActivity) context).playSongAndVocal(recording);
    }

    /**
     * The currentSong parameter hides the field of the same name, so the song passed in is
     * forwarded, not the field.
     */
    public void updateStatus(Song currentSong, boolean value) {
        ((MainActivity) context).updateStatus(currentSong, value);
    }

    public void refreshFavorite() {
        ((MainActivity) context).refreshFavorite();
    }

    public void setListener() {
        ((MainActivity) context).setListener();
    }

    public void reloadMyInformation(User curUser) {
        ((MainActivity) context).reloadMyInformation(curUser);
    }

    public void getInformationAfterLogin() {
        ((MainActivity) context).getInformationAfterLogin();
    }

    public void updateLocation() {
        ((MainActivity) context).updateLocation();
    }

    /**
     * Because MainActivity starts the activity, the result is delivered to MainActivity's result
     * callback, not to the object that called this method.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        ((MainActivity) context).startActivityForResult(intent, requestCode);
    }

    public void updateRecording() {
        ((MainActivity) context).updateRecording();
    }

    public void setListenerUploadActivity() {
        ((MainActivity) context).setListenerUploadActivity();
    }

    public void removeListenerUploadActivity() {
        ((MainActivity) context).removeListenerUploadActivity();
    }

    public void hideUploadStatusView() {
        ((MainActivity) context).hideUploadStatusView();
    }

    public void removeImage(ImageUser imageUser) {
        ((MainActivity) context).removeImage(imageUser);
    }

    public void showPanel(Song song) {
        ((MainActivity) context).showDraggablePanel(song);
    }

    public void addSongYokaraTV(int index, Song song) {
        ((MainActivity) context).addSongYokaraTV(index, song);
    }

    public void playSongYokaraTV(int index, Song song) {
        ((MainActivity) context).playSongYokaraTV(index, song);
    }

    public void openYokaraTV() {
        ((MainActivity) context).openYokaraTV();
    }

    public void closeDragpanel() {
        ((MainActivity) context).closeDragpanel();
    }

    public void minimizeDragpanel() {
        ((MainActivity) context).minimizeDragpanel();
    }

    public void setBottomFragment() {
        ((MainActivity) context).setBottomFragment();
    }

    public void updateAccountInfo() {
        ((MainActivity) context).updateAccountInfo();
    }

    public void logoutExe() {
        ((MainActivity) context).logoutFacebook();
    }

    public void reloadSuggestUser() {
        ((MainActivity) context).reloadSuggestUser();
    }

    public void showStatusMessage(String message) {
        ((MainActivity) context).showStatusMessage(message);
    }

    /**
     * Returns MainActivity's own pause flag, so callers can tell whether the host is paused.
     */
    public boolean getOnPause() {
        return ((MainActivity) context).getOnPause();
    }

    public void showSuggestUserNewFeed() {
        ((MainActivity) context).showSuggestUserNewFeed();
    }

}
