/*
 * Data holder pairing a stream id and Facebook id with a bitrate.
 */
package app.stream.dto;

public class StreamBitrateInfo {
	public String streamId;
	public Long bitrate;
	public String facebookId;
}
