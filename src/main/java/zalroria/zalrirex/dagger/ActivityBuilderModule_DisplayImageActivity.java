/*
 * Declares a Dagger subcomponent that injects DisplayImageActivity and installs no modules.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.album.DisplayImageActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_DisplayImageActivity {
		private ActivityBuilderModule_DisplayImageActivity() {
		}

		@dagger.Subcomponent
		public interface DisplayImageActivitySubcomponent
						extends AndroidInjector<DisplayImageActivity> {
				/**
				 * The builder's seed makes the DisplayImageActivity instance itself injectable
				 * within this subcomponent.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<DisplayImageActivity> {
				}
		}
}
