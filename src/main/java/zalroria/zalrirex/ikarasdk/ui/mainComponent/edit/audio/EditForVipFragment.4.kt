package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.common.animation.DisplayUtils
import app.common.animation.AppUtils
import app.common.animation.RecordingFiles
import app.common.animation.SettingsStore
import app.inject.fragment.BaseFragment
import app.model.Recording
import app.res.ColorRes
import app.res.DrawableIds
import app.res.StringRes
import app.stream.dto.StreamStatus
import app.stream.player.StreamPlayer
import app.ui.binding.FragmentEditBinding
import java.io.File
import java.util.Date
import kotlin.math.max

class EditForVipFragment : BaseFragment<FragmentEditBinding>() {
    companion object

    internal lateinit var spUtils: SettingsStore

    var editRecordingStreamPlayer: StreamPlayer? = null
    var songId: String? = null
    var recording: Recording? = null
    private var recordingMigrate: Boolean = false
    private var localServerDomain: String? = null
    private lateinit var pcmPath: String

    fun initEditRecordingStream() {
        binding.apply {
            // Registered with the activity as lifecycle owner. Each call adds another callback,
            // active until the activity is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(),
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                })

            lnProcessButton.isEnabled = true
            btnBack.isEnabled = true
            lnBack.isEnabled = true
            statusConvert.visibility = View.VISIBLE

            localServerDomain = spUtils.getGetBestServerDomain()
            // The file name is the current time in milliseconds. createNewFile returns false
            // rather than throwing if the file already exists.
            pcmPath = RecordingFiles.getStreamFolder() + Date().time + ".wav"
            File(pcmPath).createNewFile()
            recording?.newEffects?.hashCode = 0L

            // The returns in the branches below leave initEditRecordingStream itself, because
            // apply is inline. After finish() no player is built.
            val (beatPath, vocalPath, delay) = if (recording?.performanceType == "DUET") {
                if (recording?.localDuetSongUrl == null) {
                    if (RecordingFiles.checkBeatDuetMp3Edit(
                            recordingMigrate,
                            recording?.originalRecording
                        )
                    ) {
                        // Caches the found duet beat path, so later calls skip the check.
                        recording?.localDuetSongUrl =
                            RecordingFiles.getPathBeatDuetMp3Edit(
                                recordingMigrate, recording?.originalRecording
                            )
                    } else {
                        DisplayUtils.displayMessage(
                            requireActivity(),
                            getString(StringRes.msg_error_beat_is_not_existed)
                        )
                        requireActivity().finish()
                        return
                    }
                }
                Triple(
                    recording?.localDuetSongUrl.toString(),
                    recording?.vocalUrl.toString(),
                    recording?.delay
                )
            } else {

                if (recording?.song?.localSongUrl == null) {
                    if (RecordingFiles.checkBeatSoloMp3Edit(recordingMigrate, songId)) {
                        // Caches the found solo beat path, so later calls skip the check.
                        recording?.song?.localSongUrl =
                            RecordingFiles.getPathBeatSoloMp3Edit(recordingMigrate, songId)
                    } else {
                        DisplayUtils.displayMessage(
                            requireActivity(),
                            getString(StringRes.msg_error_beat_is_not_existed)
                        )
                        requireActivity().finish()
                        return
                    }
                }
                Triple(
                    recording?.song?.localSongUrl.toString(),
                    recording?.vocalUrl.toString(),
                    recording?.delay
                )
            }
            // delay!! throws NullPointerException when recording or its delay is null.
            editRecordingStreamPlayer = StreamPlayer(
                requireActivity(), pcmPath, "AUDIO",
                recording?.newEffects,
                beatPath, vocalPath, delay!!, recording?.subVideoUrl
            )
            editRecordingStreamPlayer?.setStreamListener(object :
                StreamPlayer.StreamListener {


                // A failed connection closes the whole activity, not only this screen.
                override fun onConnectFail() {

                    statusConvert.visibility = View.GONE
                    DisplayUtils.displayMessage(
                        requireActivity(),
                        getString(StringRes.msg_error_creat_stream)
                    )
                    requireActivity().finish()
                }

                override fun onConnectSuccess() {
                    // The duet beat is keyed by the original recording, matching the file check
                    // above; solo uses songId.
                    val beatId = if (recording?.performanceType == "DUET") {
                        recording?.originalRecording
                    } else {
                        songId
                    }
                    val beatUrl = recording?.song?.songUrl.toString()
                    Log.e("beatId", beatId.toString())
                    Log.e("beatUrl", beatUrl)
                    // Tests songUrl itself because beatUrl above is the text "null" when songUrl
                    // is null. In that case no stream is created here; the view model is asked for
                    // the beat URL instead.
                    if (recording?.song?.songUrl == null) {

                        requireActivity().runOnUiThread {
                            editViewModel.getBeatUrl(recording?.song)
                        }
                    } else {
                        editRecordingStreamPlayer?.creatStream(
                            beatId,
                            recording?.performanceType,
                            beatUrl,
                            recording?.onlineVocalUrl,
                            recording?.key,
                            recording?.bpm,
                            recording?.newEffects
                                ?: null
                        )
                    }
                }


                override fun onError(message: String) {
                    requireActivity().runOnUiThread {

                        DisplayUtils.displayMessage(
                            requireActivity(),
                            getString(StringRes.msg_error_socket_eror)
                        )
                        // After an error the data is saved for going back; the activity is not
                        // finished here.
                        saveDataForBack()

                    }
                }

                override fun onHideUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.GONE
                        layoutCover.visibility = View.GONE


                    }
                }

