/*
 * Connects the edit screen's action buttons and VIP voice controls to the recording this fragment
 * holds. Most button handlers first call stopAndRemoveListener and then pass the recording to the
 * SDK record listener. The add-music, update and add-song paths then finish the host activity, so
 * they end the screen. The mic and song layouts get raw touch listeners. These send presses to
 * selected and playerService according to the mode showVipUI reports, and they set the layouts'
 * pressed state by hand.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.karaoke.sdk.StringResources
import app.constants.RecordingTypes
import app.model.Recording
import app.ui.binding.FragmentEditBinding
import app.inject.fragment.BaseFragment
import app.live.dialog.ConfirmDialog
import app.media.player.VideoPlayer
import app.common.animation.AppUtils
import stream.client.model.AudioEffect
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.GlobalScope

class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {
    private val spinnerChangeLanguageStreaming = SpinnerChangeLanguageForStreaming()

    /**
     * Reads RecordingTypes.updatingRecording only when this method runs, so the update button will
     * not follow later changes to that flag until it is called again.
     */
    private fun initButtonInfo() {
        //check update recording
        if (RecordingTypes.updatingRecording) {
            this.binding.btnUpdateRecording.visibility = View.VISIBLE
        } else {
            this.binding.btnUpdateRecording.visibility = View.GONE
        }

        this.binding.btnAddMusic.clClickedDefault {
            // Playback is stopped and the listener removed before the recording is handed off,
            // because the activity finishes right after.
            stopAndRemoveListener()
            KaraokeSdk.karaokeSDKRecordListener.addAudioForRecording(recording)
            requireActivity().finish()
        }

        this.binding.btnUpdateRecording.clClickedDefault {
            stopAndRemoveListener()
            KaraokeSdk.karaokeSDKRecordListener.updateRecording(recording)
            requireActivity().finish()
        }

        //add song to recording
        this.binding.btnAddSong.clClicked4e(1500L, GlobalScope) {
            stopAndRemoveListener()
            // A null recording makes the tap do nothing beyond stopping playback. Otherwise the
            // same type migration and pushToSearch run, either directly or inside
            // checkShowInterBeforeTo for one application type.
            recording?.let { songAdd ->
                if(KaraokeSdk.getApplicationType() == "com.example.partner"){
                    checkShowInterBeforeTo(true,{
                        // When recordingMigrate is set, audio and video types are swapped for
                        // their _OLD forms before the push, for example VIDEO_RECORDING becomes
                        // VIDEO_RECORDING_OLD, and any other type passes unchanged. The same block
                        // appears again in the else branch below, so a change must be made in both
                        // places.
                        if (recordingMigrate) {
                            if (songAdd.getRecordingType() == RecordingTypes.AUDIO_RECORDING) {
                                songAdd.setRecordingType(RecordingTypes.AUDIO_RECORDING_OLD)
                            } else if (songAdd.getRecordingType() == RecordingTypes.VIDEO_RECORDING) {
                                songAdd.setRecordingType(RecordingTypes.VIDEO_RECORDING_OLD)
                            }
                        }
                        KaraokeSdk.karaokeSDKRecordListener.pushToSearch(songAdd)
                        requireActivity().finish()
                    },
                        {})
                }else {
                    if (recordingMigrate) {
                        if (songAdd.getRecordingType() == RecordingTypes.AUDIO_RECORDING) {
                            songAdd.setRecordingType(RecordingTypes.AUDIO_RECORDING_OLD)
                        } else if (songAdd.getRecordingType() == RecordingTypes.VIDEO_RECORDING) {
                            songAdd.setRecordingType(RecordingTypes.VIDEO_RECORDING_OLD)
                        }
                    }
                    KaraokeSdk.karaokeSDKRecordListener.pushToSearch(songAdd)
                    requireActivity().finish()
                }
            }
        }

        this.binding.btnSaved.clClicked4e(1500L, GlobalScope) {
            stopAndRemoveListener()
            // The confirm dialog is built only when both subVideoUrl and lyricFile are null or
            // empty, which also holds when recording itself is null. If either one has content,
            // the info activity opens at once. The dialog's first callback opens the info activity
            // and its second callback is empty.
            if (this.recording?.subVideoUrl.isNullOrEmpty() && this.recording?.lyricFile.isNullOrEmpty()) {
                context?.let {
                    ConfirmDialog(it, KaraokeSdk.startKeys.app.getString(StringResources.audio_before_video_info), KaraokeSdk.startKeys.app.getString(StringResources.common_ok), fun(){openInfoActivity()}, fun(){})
                }
            } else {
                openInfoActivity()
            }
        }

        this.binding.btnUploadVideo.clClickedDefault {
            // Delegates to btnSaved so that both buttons share one save path.
            this.binding.btnSaved.performClick()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVipFunction() {
        // Each voice tile passes a fixed code to selected.callbackVip: 1 for male, 2 for female, 3
        // for old person and 4 for baby, in line with the view names.
        this.binding.vipMaleVoice.clClicked2 {
            selected.callbackVip(1)
        }
        this.binding.vipFemaleVoice.clClicked2 {
            selected.callbackVip(2)

        }
        this.binding.vipOldPerson.clClicked2 {
            selected.callbackVip(3)

        }
        this.binding.vipBaby.clClicked2 {
            selected.callbackVip(4)

        }
        // In MIC mode a press returns true early while playerService.status is 3 or more, which
        // skips pressRecord and the pressed highlight. Otherwise the press pauses playback when
        // the status is at least STARTING and then calls pressRecord. A release calls
        // unPressRecord only while no countdown is running.
        this.binding.layoutAudioMic.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("MIC")) {
                if (playerService.status >= 3) {
                    return@setOnTouchListener true
                }
                if (playerService.status >= PlaybackStatus.STARTING) {
                    playerService.pause()
                }
                selected.pressRecord()
            }

            if (event.action == MotionEvent.ACTION_UP && selected.showVipUI("MIC") && !isCountdownTimer) {
                selected.unPressRecord()
            }
            // The listener returns true here, so the pressed state is kept by hand. It turns on at
            // ACTION_DOWN and off at ACTION_UP, and it turns off once a move leaves the view's
            // drawing rect. It does not turn back on if the finger returns inside.
            val rect = Rect()
            this.binding.layoutAudioMic.getDrawingRect(rect)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.binding.layoutAudioMic.isPressed = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // v is only null-checked here, and the x coordinate comes from event. A null v
                    // during a move ends handling by returning false.
                    if (!rect.contains(
                            v?.let { event.x.toInt() } ?: return@setOnTouchListener false,
                            event.y.toInt()
                        )
                    ) {
                        this.binding.layoutAudioMic.isPressed = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    this.binding.layoutAudioMic.isPressed = false
                }
            }
            true
        }
        this.binding.layoutAudioSong.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("SONG")) {
                // In SONG mode a press toggles playback. It pauses when the status is at least
                // STARTING. Otherwise it sets the music volume progress bar to 0 and resumes.
                if (playerService.status >= PlaybackStatus.STARTING) {
                    playerService.pause()
                } else {
                    binding.pbVolumeMusicRecording.progress = 0
                    playerService.resume()
                }
            }

            // CHANGE_BEAT and CHANGE_SONG are checked independently of SONG. If showVipUI returned
            // true for more than one mode, every matching action would run on the same press.
            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("CHANGE_BEAT")) {
                openChangeBeat()
            }

            if (event.action == MotionEvent.ACTION_DOWN && selected.showVipUI("CHANGE_SONG")) {
                openChangeSong()
            }

            val rect = Rect()
            this.binding.layoutAudioSong.getDrawingRect(rect)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.binding.layoutAudioSong.isPressed = true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!rect.contains(
                            v?.let { event.x.toInt() } ?: return@setOnTouchListener false,
                            event.y.toInt()
                        )
                    ) {
                        this.binding.layoutAudioSong.isPressed = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    this.binding.layoutAudioSong.isPressed = false
                }
            }
            true
        }

    }

    /**
     * Shows the random voice panel in place of the voice type panel and calls changeReverb(0) on
     * the player.
     */
    private fun randomVoice() {
        this.binding.lnRandomVoiceChange.visibility = View.VISIBLE
        this.binding.rlChangeVoiceType.visibility = View.GONE
        playerService.changeReverb(0)
    }

    private lateinit var singleton: RecordingViewModel


}
