/*
 * Gives ChooseTypeRecordingActivityOfZalrirex its own Dagger subcomponent and installs the same
 * ChooseTypeRecordingActivityProvider as the other choose-type activity. The two activities
 * therefore share binding definitions, but each injection builds a separate subcomponent.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider;

/**
 * This module holds only the subcomponent that injects ChooseTypeRecordingActivityOfZalrirex.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex.ChooseTypeRecordingActivityOfZalrirexSubcomponent.class
)
public abstract class ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex {
		private ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex() {
		}

		@dagger.Subcomponent(
						modules = ChooseTypeRecordingActivityProvider.class
		)
		public interface ChooseTypeRecordingActivityOfZalrirexSubcomponent
						extends AndroidInjector<ChooseTypeRecordingActivityOfZalrirex> {
				/**
				 * The seed is typed as ChooseTypeRecordingActivityOfZalrirex, because Dagger binds
				 * only that exact type, so the seed alone cannot satisfy a provider method that
				 * asks for ChooseTypeRecordingActivity.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<ChooseTypeRecordingActivityOfZalrirex> {
				}
		}
}
