package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.otherapp.OtherAppsActivity;

/**
 * This module holds only the subcomponent that injects OtherAppsActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_OtherAppsActivity.OtherAppsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_OtherAppsActivity {
		private ActivityBuilderModule_OtherAppsActivity() {
		}

		@dagger.Subcomponent
		public interface OtherAppsActivitySubcomponent
						extends AndroidInjector<OtherAppsActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<OtherAppsActivity> {
				}
		}
}
