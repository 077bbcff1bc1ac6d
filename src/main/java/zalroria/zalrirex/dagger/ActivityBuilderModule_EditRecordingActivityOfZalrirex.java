/*
 * Gives EditRecordingActivityOfZalrirex its own Dagger subcomponent and installs the same
 * EditRecordingProvider as EditRecordingActivity. Each injection builds a fresh subcomponent, so
 * nothing bound here is shared with the other activity.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider;

/**
 * This module holds only the subcomponent that injects EditRecordingActivityOfZalrirex.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.class
)
public abstract class ActivityBuilderModule_EditRecordingActivityOfZalrirex {
		private ActivityBuilderModule_EditRecordingActivityOfZalrirex() {
		}

		@dagger.Subcomponent(
						modules = EditRecordingProvider.class
		)
		public interface EditRecordingActivityOfZalrirexSubcomponent
						extends AndroidInjector<EditRecordingActivityOfZalrirex> {
				/**
				 * The builder is seeded with the OfZalrirex activity type, so a provider method
				 * that takes EditRecordingActivity cannot get it from this seed.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder
								extends AndroidInjector.Builder<EditRecordingActivityOfZalrirex> {
				}
		}
}
