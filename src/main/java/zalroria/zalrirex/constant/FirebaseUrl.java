package zalroria.zalrirex.constant;

/**
 * Paths have no leading or trailing slash, so a child id joins with a single slash: USERS + "/" +
 * id gives "zalrirex/users/" followed by the id.
 */
public @interface FirebaseUrl {
    String LOGCAT = "zalrirex/logcat";
    /**
     * ".info/connected" is the Realtime Database location that reports this client's connection
     * state, not app data; it sits outside the zalrirex and livestream roots.
     */
    String INFORCONNECTED = ".info/connected";
    String ROOMCOMMENTS = "livestream/roomComments";
    String ROOMUSERONLINE = "livestream/roomUserOnline";
    String ROOMVIPUSER = "livestream/roomVipUser";
    String ROOMADMINUSER = "livestream/roomAdminUser";
    String ROOMBLOCKCOMMENT = "livestream/roomBlockComment";
    String ROOMBLOCKUSER = "livestream/roomBlockUser";
    String PRIVATECHATS = "zalrirex/privateChats";
    String USERS = "zalrirex/users";
    String DEVICES = "zalrirex/devices";
    String ROOMS = "livestream/rooms";
    String STREAMS = "zalrirex/streams";
    String ROOMQUEUESONG = "livestream/roomQueueSong";
    String ROOMPKQUEUESONG = "livestream/roomPKQueueSong";
    String ROOMPKQUEUESONGTEMP = "livestream/roomPKQueueSongTemp";
    String ROOMUSERSCORE = "livestream/roomUserScore";
    String ROOMSHOWTIME = "livestream/roomShowTime";
    String ROOMCONTEST = "livestream/roomContest";
    String RECORDINGGIFTS = "zalrirex/recordingGifts";
    String TOP100RECORDING = "ikara/top100Recording";
    String RECORDINGS = "zalrirex/recordings";
    String USERCOMMENTS = "zalrirex/userComments";
    String RECORDINGCOMMENTS = "zalrirex/recordingComments";
    String USERVIEWS = "zalrirex/userViews";
    String RECORDINGVIEWS = "zalrirex/recordingViews";
    String USERLIKES = "zalrirex/userLikes";
    String RECORDINGLIKES = "zalrirex/recordingLikes";
    String USERGIFTS = "zalrirex/userGifts";
}
