/*
 * Declares a Dagger subcomponent for ChatPrivateAcitivity with no modules, so every dependency
 * other than the activity itself must come from the parent component.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ChatPrivateAcitivity {
		/**
		 * The constructor is private because the class is used only for its module annotation.
		 */
		private ActivityBuilderModule_ChatPrivateAcitivity() {
		}

		@dagger.Subcomponent
		public interface ChatPrivateAcitivitySubcomponent
						extends AndroidInjector<ChatPrivateAcitivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<ChatPrivateAcitivity> {
				}
		}
}
