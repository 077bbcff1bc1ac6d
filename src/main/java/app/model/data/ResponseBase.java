/*
 * Shared base that gives the response types a status string and a message string.
 */
package app.model.data;

import java.io.Serializable;

public class ResponseBase implements Serializable {
    public String status;
    public String message;
}
