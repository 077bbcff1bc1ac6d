package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import app.stream.player.StreamPlayer
import app.stream.dto.StreamStatus
import app.res.DrawableIds
import app.res.StringRes
import app.model.Recording
import app.ui.binding.FragmentEditBinding
import app.player.exo.ExoVideoPlayer
import app.inject.fragment.BaseFragment
import app.common.animation.AppUtils
import app.common.animation.DisplayUtils
import app.common.animation.RecordingFiles
import app.common.animation.SettingsStore
import java.io.File
import java.util.Date

class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {
    var recording: Recording? = null
    var songId: String? = null
    private var recordingMigrate: Boolean = false
    var editRecordingStreamPlayer: StreamPlayer? = null
    private var localServerDomain: String? = null
    var pcmPath: String = ""
    lateinit var mixVideoPlayer: ExoVideoPlayer

    lateinit var spUtils: SettingsStore

    companion object


    private fun hideEffectDetail() {
        binding.rlEffect.visibility = View.VISIBLE
        val size = AppUtils.getSize(requireActivity())
        // Setting y to the screen height moves rlAddEffect just below the visible area.
        // HideAddEffectAnimatorListener handles the end of the animation.
        binding.rlAddEffect.animate().setDuration(300).x(0f)
            .y(size!!.y.toFloat())
            .setListener(HideAddEffectAnimatorListener(binding)).start()
    }

