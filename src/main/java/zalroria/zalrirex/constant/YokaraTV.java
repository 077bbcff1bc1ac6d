/*
 * Five marker strings wrapped in # signs; the two MESSAGE_ fields hold values unlike their names.
 */
package zalroria.zalrirex.constant;

public @interface YokaraTV {
    String PLAYVIDEO = "#PLAYVIDEO#";
    String PAUSEVIDEO = "#PAUSEVIDEO#";
    String MESSAGE_NO_DEVICE="#VIEWERUNLOAD#";
    String MESSAGE_CONNECT_SUCCESS = "#VIEWERLOAD#";
    String ADDVIDEO="#ADDVIDEO#";
}
