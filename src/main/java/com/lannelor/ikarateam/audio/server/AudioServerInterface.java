/*
 * Common contract for reading a server's current display time in milliseconds.
 */
package com.lannelor.ikarateam.audio.server;

public interface AudioServerInterface {
    long getDisplayTimeMs();
}
