package app;

/** The data-binding variable ids of the sign-in SDK's layouts (its BR): 0 is "all properties". */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int viewModel = 1;

    private BindingVariables() {
    }
}