    internal fun initEditRecordingStream() {

        with(binding) {
            // The activity is the lifecycle owner, so this callback lives until the activity is
            // destroyed. Each call to this method adds another one.
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(),
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }

                })

            btnBack.isEnabled = true
            lnBack.isEnabled = true
            lnProcessButton.isEnabled = true

            statusConvert.visibility = View.VISIBLE
            localServerDomain = spUtils.getGetBestServerDomain()
            Log.e("localServerDomain", localServerDomain.toString())

            // The current time in milliseconds names the file, and it is created empty before
            // StreamPlayer and mixVideoPlayer receive the path.
            pcmPath = "${RecordingFiles.getStreamFolder()}" + Date().time + ".wav"
            File(pcmPath).createNewFile()

            recording?.newEffects?.apply {
                hashCode = 0
            }
            var beatPath: String? = null
            var vocalPath: String? = null
            val delay: Int

            when (recording?.performanceType) {
                "DUET" -> {
                    // A local beat path that is already set is reused. If none is found, the
                    // activity is finished and the method returns before any StreamPlayer is
                    // created.
                    if (recording?.localDuetSongUrl == null) {
                        if (RecordingFiles.checkBeatDuetMp3Edit(
                                recordingMigrate,
                                recording?.originalRecording
                            )
                        ) {
                            recording?.localDuetSongUrl =
                                RecordingFiles.getPathBeatDuetMp3Edit(
                                    recordingMigrate,
                                    recording?.originalRecording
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

                    beatPath = "${recording?.localDuetSongUrl}"
                    vocalPath = "${recording?.vocalUrl}"
                    // This throws if recording or its delay is null. The matching branch below
                    // assigns delay the same way, so the val is always set before use.
                    delay = recording?.delay!!
                }

                else -> {
                    if (recording?.song?.localSongUrl == null) {
                        if (RecordingFiles.checkBeatSoloMp3Edit(recordingMigrate, songId)) {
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

                    beatPath = "${recording?.song?.localSongUrl}"
                    vocalPath = "${recording?.vocalUrl}"
                    delay = recording?.delay!!
                }
            }

            Log.e("vocalPath", vocalPath)
            Log.e("beatPath", beatPath)
            editRecordingStreamPlayer = StreamPlayer(
                requireActivity(), pcmPath,
                "VIDEO", recording?.newEffects, beatPath, vocalPath, delay, null
            )
            editRecordingStreamPlayer?.setStreamListener(object :
                StreamPlayer.StreamListener {
                override fun onRealVolume(realVolume: Float) {
                }

                override fun onConnectSuccess() {
                    // The beat id follows the same rule as the local beat lookup: the original
                    // recording for a duet, songId otherwise.
                    val beatId: String? = when (recording?.performanceType) {
                        "DUET" -> recording?.originalRecording
                        else -> {
                            songId
                        }
                    }
                    // A string template turns a null songUrl into the text "null", so the branch
                    // below tests the raw property, not beatUrl.
                    val beatUrl = "${recording?.song?.songUrl}"

                    Log.e("beatId", "$beatId")
                    Log.e("beatUrl", beatUrl)
                    // With no online beat URL, the view model is asked for one and no stream is
                    // created in this callback.
                    if (recording?.song?.songUrl == null) {
                        requireActivity().runOnUiThread {
                            editViewModel.getBeatUrl(recording?.song)
                        }
                    } else {
                        Log.e("onlineVocalUrl", "${recording?.onlineVocalUrl}")
                        editRecordingStreamPlayer?.creatStream(
                            beatId,
                            recording?.performanceType,
                            beatUrl,
                            recording?.onlineVocalUrl,
                            recording?.key,
                            recording?.bpm,
                            recording?.newEffects
                        )
                    }
                }

                override fun onConnectFail() {
                    statusConvert.visibility = View.GONE

                    DisplayUtils.displayMessage(
                        requireActivity(),
                        getString(StringRes.msg_error_creat_stream)
                    )
                    requireActivity().finish()
                }

                override fun onStatus(streamResponse: StreamStatus) {
                    // Listener callbacks are not assumed to be on the main thread, so view changes
                    // are posted to it.
                    requireActivity().runOnUiThread {
                        statusConvert.text = streamResponse.message
                        // Only READY ends the loading state, prepares the video and starts the
                        // player sync loop.
                        if (streamResponse.status == "READY") {
                            statusConvert.visibility = View.GONE
                            layoutCover.visibility = View.GONE
                            progressBarFirst.visibility = View.GONE

                            binding.myVideo.visibility = View.VISIBLE
                            // With a sub video, myVideo becomes a square of half the screen width,
                            // for example 540×540 on a 1080 px wide screen, and the playLinkBeat
                            // surface goes into subVideo.
                            if (recording?.subVideoUrl != null) {
                                val params =
                                    LinearLayout.LayoutParams(
                                        AppUtils.getSize(requireActivity())!!.x / 2,
                                        AppUtils.getSize(requireActivity())!!.x / 2
                                    )
                                params.weight = 1f
                                binding.myVideo.layoutParams = params

                                binding.subVideo.visibility = View.VISIBLE
                                binding.subVideo.removeAllViews()
                                binding.subVideo.addView(playLinkBeat.surfaceView)
                            }

                            mixVideoPlayer.prepareStreamVideo(
                                recording?.localVideoUrl,
                                recording?.newEffects,
                                recording?.delay!!,
                                pcmPath,
                                binding.myVideo
                            )

                            // lastDoNothing is set before the first sync run, which is posted 500
                            // ms later.
                            lastDoNothing = Date().time
                            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 500)
                        }
                    }
                }

                override fun onError(message: String) {
                    requireActivity().runOnUiThread {
                        DisplayUtils.displayMessage(
                            requireActivity(),
                            getString(StringRes.msg_error_socket_eror)
                        )
                        saveDataForBack()
                    }
                }

                override fun onHideUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.GONE
                        layoutCover.visibility = View.GONE
                    }
                }

                override fun onShowUIWhenLoadSlow() {
                    requireActivity().runOnUiThread {
                        progressBarFirst.visibility = View.VISIBLE
                        layoutCover.visibility = View.VISIBLE
                    }
                }

                override fun onUpdateEffectWhenLoadSlow() {
                    if (editRecordingStreamPlayer != null) {
                        // This reissues the stream at the current frame with the current effects.
                        // The !! throws if positionFrame is null.
                        editRecordingStreamPlayer?.changeStream(
                            (editRecordingStreamPlayer?.positionFrame)!!.toLong(),
                            false,
                            recording?.newEffects
                        )
                    }
                }

                override fun onUpdateBufferSeekbar(serverTimeCode: Long) {
                    packageBuffer = serverTimeCode
                    // Both divisions truncate, and the multiply comes first so less is lost. For
                    // example, 1000 gives 1024000 / 44100 = 23, then 23 / 4 = 5. Overflow needs a
                    // value above Long.MAX_VALUE / 1024.
                    miliBuffer = ((serverTimeCode * 1024 / 44100) / 4)
                }

                override fun onStopPlayer() {
                    requireActivity().runOnUiThread {
                        btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                    }
                }
            }, localServerDomain)

        }
    }

    private fun initScreen() {
        val size = AppUtils.getSize(requireActivity())!!
        // rlPlayerDetail is made square, with both sides set to the screen width.
        val params = LinearLayout.LayoutParams(size.x, size.x)
        binding.rlPlayerDetail.layoutParams = params

        val size3 = AppUtils.getSize(requireActivity())!!
        // This is the same off-screen position that hideEffectDetail uses, but with a shorter
        // duration.
        binding.rlAddEffect.animate().setDuration(100).x(0f).y(size3.y.toFloat())
            .start()

        uploadFileVocal()
    }

}
