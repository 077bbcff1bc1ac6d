/*
 * Request path strings with the version prefix written into each value, so one endpoint can move
 * to a new version without touching the others. Two forms are mixed. Every name ending in _URL,
 * plus SEARCHSONGFROMCHANNEL, starts with a slash and puts a dot after its prefix, as in
 * "/v4.GetSong". The rest have no slash and join the prefix with "_" for v1 and v2 or "-" for v3
 * to v5, as in "v1_UnblockUser" and "v3-StartPK". Fields of an annotation type are implicitly
 * public static final, so these String literals are compile-time constants and are inlined into
 * the classes that read them.
 */
package zalroria.zalrirex.constant;

public @interface EndPoint {
    /**
     * Because the value begins with "/", plain concatenation onto a base address that ends without
     * a slash yields exactly one separator.
     */
    String CONNECTWITHFACEBOOK_URL = "/v27.ConnectUsingFacebook";
    String GETSONG_URL = "/v4.GetSong";
    /**
     * The Facebook connect, confirm and disconnect paths carry different versions (v27, v24 and
     * v22), so bumping one leaves the others unchanged.
     */
    String CONFIRMCONNECTWITHFACEBOOK_URL = "/v24.ConfirmConnectUsingFacebook";
    String SEARCHUSERS_URL = "/v13.SearchUsers";
    String UPDATEACCOUNTKITINFO_URL = "/v22.UpdateAccountKitInfo";
    /**
     * There is no _URL suffix, yet the value has the slash-and-dot form, so the suffix alone does
     * not tell which form a name uses.
     */
    String SEARCHSONGFROMCHANNEL = "/v21.SearchSongsFromChannels";
    String GETBACKGROUNDURLS_URL = "/v4.GetBackgroundUrls";
    String GETNOTIFICATIONS_URL = "/v22.GetNotifications";
    String GETRECORDINGS_URL = "/v26.GetRecordings";
    String GETBPMANDKEYSONG_URL = "/v22.GetBpmAndKeySong";
    String SEARCHSONGS_URL = "/v17.SearchSongs";
    String DISCONNECTFACEBOOKACCOUNT_URL = "/v22.DisconnectUsingFacebook";
    String CONNECTUSINGZALO_URL = "/v27.ConnectUsingZalo";
    String GETFRIENDSTATUS_URL = "/v28.GetFriendsStatus";
    String UPDATEACCOUNTINFO_URL = "/v28.UpdateAccountInfo";
    /**
     * The value is "/v28.DeleteLiveRoom"; the separate DELETELIVEROOM holds "v1_DeleteLiveRoom",
     * so these two names reach different strings.
     */
    String DELETELIVEROOMS_URL = "/v28.DeleteLiveRoom";
    String GETLYRIC_URL = "/v4.GetLyric";
    String GETMYASK4DUETRECORDINGS_URL = "/v25.GetMyAsk4DuetRecordings";
    String BLOCKNICK_URL = "/v25.BlockNick";
    String SENDGIFTINRECORDING_URL = "/v22.SendGiftInRecording";
    String UPDATECONTACTS_URL = "/v27.UpdateContacts";
    String RATELYRIC_URL = "/v4.RateLyrics";
    String SEARCHASK4DUETRECORDINGS_URL = "/v29.SearchAsk4DuetRecordings";
    /**
     * The four Top lists (songs, recordings, ask-for-duet recordings and users) and
     * GETLASTESTVERSION_URL use v32, the highest prefix in this set.
     */
    String TOPSONGS_URL = "/v32.TopSongs";
    String ADDLYRIC_URL = "/v4.AddLyric";
    String ADDRECORDINGTOCONTEST_URL = "/v13.AddRecordingToContest";
    String GETHOTDUETRECORDINGSOFRECORDING_URL = "/v24.GetHotDuetRecordingsOfRecording";
    String GETSUGGESTEDUSERS_URL = "/v24.GetSuggestedUsers";
    String GETTOPLIVEROOMS_URL = "/v29.GetTopLiveRooms";
    String INCREASE_VIEW_COUNTER_URL = "/v13.IncreaseViewCounter";
    String ADDFRIEND_URL = "/v16.AddFriend";
    /**
     * This is the first slash-less entry: the prefix "v1_" is joined with an underscore and there
     * is no leading "/", unlike the _URL values around it.
     */
    String UNBLOCKUSER = "v1_UnblockUser";
    String TOPRECORDINGS_URL = "/v32.TopRecordings";
    String ADDCOMMENT = "v2_AddComment";
    String MYRECORDINGSFORCONTEST_URL = "/v20.MyRecordingsForContest";
    String DELETELIVEROOMCONTEST_URL = "/v29.DeleteLiveRoomContest";
    String BLOCKUSER = "v1_BlockUser";
    /**
     * From v3 on, the slash-less names join the version with a hyphen, as in
     * "v4-RegisterCandidates", not with an underscore.
     */
    String REGISTERCANDIDATES = "v4-RegisterCandidates";
    String REMOVEUSERONLINE = "v1_RemoveUserOnline";
    String DELETERECORDING_URL = "/v13.DeleteRecording";
    String UNREGISTERCANDIDATES = "v4-UnregisterCandidates";
    String TOPASK4DUETRECORDINGS_URL = "/v32.TopAsk4DuetRecordings";
    String SETTOPSONGINPKQUEUE = "v3-SetTopSongInPKQueue";
    /**
     * The VisaPayment, BankPayment and ChargeOtp paths use a "/web." prefix with no version, and
     * the card payment paths use "/web.v4.", so not every path starts with "/v" and a number.
     */
    String VISAPAYMENT_URL = "/web.VisaPayment";
    String ADDSONGPK = "v3-AddSongPK";
    String BLOCKCOMMENT = "v1_BlockComment";
    String GETANDROIDLATENCY_URL = "/v24.GetAndroidLatency";
    String REMOVECONVERSATION = "v5-RemoveConversation";
    String GETRECORDING_URL = "/v25.GetRecording";
    /**
     * This is not the same string as PUSHNOTIFICATION_URL: this value is "v5-SetPushNotification"
     * and that one is "/v19.PushNotification", so choose by form, not by the shared stem.
     */
    String PUSHNOTIFICATION = "v5-SetPushNotification";
    String STARTPK = "v3-StartPK";
    String ADDIMAGETOALBUMUSER = "v5-AddImageToAlbumUser";
    String NEXTROUND = "v4-NextRound";
    String GETCONTEST_URL = "/v20.GetContest";
    String SETLASTRUNLOGCAT = "v5-SetLastRunLogCat";
    String GETOTHERAPPS_URL = "/v12.GetOtherApps";
    String GETSUGGESTEDSONGS_URL = "/v30.GetSuggestedSongs";
    String ADDSONG = "v4-AddSong";
    String TRENDRECORDINGS_URL = "/v24.TrendRecordings";
    String UPDATELIVEROOMPROPERTY_URL = "/v28.UpdateLiveRoomProperty";
    String SETTOPSONGINQUEUE = "v1_SetTopSongInQueue";
    String ADDMC = "v1_AddMC";
    String GETALLCONTESTSOFLIVEROOM_URL = "/v29.GetAllContestsOfLiveRoom";
    String DONESONGPK = "v3-DoneSongPK";
    String GETALLLIVEROOMCONTESTS_URL = "/v29.GetAllLiveRoomContests";
    String GETMYRECORDINGS_URL = "/v27.GetMyRecordings";
    String UPLOADRECORDING_URL = "/v25.UploadRecording";
    String CREATECONTEST = "v4-CreateContest";
    String PUSHNOTIFICATION_URL = "/v19.PushNotification";
    String SENDGIFTINLIVEROOM_URL = "/v29.SendGiftInLiveRoom";
    String CANCELVIPFORUSER = "v1_CancelVipForUser";
    String SETNAMEANDPROFILE = "v5-SetNameAndProfileImageUser";
    /**
     * The value is "/v27.ConnectUsingFirebaseAuthen", so search for that string rather than the
     * field name when tracing this request.
     */
    String CONNECTUSINGACCOUNTKIT_URL = "/v27.ConnectUsingFirebaseAuthen";
    String STOPSONGPK = "v3-StopSongPK";
    String REPORTISSUE_URL = "/v28.ReportIssue";
    String CREATELIVEROOMCONTEST_URL = "/v29.CreateLiveRoomContest";
    String SETPROCESSRECORDING = "v5-SetProcessRecording";
    String INCREASE_SIMPLE_VIEW_COUNTER_URL = "/v29.IncreaseSimpleViewCounter";
    String GETRECORDINGSFORCONTEST_URL = "/v24.GetRecordingsForContest";
    String GETFOLLOWINGUSERS_URL = "/v22.GetFollowingUsers";
    String SETOWNERUSERID = "v5-SetOwnerUserId";
    String STOPMC = "v3-StopMC";
    String GETFOLLOWEDUSERS_URL = "/v22.GetFollowedUsers";
    String ADDUSERONLINE = "v4-AddUserOnline";
    String GETNEARBYUSERS_URL = "/v22.GetNearbyUsers";
    String DELETELIVEROOM = "v1_DeleteLiveRoom";
    String SETLOGCAT = "v5-SetLogCat";
    String GETNEWFEEDS_URL = "/v25.GetNewFeeds";
    String JOINLIVEROOMCONTEST_URL = "/v29.JoinLiveRoomContest";
    String SENDCOMMENT_URL = "/v24.SendComment";
    String REMOVECOMMENTRECORDING = "v5-RemoveCommentRecording";
    String UPDATERECORDINGINFORMATION_URL = "/v22.UpdateRecordingInformation";
    String DONESONG = "v1_DoneSong";
    String BANKPAYMENT_URL = "/web.BankPayment";
    String CHANGEISREADCONVERSATION = "v5-ChangeIsReadConversation";
    String STOPSONG = "v3-StopSong";
    String GETRICKESTUSERS_URL = "/v27.GetRickestUsers";
    String SENDMESSAGE = "v5-SendMessage";
    String CHANGESTATUSMESSAGE = "v5-ChangeStatusMessage";
    String REMOVEMC = "v1_RemoveMC";
    String GETHOTLIVEROOMS_URL = "/v29.GetHotLiveRooms";
    String GETHOTAPPS_URL = "/v15.GetHotApps";
    String UNBLOCKNICK_URL = "/v25.UnblockNick";
    String SETAVATARFRAMES_URL = "/v22.SetAvatarFrame";
    String UNBLOCKCOMMENT = "v1_UnblockComment";
    String SETREFERRALCODE_URL = "/v27.SetReferralCode";
    String CANCELADMINFORUSER = "v1_CancelAdminForUser";
    String CHARGEOTP_URL = "/web.ChargeOtp";
    String REMOVESTATUS = "v1_RemoveStatus";
    /**
     * This has a slash-ended twin, UPDATELIVEROOMPROPERTY_URL, at "/v28." while this one is "v3-";
     * the two constants differ in the name only by the _URL suffix.
     */
    String UPDATELIVEROOMPROPERTY = "v3-UpdateLiveRoomProperty";
    String TOPUSERS_URL = "/v32.TopUsers";
    String GETPITCHSHIFTEDSONGLINK_URL = "/v13.GetPitchShiftedSongLink";
    /**
     * BUYVIP_URL, GETICOINHISTORY_URL and GETACCOUNTINFO_URL use "/global.v2.", so the first
     * segment after the slash is not always of the form vN.
     */
    String BUYVIP_URL = "/global.v2.BuyVip";
    String REMOVESONGTEMPPK = "v3-RemoveSongTempPK";
    String GETYTDIRECTLINKS_URL = "/v28.GetYtDirectLinks";
    String DELETECONTEST = "v4-DeleteContest";
    String UPDATESONG = "v1_UpdateSong";
    String UNJOINLIVEROOMCONTEST_URL = "/v29.UnjoinLiveRoomContest";
    String SETVIPFORUSER = "v1_SetVipForUser";
    String UPDATESONGPK = "v3-UpdateSongPK";
    String GETICOINHISTORY_URL = "/global.v2.GetIcoinHistory";
    String REMOVESONG = "v1_RemoveSong";
    String GET_YOUTUBE_MP3_URL = "/v28.GetYoutubeMp3Link";
    String SELLGIFT_URL = "/v29.SellGift";
    String SUBCRIBEIAPVIPACCOUNT_URL = "/v22.SubcribeIAPVipAccount";
    String GETALLAVATARFRAMES_URL = "/v22.GetAllAvatarFrames";
    String GETALLFOLLOWING_URL = "/v29.GetAllFollowingUsers";
    String SENDLIKE_URL = "/v24.SendLike";
    String GETALLUSERSGIFT_URL = "/v22.GetAllUserGifts";
    String GETALLGIFTS_URL = "/v29.GetAllGifts";
    String SENDGIFTINPKROOM_URL = "/v29.SendGiftInPKRoom";
    String GETASK4DUETRECORDINGSOFSONG_URL = "/v25.GetAsk4DuetRecordingsOfSong";
    String SETADMINFORUSER = "v1_SetAdminForUser";
    String TOPUSERSINLIVEROOMS_URL = "/v29.TopUsersInLiveRoom";
    String GETRECORDINGSOFSONG_URL = "/v24.GetRecordingsOfSong";
    String BUYIAPPRODUCT_URL = "/v22.BuyIAPProduct";
    String CREATELIVEROOM_URL = "/v29.CreateLiveRoom";
    String CREATEVIDEO_URL = "/v23.CreateVideo";
    String REMOVERECORDINGFROMCONTEST_URL = "/v13.RemoveRecordingFromContest";
    String RENEWLIVEROOMS_URL = "/v28.RenewLiveRoom";
    String STARTMC = "v3-StartMC";
    /**
     * The value is "/v29.RestoreLiveRoom", a path that does not mention contests, although the
     * field name does.
     */
    String RESTORELIVEROOMCONTEST_URL = "/v29.RestoreLiveRoom";
    String STOREGCMID_URL = "/v24.StoreGcmId";
    String GETCONTESTS_URL = "/v20.GetContests";
    String GETLASTESTVERSION_URL = "/v32.GetLastestVersion";
    String CARDPAYMENTSTATUS_URL = "/web.v4.CardPaymentStatus";
    String CARDPAYMENT_URL = "/web.v4.CardPayment";
    String CHECKPAIRINGCODE_URL = "/v14.CheckPairingCode";
    String CONNECTUSINGGOOGLE_URL = "/v27.ConnectUsingGoogle";
    String GETACCOUNTINFO_URL = "/global.v2.GetAccountInfo";
    /**
     * The value ends in "Recordings" while the field name ends in RECORDING; the value is what
     * gets requested.
     */
    String GETASK4DUETRECORDING_URL = "/v25.GetAsk4DuetRecordings";
    String GETFIREBASETOKEN_URL = "/v19.GetFirebaseToken";
    String GETMYANDRECENTLIVEROOMS_URL = "/v29.GetMyAndRecentLiveRooms";
    String GETNEWDUETRECORDINGSOFRECORDING_URL = "/v24.GetNewDuetRecordingsOfRecording";
    String GETRECORDINGCONFIGURE_URL = "/v4.GetRecordingConfigure";
    String JOINTOCONTEST_URL = "/v20.JoinToContest";
    String REMOVEFRIEND_URL = "/v16.RemoveFriend";
    String REMOVEIMAGEFROMALBUMUSER = "v5-RemoveImageFromAlbumUser";
    String REMOVESONGPK = "v3-RemoveSongPK";
    String SEARCHLIVEROOMS_URL = "/v28.SearchLiveRooms";
    String SETONLINESTATUS = "v5-SetOnlineStatus";
    String UPDATEFACEBOOKFRIEND_URL = "/v13.UpdateFacebookFriendRelationships";
    String UPDATELOCATION_URL = "/v16.UpdateLocation";
    String UPDATEONLINESTATUS = "v3-UpdateOnlineStatus";
    String UPDATERECORDING_URL = "/v25.UpdateRecording";
}
