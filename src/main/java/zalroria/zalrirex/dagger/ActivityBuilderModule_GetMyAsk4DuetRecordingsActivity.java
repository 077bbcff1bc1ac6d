package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity;

/**
 * This module holds only the subcomponent that injects GetMyAsk4DuetRecordingsActivity. No provider module is
 * added, so only parent bindings are available.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity {
		private ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity() {
		}

		@dagger.Subcomponent
		public interface GetMyAsk4DuetRecordingsActivitySubcomponent
						extends AndroidInjector<GetMyAsk4DuetRecordingsActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<GetMyAsk4DuetRecordingsActivity> {
				}
		}
}
