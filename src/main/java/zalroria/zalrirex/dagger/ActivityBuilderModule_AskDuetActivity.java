/*
 * Declares a Dagger subcomponent that injects AskDuetActivity and adds the bindings of
 * AskDuetActivityProvider to its graph.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.askduet.AskDuetActivityProvider;

@dagger.Module(
				subcomponents = ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_AskDuetActivity {
		private ActivityBuilderModule_AskDuetActivity() {
		}

		@dagger.Subcomponent(
						modules = AskDuetActivityProvider.class
		)
		public interface AskDuetActivitySubcomponent
						extends AndroidInjector<AskDuetActivity> {
				/**
				 * The builder receives the activity instance as its seed and binds it, so provider
				 * methods can take the activity as a parameter.
				 */
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<AskDuetActivity> {
				}
		}
}
