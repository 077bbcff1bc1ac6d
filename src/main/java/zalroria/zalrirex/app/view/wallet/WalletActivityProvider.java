/*
 * Empty Dagger module that declares no bindings or subcomponents.
 */
package zalroria.zalrirex.app.view.wallet;

@dagger.Module
public abstract class WalletActivityProvider {
}
