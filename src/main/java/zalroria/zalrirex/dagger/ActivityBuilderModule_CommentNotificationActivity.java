/*
 * Declares a Dagger subcomponent that injects CommentNotificationActivity and installs no modules,
 * relying on the parent component for all dependencies except the activity.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.notification.CommentNotificationActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_CommentNotificationActivity {
		private ActivityBuilderModule_CommentNotificationActivity() {
		}

		/**
		 * Its inject method fills the activity's injected fields from that graph.
		 */
		@dagger.Subcomponent
		public interface CommentNotificationActivitySubcomponent
						extends AndroidInjector<CommentNotificationActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<CommentNotificationActivity> {
				}
		}
}
