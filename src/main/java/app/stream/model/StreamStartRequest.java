/*
 * Serializable start command carrying beat id, key, bpm, beat source and URLs, stream name and
 * mixer effects; the constants name the accepted beat and recording types.
 */
package app.stream.model;

import java.io.Serializable;

import stream.client.model.MixerSettings;

public class StreamStartRequest implements Serializable {
	public static final String YOUTUBE = "YOUTUBE";
	public static final String CREATE = "CREATE";
	public static final String RECORDING = "RECORDING";
	public static final String SONG = "SONG";
	public String beatId;
	public String key;
	public Long bpm;
	public String beatType; // YOUTUBE, CREATE, RECORDING
	public String beatUrl;
	public String vocalUrl;
	public String streamName;
	public MixerSettings effects;

	public String recordingType; // Type: RECORDING, SONG
}
