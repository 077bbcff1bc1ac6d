package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.album.AlbumActivity;

/**
 * This module (named ImageUserActivity) holds only the subcomponent that injects AlbumActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ImageUserActivity {
		private ActivityBuilderModule_ImageUserActivity() {
		}

		@dagger.Subcomponent
		public interface AlbumActivitySubcomponent
						extends AndroidInjector<AlbumActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<AlbumActivity> {
				}
		}
}
