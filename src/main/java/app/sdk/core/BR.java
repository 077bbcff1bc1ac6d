package app.sdk.core;

/** The data-binding variable ids of the sign-in SDK's layouts, under the generated name BR. */
public final class BR {
    public static final int _all = app.BindingVariables._all;
    public static final int viewModel = app.BindingVariables.viewModel;

    private BR() {
    }
}
