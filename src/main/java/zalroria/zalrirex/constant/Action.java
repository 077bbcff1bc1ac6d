/*
 * Action strings that all share the prefix "vnapp.zalrirex.action." and differ only in the last
 * segment, as "play" and "playuser" do, so they must be matched whole.
 */
package zalroria.zalrirex.constant;

public @interface Action {
    String PLAY_ACTION = "vnapp.zalrirex.action.play";
    String COMPLETE_ACTION = "vnapp.zalrirex.action.complete";
    String STARTFOREGROUND_ACTION = "vnapp.zalrirex.action.startforeground";
    String STOPFOREGROUND_ACTION = "vnapp.zalrirex.action.stopforeground";
    String PAUSE_USER_ACTION = "vnapp.zalrirex.action.pauseuser";
    String PLAY_USER_ACTION = "vnapp.zalrirex.action.playuser";
}
