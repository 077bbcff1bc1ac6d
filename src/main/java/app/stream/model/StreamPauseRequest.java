/*
 * Serializable pause command carrying a stream name and mixer effects.
 */
package app.stream.model;

import java.io.Serializable;

import stream.client.model.MixerSettings;

public class StreamPauseRequest implements Serializable {
	public static final String PAUSE = "PAUSE";
	public String streamName;
	public MixerSettings effects;
}
