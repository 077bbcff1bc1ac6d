/*
 * Drives a recording screen that plays a backing track and an optional duet video while a separate
 * record service captures the singer, and it talks to that service in both directions. Commands go
 * out through RecordServiceHelper with a string action and a map of JSON extras. Progress, results
 * and system events come back through one broadcast receiver that is registered in onViewCreated
 * and unregistered in onDestroy. The shared flags isRecord, isRecordDone and
 * isPlayBeatWhenDownloadBeat keep a save, end or cancel from running twice. The open no-op hooks
 * let a subclass supply the camera and video-player behaviour.
 */
package app.inject.misc

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import app.res.KaraokeSdk
import app.res.StringRes
import app.constants.JsonKeys
import app.constants.RecordingTypes
import app.model.Recording
import app.model.Song
import app.model.User
import app.model.LatencyInfo
import app.data.firebase.Resource
import app.di.AppComponentHolder
import app.common.animation.AppUtils
import app.common.animation.DisplayUtils
import app.common.animation.headsetUtils
import app.common.animation.PermissionSettings
import app.common.animation.RecordServiceHelper
import app.common.animation.RecordingFiles
import app.live.dialog.ConfirmDialog
import app.live.dialog.RandomScoreDialog
import app.live.dialog.RecordEffectDialog
import app.player.exo.ExoVideoPlayer
import app.player.exo.MixVideoListener
import stream.client.model.AudioEffect
import stream.client.model.MixerSettings

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

import java.util.Date
import java.util.HashMap

import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.ButtonView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.CameraView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.HeaderView
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget.TypeView
import co.zalrirex.stream.GsonUtils
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder

/**
 * Subclasses fill in the open handle… hooks. The base class sends commands and keeps the Recording
 * model current, but it never draws the players itself.
 */
