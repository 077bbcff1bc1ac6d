/*
 * Lets the user type a message and choose public or private for the player's current recording,
 * then either starts an upload of it or sends an edit of an already uploaded one. initActivity
 * reads the "type" extra and wires the character counter, privacy switch, keyboard detection and a
 * looping button bounce, then fills the form from MainActivity.zalrirexPlayer.currentRecording.
 * For TYPE_UPLOADRECORDING the button leads to gotoUploadScreen, which builds the shared
 * MainActivity.uploadDownloadRecordingItem and starts a service; VIP users stay on screen while
 * synchWaitRecordingIdRunnable polls that item every 100 ms. For any other type the presenter is
 * called, and its success or failure callback updates shared state and closes the screen.
 */
package zalroria.zalrirex.app.view.entermessage;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.service.MixClientService;
import zalroria.zalrirex.app.view.service.UploadAudioForVipService;
import zalroria.zalrirex.app.view.service.UploadVideoForVipService;
import zalroria.zalrirex.app.view.service.UploadVideoService;
import zalroria.zalrirex.common.ProgressWheel;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.UpdateRecordingInformationResponse;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.utils.KeyboardUtils;

public class EnterMessageRecordingActivity extends BaseActivity implements EnterMessageRecordingView {
	/**
	 * Values of the "type" extra; only TYPE_UPLOADRECORDING is tested, so every other value,
	 * including a missing extra, takes the edit path.
	 */
	public static final int TYPE_ONLINERECORDING = 0;
	public static final int TYPE_UPLOADRECORDING = 1;
	@BindView(R.id.counter) TextView counter;
	@BindView(com.mukesh.R.id.message) EditText message;
	@BindView(R.id.swPrivacy) SwitchCompat swPrivacy;
	@BindView(R.id.uploadButton) Button uploadButton;
	@BindView(R.id.name) TextView name;
	@BindView(R.id.lottieView) LottieAnimationView lottieView;
	@BindView(R.id.progressCounter) ProgressWheel progressCounter;
	@BindView(R.id.statusUpload) TextView statusUpload;
	@BindView(R.id.rlShowDoneVip) RelativeLayout rlShowDoneVip;
	@BindView(R.id.contentView) RelativeLayout contentView;
	@BindView(R.id.lnPlayOnline) RelativeLayout lnPlayOnline;

	@Inject
	EnterMessageRecordingPresenter enterMessageRecordingPresenter;

	/**
	 * Used only on the edit path; on the upload path the switch writes straight into
	 * currentRecording.privacyLevel instead.
	 */
	public String privacyLevel = "PUBLIC";
	int type;

