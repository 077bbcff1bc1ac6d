/*
 * Declares a Dagger subcomponent that injects ContestActivity and installs no modules.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.contest.ContestActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContestActivity {
		private ActivityBuilderModule_ContestActivity() {
		}

		@dagger.Subcomponent
		public interface ContestActivitySubcomponent extends AndroidInjector<ContestActivity> {
				/**
				 * Dagger implements this builder and seeds the ContestActivity instance so it can
				 * be requested inside the graph.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<ContestActivity> {
				}
		}
}
