package zalroria.zalrirex.app.view.chatroom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.GsonUtils;
import co.zalrirex.stream.RingBuffer;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;
import java.util.List;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.dialog.VoiceMCDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.request.PendingRequest;
import zalroria.zalrirex.data.session.response.LiveRoom;

/**
 * Live chat room screen. It takes microphone PCM through inputPCMData and forwards it to the live
 * stream socket, and it offers sharing, room info and song ordering.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.tvNumberUser)
	TextView tvNumberUser;
	@BindView(R.id.btnMore)
	Button btnMore;
	ShareDialog shareDialog;
	public LiveRoom liveRoom;
	@BindView(R.id.rlOrderSong)
	public RelativeLayout rlOrderSong;
	VoiceMCDialog voiceMCDialog;
	String stringBackGroundId = "BACKGROUND3";
	/**
	 * Each share option is wired on its button, row and label alike. The sheet is dismissed before
	 * the share starts.
	 */
	@OnClick({R.id.ibtnShare, R.id.btnShare})
	void btnShare() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.item_share_room_dialog, null);
		DialogPlus dialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(v)).create();
		dialog.show();
		Button btnShareFacebook = (Button) v.findViewById(R.id.btnShareFacebook);
		LinearLayout lnShareFacebook = (LinearLayout) v.findViewById(R.id.lnShareFacebook);
		TextView tvShareFacebook = (TextView) v.findViewById(R.id.tvShareFacebook);

		btnShareFacebook.setOnClickListener(v1 -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
		lnShareFacebook.setOnClickListener(v12 -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
		tvShareFacebook.setOnClickListener(v13 -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
		Button btnShareMessenger = (Button) v.findViewById(R.id.btnShareMessenger);
		LinearLayout lnShareMessenger = (LinearLayout) v.findViewById(R.id.lnShareMessenger);
		TextView tvShareMessenger = (TextView) v.findViewById(R.id.tvShareMessenger);

		btnShareMessenger.setOnClickListener(v14 -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
		lnShareMessenger.setOnClickListener(v15 -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
		tvShareMessenger.setOnClickListener(v16 -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
		Button btnShareEmail = (Button) v.findViewById(R.id.btnShareEmail);
		LinearLayout lnShareEmail = (LinearLayout) v.findViewById(R.id.lnShareEmail);
		TextView tvShareEmail = (TextView) v.findViewById(R.id.tvShareEmail);

		btnShareEmail.setOnClickListener(v17 -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
		lnShareEmail.setOnClickListener(v18 -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
		tvShareEmail.setOnClickListener(v19 -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
		Button btnShareNative = (Button) v.findViewById(R.id.btnShareNative);
		LinearLayout lnShareNative = (LinearLayout) v.findViewById(R.id.lnShareNative);
		TextView tvShareNative = (TextView) v.findViewById(R.id.tvShareNative);

		btnShareNative.setOnClickListener(v110 -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
		lnShareNative.setOnClickListener(v111 -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
		tvShareNative.setOnClickListener(v112 -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
		Button btnCopyLink = (Button) v.findViewById(R.id.btnCopyLink);
		LinearLayout lnCopyLink = (LinearLayout) v.findViewById(R.id.lnCopyLink);
		TextView tvCopyLink = (TextView) v.findViewById(R.id.tvCopyLink);
		btnCopyLink.setOnClickListener(v113 -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
		lnCopyLink.setOnClickListener(v114 -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
		tvCopyLink.setOnClickListener(v115 -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
		Button btnShareZalo = (Button) v.findViewById(R.id.btnShareZalo);
		LinearLayout lnShareZalo = (LinearLayout) v.findViewById(R.id.lnShareZalo);
		TextView tvShareZalo = (TextView) v.findViewById(R.id.tvShareZalo);
		btnShareZalo.setOnClickListener(v116 -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
		lnShareZalo.setOnClickListener(v117 -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
		tvShareZalo.setOnClickListener(v118 -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
		TextView btnCancle = (TextView) v.findViewById(R.id.btnCancle);
		btnCancle.setOnClickListener(v119 -> dialog
                .dismiss());
	}
	void shareFBLiveRoom() {
		PendingRequest pendingRequest = new PendingRequest();
		pendingRequest.link = liveRoom.onlineLiveRoomUrl;
		pendingRequest.caption = liveRoom.name;
		pendingRequest.description = liveRoom.description;
		shareFacebook(pendingRequest, "WALLPOST", null);
	}

	void shareMessengerLiveRoom() {
		PendingRequest pendingRequest = new PendingRequest();
		pendingRequest.link = liveRoom.onlineLiveRoomUrl;
		pendingRequest.caption = liveRoom.name;
		pendingRequest.description = liveRoom.description;
		shareFacebook(pendingRequest, "MESSENGER", null);
	}

	void shareEmailLiveRoom() {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		// An empty recipient leaves the address to be filled in the mail app.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mời bạn vào phòng live " + liveRoom.name + " - Chủ phòng: " + liveRoom.owner.name);
		emailIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
		// The chooser throws when no app handles message/rfc822, and that case is shown as a
		// no-email-client message.
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Utils.displayMessage(this, R.string.msg_error_no_email_client);
		}
	}

	void shareNativeLiveRoom() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
		i.setType("text/plain");
		startActivity(i);
	}

	void shareZaloLiveRoom() {
		if (Utils.isAppInstalled(this, "com.zing.zalo")) {
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			waIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
			PackageManager pm = getPackageManager();
			List<ResolveInfo> activityList = pm.queryIntentActivities(waIntent, 0);

			for (final ResolveInfo app : activityList) {
				// Only the Zalo share activity is targeted. If it is not among the ACTION_SEND
				// handlers, nothing is launched and no message is shown.
				if ("com.zing.zalo.ui.TempShareViaActivity".compareTo(app.activityInfo.name) == 0) {
					ActivityInfo activityInfo = app.activityInfo;
					final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
					waIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					// NEW_TASK starts Zalo in its own task rather than on top of this room.
					waIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					waIntent.setComponent(name);
					startActivity(waIntent);
					break;
				}
			}
		} else {
			Utils.displayMessage(this, R.string.msg_error_zalo_not_exist);
		}
	}

	void copyLinkLiveRoom() {
		// Before Honeycomb only the text clipboard exists. Later versions store a ClipData
		// labelled with the room name.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText(liveRoom.onlineLiveRoomUrl);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData.newPlainText(liveRoom.name, liveRoom.onlineLiveRoomUrl);
			clipboard.setPrimaryClip(clip);
		}
		Utils.displayMessage(this, R.string.msg_success_already_copy_to_clipboard);
	}
	private String ADDITIONAL_PERMISSIONS = "publish_actions";
	/**
	 * False when no Facebook token exists. True only if the current token holds publish_actions.
	 */
	private boolean canPublish() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken == null)
			return false;
		return accessToken.getPermissions().contains(ADDITIONAL_PERMISSIONS);
	}

	public void initShareDialog() {
		shareDialog = new ShareDialog(ChatRoomActivity.this);
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

			@Override
			public void onCancel() {
			}

			@Override
			public void onError(FacebookException error) {
				Utils.displayMessage(ChatRoomActivity.this, "Can't share");
			}

			@Override
			public void onSuccess(Sharer.Result result) {
				Utils.displayMessage(ChatRoomActivity.this, "Shared successfully");
			}
		});
	}

	/**
	 * action picks the route. "AUTOWALLPOST" posts directly when the token allows publishing and
	 * otherwise opens the share dialog. "WALLPOST" always goes through the share dialog. Any other
	 * value shares through Messenger.
	 */
	public void shareFacebook(PendingRequest pendingRequest, final String action, List<String> peopleIds) {
		ShareLinkContent linkContent = new ShareLinkContent.Builder()
				.setContentTitle(pendingRequest.caption)
				.setContentDescription(pendingRequest.description)
				.setContentUrl(Uri.parse(pendingRequest.link))
				.setPeopleIds(peopleIds)
				.setImageUrl(Uri.parse(pendingRequest.picture))
				.build();
		if (action.equals("AUTOWALLPOST")) {
			if (canPublish()) {
				ShareApi.share(linkContent,new FacebookCallback<Sharer.Result>() {
					@Override
					public void onSuccess(Sharer.Result result) {
						Utils.displayMessage(ChatRoomActivity.this, ChatRoomActivity.this.getResources().getString(R.string.msg_success_post_facebook));
					}

					@Override
					public void onCancel() {
						Utils.displayMessage(ChatRoomActivity.this, ChatRoomActivity.this.getResources().getString(R.string.msg_success_cancel_post_facebook));
					}

					@Override
					public void onError(FacebookException error) {
						Utils.displayMessage(ChatRoomActivity.this, error.getMessage());
					}
				});
			} else {
				if (ShareDialog.canShow(ShareLinkContent.class)) {
					shareDialog.show(linkContent);
				}
			}
		} else if (action.equals("WALLPOST")) {
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				shareDialog.show(linkContent);
			} else {
				StandardDialog notice = new StandardDialog(this, this.getString(R.string.msg_info_must_use_facebook));
				notice.setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
					@Override
					public void onClick() {
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.katana"));
						startActivity(intent);
					}
				});
			}
		} else {
			if (Utils.isAppInstalled(this, "com.facebook.orca")) {
				String fbAppId = "YOUR_FACEBOOK_APP_ID";
				String sendLink = "fb-messenger://share?link=" + pendingRequest.link + "&app_id=" + fbAppId;
				Uri uri = Uri.parse(sendLink);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else {
				StandardDialog notice = new StandardDialog(this, this.getString(R.string.msg_info_must_use_facebook));
				notice.setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
					@Override
					public void onClick() {
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.orca"));
						startActivity(intent);
					}
				});
			}
		}
	}
	@OnClick({R.id.ibtnBack,R.id.btnBackOrder})
	void btnBack() {
		if (rlOrderSong.getVisibility() == View.VISIBLE) {
			rlOrderSong.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.ibtnBackRoom, R.id.btnBackRoom})
	void btnBackRoom() {
		onBack();
	}
	@OnClick({R.id.ibtnMore,R.id.btnMore})
	void btnMore() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.item_room_dialog, null);
		DialogPlus dialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(v)).create();
		dialog.show();

		TextView tvRoomInfo = (TextView) v.findViewById(R.id.tvRoomInfo);
		tvRoomInfo.setOnClickListener(v1 -> {
            dialog.dismiss();
            Intent intent = new Intent(ChatRoomActivity.this, RoomInfoActivity.class);
            Bundle bundle = new Bundle();
            // The room is passed as JSON together with the current background id. RoomInfoActivity
            // has to read the same keys, "liveRoom" and "backgroudId".
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            bundle.putString("backgroudId", stringBackGroundId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 17);
        });
		TextView tvRoomSmall = (TextView) v.findViewById(R.id.tvRoomSmall);
		// Finishing here leaves the room screen without calling deleteAll, unlike the DELETEROOM
		// result.
		tvRoomSmall.setOnClickListener(v12 -> {
            dialog.dismiss();
            finish();
        });
	}

	@OnClick({R.id.tvNumberUser, R.id.ibtnNumberUser})
	void tvNumberUser() {
		showUserOnline();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the Facebook callback manager, whatever the request code, so the
		// share dialog's callbacks run.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// result of the room info screen
			case 17:
				if (resultCode == Activity.RESULT_OK) {
					Bundle bundle = data.getExtras();
					String msg = bundle.getString("message");
					String backgroudId = bundle.getString("background");

					// The background is reapplied only when the returned id differs from the
					// current one.
					if (backgroudId != null && !stringBackGroundId.equals(backgroudId)) {
						stringBackGroundId = backgroudId;
						setBackground();
					}

					// "DELETEROOM" closes the room. Any other message, null included, replaces the
					// bulletin.
					if (msg != null && msg.equals("DELETEROOM")) {
						deleteAll();
						finish();
					} else {
						liveRoom.bulletin = msg;
					}
				}
				break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The share dialog is rebuilt on every resume, with its callback registered on
		// callbackManager.
		initShareDialog();

		IntentFilter filter = new IntentFilter();
		filter.addAction("UPDATE_VOLUME");
		registerReceiver(broadcastReceiver, filter);

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}
	long sample = 0;
	byte[] bufferLeft = new byte[2048];
	byte[] bufferRight = new byte[2048];
	byte[] bufferLeftRe = new byte[2048];
	byte[] bufferRightRe = new byte[2048];
	RingBuffer tempDataAudio = new RingBuffer(8192);
	@Override
	public void inputPCMData(byte[] data, int length) {
		// send pcm data to server
		if (voiceMCDialog != null) {
			// Peak of the raw signed bytes, from 0 to 128, broadcast as the level for the voice MC
			// dialog. It is computed only while that dialog exists.
			float max = 0;
			for (int i = 0; i < data.length - 1; i++) {
				max = Math.max(max, Math.abs(data[i]));
			}
			Intent intent = new Intent();
			intent.setAction("UPDATE_VOLUME");
			intent.putExtra("KEY", max);
			sendBroadcast(intent);
		}

		// On the resampling path the input is interleaved 16-bit little-endian stereo at 4 bytes
		// per frame (left low, left high, right low, right high). It is split into one mono buffer
		// per channel. The 2048-byte channel buffers hold at most 1024 frames, so length can be at
		// most 4096.
		if( com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {
			for (int i = 0; i < length / 4; i++) {
				bufferLeft[i * 2] = data[i * 4];
				bufferLeft[i * 2 + 1] = data[i * 4 + 1];
				bufferRight[i * 2] = data[i * 4 + 2];
				bufferRight[i * 2 + 1] = data[i * 4 + 3];
			}

			// Each channel goes from 48000 Hz to 44100 Hz, a ratio of 0.91875, so 1024 input
			// frames become about 941 output frames.
			bufferLeftRe = reSample(bufferLeft, 16, 48000, 44100);
			bufferRightRe = reSample(bufferRight, 16, 48000, 44100);

			// Puts the resampled channels back into data, interleaved again, overwriting its
			// start. This needs both channels to come back the same length.
			if (bufferLeftRe.length == bufferRightRe.length) {
				for (int i = 0; i < bufferLeftRe.length / 2; i++) {
					data[i * 4] = bufferLeftRe[i * 2];
					data[i * 4 + 1] = bufferLeftRe[i * 2 + 1];

					data[i * 4 + 2] = bufferRightRe[i * 2];
					data[i * 4 + 3] = bufferRightRe[i * 2 + 1];
				}
			} else {
				Log.e("sssss", "kiem tra lai");
			}

			// bufferLeftRe.length bytes per channel times two channels is the number of
			// interleaved bytes now at the front of data.
			tempDataAudio.write(data, bufferLeftRe.length * 2);

			// Only whole 4096-byte chunks, 1024 stereo frames, are sent. The remainder waits in
			// the 8192-byte ring buffer for the next call, and at most one chunk leaves per call.
			if (tempDataAudio.checkSpace(false) >= 4096) {
				tempDataAudio.read(data, 4096);
				MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(data, sample);
				// The sample position counts frames sent, so it advances by 1024 per 4096-byte
				// chunk.
				sample = sample + 1024;
			}
		}else {
			// Without resampling the block is sent as it came, and the position still advances by
			// 1024 per call whatever the length.
			MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(data, sample);
			sample = sample + 1024;
		}

	}
	/**
	 * Converts 16-bit little-endian mono PCM between sample rates through interpolate.
	 */
	public byte[] reSample(byte[] inputData, int depth, int inputRate, int outputRate) {
		int srcShort = depth / 8;
		int lengthIn = inputData.length / srcShort;
		// amplitudes and bytes are allocated on the first call and reused afterwards, so every
		// later call must bring input of the first call's length. Here that is always 2048 bytes,
		// or 1024 samples.
		if (amplitudes == null) {
			amplitudes = new short[lengthIn];
		}

//ConvertByteToShort
		for (int i = 0, j = 0; i < lengthIn; i++) {
			short tmp = 0;
			for (int k = 0; k < 2; k++) {
				// Builds each sample low byte first, so bytes 0x34, 0x12 give 0x1234. Masking with
				// 0xFF keeps a low byte from sign-extending into the high one.
				tmp |= (short) ((inputData[j++] & 0xFF) << (k * 8));
			}
			amplitudes[i] = tmp;
		}

		short[] buffer = interpolate(inputRate, outputRate, amplitudes);

		if (bytes == null) {
			bytes = new byte[buffer.length * 2];
		}
//ConvertShortToByte
		for (int i = 0; i < buffer.length; i++) {
			// Writes each sample back low byte first, matching the input order.
			bytes[i * 2] = (byte) (buffer[i] & 0x00FF);
			bytes[i * 2 + 1] = (byte) ((buffer[i] >> 8) & 0x00FF);
		}

		return bytes;
	}
	short[] amplitudes;
	byte[] bytes;

}