	@Override
	public void initActivity() {
		enterMessageRecordingPresenter.setView(this);
		lnPlayOnline.setVisibility(View.GONE);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 when the key is absent, so a bundle without "type" behaves like
			// TYPE_ONLINERECORDING.
			type = bundle.getInt("type");
		}
		progressCounter.setBarColor(Color.WHITE);
		progressCounter.setSpinSpeed(10);
		message.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable editable) {
			}

			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Shows the trimmed length, so "  hi " displays 2/280; the 280 is only displayed,
				// and nothing in this class cuts the text at that length.
				counter.setText(message.getText().toString().trim().length() + "/280");
			}
		});
		// Which field the switch writes depends on type: the shared recording when uploading, the
		// local privacyLevel when editing.
		swPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(type == TYPE_UPLOADRECORDING) {
                if (isChecked) {
                    MainActivity.zalrirexPlayer.currentRecording.privacyLevel = "PUBLIC";
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.privacyLevel = "PRIVATE";
                }
            } else {
                if (isChecked) {
                    privacyLevel = "PUBLIC";
                } else {
                    privacyLevel = "PRIVATE";
                }
            }

        });
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			// Treats the keyboard as open when the root view is more than dp_200 taller than the
			// content view; runs on every layout pass, so isShownKeyboard follows the real
			// keyboard state.
			if (contentView.getRootView().getHeight() - contentView.getHeight() > (int) getResources().getDimension(R.dimen.dp_200)) {
				isShownKeyboard = true;
			} else {
				isShownKeyboard = false;
			}
		});
		final Animation bounce = AnimationUtils.loadAnimation(this,R.anim.bounce);
		final Animation bounce_down  = AnimationUtils.loadAnimation(this, R.anim.bounce_down);
		uploadButton.startAnimation(bounce);
		// bounce and bounce_down each start the other when they end, so the upload button keeps
		// bouncing for as long as the activity is shown.
		bounce.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				uploadButton.startAnimation(bounce_down);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		bounce_down.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				uploadButton.startAnimation(bounce);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// Everything below reads shared static state; if any step throws, the rest of the setup is
		// skipped and the exception is not reported.
		try {
			// Defaults to "m" and becomes "f" only when the user's gender is exactly "female".
			MainActivity.zalrirexPlayer.currentRecording.sex = "m";
			if ("female".equals(MainActivity.mainUser.gender)) {
				MainActivity.zalrirexPlayer.currentRecording.sex = "f";
			}
			MainActivity.zalrirexPlayer.currentRecording.deviceName = Build.MANUFACTURER;
			String str = MainActivity.zalrirexPlayer.currentRecording.performanceType;
			// For a DUET recording the current user is recorded as its owner.
			if (str != null && "DUET".compareTo(str) == 0) {
				MainActivity.zalrirexPlayer.currentRecording.owner = MainActivity.mainUser;
			}
			// Set here because the message field takes focus next, which the layout listener would
			// also report once the keyboard opens.
			isShownKeyboard = true;
			this.message.requestFocus();
			// Upload path: stops playback, checks the switch and returns, so the edit-mode filling
			// below runs only for other types.
			if (type == TYPE_UPLOADRECORDING) {
				this.name.setText(getString(R.string.enter_message_title));
				this.uploadButton.setText(getString(R.string.enter_message_upload));
				MainActivity.zalrirexPlayer.stopMusic();
				this.swPrivacy.setChecked(true);
				return;
			}
			this.name.setText(getString(R.string.enter_message_title_edit));
			this.uploadButton.setText(getString(R.string.common_update));
			this.message.setText(MainActivity.zalrirexPlayer.currentRecording.message);
			if (MainActivity.zalrirexPlayer.currentRecording.message != null) {
				// Overwrites the count that setText above just produced through the watcher, this
				// time from the untrimmed length.
				this.counter.setText(MainActivity.zalrirexPlayer.currentRecording.message.length() + "/280");
			} else {
				this.counter.setText("0/280");
			}
			// The local variable shadows the field; any value other than "PUBLIC" unchecks the
			// switch, and a null value is treated as public.
			String privacyLevel = MainActivity.zalrirexPlayer.currentRecording.privacyLevel;
			if (privacyLevel != null) {
				if (privacyLevel.compareTo("PUBLIC") == 0) {
					this.swPrivacy.setChecked(true);
				} else {
					this.swPrivacy.setChecked(false);
				}
				this.privacyLevel = MainActivity.zalrirexPlayer.currentRecording.privacyLevel;
			} else {
				this.swPrivacy.setChecked(true);
				this.privacyLevel = "PUBLIC";
			}
		} catch (Exception unused) {
		}
	}

	/**
	 * Kept in step by the layout listener, lnEnterMessage and onBackPressed, and used to decide
	 * whether a tap hides or shows the keyboard.
	 */
	boolean isShownKeyboard;

	@OnClick(R.id.lnEnterMessage) void lnEnterMessage() {
		if (isShownKeyboard) {
			KeyboardUtils.hideKeyboard(this, message);
			isShownKeyboard = false;
		} else {
			KeyboardUtils.showDelayedKeyboard(this, message);
			isShownKeyboard = true;
		}
	}

	@OnClick({R.id.lnBack, R.id.btnBack}) void btnBack() {
		KeyboardUtils.hideKeyboard(this, message);
		finish();
	}

	/**
	 * Uploading needs a facebookId; without one a dialog offers to connect, and cancelling still
	 * goes ahead with the upload. Editing refuses an empty trimmed message and sends the trimmed
	 * text with the field privacyLevel.
	 */
	@OnClick(R.id.uploadButton) void uploadButton() {
		if (type == TYPE_UPLOADRECORDING) {
			if (MainActivity.mainUser.facebookId != null) {
				gotoUploadScreen();
			} else {
				new StandardDialog(this, getString(R.string.msg_info_need_login)).setConfirmClickListener(() -> {
					FacebookConnectDialog dialog = new FacebookConnectDialog(EnterMessageRecordingActivity.this);
					dialog.show();
				}).setCancelClickListener(this::gotoUploadScreen);
			}
		} else if (message.getText().toString().trim().length() == 0) {
			Utils.displayMessage(this, getString(R.string.msg_info_enter_message_recording));
		} else {
			enterMessageRecordingPresenter.updateRecordingInformation(this, MainActivity.zalrirexPlayer.currentRecording.recordingId, message.getText().toString().trim(), privacyLevel);
		}
	}

	@Override
	public void updateRecordingInformationFailed() {
		// A failed edit just closes the screen, leaving the shared recording unchanged.
		KeyboardUtils.hideKeyboard(this, message);
		finish();
	}

	@Override
	public void updateRecordingInformationSuccess(UpdateRecordingInformationResponse updateRecordingInformationResponse) {
		// A null response does nothing and the screen stays open; the server message is shown for
		// any status, but shared state is changed and the screen closed only on "OK".
		if (updateRecordingInformationResponse != null) {
			Utils.displayMessage(this, updateRecordingInformationResponse.message);
			KeyboardUtils.hideKeyboard(this, message);
			if ("OK".equals(updateRecordingInformationResponse.status)) {
				MainActivity.zalrirexPlayer.currentRecording.message = message.getText().toString().trim();
				MainActivity.zalrirexPlayer.currentRecording.privacyLevel = privacyLevel;
				// Looks the recording up in the shared list with Recording's own equality; at -1
				// only the player's copy and the stored copy are updated.
				int indexOf = MyRecordingFragment.myRecordings.indexOf(MainActivity.zalrirexPlayer.currentRecording);
				if (indexOf > -1) {
					MyRecordingFragment.myRecordings.get(indexOf).privacyLevel = privacyLevel;
				}
				Utils.insertOrUpdateRecording(this, MainActivity.zalrirexPlayer.currentRecording);
				MainActivity.zalrirexPlayer.refreshRecordingTableView();
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		isShownKeyboard = false;
	}


	/**
	 * Allows one pending upload at a time: while MainActivity.uploadDownloadRecordingItem is set,
	 * the user is asked to wait and nothing starts.
	 */
	void gotoUploadScreen() {
		if (MainActivity.uploadDownloadRecordingItem != null) {
			Utils.displayMessage(this, getString(R.string.msg_info_wait_minute_for_process_recording));
			return;
		}
		try {
			KeyboardUtils.hideKeyboard(this, this.message);
			// Stores the untrimmed message, unlike the edit path, which trims it.
			MainActivity.zalrirexPlayer.currentRecording.message = this.message.getText().toString();
			MainActivity.uploadDownloadRecordingItem = new UploadDownloadRecordingItem();
			MainActivity.uploadDownloadRecordingItem.setStatus("NEW");
			MainActivity.uploadDownloadRecordingItem.setRecording(MainActivity.zalrirexPlayer.currentRecording);
			MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
			MainActivity.uploadDownloadRecordingItem.setDownload(false);
			// VIP users pick the video or audio service by whether the recording used the camera;
			// the recording stays reachable through the item after currentRecording is cleared,
			// and the overlay shows progress while polling starts 100 ms later.
			if (Utils.isVipUser()) {
				if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
					this.startService(new Intent(this, UploadVideoForVipService.class));
				} else {
					this.startService(new Intent(this, UploadAudioForVipService.class));
				}
				MainActivity.zalrirexPlayer.currentRecording = null;
				rlShowDoneVip.setVisibility(View.VISIBLE);
				this.progressCounter.startSpinning();
				this.synchWaitRecordingIdHandler.postDelayed(this.synchWaitRecordingIdRunnable, 100L);
				return;
			}
			Recording recording = MainActivity.zalrirexPlayer.currentRecording;
			// Without VIP, UploadVideoService is used only when a mixed video URL exists and the
			// camera was used; every other case goes to MixClientService, and the screen closes at
			// once.
			if (recording.mixedRecordingVideoUrl != null && Utils.isRecordCamera(recording)) {
				this.startService(new Intent(this, UploadVideoService.class));
			} else {
				this.startService(new Intent(this, MixClientService.class));
			}
			MainActivity.zalrirexPlayer.currentRecording = null;
			MainActivity.zalrirexPlayer.setListenerUploadActivity();
			finish();
		} catch (Exception e) {
			Utils.handleException(e);
		}
	}


	/**
	 * Created without a Looper, so it posts to the thread that builds the activity, which lets the
	 * runnable touch views.
	 */
	final Handler synchWaitRecordingIdHandler = new Handler();
	/**
	 * Polls the shared upload item every 100 ms: "ERROR" restores the recording and stops; a
	 * non-null recordingId shows the finished animation and stops; otherwise it posts itself
	 * again. The repost is inside the try, so any exception is reported to Crashlytics and ends
	 * the polling.
	 */
	Runnable synchWaitRecordingIdRunnable = new Runnable() {
		@Override

		public void run() {
			try {
				if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("ERROR")) {
					new StandardDialog(EnterMessageRecordingActivity.this, MainActivity.uploadDownloadRecordingItem.getMessage())
							.setConfirmClickListener(() -> {

							});
					rlShowDoneVip.setVisibility(View.GONE);
					// Gives the recording back to the player so the user can try again, and clears
					// the item so gotoUploadScreen no longer refuses.
					MainActivity.zalrirexPlayer.currentRecording = MainActivity.uploadDownloadRecordingItem.getRecording();
					MainActivity.uploadDownloadRecordingItem = null;
					synchWaitRecordingIdHandler.removeCallbacks(this);
					return;
				}
				statusUpload.setText(MainActivity.uploadDownloadRecordingItem.getMessage());
				if (MainActivity.uploadDownloadRecordingItem.getRecording().recordingId != null) {
					// Once the upload has an id, entries in myRecordings with the same _id are
					// removed, but only when the uploaded recording is an ASK4DUET.
					for (int i = 0; i < MyRecordingFragment.myRecordings.size(); i++) {
						Recording recording = MyRecordingFragment.myRecordings.get(i);
						if (MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(recording._id) == 0) {
							if (MainActivity.uploadDownloadRecordingItem.getRecording().performanceType != null &&
									"ASK4DUET".compareTo(MainActivity.uploadDownloadRecordingItem.getRecording().performanceType) == 0) {
								MyRecordingFragment.myRecordings.remove(i);
							}
						}
					}
					progressCounter.stopSpinning();
					progressCounter.setVisibility(View.GONE);
					statusUpload.setVisibility(View.GONE);
					lottieView.setVisibility(View.VISIBLE);
					lottieView.setAnimation("upload_done.json");
					lottieView.playAnimation();
					// When the done animation ends, a dialog offers to play the uploaded
					// recording; both choices close the screen and clear the shared item.
					lottieView.addAnimatorListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							if (MainActivity.uploadDownloadRecordingItem.getRecording().performanceType != null
									&& "ASK4DUET".compareTo(MainActivity.uploadDownloadRecordingItem.getRecording().performanceType) == 0) {
								new StandardDialog(EnterMessageRecordingActivity.this, getString(R.string.msg_success_play_recording_after_upload_askduet))
										.setConfirmClickListener(() -> {
											// Reads the item before the line that nulls it, so
											// this order has to stay.
											MainActivity.zalrirexPlayer.playOnlineRecordingRef(MainActivity.uploadDownloadRecordingItem.getRecording());
											finish();
											MainActivity.uploadDownloadRecordingItem = null;
										})
										.setCancelClickListener(() -> {
											finish();
											MainActivity.uploadDownloadRecordingItem = null;
										});
							} else {
								new StandardDialog(EnterMessageRecordingActivity.this, getString(R.string.msg_success_play_recording_after_upload))
										.setConfirmClickListener(() -> {
											MainActivity.zalrirexPlayer.playOnlineRecordingRef(MainActivity.uploadDownloadRecordingItem.getRecording());
											finish();
											MainActivity.uploadDownloadRecordingItem = null;
										})
										.setCancelClickListener(() -> {
											finish();
											MainActivity.uploadDownloadRecordingItem = null;
										});
							}
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});
					synchWaitRecordingIdHandler.removeCallbacks(this);
					return;
				}
				synchWaitRecordingIdHandler.postDelayed(this, 100L);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Cancels a pending poll so it cannot run against this activity's views after destruction.
		synchWaitRecordingIdHandler.removeCallbacks(synchWaitRecordingIdRunnable);
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_entermessage_recording;
	}

	/**
	 * Having a click handler makes the overlay clickable, so taps on it are consumed instead of
	 * reaching the form underneath.
	 */
	@OnClick(R.id.rlShowDoneVip) void rlShowDoneVip() {
		// do nothing
	}
}
