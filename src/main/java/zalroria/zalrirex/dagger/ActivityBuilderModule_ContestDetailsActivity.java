/*
 * Declares a Dagger subcomponent that injects ContestDetailsActivity and adds the bindings of
 * ContestDetailProvider to those inherited from the parent component.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.contestdetail.ContestDetailProvider;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;

@dagger.Module(
				subcomponents = ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContestDetailsActivity {
		private ActivityBuilderModule_ContestDetailsActivity() {
		}

		/**
		 * A binding in ContestDetailProvider that needs ContestDetailsActivity is satisfied by the
		 * instance seeded through the builder below.
		 */
		@dagger.Subcomponent(
						modules = ContestDetailProvider.class
		)
		public interface ContestDetailsActivitySubcomponent
						extends AndroidInjector<ContestDetailsActivity> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<ContestDetailsActivity> {
				}
		}
}
