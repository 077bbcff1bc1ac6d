/*
 * Chat room response data: a domain and port, a timestamp, an expiry flag and user-type flags, on
 * top of the ResponseBase fields.
 */
package app.model.data;

public class ChatRoomInfo extends ResponseBase {
    public String domain;
    public int port;
    public long dateTime;
    public boolean roomIsExpired;
    public String roomUserType;
    public boolean isCandidates;
}
