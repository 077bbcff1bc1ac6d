/*
 * Gives EditLyricForDuetActivityOfZalrirex a Dagger subcomponent separate from the one for
 * EditLyricForDuetActivity, so each activity type is injected through its own graph.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex;

/**
 * This module holds only the subcomponent that injects EditLyricForDuetActivityOfZalrirex. No
 * provider module is added.
 */
@dagger.Module(
				subcomponents = ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.class
)
public abstract class ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex {
		private ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex() {
		}

		@dagger.Subcomponent
		public interface EditLyricForDuetActivityOfZalrirexSubcomponent
						extends AndroidInjector<EditLyricForDuetActivityOfZalrirex> {
				/**
				 * The builder is typed to the OfZalrirex activity, so the seeded instance is bound
				 * under that exact class and under no other activity type.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder
								extends AndroidInjector.Builder<EditLyricForDuetActivityOfZalrirex> {
				}
		}
}
