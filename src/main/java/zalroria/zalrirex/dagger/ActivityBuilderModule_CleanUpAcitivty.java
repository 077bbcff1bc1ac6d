/*
 * Declares a Dagger subcomponent that injects CleanUpAcitivty and has no modules of its own.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.cleanup.CleanUpAcitivty;

@dagger.Module(
				subcomponents = ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.class
)
public abstract class ActivityBuilderModule_CleanUpAcitivty {
		private ActivityBuilderModule_CleanUpAcitivty() {
		}

		@dagger.Subcomponent
		public interface CleanUpAcitivtySubcomponent extends AndroidInjector<CleanUpAcitivty> {
				/**
				 * Dagger uses this builder type to create the subcomponent after seeding the
				 * activity.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<CleanUpAcitivty> {
				}
		}
}
