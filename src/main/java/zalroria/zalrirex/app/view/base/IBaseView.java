/*
 * The smallest view contract: a single callback that receives a Throwable to display.
 */
package zalroria.zalrirex.app.view.base;

public interface IBaseView {
    void showMessage(Throwable message);
}
