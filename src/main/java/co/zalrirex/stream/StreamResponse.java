/*
 * Plain reply holder with a message and a status string.
 */
package co.zalrirex.stream;

public class StreamResponse {

    public String message;
    public String status;
}