                override fun onRealVolume(realVolume: Float) {
                    try {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached; the empty catch drops it and this reading.
                        requireActivity().runOnUiThread {
                            // realVolume is scaled by 100, so 0.72 becomes 72. maxVolume only ever
                            // rises, so the colour shows the loudest reading so far: below 70
                            // green, 70 to 99 yellow, 100 or more red.
                            val rv = (realVolume * 100).toInt()
                            pbRealVolume.setProgress(rv, 150)
                            maxVolume = max(maxVolume, rv.toFloat())
                            val color = if (maxVolume < 70) {
                                ColorRes.real_volume_green
                            } else if (maxVolume >= 100) {
                                ColorRes.real_volume_red
                            } else {
                                ColorRes.real_volume_yellow
                            }
                            imgRealVolume.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(), color
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }

                }

                override fun onShowUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.VISIBLE
                        layoutCover.visibility = View.VISIBLE
                    }
                }

                override fun onStatus(streamResponse: StreamStatus) {
                    requireActivity().runOnUiThread {
                        statusConvert.text = streamResponse.message
                        // Only READY starts playback. The cover is hidden, the mp4 is rewound to
                        // 0, and player syncing starts after 500 ms.
                        if (streamResponse.status == "READY") {
                            statusConvert.visibility = View.GONE
                            layoutCover.visibility = View.GONE
                            progressBarFirst.visibility = View.GONE
                            editRecordingStreamPlayer?.playPlayer()
                            playLinkBeat.seekToMp4(0)
                            lastDoNothing = Date().time
                            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 500)
                        }

                    }


                }

                override fun onStopPlayer() {
                    requireActivity().runOnUiThread {
                        btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                    }
                }

                override fun onUpdateBufferSeekbar(serverTimeCode: Long) {
                    packageBuffer = serverTimeCode
                    // Multiplies before dividing so small values survive the integer division. For
                    // example, 1000 gives 1000 * 1024 = 1024000, / 44100 = 23 (truncated), / 4 =
                    // 5.
                    miliBuffer = serverTimeCode * 0x400 / 44100 / 4
                }

                override fun onUpdateEffectWhenLoadSlow() {
                    // getPositionFrame()!! throws if the player has no position yet.
                    if (editRecordingStreamPlayer != null) {
                        editRecordingStreamPlayer?.changeStream(
                            editRecordingStreamPlayer?.getPositionFrame()!!.toLong(),
                            false,
                            recording?.newEffects
                                ?: null)
                    }
                }
            }, localServerDomain)
        }
    }

    private fun initScreen() {
        //Init Screen Size
        val size = AppUtils.getSize(requireActivity())!!
        // A square area whose side is the screen width.
        val params = LinearLayout.LayoutParams(size.x, size.x)
        binding.rlPlayerDetail.layoutParams = params

        // Move the add-effect panel below the visible screen
        binding.rlAddEffect.animate().setDuration(100).x(0F).y(AppUtils.getSize(requireActivity())!!.y.toFloat()).start()

        uploadFileVocal()
    }
}