open class RecordFragment : Fragment(), TypeView.TypeListener, ButtonView.ButtonViewListener,
    HeaderView.HeaderViewListener, CameraView.CameraListener {
	
	/**
	 * The viewModels delegate reads this lazily, so it must be assigned before recordViewModel is
	 * first used, which happens in subscribeUI from onViewCreated.
	 */
	lateinit var factory : ViewModelProvider.Factory
	
	/**
	 * Both players are created in onCreate, so they can be used from the receiver and the listener
	 * callbacks once the fragment exists.
	 */
	lateinit var playLinkBeat : ExoVideoPlayer // Play beat
	lateinit var playLinkVideoDuet : ExoVideoPlayer // Play video duet
	
	/**
	 * currentRecording is built by prepareRecordingItem and is the recording handed on to the
	 * editor. recording is the existing recording passed in by the activity, and a duet is sung
	 * against it.
	 */
	var currentRecording : Recording? = null
	var recording : Recording? = null
	var performanceType : String? = null
	var user : User? = null
	var song : Song? = null
	
	/**
	 * Holds the last accepted download percentage from the downloadprogress broadcast.
	 */
	var progressMain = 0
	/**
	 * When this is nonzero, it replaces the broadcast duration in the duet end check.
	 */
	var durationVideoDuet = 0
	
	/**
	 * Once this is true, updateButtonStartStatus no longer starts the beat player, so the beat is
	 * prepared at most once per true transition.
	 */
	var isPlayBeatWhenDownloadBeat = false
	/**
	 * isRecord is true from onRecordAudio until finish_recorder arrives, and it decides how back,
	 * type change and camera errors behave.
	 */
	var isRecord = false
	/**
	 * isRecordDone is set only when playback reaches the end. It makes stopAudio and stopVideo run
	 * once and makes finish_recorder show the score dialog.
	 */
	var isRecordDone = false
	
	/**
	 * This shared settings object is read and written throughout: volumes, effects, latency,
	 * camera flag and cached mp4 links.
	 */
	var spUtils = AppComponentHolder.appComponent.spUtils
	
	val recordViewModel : RecordViewModel by viewModels { factory }
	
	private var effectRecordDialog :  RecordEffectDialog? = null
	
	
	/**
	 * Every action handled here must also be added in getIntentFilter, or the branch never
	 * receives anything.
	 */
	private val recordReceiver = object : BroadcastReceiver() {
		@SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
		override fun onReceive(context : Context?, intent : Intent?) {
			if (intent == null) return
			val action = intent.action ?: return
			when (action) {
				
				// Standard headset broadcast, where state 0 means unplugged and 1 means plugged. A
				// change while the recorder is playing shows a message and then cancels the whole
				// recording. When the recorder is idle, it is ignored.
				Intent.ACTION_HEADSET_PLUG -> {
					when (intent.getIntExtra("state", -1)) {
						0    -> {
							if (ZalrirexRecorder.isPlaying()) {
								DisplayUtils.displayMessage(requireActivity(),
									getString(StringRes.msg_error_headset_unplug))
							} else return
						}
						1    -> {
							if (ZalrirexRecorder.isPlaying()) {
								DisplayUtils.displayMessage(requireActivity(),
									getString(StringRes.msg_error_headset_plug))
							} else return
						}
						else -> return
					}
					// Reached only from the 0 and 1 branches while playing, because every other
					// path returns first. onCancelAudio finishes the activity.
					onCancelAudio()
				}
				
				// Turning the screen off during playback cancels the recording. When the recorder
				// is idle, this does nothing.
				Intent.ACTION_SCREEN_OFF    -> {
					if (!ZalrirexRecorder.isPlaying()) return
					onCancelAudio()
				}
				
				"vn.yokara.v2.downloadprogress"    -> {
					// -1 is also what getIntExtra returns when the extra is missing, so a missing
					// progress is treated the same as a failed download.
					var downLoadProgress = -1
					// For a solo song there is no recording, so the broadcast is matched by song.
					// A song with a videoId is matched by videoId, and one without is matched by
					// _id.
					if (recording == null) {
						val songTemp = GsonUtils.deserialize(
							intent.getStringExtra("song_json"), Song::class.java
						) ?: return
						val myBeat = songTemp.videoId == null && songTemp._id == song?._id ||
								songTemp.videoId != null && songTemp.videoId == song?.videoId
						if (!myBeat) return
						downLoadProgress = intent.getIntExtra("download_progress", -1)
						// A failed beat download shows a dialog, and its callback closes the whole
						// activity.
						if (downLoadProgress == -1) {
							ConfirmDialog(requireActivity(),
								getString(StringRes.msg_error_beat_in_record_is_not_existed),
								false,
								{ requireActivity().finish() })
							return
						} else {
							// Example: if progress is 120 and progressMain is 80, progressMain
							// becomes 100. If progressMain is already 100, it becomes 120.
							if (downLoadProgress >= 100 && progressMain != 100) {
								progressMain = 100
							} else progressMain = downLoadProgress
						}
					} else {
						// For a duet, the broadcast must carry recording JSON with the same
						// recordingId, or it is ignored.
						val recordingJson =
							intent.getStringExtra("recording_json") ?: return
						val recordingTemp = GsonUtils.deserialize(
							recordingJson, Recording::class.java
						) ?: return
						if (recordingTemp.recordingId == recording?.recordingId) {
							downLoadProgress = intent.getIntExtra("download_progress", -1)
							if (downLoadProgress == -1) {
								ConfirmDialog(requireActivity(),
									getString(StringRes.msg_error_beat_in_record_is_not_existed),
									false,
									{ requireActivity().finish() })
								return
							}
							// The cap at 100 applies only while the duet video is already playing,
							// and only for a video recording with a mixed video URL. Otherwise the
							// raw progress is stored.
							if (downLoadProgress >= 100 && progressMain != 100 && playLinkVideoDuet.isPlaying() && (recording?.mixedRecordingVideoUrl != null && recording?.recordingType == RecordingTypes.VIDEO_RECORDING)) {
								progressMain = 100
							} else {
								progressMain = downLoadProgress
							}
						} else return
					}
					// Runs for both solo and duet when the broadcast matched this song or
					// recording.
					updateButtonStartStatus(downLoadProgress)
				}
				
				"vn.yokara.v2.getLink"                  -> {
					// The link result is matched by videoId, and only an "OK" status is handled.
					// The link itself is read from spUtils.hashMapMp4Link, not from the intent.
					// The !! throws if that map is null.
					val status = intent.getStringExtra("statusGetLink")
					val songTemp = GsonUtils.deserialize(
						intent.getStringExtra("song_json"), Song::class.java
					)
					if (songTemp != null && songTemp.videoId == song?.videoId && status == "OK") {
						val mp4Link =
							(spUtils.hashMapMp4Link!!)[song?.videoId]
						if (null != mp4Link) {
							song?.mp4link = mp4Link
							// Passing true makes the player's onPlay callback mark the beat as
							// started and refresh the start button.
							playLinkBeat(true)
						}
						
					}
				}
				
				"finish_recorder"                       -> {
					// Finalises currentRecording from the service's file paths plus fixed values
					// and user settings. The "vocal" extra becomes vocalUrl and the "pcmVocal"
					// extra becomes onlineVocalUrl.
					isRecord = false
					
					val pcmUrl = intent.getStringExtra("vocal")
					val vocalLocalUrl = intent.getStringExtra("pcmVocal")
					// videoUrl is the camera file chosen by recordVideo, and it is attached only
					// in camera mode.
					if (isRecordCamera()) currentRecording?.localVideoUrl = videoUrl
					currentRecording?.vocalUrl = pcmUrl
					currentRecording?.onlineVocalUrl = vocalLocalUrl
					currentRecording?.newRecordTech = true
					currentRecording?.status = 2
					currentRecording?.bitRate = 44100
					currentRecording?.noChannels = 2
					currentRecording?.ownerId = spUtils.deviceId
					currentRecording?.owner = user
					currentRecording?.ratingCount = java.lang.Long.valueOf(0)
					currentRecording?.language = spUtils.language
					currentRecording?.totalRating = java.lang.Long.valueOf(0)
					currentRecording?.yourRating = null
					currentRecording?.recordingTime = Date()
					currentRecording?.playWithMusic = 1
					
					// isRecordDone is true only when playback reached the end, and then the user
					// chooses to keep or discard in a score dialog. A save through onSave leaves
					// it false and goes straight to the editor.
					if (isRecordDone) {
						requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
						// Keeping the recording hands it to the SDK listener and opens the editor.
						// Discarding deletes the vocal and video files. The activity finishes
						// either way.
						RandomScoreDialog(requireActivity(), { saveRecording ->
							if (saveRecording) {
								KaraokeSdk.karaokeSDKRecordListener.saveRecording(currentRecording)
								(requireActivity() as RecordActivity).openToRecord!!.recording =
									currentRecording
								val intentToEditRecord =
									Intent(activity, EditActivity::class.java)
								intentToEditRecord.putExtra(
									JsonKeys.EDIT_RECORD_JSON,
									GsonUtils.serialize(
										(requireActivity() as RecordActivity).openToRecord
									)
								)
								activity?.startActivity(intentToEditRecord)
							} else {
								RecordingFiles.removeFileFromSdcard(currentRecording?.onlineVocalUrl)
								RecordingFiles.removeFileFromSdcard(currentRecording?.localVideoUrl)
								RecordingFiles.removeFileFromSdcard(currentRecording?.vocalUrl)
							}
							requireActivity().finish()
						})
					} else {
						(requireActivity() as RecordActivity).openToRecord!!.recording =
							currentRecording
						// The casts and the !! need the host to be a RecordActivity whose
						// openToRecord is set, or this throws.
						val intentToEditRecord =
							Intent(activity, EditActivity::class.java)
						intentToEditRecord.putExtra(
							JsonKeys.EDIT_RECORD_JSON,
							GsonUtils.serialize((requireActivity() as RecordActivity).openToRecord)
						)
						activity?.startActivity(intentToEditRecord)
						requireActivity().finish()
					}
				}
				
				"restart_video"                         -> {
					// A restart request only matters in camera mode, where recordVideo picks a
					// fresh output file.
					if (!isRecordCamera()) return
					recordVideo()
				}
				
				"seek_video_beat_to_zero"               -> {
					// Rewinds the beat and, for a video duet, the duet video. In camera mode it
					// first starts a new video file.
					if (isRecordCamera()) recordVideo()
					playLinkBeat.play()
					playLinkBeat.seekTo(0)
					
					if (recording?.mixedRecordingVideoUrl != null && recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
						playLinkVideoDuet.play()
						playLinkVideoDuet.seekTo(0)
					}
				}
				
				"update_position_video"                 -> {
					// The position and duration extras are used for the duet end check, while
					// position_frame and duration_frame are used for the solo end check. A missing
					// extra counts as 0.
					val position = intent.getIntExtra("position", 0)
					var duration = intent.getIntExtra("duration", 0)
					val positionVideo = intent.getIntExtra("position_frame", 0)
					val durationVideo = intent.getIntExtra("duration_frame", 0)
					// Checked on every position update, so an incoming call cancels the recording
					// and closes the screen.
					if (AppUtils.isIncomingCall(requireActivity())) {
						DisplayUtils.displayMessage(requireActivity(),
							getString(StringRes.msg_error_phone_incomming))
						onCancelAudio()
					}
					if (recording?.mixedRecordingVideoUrl != null && recording?.recordingType == RecordingTypes.VIDEO_RECORDING) {
						// Example: with durationVideoDuet 60000 and position 59850, 59850 + 200 is
						// not below 60000, so recording stops.
						if (durationVideoDuet != 0) {
							duration = durationVideoDuet
						}
						// Stop 200ms before the duet video ends
						if (position + 200 < duration) {
							updatePositionVideo(position, duration)
						} else {
							if (!isRecordDone) {
								isRecordDone = true
								stopVideo()
								stopAudio()
							}
						}
					} else {
						// Solo recordings end when the frame position reaches the frame duration.
						// With both extras missing, 0 < 0 is false, so this branch is treated as
						// ended.
						if (positionVideo < durationVideo) {
							updatePositionVideo(position, duration)
						} else {
							// Guards against repeated end broadcasts, so stopVideo and stopAudio
							// run only once.
							if (isRecordDone) return
							isRecordDone = true
							stopVideo()
							stopAudio()
						}
					}
				}
			}
		}
	}
	
	/**
	 * Lists exactly the actions the receiver's when handles.
	 */
	private fun getIntentFilter() : IntentFilter {
		return IntentFilter().also {
			it.addAction(Intent.ACTION_HEADSET_PLUG)
			it.addAction(Intent.ACTION_SCREEN_OFF)
			it.addAction("vn.yokara.v2.downloadprogress")
			it.addAction("vn.yokara.v2.getLink")
			it.addAction("update_position_video")
			it.addAction("finish_recorder")
			it.addAction("restart_video")
			it.addAction("seek_video_beat_to_zero")
		}
	}
	
	//region ==========================XỬ LÝ CÁCH LẤY QUYỀN==================================
	
	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		// initViews registers the receiver and subscribeUI observes with viewLifecycleOwner, so
		// both need the view to exist.
		super.onViewCreated(view, savedInstanceState)
		initViews()
		subscribeUI()
	}
	
	
	private fun initViews() {
		// RECEIVER_NOT_EXPORTED limits the custom actions to this app's own broadcasts, while the
		// system headset and screen broadcasts are still delivered.
		activity?.let {
			it.registerReceiver(recordReceiver, getIntentFilter(),
				Context.RECEIVER_NOT_EXPORTED)
		}
		
		// Bound to the activity's lifecycle, so every back press on this screen goes through
		// onBackClick.
		requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				onBackClick()
			}
		})
		
		val permissionStorage = listOf(
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		)
		val permissionErrorMessage = resources.getString(StringRes.setting_permission_storage)
		// Below Android 13, init_recorder is sent only when both storage permissions are granted.
		// Otherwise a settings dialog is shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From Android 13 the two storage permissions are not requested, and the recorder is
			// initialised right away.
			RecordServiceHelper.startRecordService(requireActivity(), "init_recorder", HashMap<String, String>())
		} else requestMultiplePermission(permissionStorage, permissionErrorMessage) {
			RecordServiceHelper.startRecordService(requireActivity(), "init_recorder", HashMap<String, String>())
		}
	}
	
	private fun requestMultiplePermission(
		permissions : List<String>, errorsMessage : String, callbackSuccess : () -> Unit
	) {
		// A rationale request simply continues, so the system prompt is shown again. Only all
		// permissions granted calls callbackSuccess. A denial or a Dexter error shows the settings
		// dialog instead.
		Dexter.withContext(requireContext()).withPermissions(permissions)
			.withListener(object : MultiplePermissionsListener {
				override fun onPermissionRationaleShouldBeShown(
					permission : MutableList<PermissionRequest>?, token : PermissionToken?
				) {
					token?.continuePermissionRequest()
				}
				
				override fun onPermissionsChecked(allPermissions : MultiplePermissionsReport?) {
					if (allPermissions != null && allPermissions.areAllPermissionsGranted()) {
						callbackSuccess()
					} else {
						PermissionSettings.showSettingsDialog(requireContext(), errorsMessage)
					}
				}
			}).withErrorListener {
				PermissionSettings.showSettingsDialog(requireContext(), errorsMessage)
			}.onSameThread().check()
	}
	
	fun requestPermission(
		permission : String, errorsMessage : String, callbackSuccess : () -> Unit
	) {
		// Unlike requestMultiplePermission, a denial that is not permanent does nothing, so the
		// user can tap again. Only a permanent denial or an error opens the settings dialog.
		Dexter.withContext(requireContext()).withPermission(permission)
			.withListener(object : PermissionListener {
				override fun onPermissionGranted(response : PermissionGrantedResponse) {
					callbackSuccess()
				}
				
				override fun onPermissionDenied(response : PermissionDeniedResponse) {
					if (response.isPermanentlyDenied) {
						PermissionSettings.showSettingsDialog(requireContext(), errorsMessage)
					}
				}
				
				override fun onPermissionRationaleShouldBeShown(
					permission : PermissionRequest, token : PermissionToken
				) {
					token.continuePermissionRequest()
				}
				
			}).withErrorListener {
				PermissionSettings.showSettingsDialog(requireContext(), errorsMessage)
			}.onSameThread().check()
	}
	
	//endregion
	
	private fun startGetMp4LinkService() {
		// Sends the song and user as JSON. The receiver's getLink branch then reads the link from
		// spUtils.hashMapMp4Link for this videoId.
		val data = HashMap<String, String>()
		val songJson = GsonUtils.serialize(song)
		data["song_json"] = songJson
		val userJson = GsonUtils.serialize(user)
		data["user_json"] = userJson
		RecordServiceHelper.startGetMp4LinkService(requireActivity(), data)
	}
	
	private fun stopAudio() {
		// Copies the latest volume and effect settings into currentRecording before recording
		// stops. The effect is stored under the same "KARAOKE" name that prepareRecordingItem
		// used.
		currentRecording?.newEffects?.beatVolume = spUtils.beatVolume
		currentRecording?.newEffects?.vocalVolume = spUtils.vocalVolume
		val effect = AudioEffect()
		effect.name = "KARAOKE"
		effect.type = "VOCAL"
		effect.preset = "DEFAULT"
		
		effect.parameters["BASS"] = spUtils.bassValue.toString()
		effect.parameters["TREBLE"] = spUtils.trebleValue.toString()
		effect.parameters["ECHO"] = spUtils.echoValue.toString()
		currentRecording?.newEffects?.effects?.put(effect.name, effect)
		// Both players stop before the stop_recorder command is sent. The finish_recorder branch
		// of the receiver is what handles that action.
		playLinkVideoDuet.stop()
		playLinkBeat.stop()
		RecordServiceHelper.startRecordService(requireActivity(), "stop_recorder", HashMap<String, String>())
	}
	
	/**
	 * Keeps the top-level delay and the mixer delay equal.
	 */
	override fun onDelayValue(delay : Int) {
		currentRecording?.newEffects?.delay = delay
		currentRecording?.delay = delay
	}
	
	@SuppressLint("SourceLockedOrientationActivity")
	override fun onBackClick() {
		// While recording in landscape, back only turns the screen to portrait. In portrait it
		// asks before cancelling. When not recording, it cancels at once.
		if (isRecord) {
			if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
			} else {
				ConfirmDialog(requireContext(),
					getString(StringRes.msg_info_out_recording),
					{
						onCancelAudio()
					},
					{
						// Do nothing.
					})
			}
		} else onCancelAudio()
	}
	
	/**
	 * is_record_video is sent as "true" or "false" from the camera setting. recording_json is
	 * added only for a duet.
	 */
	override fun onRecordAudio() {
		isRecord = true
		val data = HashMap<String, String>()
		val songJson = GsonUtils.serialize(song)
		data["song_json"] = songJson
		if (isDuet()) {
			val recordingJson = GsonUtils.serialize(recording)
			data["recording_json"] = recordingJson
		}
		data["is_record_video"] = spUtils.isCamera.toString()
		RecordServiceHelper.startRecordService(requireActivity(), "start_recorder", data)
	}
	
	/**
	 * Each call deletes the current camera file, stops both players, tells the service to cancel
	 * and finishes the activity, so nothing is kept.
	 */
	override fun onCancelAudio() {
		// Cancel record.
		RecordingFiles.removeFileFromSdcard(videoUrl)
		playLinkVideoDuet.stop()
		playLinkBeat.stop()
		RecordServiceHelper.startRecordService(requireActivity(), "cancel_recorder", HashMap<String, String>())
		if (isRecordCamera()) cancelVideo()
		requireActivity().finish()
	}
	
	/**
	 * The subclass hides its views first, and the dialog's dismiss callback shows them again. The
	 * !! needs newEffects from prepareRecordingItem, so this throws before a recording item
	 * exists. A tone change is written straight into currentRecording.
	 */
	override fun onShowDialogEffect(type : String) {
			handleShowDialogEffect(false)
		if (effectRecordDialog == null) RecordEffectDialog(requireActivity(),
							type,
							currentRecording?.newEffects?.toneShift!!,
							{
								handleShowDialogEffect(true)
							},
							{
								currentRecording?.newEffects?.toneShift = it},
							isRecordCamera())
		else effectRecordDialog!!.showDialog(isRecordCamera())
	}
	
	/**
	 * Stores the chosen type, which isDuet and isAskDuet read from then on.
	 */
	override fun onSelectType(type : String) {
		performanceType = type
		handleSelectType()
	}
	
	/**
	 * Only a confirmed dialog restarts the recording.
	 */
	override fun onRestart() {
		ConfirmDialog(requireContext(),
			getString(StringRes.msg_info_re_record),
			{
				restartRecord()
			},
			{
				// Do nothing.
			})
	}
	
	override fun onSave() {
		// The recorder position must be over 60 * 1000, which is 60000. Example: at 45000 only a
		// message is shown. A confirmed save stops audio and video without setting isRecordDone,
		// so finish_recorder goes straight to the editor.
		if (ZalrirexRecorder.getPosition() > 60 * 1000) {
			ConfirmDialog(requireContext(),
				getString(StringRes.msg_info_save_recording),
				{
					requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
					stopAudio()
					stopVideo()
				},
				{
					// Do nothing.
				})
		} else {
			DisplayUtils.displayMessage(requireContext(),
				getString(StringRes.msg_info_save_recording_less_60s))
		}
	}
	
	/**
	 * Switching between camera and audio is blocked while recording.
	 */
	override fun onChangeRecordingType() {
		if (!isRecord) handleChangeRecordingType(isRecordCamera())
	}
	
	
	/**
	 * The subclass hook runs first, then both players follow the same pause or play state.
	 */
	override fun onPlayPause(isPause : Boolean) {
		handlePlayPause(isPause)
		if (isPause) {
			playLinkVideoDuet.pause()
			playLinkBeat.pause()
		} else {
			playLinkVideoDuet.play()
			playLinkBeat.play()
		}
	}
	
	override fun onDownloadBeat() {
		// A duet beat is looked up by recordingId, and a solo beat by videoId or, failing that,
		// the _id string. If the file exists, a song with a videoId still needs its mp4 link, and
		// one without is treated as fully downloaded (100). If it is missing, the download service
		// is started and progress arrives via the downloadprogress broadcast.
		if (isDuet()) {
			if (RecordingFiles.checkBeatDuetForRecord(requireActivity(),
					recording?.recordingId)) {
				if (song?.videoId != null) {
					startGetMp4LinkService()
				} else {
					updateButtonStartStatus(100)
				}
			} else {
				val data = HashMap<String, String>()
				val recordingJson = GsonUtils.serialize(recording)
				data["recording_json"] = recordingJson
				val userJson = GsonUtils.serialize(user)
				data["user_json"] = userJson
				RecordServiceHelper.startDownloadBeatService(requireActivity(), data)
			}
		} else {
			val videoId = song?.videoId ?: song?._id.toString()
			
			if (RecordingFiles.checkBeatSoloForRecord(requireActivity(), videoId)) {
				if (song?.videoId != null) {
					startGetMp4LinkService()
				} else {
					updateButtonStartStatus(100)
				}
			} else {
				val data = HashMap<String, String>()
				val songJson = GsonUtils.serialize(song)
				data["song_json"] = songJson
				val userJson = GsonUtils.serialize(user)
				data["user_json"] = userJson
				RecordServiceHelper.startDownloadBeatService(requireActivity(), data)
			}
		}
	}
	
	/**
	 * Recording needs RECORD_AUDIO. In camera mode the subclass takes over, and only the audio
	 * path calls prepareRecordingItem here.
	 */
	override fun onStartRecord() {
		val permissionErrorMessageAudio = resources.getString(StringRes.setting_permission_audio)
		requestPermission(Manifest.permission.RECORD_AUDIO, permissionErrorMessageAudio) {
			if (isRecordCamera()) {
				handleStartRecordCameraBrareLio()
			} else prepareRecordingItem()
		}
	}
	
	/**
	 * Camera errors are ignored once recording has started.
	 */
	override fun onErrorBrareLio() {
		if (!isRecord) {
			handleErrorBrareLio()
			DisplayUtils.displayMessage(requireActivity(),
				getString(StringRes.msg_error_record_camera))
		}
	}
	
	override fun onHideTypeView(onHide : Boolean) {
		handleHideTypeView(onHide)
	}
	
	/**
	 * The players need the activity, so they are created here rather than at field initialisation.
	 * The cast requires the host to be a RecordActivity.
	 */
	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		playLinkBeat = ExoVideoPlayer(requireActivity(), spUtils.packageName) // Play beat
		playLinkVideoDuet = ExoVideoPlayer(requireActivity(), spUtils.packageName) // Play video duet
		
		recording = (requireActivity() as RecordActivity).recording

		performanceType = (requireActivity() as RecordActivity).performanceType
		user = (requireActivity() as RecordActivity).user
		// performanceType is assigned just above because isDuet reads it. A duet takes its song
		// from the passed recording, so song is null if that recording is null.
		song = if (isDuet()) {
			recording?.song
		} else {
			(requireActivity() as RecordActivity).song
		}
		
		android.util.Log.d("checkRecord", GsonUtils.serialize(if (isDuet()) recording else song))
		
	}
	

	/**
	 * Default no-ops below are extension points for a camera or video subclass.
	 */
	open fun handleStartRecordCameraBrareLio() {}
	
	open fun handleShowDialogEffect(show: Boolean){}
	
	open fun cancelVideo() {}
	
	/**
	 * Chooses a new output file path for the camera video. videoUrl is later deleted on cancel or
	 * restart and attached to the recording on finish. If no file is returned, videoUrl becomes
	 * null.
	 */
	open fun recordVideo() {
		val outputMediaFile = RecordingFiles.getOutputMediaFile()
		videoUrl = outputMediaFile?.path
	}
	
	open fun handleSelectType() {}
	
	open fun handleChangeRecordingType(isAudio: Boolean){}
	
	open fun handleHideTypeView(onHide: Boolean){}
	
	open fun handleVideoDuetPlay(){}
	
	open fun handleVideoBeatPlay(){}
	
	/**
	 * Rewinds and replays both players, then asks the service to restart. In camera mode it first
	 * deletes the partly recorded video.
	 */
	open fun restartRecord(){
		if (isRecordCamera()) RecordingFiles.removeFileFromSdcard(videoUrl)
		playLinkBeat.seekTo(0)
		playLinkVideoDuet.seekTo(0)
		playLinkBeat.play()
		playLinkVideoDuet.play()
		RecordServiceHelper.startRecordService(requireActivity(), "restart_recorder", HashMap<String, String>())
	}
	
	open fun updatePositionVideo(position : Int, duration : Int) {}
	
	open fun handleVideoBeatPrepare(mp4link: String?) {}
	
	open fun handleVideoDuetPrepare(mp4link: String?) {}
	
	open fun handleErrorBrareLio() {}
	
	open fun handlePlayPause(isPause: Boolean) {}
	
	//region ======================= Xử lí Notify=========================
	/**
	 * Request API, When results is returned from the server. It will be call
	 * @param result server results
	 * @param success callback when the server has succeeded
	 * @param fail callback when the server has failed
	 * @param loading callback when the server is loading data
	 */
	fun <T> handleNetworkResult(
			result : Resource<T>,
			success : (Resource.Success<T>) -> Unit = {},
			successEmptyBody : () -> Unit = {},
			fail : (Resource.Error<T>) -> Unit,
			loading : (Resource.Loading<T>) -> Unit = {}
	) {
		// Sends each Resource subtype to one callback. Empty goes to successEmptyBody, which
		// carries no data.
		when (result) {
			is Resource.Loading -> loading(result)
			is Resource.Success -> success(result)
			is Resource.Empty -> successEmptyBody()
			is Resource.Error   -> fail(result)
		}
	}
	
	fun subscribeUI() {
		// Stores the server's audio and video settings in spUtils. earback counts as on only when
		// it equals 1, width and height are kept only when positive, and failures are ignored.
		recordViewModel.getAndroidLatencyRequestObserver.observe(viewLifecycleOwner) { result ->
			handleNetworkResult(result, success = {
				spUtils.isGetAndroidLatency = true
				spUtils.earBack = it.data.earback == 1L
				spUtils.earBackUser = it.data.earback == 1L
				spUtils.sampleRateFromServer = it.data.sampleRate.toLong()
				spUtils.channelCountFromServer = it.data.channelCount.toLong()
				spUtils.streamTypeFromServer = it.data.streamType.toLong()
				if (it.data.videoWidth != null && it.data.videoWidth.toLong() > 0L) {
					spUtils.videoWidth = it.data.videoWidth.toLong()
				}
				if (it.data.videoHeight != null && it.data.videoHeight.toLong() > 0L) {
					spUtils.videoHeight = it.data.videoHeight.toLong()
				}
				// Keep the stored hardware latency, if any
				if (spUtils.latency != null) {
					// Example: if the stored hardwareLatency is 30 and the server sends plug 100
					// and default 80, the result is LatencyInfo(100, 80, 30). With nothing stored,
					// the hardware value is 0.
					spUtils.latency = LatencyInfo(it.data.latencyPlug.toInt(),
						it.data.latencyDefault.toInt(),
						spUtils.latency!!.hardwareLatency)
				} else {
					spUtils.latency = LatencyInfo(it.data.latencyPlug.toInt(),
						it.data.latencyDefault.toInt(),
						0)
				}
			}, fail = {})
		}
		// The observer is registered before the request is started.
		recordViewModel.getAndroidLatency(requireActivity())
	}
	
	
	//endregion
	//region =====================Lấy link ghi âm============================
	
	
	open fun showRecordView() {
		// The default just starts audio recording. A subclass can override it to show its own view
		// first.
		onRecordAudio()
	}
	
	fun prepareRecordingItem() {
		// The headset check only shows a warning, and recording goes on without a headset.
		// recordDevice is still set to "HEADSET" below.
		if (!headsetUtils.isHeadsetPlug(requireActivity())) DisplayUtils.displayMessage(requireActivity(),
			getString(StringRes.prepare_recommnended_headphone))
		currentRecording = Recording()
		currentRecording?.recordingIDLocal = (requireActivity() as RecordActivity).recordingIDLocal
		currentRecording?.theVoiceId = (requireActivity() as RecordActivity).theVoiceId
		currentRecording?.song = song
		currentRecording?.recordingType = if (isRecordCamera()) RecordingTypes.VIDEO_RECORDING else RecordingTypes.AUDIO_RECORDING
		currentRecording?.performanceType = performanceType
		
		// Add delay and effect
		
		currentRecording?.delay = spUtils.getLatency().toInt() + 60
		// Both delay fields get the stored latency plus 60. Example: latency 120 gives a delay of
		// 180.
		currentRecording?.newEffects = MixerSettings()
		currentRecording?.newEffects?.toneShift = 0
		currentRecording?.newEffects?.beatVolume = spUtils.beatVolume
		currentRecording?.newEffects?.vocalVolume = spUtils.vocalVolume
		
		val effect = AudioEffect()
		effect.name = "KARAOKE"
		effect.type = "VOCAL"
		effect.preset = "DEFAULT"
		
		effect.parameters["BASS"] = spUtils.bassValue.toString()
		effect.parameters["TREBLE"] = spUtils.trebleValue.toString()
		effect.parameters["ECHO"] = spUtils.echoValue.toString()
		currentRecording?.newEffects?.effects?.put(effect.name, effect)
		currentRecording?.newEffects?.delay = spUtils.getLatency().toInt() + 60
		
		// A duet links to the original recording and copies its owner, thumbnail and mixed video.
		if (isDuet()) {
			if (currentRecording != null) currentRecording?.localDuetSongUrl =
				RecordingFiles.getPathBeatDuetMp3Record(recording?.recordingId)
			
			currentRecording?.originalRecording = recording?.recordingId
			currentRecording?.owner2 = recording?.owner
			currentRecording?.thumbnailImageUrl = recording?.thumbnailImageUrl
			// Only accounts whose type is exactly "VIP" replace the song URL with the original
			// recording's mp3.
			if ("VIP" == user?.accountType) {
				currentRecording?.song?.songUrl = recording?.onlineMp3Recording
			}
			if (recording?.mixedRecordingVideoUrl != null) {
				currentRecording?.subVideoUrl = recording?.mixedRecordingVideoUrl
			}
			// Takes the opposite part of the original: "f" becomes "m", and any other value, null
			// included, becomes "f".
			if ("f" == recording?.sex) {
				currentRecording?.sex = "m"
			} else {
				currentRecording?.sex = "f"
			}
			
		} else {
			// A solo beat path is keyed the same way as in onDownloadBeat: videoId, or else the
			// _id string.
			if (currentRecording?.song != null) currentRecording?.song?.localSongUrl =
				RecordingFiles.getPathBeatSoloMp3Record(song?.videoId ?: song?._id.toString())
		}
		
		currentRecording?.let { r ->
			run {
				r.recordDevice = "HEADSET"
			}
		}
		// Must run last, because onRecordAudio serialises the finished item settings through song
		// and sends start_recorder.
		showRecordView()
	}
	
	
	
	
	/**
	 * The downLoadProgress value is not read here. The method only checks whether an mp4 link is
	 * cached for this videoId and, the first time, starts the beat player without the status
	 * update.
	 */
	open fun updateButtonStartStatus(downLoadProgress : Int) {
		if (!isPlayBeatWhenDownloadBeat) {
			if ((spUtils.hashMapMp4Link!!)[song?.videoId] != null) {
				isPlayBeatWhenDownloadBeat = true
				val mp4Link =
					(spUtils.hashMapMp4Link!!)[song?.videoId]
				if (null != mp4Link) {
					song?.mp4link = mp4Link
					playLinkBeat(false)
				}
			}
		}
	}
	
	
	open fun stopVideo(){}
	
	/**
	 * Only onPlay reacts. With isUpdateStatus true, it sets the flag before calling
	 * updateButtonStartStatus(100), so that call finds the flag set and does not prepare the
	 * player again.
	 */
	fun playLinkBeat(isUpdateStatus : Boolean) {
		playLinkBeat.setMixVideoListener(object : MixVideoListener {
			override fun updatePosition(duration : Int, position : Int) {
			}
			
			override fun updateRealVolume(i : Float) {
			}
			
			override fun onComplete() {
			}
			
			override fun onError() {
			}
			
			override fun onPlay() {
				if (isUpdateStatus) {
					isPlayBeatWhenDownloadBeat = true
					updateButtonStartStatus(100)
				}
				handleVideoBeatPlay()
			}
			
		})
		// Actual preparation and playback of the link are left to the subclass hook.
		handleVideoBeatPrepare(song?.mp4link)
	}
	
	
	/**
	 * Same pattern for the duet video, which is prepared from the original recording's mixed video
	 * URL.
	 */
	fun playLinkVideoDuet() {
		playLinkVideoDuet.setMixVideoListener(object : MixVideoListener {
			override fun updatePosition(duration : Int, position : Int) {
			}
			
			override fun updateRealVolume(i : Float) {
			}
			
			override fun onComplete() {
			
			}
			
			override fun onError() {
			
			}
			
			override fun onPlay() {
				handleVideoDuetPlay()
			}
			
		})
		handleVideoDuetPrepare(recording?.mixedRecordingVideoUrl)
	}
	
	/**
	 * Set by recordVideo and read by cancel, restart and finish_recorder.
	 */
	var videoUrl : String? = null
	
	/**
	 * Camera mode is read fresh from the settings on every call, not cached.
	 */
	fun isRecordCamera() : Boolean {
		return spUtils.isCamera
	}
	
	/**
	 * This is an exact string match against the value stored by onCreate or onSelectType.
	 */
	fun isDuet() : Boolean {
		return performanceType == "DUET"
	}
	
	fun isAskDuet() : Boolean {
		return performanceType == "ASK4DUET"
	}
	
	//endregion
	override fun onDestroy() {
		// Clearing the listeners stops the player callbacks from reaching this fragment after
		// destruction. The receiver registered in initViews is removed here.
		super.onDestroy()
		playLinkBeat.setMixVideoListener(null)
		playLinkVideoDuet.setMixVideoListener(null)
		activity?.unregisterReceiver(recordReceiver)
	}
	
}
