/*
 * Declares a Dagger subcomponent for CreateRoomsActivity with no modules of its own.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_CreateRoomsActivity {
		private ActivityBuilderModule_CreateRoomsActivity() {
		}

		/**
		 * Each injection of the activity builds a new instance of this subcomponent through its
		 * builder.
		 */
		@dagger.Subcomponent
		public interface CreateRoomsActivitySubcomponent
						extends AndroidInjector<CreateRoomsActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<CreateRoomsActivity> {
				}
		}
}
