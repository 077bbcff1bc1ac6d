package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsActivity;

/**
 * This module holds only the subcomponent that injects GetAsk4DuetRecordingsActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_GetAsk4DuetRecordingsActivity {
		private ActivityBuilderModule_GetAsk4DuetRecordingsActivity() {
		}

		@dagger.Subcomponent
		public interface GetAsk4DuetRecordingsActivitySubcomponent
						extends AndroidInjector<GetAsk4DuetRecordingsActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<GetAsk4DuetRecordingsActivity> {
				}
		}
}
