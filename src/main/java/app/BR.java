package app;

/** The data-binding variable ids of the sign-in SDK's layouts, under the generated name BR. */
public final class BR {
    public static final int _all = BindingVariables._all;
    public static final int all = BindingVariables._all;
    public static final int viewModel = BindingVariables.viewModel;
    public static final int model = 2;

    private BR() {
    }
}
