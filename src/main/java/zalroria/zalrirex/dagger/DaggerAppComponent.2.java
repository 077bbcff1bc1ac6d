package zalroria.zalrirex.dagger;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.activity.OptionOfVIPAcitivty;
import zalroria.zalrirex.app.view.activity.SettingActivity;
import zalroria.zalrirex.app.view.album.AlbumActivity;
import zalroria.zalrirex.app.view.album.DisplayImageActivity;
import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty;
import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity;
import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.cleanup.CleanUpAcitivty;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty;
import zalroria.zalrirex.app.view.contest.ContestActivity;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.followeruser.FollowerActivity;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity;
import zalroria.zalrirex.app.view.friendlist.FriendsListActivity;
import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.gift.GiftsAcitivty;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;
import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.nearby.NearByUserActivity;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity;
import zalroria.zalrirex.app.view.notification.NotificationActivity;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity;
import zalroria.zalrirex.app.view.otherapp.OtherAppsActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity;
import zalroria.zalrirex.app.view.search.SearchAcitivity;
import zalroria.zalrirex.app.view.service.MixClientService;
import zalroria.zalrirex.app.view.service.UpdateAudioService;
import zalroria.zalrirex.app.view.service.UpdateVideoService;
import zalroria.zalrirex.app.view.service.UploadAudioForVipService;
import zalroria.zalrirex.app.view.service.UploadAudioService;
import zalroria.zalrirex.app.view.service.UploadVideoForVipService;
import zalroria.zalrirex.app.view.service.UploadVideoService;
import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity;
import zalroria.zalrirex.app.view.topduet.TopDuetActivity;
import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.app.view.topuser.TopUsersActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;

