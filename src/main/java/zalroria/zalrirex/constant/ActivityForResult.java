/*
 * Integer codes numbered 1 through 18 with no gaps or repeats, so each code maps to exactly one
 * entry; adding an entry with a value already used would make the two indistinguishable.
 */
package zalroria.zalrirex.constant;

public @interface ActivityForResult {
    int CONTESTACTIVITY = 1;
    int MYRECORDINGSFORCONTESTACTIVITY = 2;
    int RECORDINGSACTIVITY = 3;
    int ONLINERECORDINGACTIVITY = 4;
    int GETIMAGEFROMSDCARD = 5;
    int CHOOSETYPEACTIVITY = 6;
    int ENTERMESSAGEACTIVITY = 7;
    int FULLSCREENACTIVITY = 8;
    int REMOVEIMAGE = 9;
    int ACCOUNTKIT = 10;
    int GOOGLE = 11;
    int LYRICEDITORACITIVY = 12;
    int CHATPRIVATE = 13;
    int ACCOUNTKITEDITINFO = 14;
    int CREATEROOM = 15;
    int ROOMINFO = 16;
    int CHATROOM = 17;
    int CONTESTROOM = 18;
}
