/*
 * Defines integer ids for menu actions, and a menu entry holding an id, title, int icon and
 * description.
 */
package zalroria.zalrirex.data.session.response;

public class MenuItem {
	/**
	 * The forty ids run from 0 to 39 with no gaps or repeats, so a new id needs a value of 40 or
	 * more to avoid colliding with an existing one.
	 */
	public static final int REPORT_USER = 0;
	public static final int BLOCK_USER = 1;
	public static final int REPORT_COMMENT = 2;
	public static final int DOWNLOAD_TO_SDCARD = 3;
	public static final int REMOVE_FROM_SDCARD = 4;

	public static final int RECORD = 5;
	public static final int PLAY_WITH_INSTRUMENTAL_MUSIC = 6;
	public static final int PLAY_RECORDING = 7;
	public static final int CONVERT_TO_MP3 = 8;
	public static final int EDIT_LYRICS = 9;	

	public static final int SELECT_LYRIC = 10;
	public static final int UPLOAD = 11;
	public static final int SHARE = 12;	
	public static final int SHARE_FABOOK = 13;
	public static final int SHARE_WEB_BROWSER = 14;
	public static final int SHARE_EMAIL = 15;

	public static final int RATING = 16;	
	public static final int EDIT_RECORDING = 17;
	public static final int DOWNLOAD_RECORDING = 18;
	public static final int UPDATE_RECORDING = 19;	
	public static final int COPY_LINK = 20;
	
	public static final int SHARE_TWITTER = 21;
	public static final int SHARE_MESSENGER = 22;
	public static final int PROMOTION = 23;
	public static final int SHARE_ZALO = 24;
	public static final int INTRO_SHOP = 25;
	public static final int PAYMENT_SHOP = 26;
	public static final int ORDER_SHOP = 27;
	public static final int HOTLINE_SHOP = 28;
	public static final int REPORT_SONG = 29;	
	public static final int PRIVACY = 30;
	public static final int CONTINUE_RECORD = 31;
	public static final int RESTART_RECORD = 32;

	public static final int SAVE_RECORD = 33;
	public static final int EXIT_RECORD = 34;
	public static final int RELY_COMMENT = 35;
	public static final int DEL_COMMENT = 36;
	public static final int BANNED_USER = 37;
	public static final int REMOVE_FROM_PLAYLIST = 38;
	public static final int FRESHER_SHOP = 39;
	
	
	
	
	/**
	 * id is whatever int the constructor receives; nothing ties it to the constants above.
	 */
	public int id;
	public String title;
	public String description;
	public int icon;	

	/**
	 * Parameters come in the order id, title, icon, description, unlike the field order, and since
	 * title and description are both strings, swapping them still compiles.
	 */
	public MenuItem(int id, String title, int icon, String description) {
		this.id = id;
		this.title = title;
		this.icon = icon;
		this.description = description;
	}

}
