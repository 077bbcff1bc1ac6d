/*
 * Three navigation graph resource ids held as fixed int literals in a class that cannot be
 * instantiated.
 */
package app.res;

public final class NavGraphIds {
	private NavGraphIds() {}

	public static final int chatroom_graph = 2131755008;
	public static final int edit_graph = 2131755009;
	public static final int record_graph = 2131755010;
}
