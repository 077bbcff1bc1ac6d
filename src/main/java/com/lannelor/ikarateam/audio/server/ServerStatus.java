/*
 * Playback transitions that IKAudioServer.changeStatus maps one-to-one onto native calls.
 */
package com.lannelor.ikarateam.audio.server;

/**
 * Server的播放状态
 */

public enum ServerStatus {
    START, PAUSE, RESUME, STOP
}
