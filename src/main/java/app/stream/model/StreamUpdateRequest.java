/*
 * Serializable update command carrying a stream name, new mixer effects and a position;
 * UPDATESTREAM holds "UPDATE".
 */
package app.stream.model;

import java.io.Serializable;

import stream.client.model.MixerSettings;

public class StreamUpdateRequest implements Serializable {
	public static final String UPDATESTREAM = "UPDATE";
	public String streamName;
	public MixerSettings effects;
	public long position;
}