/**
 * This component holds one Provider of a subcomponent Builder per injectable activity and service.
 * It exposes them as DispatchingAndroidInjector instances keyed by the Android class they inject.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these fields is read, not copied, when a dispatching map is built. Reassigning a field
   * after a map has been built does not affect that map.
   */
  private Provider<ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent.Builder> adminAndSpecialActivitySubcomponentBuilderProvider;

  /**
   * The module nested type is named ImageUserActivity, but the subcomponent it holds targets
   * AlbumActivity. The map below keys this provider under AlbumActivity.class, so renaming the
   * module type does not change which activity it injects.
   */
  private Provider<ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent.Builder> albumActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.Builder> askDuetActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.Builder> avatarChangeAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent.Builder> blockUsersActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.Builder> chatPrivateAcitivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent.Builder> chatRoomActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex.ChooseTypeRecordingActivityOfZalrirexSubcomponent.Builder> chooseTypeRecordingActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent.Builder> chooseTypeRecordingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.Builder> cleanUpAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent.Builder> coinPayAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent.Builder> commentNotificationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent.Builder> contestActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent.Builder> contestDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent.Builder> createRoomsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.Builder> displayImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.Builder> editInfoUserActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.Builder> editLyricForDuetActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.Builder> editLyricForDuetActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder> editRecordingActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent.Builder> editRecordingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent.Builder> enterCodeAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.Builder> enterMessageRecordingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent.Builder> followerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent.Builder> followingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent.Builder> friendsListActivitySubcomponentBuilderProvider;

  /**
   * This builds a new map on every call from the current values of the provider fields. It must
   * only be called after those fields have been assigned; otherwise the map would carry null
   * providers. Building the map does not invoke any provider, so no subcomponent is created until
   * an activity is actually injected.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Each builder is passed in through a raw Provider cast because a Provider of a specific
    // subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends Activity>> under
    // Java's generics. The builders serve directly as the injector factories. The 67 passed to
    // newMapBuilder matches the number of put calls below and only presizes the map. Keep it equal
    // to the entry count when activities are added or removed. Each activity class must appear
    // exactly once as a key. An activity that is not listed here cannot be injected through the
    // activity injector.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(67).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(AskDuetActivity.class, (Provider) askDuetActivitySubcomponentBuilderProvider).put(CleanUpAcitivty.class, (Provider) cleanUpAcitivtySubcomponentBuilderProvider).put(RankActivity.class, (Provider) rankActivitySubcomponentBuilderProvider).put(SearchRoomActivity.class, (Provider) searchRoomActivitySubcomponentBuilderProvider).put(RoomInfoActivity.class, (Provider) roomInfoActivitySubcomponentBuilderProvider).put(RoomEditInfoActivity.class, (Provider) roomEditInfoActivitySubcomponentBuilderProvider).put(AdminAndSpecialActivity.class, (Provider) adminAndSpecialActivitySubcomponentBuilderProvider).put(AvatarChangeAcitivty.class, (Provider) avatarChangeAcitivtySubcomponentBuilderProvider).put(SearchAcitivity.class, (Provider) searchAcitivitySubcomponentBuilderProvider).put(ChatPrivateAcitivity.class, (Provider) chatPrivateAcitivitySubcomponentBuilderProvider).put(CreateRoomsActivity.class, (Provider) createRoomsActivitySubcomponentBuilderProvider).put(ChatRoomActivity.class, (Provider) chatRoomActivitySubcomponentBuilderProvider).put(PKRoomActivity.class, (Provider) pKRoomActivitySubcomponentBuilderProvider).put(BlockUsersActivity.class, (Provider) blockUsersActivitySubcomponentBuilderProvider).put(ChooseTypeRecordingActivity.class, (Provider) chooseTypeRecordingActivitySubcomponentBuilderProvider).put(ChooseTypeRecordingActivityOfZalrirex.class, (Provider) chooseTypeRecordingActivityOfZalrirexSubcomponentBuilderProvider).put(CoinPayAcitivty.class, (Provider) coinPayAcitivtySubcomponentBuilderProvider).put(CommentNotificationActivity.class, (Provider) commentNotificationActivitySubcomponentBuilderProvider).put(ContestActivity.class, (Provider) contestActivitySubcomponentBuilderProvider).put(ContestDetailsActivity.class, (Provider) contestDetailsActivitySubcomponentBuilderProvider).put(DisplayImageActivity.class, (Provider) displayImageActivitySubcomponentBuilderProvider).put(EditLyricForDuetActivity.class, (Provider) editLyricForDuetActivitySubcomponentBuilderProvider).put(EditLyricForDuetActivityOfZalrirex.class, (Provider) editLyricForDuetActivityOfZalrirexSubcomponentBuilderProvider).put(EditRecordingActivity.class, (Provider) editRecordingActivitySubcomponentBuilderProvider).put(EditRecordingActivityOfZalrirex.class, (Provider) editRecordingActivityOfZalrirexSubcomponentBuilderProvider).put(EnterMessageRecordingActivity.class, (Provider) enterMessageRecordingActivitySubcomponentBuilderProvider).put(LyricsEditorActivity.class, (Provider) lyricsEditorActivitySubcomponentBuilderProvider).put(FollowerActivity.class, (Provider) followerActivitySubcomponentBuilderProvider).put(FollowingActivity.class, (Provider) followingActivitySubcomponentBuilderProvider).put(FriendsListActivity.class, (Provider) friendsListActivitySubcomponentBuilderProvider).put(GetAsk4DuetRecordingsActivity.class, (Provider) getAsk4DuetRecordingsActivitySubcomponentBuilderProvider).put(GetMyAsk4DuetRecordingsActivity.class, (Provider) getMyAsk4DuetRecordingsActivitySubcomponentBuilderProvider).put(GiftNotificationActivity.class, (Provider) giftNotificationActivitySubcomponentBuilderProvider).put(GiftsAcitivty.class, (Provider) giftsAcitivtySubcomponentBuilderProvider).put(GooglePayVIPAcitivty.class, (Provider) googlePayVIPAcitivtySubcomponentBuilderProvider).put(HistoryCoinPayAcitivty.class, (Provider) historyCoinPayAcitivtySubcomponentBuilderProvider).put(InviteFriendAcitivty.class, (Provider) inviteFriendAcitivtySubcomponentBuilderProvider).put(EnterCodeAcitivty.class, (Provider) enterCodeAcitivtySubcomponentBuilderProvider).put(HandleClickNotificationActivity.class, (Provider) handleClickNotificationActivitySubcomponentBuilderProvider).put(ZalrirexWebActivity.class, (Provider) zalrirexWebActivitySubcomponentBuilderProvider).put(AlbumActivity.class, (Provider) albumActivitySubcomponentBuilderProvider).put(InformationAccounkitActivity.class, (Provider) informationAccounkitActivitySubcomponentBuilderProvider).put(LevelAcitivty.class, (Provider) levelAcitivtySubcomponentBuilderProvider).put(LikeNotificationActivity.class, (Provider) likeNotificationActivitySubcomponentBuilderProvider).put(ListChatRoomsActivity.class, (Provider) listChatRoomsActivitySubcomponentBuilderProvider).put(NearByUserActivity.class, (Provider) nearByUserActivitySubcomponentBuilderProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentBuilderProvider).put(PlayerActivity.class, (Provider) playerActivitySubcomponentBuilderProvider).put(OptionOfVIPAcitivty.class, (Provider) optionOfVIPAcitivtySubcomponentBuilderProvider).put(OtherAppsActivity.class, (Provider) otherAppsActivitySubcomponentBuilderProvider).put(PreparePlayerActivity.class, (Provider) preparePlayerActivitySubcomponentBuilderProvider).put(PreparePlayerActivityOfZalrirex.class, (Provider) preparePlayerActivityOfZalrirexSubcomponentBuilderProvider).put(RecordActivity.class, (Provider) recordActivitySubcomponentBuilderProvider).put(RecordActivityOfZalrirex.class, (Provider) recordActivityOfZalrirexSubcomponentBuilderProvider).put(MyRecordingsForContestActivity.class, (Provider) myRecordingsForContestActivitySubcomponentBuilderProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider).put(TopDuetActivity.class, (Provider) topDuetActivitySubcomponentBuilderProvider).put(TopGiftsActivity.class, (Provider) topGiftsActivitySubcomponentBuilderProvider).put(TopUsersActivity.class, (Provider) topUsersActivitySubcomponentBuilderProvider).put(TopRecordingsActivity.class, (Provider) topRecordingsActivitySubcomponentBuilderProvider).put(UploadRecordingAudioActivity.class, (Provider) uploadRecordingAudioActivitySubcomponentBuilderProvider).put(UploadRecordingVideoActivity.class, (Provider) uploadRecordingVideoActivitySubcomponentBuilderProvider).put(UserActivity.class, (Provider) userActivitySubcomponentBuilderProvider).put(ViewNotificationActivity.class, (Provider) viewNotificationActivitySubcomponentBuilderProvider).put(WalletAcitivty.class, (Provider) walletAcitivtySubcomponentBuilderProvider).put(EditInfoUserActivity.class, (Provider) editInfoUserActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Each call returns a new dispatching injector over a freshly built map, so callers that keep a
   * reference do not see later changes to the provider fields.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The second, empty map means no factories are bound by class name. Lookup goes only through
    // the Class keys built above, and it matches the exact runtime class of the instance being
    // injected. So a subclass of a listed activity needs its own entry.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // Both maps are empty, so no Fragment type is bound. Any attempt to inject a Fragment through
    // this injector fails rather than silently doing nothing.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * This is the Service counterpart of the activity map. It is named with a 2 suffix only to avoid
   * clashing with the activity map getter of the same generated name.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    // The 7 here matches the seven service entries, just as 67 does for activities. The same raw
    // Provider cast is needed, and the same exact-class lookup applies. A service that is missing
    // from this list cannot be injected.
    return MapBuilder.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(7).put(MixClientService.class, (Provider) mixClientServiceSubcomponentBuilderProvider).put(UploadAudioService.class, (Provider) uploadAudioServiceSubcomponentBuilderProvider).put(UploadVideoService.class, (Provider) uploadVideoServiceSubcomponentBuilderProvider).put(UpdateAudioService.class, (Provider) updateAudioServiceSubcomponentBuilderProvider).put(UpdateVideoService.class, (Provider) updateVideoServiceSubcomponentBuilderProvider).put(UploadVideoForVipService.class, (Provider) uploadVideoForVipServiceSubcomponentBuilderProvider).put(UploadAudioForVipService.class, (Provider) uploadAudioForVipServiceSubcomponentBuilderProvider).build();
  }

  /**
   * This works like the activity injector: lookup is by exact Service class only, and there are no
   * class-name keyed factories.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
  }
}
