/*
 * Binds one recording row in a RecyclerView list. ButterKnife wires the layout's views and click
 * handlers at construction, then setProperties copies a Recording into them and keeps it for later
 * clicks. Callers may add list-specific changes with showMoreButton, setForTopRecording,
 * setForDiscover, setOwnerType or setDisableAvatar, which adjust views that setProperties already
 * filled. Play state comes from the shared static MainActivity.zalrirexPlayer: a row shows its
 * pause button only when the player is playing a recording with the same recordingId. Clicks open
 * the profile, duet-request or player screens through mContext, which must be a BaseActivity
 * because moreButton and the width code cast it to one.
 */
package zalroria.zalrirex.app.view.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.ResUtils;

public class MyRecordingViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.avatarSong)
	ImageView avatarSong;
	@BindView(R.id.avatar)
	ImageView avatar;
	@BindView(R.id.nameUser)
	TextView nameUser;
	@BindView(R.id.levelUser)
	TextView levelUser;
	@BindView(R.id.tvViewNo)
	TextView tvViewNo;
	@BindView(R.id.tvCommentNo)
	TextView tvCommentNo;
	@BindView(R.id.tvLikeNo)
	TextView tvLikeNo;
	@BindView(R.id.tvGiftNo)
	TextView tvGiftNo;
	@BindView(R.id.avatar1)
	ImageView avatar1;
	@BindView(R.id.nameUser1)
	TextView nameUser1;
	@BindView(R.id.timeAgo)
	TextView timeAgo;
	@BindView(R.id.timeAgo1)
	TextView timeAgo1;
	@BindView(R.id.tvDevice)
	TextView tvDevice;
	@BindView(com.mukesh.R.id.message)
	TextView message;
	@BindView(R.id.nameSong)
	TextView nameSong;

	@BindView(R.id.rank)
	TextView rank;

	@BindView(R.id.avatar2)
	ImageView avatar2;
	@BindView(R.id.nameUser2)
	TextView nameUser2;

	@BindView(R.id.lnNotDuet)
	RelativeLayout lnNotDuet;

	@BindView(R.id.lnDuet)
	RelativeLayout lnDuet;

	@BindView(R.id.btnAskDuet)
	Button btnAskDuet;

	@BindView(R.id.frameAvatar)
	ImageView frameAvatar;
	@BindView(R.id.frameAvatar1)
	ImageView frameAvatar1;
	@BindView(R.id.frameAvatar2)
	ImageView frameAvatar2;

	@BindView(R.id.moreButton)
	Button moreButton;

	@BindView(R.id.privacyButton)
	Button privacyButton;  // ICON PRIVACY IN AVATAR

	@BindView(R.id.privacyButton1)
	Button privacyButton1;  // ICON PRIVACY IN NAME USER

	@BindView(R.id.pauseButton)
	Button pauseButton;
	@BindView(R.id.playButton)
	Button playButton;

	@BindView(R.id.sendToChatRoom)
	Button sendToChatRoom;

	/**
	 * Set by setProperties before its null check, so it can hold null; the click handlers and
	 * onOffEffect read this field rather than taking a parameter.
	 */
	private Recording recording;

	@OnClick(R.id.sendToChatRoom)
	void sendToChatRoom() {
	}

	@BindView(R.id.imgUseAutotune)
	ImageView imgUseAutotune;

	@BindView(R.id.imgUseDenoise)
	ImageView imgUseDenoise;

	@BindView(R.id.imgUseKaraoke)
	ImageView imgUseKaraoke;

	@BindView(R.id.imgUseLive)
	ImageView imgUseLive;

	@BindView(R.id.imgUseStudio)
	ImageView imgUseStudio;

	@BindView(R.id.imgUseBolero)
	ImageView imgUseBolero;

	@BindView(R.id.imgUseSuperBass)
	ImageView imgUseSuperBass;

	@BindView(R.id.imgUseVoiceChange)
	ImageView imgUseVoiceChange;

	@BindView(R.id.imgUseRemix)
	ImageView imgUseRemix;

	/**
	 * mContext comes from the constructor and is used for every Glide load, resource lookup and
	 * activity start below; context is filled only through setContext.
	 */
	private Context mContext, context;

	public void setContext(Context ctx) {
		context = ctx;
	}

	public void showSendToChatRoom() {
		sendToChatRoom.setVisibility(View.VISIBLE);
	}

	public MyRecordingViewHolder(Context mContext, View view) {
		super(view);
		// Must run before any bound field is touched; it also attaches the @OnClick methods to
		// their matching views.
		ButterKnife.bind(this, view);
		this.mContext = mContext;
	}

	/**
	 * Hands control to Utils.playPausePlayer, then asks the shared player to refresh its recording
	 * table so other rows redraw; any exception is recorded to Crashlytics instead of escaping the
	 * click handler.
	 */
	private void pauseRecording() {
		try {
			Utils.playPausePlayer();
			MainActivity.zalrirexPlayer.refreshRecordingTableView();
		} catch (Exception ex) {
			FirebaseCrashlytics.getInstance().recordException(ex);
		}
	}

	/**
	 * Follows the same path as pauseRecording, so whether playback starts or stops is decided
	 * inside Utils.playPausePlayer, not by which method is called.
	 */
	private void playRecording() {
		try {
			Utils.playPausePlayer();
			MainActivity.zalrirexPlayer.refreshRecordingTableView();
		} catch (Exception ex) {
			FirebaseCrashlytics.getInstance().recordException(ex);
		}
	}

	private void playStatus() {
		// INVISIBLE keeps the play button's space in the layout, while pauseStatus hides the pause
		// button with GONE.
		playButton.setVisibility(View.INVISIBLE);
		pauseButton.setVisibility(View.VISIBLE);
	}

	private void pauseStatus() {
		// Both views are null-checked here, unlike in playStatus.
		if(playButton != null){
			playButton.setVisibility(View.VISIBLE);
		}
		if (pauseButton !=null){
			pauseButton.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.avatarSong)
	void avatarSong() {
		// Opens the player for this row's recording, whatever is currently playing.
		Utils.showPlayer(mContext, recording);
	}

	@OnClick({R.id.avatar1, R.id.avatar})
	void avatar1() {
		// Both avatar views open the first owner's profile; the owner goes in as a Serializable
		// extra under the key "user".
		Intent intent = new Intent(mContext, UserActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", recording.owner);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	@OnClick(R.id.avatar2)
	void avatar2() {
		// Same as avatar1 but for the second singer, which only the duet layout shows.
		Intent intent = new Intent(mContext, UserActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", recording.owner2);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	@OnClick(R.id.pauseButton)
	void pauseButton() {
		// Flips the buttons to the paused look first, so the row changes even if the player call
		// throws and is swallowed.
		pauseStatus();
		pauseRecording();
		MainActivity.zalrirexPlayer.refreshRecordingTableView();
	}

	@OnClick(R.id.btnAskDuet)
	void btnAskDuet() {
		// Sends the recording as a Gson JSON string under "recording", so the receiving screen
		// gets a string rather than an object.
		Intent intent = new Intent(mContext, AskDuetActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("recording", GsonUtils.serialize(recording));
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	@OnClick(R.id.playButton)
	void playButton() {
		// Example: if the player's current recordingId and this row's recordingId are equal,
		// compareTo returns 0 and the click toggles playback in place. A null anywhere in the
		// chain, or a different id, opens the player with this recording instead.
		if (MainActivity.zalrirexPlayer.currentRecording != null && recording!=null
				&& MainActivity.zalrirexPlayer.currentRecording.recordingId!= null && recording.recordingId!= null
				&& MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
			playRecording();
		} else {
			Utils.showPlayer(mContext, recording);
		}
	}

	/**
	 * Bound to two views by raw resource ids; shows the recording dialog of the hosting
	 * BaseActivity.
	 */
	@OnClick({2131297421, 2131297226})
	void moreButton() {
		((BaseActivity) mContext).showDialogRecording(mContext, recording);
	}

	public void setOwnerType() {
		// Only acts when this row's recording has the same _id as the recording in
		// MainActivity.uploadDownloadRecordingItem.
		if (recording != null && recording._id != null
				&& MainActivity.uploadDownloadRecordingItem != null
				&& MainActivity.uploadDownloadRecordingItem.getRecording()._id != null
				&& MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(recording._id) == 0) {
			String performanceType = recording.performanceType;
			// Setting owner2.type to 1 satisfies setProperties' test of a non-zero owner2.type, so
			// the duet layout is chosen. Call this before setProperties for it to take effect.
			// Using "DUET".equals means a null performanceType simply fails the test.
			if ("DUET".equals(performanceType) && recording.owner2 != null) {
				recording.owner2.type = 1l;
			}
		}
	}

	public void showMoreButton(Recording recording) {
		// Disables the avatar's profile click and shows both privacy icons. Only the exact,
		// case-sensitive "PRIVATE" gives the lock; any other value, null included, gives the
		// globe.
		avatar.setEnabled(false);
		privacyButton.setVisibility(View.VISIBLE);
		privacyButton1.setVisibility(View.VISIBLE);
		if ((recording.privacyLevel != null) && ("PRIVATE".compareTo(recording.privacyLevel) == 0)) { // private then is "PRIVATE"
			privacyButton.setBackgroundResource(R.drawable.icons_lock);
			privacyButton1.setBackgroundResource(R.drawable.icons_lock);
		} else {
			privacyButton.setBackgroundResource(R.drawable.icons_globe);
			privacyButton1.setBackgroundResource(R.drawable.icons_globe);
		}

		// SHOW NAME USER IN AVATAR
		if ((recording.owner != null) && (recording.owner.name != null)) {
			nameUser.setText(recording.owner.name);
			nameUser1.setText(recording.owner.name);
		} else if (MainActivity.mainUser.name != null) {
			nameUser.setText(MainActivity.mainUser.name);
			nameUser1.setText(MainActivity.mainUser.name);
		} else {
			nameUser.setText(R.string.common_tobeupdate);
			nameUser1.setText(R.string.common_tobeupdate);
		}

		// Shows the badge only when the owner has no level but mainUser does. The text uses
		// mainUser's level, while the colour still comes from owner.levelColor. A null or
		// malformed colour makes Color.parseColor throw, and blue_sky is used instead.
		if ((recording.owner != null) && (recording.owner.level == null) && MainActivity.mainUser.level != null) {
			levelUser.setVisibility(View.VISIBLE);
			levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), MainActivity.mainUser.level));
			try {
				levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
			} catch (Exception ex) {
				levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
			}
		}
	}


	public void setDisableAvatar() {
		avatar.setEnabled(false);
	}

	public void setProperties(Recording recording) {
		try {
			// Stored before the null check so that clicks see the same value the row was bound
			// with. Any exception below goes to Utils.handleException and leaves the row only
			// partly filled.
			this.recording = recording;
			if (null == recording) {
				return;
			}

			// STATUS PLAY
			if (!Utils.checkPlayerPlaying()) {
				pauseStatus();
			} else if (MainActivity.zalrirexPlayer.currentRecording != null
					&& MainActivity.zalrirexPlayer.currentRecording.recordingId != null
					&& recording.recordingId != null
					&& MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recording.recordingId) == 0) {
				playStatus();
			} else {
				pauseStatus();
			}

			// All nine effect icons are reloaded with a circle crop on each bind. The checks below
			// then hide those whose names are absent from the recording's effects map.
			GlideApp.with(mContext).load(R.drawable.karaoke).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseKaraoke);
			GlideApp.with(mContext).load(R.drawable.edit_effect_studio).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseStudio);
			GlideApp.with(mContext).load(R.drawable.live).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseLive);
			GlideApp.with(mContext).load(R.drawable.edit_effect_denoise).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseDenoise);
			GlideApp.with(mContext).load(R.drawable.edit_effect_autotune).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseAutotune);
			GlideApp.with(mContext).load(R.drawable.voicechanger).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseVoiceChange);
			GlideApp.with(mContext).load(R.drawable.edit_effect_superbass).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseSuperBass);
			GlideApp.with(mContext).load(R.drawable.edit_effect_bolero).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseBolero);
			GlideApp.with(mContext).load(R.drawable.edit_effect_remix).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUseRemix);

			// Example: an effects map holding only "AUTOTUNE" and "REMIX" makes those two icons
			// visible and sets the other seven to GONE.
			if (onOffEffect("AUTOTUNE") > 0) {
				imgUseAutotune.setVisibility(View.VISIBLE);
			} else {
				imgUseAutotune.setVisibility(View.GONE);
			}

			if (onOffEffect("DENOISE") > 0) {
				imgUseDenoise.setVisibility(View.VISIBLE);
			} else {
				imgUseDenoise.setVisibility(View.GONE);
			}

			if (onOffEffect("KARAOKE") > 0) {
				imgUseKaraoke.setVisibility(View.VISIBLE);
			} else {
				imgUseKaraoke.setVisibility(View.GONE);
			}

			if (onOffEffect("STUDIO") > 0) {
				imgUseStudio.setVisibility(View.VISIBLE);
			} else {
				imgUseStudio.setVisibility(View.GONE);
			}

			if (onOffEffect("LIVE") > 0) {
				imgUseLive.setVisibility(View.VISIBLE);
			} else {
				imgUseLive.setVisibility(View.GONE);
			}

			if (onOffEffect("VOICECHANGER") > 0) {
				imgUseVoiceChange.setVisibility(View.VISIBLE);
			} else {
				imgUseVoiceChange.setVisibility(View.GONE);
			}

			if (onOffEffect("SUPERBASS") > 0) {
				imgUseSuperBass.setVisibility(View.VISIBLE);
			} else {
				imgUseSuperBass.setVisibility(View.GONE);
			}

			if (onOffEffect("BOLERO") > 0) {
				imgUseBolero.setVisibility(View.VISIBLE);
			} else {
				imgUseBolero.setVisibility(View.GONE);
			}

			if (onOffEffect("REMIX") > 0) {
				imgUseRemix.setVisibility(View.VISIBLE);
			} else {
				imgUseRemix.setVisibility(View.GONE);
			}

			// Uses the duet layout only when owner2 exists and has a non-zero type. Otherwise the
			// single-owner layout is used, even for a DUET recording.
			if ("DUET".compareTo(recording.performanceType) == 0 && recording.owner2 != null && recording.owner2.type != 0) {
				// In duet mode the single-layout frame is hidden, and each singer's frame is shown
				// only when that singer has a frameUrl.
				frameAvatar.setVisibility(View.GONE);
				lnDuet.setVisibility(View.VISIBLE);
				lnNotDuet.setVisibility(View.GONE);
				nameUser2.setText(recording.owner2.name);
				if (recording.owner2.frameUrl != null) {
					frameAvatar2.setVisibility(View.VISIBLE);
					GlideApp.with(mContext).load(recording.owner2.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar2);
				} else {
					frameAvatar2.setVisibility(View.GONE);
				}

				if (recording.owner.frameUrl != null) {
					frameAvatar1.setVisibility(View.VISIBLE);
					GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar1);
				} else {
					frameAvatar1.setVisibility(View.GONE);
				}

				GlideApp.with(mContext).load(recording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar2);
			} else {
				lnDuet.setVisibility(View.GONE);
				lnNotDuet.setVisibility(View.VISIBLE);
				// The level badge appears only in the single layout. Its colour falls back to
				// blue_sky whenever parseColor rejects levelColor.
				if (recording.owner.level != null) {
					levelUser.setVisibility(View.VISIBLE);
					levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.owner.level));
				} else {
					levelUser.setVisibility(View.GONE);
				}
				try {
					levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
				} catch (Exception ex) {
					levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
				}

				if (recording.owner.frameUrl != null) {
					frameAvatar.setVisibility(View.VISIBLE);
					GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
				} else {
					frameAvatar.setVisibility(View.GONE);
				}
			}
			// The same owner image goes into both avatar views, one per layout, so whichever
			// layout is visible shows it. A null link loads a bundled default drawable.
			if (recording.owner.profileImageLink != null) {
				GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
				GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar1);

			} else {
				GlideApp.with(mContext).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
				GlideApp.with(mContext).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar1);
			}

			nameUser.setText(recording.owner.name);
			nameUser1.setText(recording.owner.name);

			// Two time labels exist because each layout has its own; both get the same text.
			timeAgo.setText(Utils.createTimeAgo(recording.recordingTime));
			timeAgo1.setText(Utils.createTimeAgo(recording.recordingTime));

			tvDevice.setText(recording.deviceName);

			// A null, empty or whitespace-only message is replaced by the default message string.
			if (recording.message == null || recording.message.trim().equals("")) {
				message.setText(mContext.getResources().getString(R.string.msg_info_message_recording_default));
			} else {
				message.setText(recording.message);
			}

			nameSong.setText(recording.song.songName);

			// Cover priority is the recording thumbnail, then the song thumbnail, then the default
			// cover. When a URL fails to load, Glide shows the error drawable.
			if (recording.thumbnailImageUrl != null) {
				GlideApp.with(mContext).load(recording.thumbnailImageUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover)).into(avatarSong);
			} else if (recording.song.thumbnailUrl != null) {
				GlideApp.with(mContext).load(recording.song.thumbnailUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.placeholder_square).error(R.drawable.feed_default_cover)).into(avatarSong);
			} else {
				GlideApp.with(mContext).load(R.drawable.feed_default_cover).apply(new RequestOptions().centerCrop()).into(avatarSong);
			}

			// A null counter clears the text.
			if (recording.viewCounter != null) {
				tvViewNo.setText(String.valueOf(recording.viewCounter));
			} else {
				tvViewNo.setText("");
			}

			// Clearing matters because RecyclerView reuses this holder: skipping setText would
			// leave the previous row's count on screen.
			if (recording.noComment != null) {
				tvCommentNo.setText(String.valueOf(recording.noComment));
			} else {
				tvCommentNo.setText("");
			}

			// NO LIKE
			if (recording.noLike != null) {
				tvLikeNo.setText(String.valueOf(recording.noLike));
			} else {
				tvLikeNo.setText("");
			}

			if (recording.giftScore != null) {
				tvGiftNo.setText(String.valueOf(recording.giftScore));
			} else {
				tvGiftNo.setText("");
			}
		} catch (Exception ex) {
			Utils.handleException(ex);
		}
	}

	/**
	 * Returns 1 when the effects map contains the name and -1 otherwise. An exception, such as
	 * from a null newEffects or effects, is swallowed and also gives -1, so callers only test for
	 * a value above 0.
	 */
	private int onOffEffect(String effectName) {
		try {
			if (recording.newEffects.effects.containsKey(effectName)) {
				return 1;
			}
		} catch (Exception e) {
		}
		return -1;
	}

	/**
	 * i is a zero-based rank: 0 to 2 get a medal background with empty text, and any other value
	 * shows i + 1, so i = 3 shows "4". The single-owner layout is forced, and a duet instead puts
	 * both names into one formatted string with the level hidden.
	 */
	public void setForTopRecording(Recording topRecording, int i) {
		rank.setVisibility(View.VISIBLE);
		if (i == 0) {
			rank.setText("");
			rank.setBackgroundResource(R.drawable.first_medal);
		} else if (i == 1) {
			rank.setText("");
			rank.setBackgroundResource(R.drawable.second_medal);
		} else if (i == 2) {
			rank.setText("");
			rank.setBackgroundResource(R.drawable.third_medal);
		} else {
			rank.setText(String.valueOf(i + 1));
			rank.setBackgroundResource(R.drawable.round_button_rank);
		}

		lnDuet.setVisibility(View.GONE);
		lnNotDuet.setVisibility(View.VISIBLE);
		if ("DUET".compareTo(topRecording.performanceType) == 0 && topRecording.owner2 != null) {
			nameUser.setText(String.format(ResUtils.getString(mContext, R.string.main_discover_suggest_by_duet), topRecording.owner.name, topRecording.owner2.name));
			levelUser.setVisibility(View.GONE);
		} else {
			nameUser.setText(topRecording.owner.name);
			levelUser.setVisibility(topRecording.owner.level != null ? View.VISIBLE : View.GONE);
			levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), topRecording.owner.level));
			// measure(0, 0) uses an UNSPECIFIED spec, so the measured widths are the views'
			// natural widths.
			nameUser.measure(0, 0);
			levelUser.measure(0, 0);
			// Example: screen width 1080, dp_105 = 300px, dp_10 = 30px, level 120px and name
			// 700px. Since 700 + 120 + 30 = 850 exceeds 1080 - 300 = 780, the name width is cut to
			// 1080 - 300 - 120 - 30 = 630.
			if (nameUser.getMeasuredWidth() + levelUser.getMeasuredWidth() + (int) mContext.getResources().getDimension(R.dimen.dp_10) > Utils
					.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_105)) {
				// The cast requires nameUser's parent to be a LinearLayout, or a
				// ClassCastException is thrown.
				LinearLayout.LayoutParams lastUpdateParams = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
				lastUpdateParams.width = Utils.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_105) - levelUser
						.getMeasuredWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_10);
				nameUser.setLayoutParams(lastUpdateParams);
			}
			try {
				levelUser.setBackgroundColor(Color.parseColor(topRecording.owner.levelColor));
			} catch (Exception ex) {
				levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
			}
		}
	}

	public void setForDiscover(Recording discoverRecording) {
		// The ask-duet button shows only for the exact type "ASK4DUET"; a null type hides it.
		if (discoverRecording.performanceType != null && "ASK4DUET".compareTo(discoverRecording.performanceType) == 0) {
			btnAskDuet.setVisibility(View.VISIBLE);
		} else {
			btnAskDuet.setVisibility(View.GONE);
		}


		// Applies the same width cap as setForTopRecording, but reserves dp_165 instead of dp_105.
		// Duet rows are skipped.
		if (!"DUET".equals(discoverRecording.performanceType)) {
			nameUser.measure(0, 0);
			levelUser.measure(0, 0);
			if (nameUser.getMeasuredWidth() + levelUser.getMeasuredWidth() + (int) mContext.getResources().getDimension(R.dimen.dp_10) > Utils
					.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_165)) {
				LinearLayout.LayoutParams lastUpdateParams = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
				lastUpdateParams.width = Utils.getSize((BaseActivity) mContext).x - (int) mContext.getResources().getDimension(R.dimen.dp_165) - levelUser
						.getMeasuredWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_10);
				nameUser.setLayoutParams(lastUpdateParams);
			} else {
				// Explicitly resets the width to the natural width, so a cap set while this holder
				// showed a longer name does not carry over.
				LinearLayout.LayoutParams lastUpdateParams = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
				lastUpdateParams.width = nameUser.getMeasuredWidth();
				nameUser.setLayoutParams(lastUpdateParams);
			}
		}

	}
}
