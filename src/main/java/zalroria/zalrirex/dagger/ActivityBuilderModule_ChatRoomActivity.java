/*
 * Declares a Dagger subcomponent that injects ChatRoomActivity using the bindings of
 * ChatRoomProvider.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider;

@dagger.Module(
				subcomponents = ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ChatRoomActivity {
		private ActivityBuilderModule_ChatRoomActivity() {
		}

		/**
		 * Provider bindings join those inherited from the parent, and Dagger reports a key bound
		 * in both as a duplicate at compile time.
		 */
		@dagger.Subcomponent(
						modules = ChatRoomProvider.class
		)
		public interface ChatRoomActivitySubcomponent
						extends AndroidInjector<ChatRoomActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<ChatRoomActivity> {
				}
		}
}
