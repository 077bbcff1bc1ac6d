/*
 * Status holder with a status string and message; READY is a named status value.
 */
package app.stream.dto;

public class StreamStatus {
	public static final String READY = "READY";
	public String status;
	public String message;
}
