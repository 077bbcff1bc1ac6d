/*
 * Summarizes a private chat entry and treats two entries as equal when friendUserId matches; a
 * null friendUserId on this entry always gives false.
 */
package zalroria.zalrirex.data.session.response;

public class ListChatPrivateItem {
	public String idRef;
	public String friendUserId;
	public String lastUserId;
	public String userName; 
	public String userProfile;
	public String lastMessage;
	public boolean isRead; 
	public long dateTime;
	
	public ListChatPrivateItem() {
		
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ListChatPrivateItem) {
			if (friendUserId != null) {
				return (friendUserId.equals(((ListChatPrivateItem) obj).friendUserId));
			} else
				return false;
		} else
			return false;
	}

}
