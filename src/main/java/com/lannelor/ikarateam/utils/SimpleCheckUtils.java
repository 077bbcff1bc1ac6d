/*
 * Classifies type strings by exact, case-sensitive match against fixed literals, plus one check on
 * a numeric room state. Because each literal is the receiver of equals, a null type returns false
 * and never throws. isAudio and isAudioType return the same result, as do isHook and isHookType.
 */
package com.lannelor.ikarateam.utils;

public class SimpleCheckUtils {

    public static boolean isAudio(String type) {
        return "audio".equals(type);
    }

    public static boolean isVideo(String type) {
        return "video".equals(type);
    }

    public static boolean isHook(String type) {
        return "hook".equals(type);
    }

    public static boolean isAudioType(String type) {
        return "audio".equals(type);
    }

    public static boolean isVideoNative(String type) {
        return "video_native".equals(type);
    }

    public static boolean isAudioCollabInvite(String type) {
        return "audio_collab_invite".equals(type);
    }

    public static boolean isVideoCollabInvite(String type) {
        return "video_collab_invite".equals(type);
    }

    public static boolean isAudioCollabJoin(String type) {
        return "audio_collab_join".equals(type);
    }
    public static boolean isVideoCollabJoin(String type) {
        return "video_collab_join".equals(type);
    }


    /**
     * True for exactly "audio" or "video_native".
     */
    public static boolean isAudioOrVideoNative(String type) {
        return "audio".equals(type) || "video_native".equals(type);
    }

    public static boolean isHookType(String type) {
        return "hook".equals(type);
    }

    /**
     * True for either "audio_collab_join" or "video_collab_join".
     */
    public static boolean isCollabJoin(String type){
        return (isAudioCollabJoin(type) || isVideoCollabJoin(type));
    }

    public static boolean isCollabInvite(String type){
        return (isAudioCollabInvite(type) || isVideoCollabInvite(type));
    }

    /**
     * True only for 3 or 4. A null state is unboxed for the comparison, so it throws
     * NullPointerException.
     */
    public static boolean isCollabRoomState(Integer state){
        return state == 3 || state == 4;
    }
}
