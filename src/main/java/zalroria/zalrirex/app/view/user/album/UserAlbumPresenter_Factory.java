/*
 * Dagger factory for UserAlbumPresenter: create returns one shared factory, while get,
 * provideInstance and newUserAlbumPresenter each build a new presenter with no dependencies.
 */
package zalroria.zalrirex.app.view.user.album;

import dagger.internal.Factory;

public final class UserAlbumPresenter_Factory implements Factory<UserAlbumPresenter> {
	private static final UserAlbumPresenter_Factory INSTANCE = new UserAlbumPresenter_Factory();

	@Override
	public UserAlbumPresenter get() {
		return provideInstance();
	}

	public static UserAlbumPresenter provideInstance() {
		return new UserAlbumPresenter();
	}

	public static UserAlbumPresenter_Factory create() {
		return INSTANCE;
	}

	public static UserAlbumPresenter newUserAlbumPresenter() {
		return new UserAlbumPresenter();
	}
}
