/*
 * Holds the status and message returned when a recording is added to a contest.
 */
package zalroria.zalrirex.data.session.response;

public class AddRecordingToContestResponse {
    public String status;
    public String message;
}
