/*
 * Declares a Dagger subcomponent that injects CoinPayAcitivty. It adds no modules, so only parent
 * bindings and the activity are available.
 */
package zalroria.zalrirex.dagger;

import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty;

@dagger.Module(
				subcomponents = ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent.class
)
public abstract class ActivityBuilderModule_CoinPayAcitivty {
		/**
		 * The constructor is private so the module class is never instantiated.
		 */
		private ActivityBuilderModule_CoinPayAcitivty() {
		}

		@dagger.Subcomponent
		public interface CoinPayAcitivtySubcomponent extends AndroidInjector<CoinPayAcitivty> {
				@dagger.Subcomponent.Builder
				abstract class Builder extends AndroidInjector.Builder<CoinPayAcitivty> {
				}
		}
}
