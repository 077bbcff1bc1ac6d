/*
 * Serializable holder pairing full sender and receiver User objects with message text.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.User;

public class SendMessageRequest implements Serializable {
	public User fromUser;
	public User toUser;
	public String message;
}
