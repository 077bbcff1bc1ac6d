package app.sdk.core;

/** The data-binding variable ids of the sign-in SDK's layouts (as app.BindingVariables). */
public final class BindingVariables {
    public static final int _all = app.BindingVariables._all;
    public static final int viewModel = app.BindingVariables.viewModel;
    public static final int VIEW_MODEL = app.BindingVariables.viewModel;
    public static final int CHANGE = app.BindingVariables._all;

    private BindingVariables() {
    }
}
