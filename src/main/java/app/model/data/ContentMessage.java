/*
 * Plain holder for one string of message content, with no logic.
 */
package app.model.data;

public class ContentMessage {
    public String content;
}
