/*
 * A base presenter holding a view of some IBaseView type and one CompositeDisposable for that
 * presenter's subscriptions.
 */
package zalroria.zalrirex.app.view.base;

import io.reactivex.disposables.CompositeDisposable;

public class Presenter<T extends IBaseView> {
    /**
     * Stays null until setView is called, so subclasses must not touch the view before that.
     */
    protected T view;
    /**
     * Created once per presenter instance, so its subscriptions are shared by everything in that
     * presenter, but not by other presenters.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }
}
