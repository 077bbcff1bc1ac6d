/*
 * Holds a user id and a Contact list, which starts empty rather than null.
 */
package zalroria.zalrirex.data.session.request;

import java.util.ArrayList;

import zalroria.zalrirex.data.session.response.Contact;

public class UpdateContactsRequest {
	public String userId;
	public String platform;
	public ArrayList<Contact> contacts = new ArrayList<>();
	public String language; // us for lang
}
