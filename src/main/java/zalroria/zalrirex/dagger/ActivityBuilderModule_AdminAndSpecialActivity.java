/*
 * Declares a Dagger subcomponent that injects AdminAndSpecialActivity. The module has no binding
 * methods of its own, only the subcomponent reference.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_AdminAndSpecialActivity {
		/**
		 * Dagger uses this class for its annotations, so the constructor is private to block
		 * instances.
		 */
		private ActivityBuilderModule_AdminAndSpecialActivity() {
		}

		@dagger.Subcomponent
		public interface AdminAndSpecialActivitySubcomponent
						extends AndroidInjector<AdminAndSpecialActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<AdminAndSpecialActivity> {
				}
		}
}
