/*
 * Maps each layout id of the sign-in SDK to its generated binding class for the data-binding
 * runtime. getDataBinder first turns the id into a layout name with layoutName, and an unknown id
 * gives null. A known id must then match the root view's tag before a binding is built. Only
 * single-root layouts are served: the View[] overload returns null for every call, and getLayoutId
 * returns 0 for every tag.
 */
package app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ImageTextBinding;
import app.databinding.ItemListBindingImpl;
import app.databinding.RadioChoiceBindingImpl;
import app.databinding.RadioGroupBinding;

/**
 * The data-binding mapper of the sign-in SDK's layouts (added to androidx.databinding's
 * DataBinderMapperImpl): gives the binding class of each layout, checked against the root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = layoutName(layoutId);
        if (name == null) return null;
        Object tag = view.getTag();
        // The root must carry the tag layout/<name>_0 that the data-binding compiler writes; for
        // example cynerix_layout_login needs the tag layout/cynerix_layout_login_0, and any other
        // tag, including null, throws.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.cynerix_dialog_change_language) return new RadioGroupBinding(component, view);
        if (layoutId == R.layout.cynerix_dialog_successful) return new ImageTextBinding(component, view);
        if (layoutId == R.layout.cynerix_layout_confirm_uniid) return new ItemListBindingImpl(component, view);
        if (layoutId == R.layout.cynerix_layout_login) return new app.databinding.DetailBindingImpl(component, view);
        if (layoutId == R.layout.cynerix_layout_login_account) return new app.databinding.LoginFormBinding(component, view);
        if (layoutId == R.layout.cynerix_layout_register) return new app.databinding.AccountFormBinding2(component, view);
        if (layoutId == R.layout.cynerix_layout_otp_input) return new app.databinding.OtpInputBindingImpl(component, view);
        if (layoutId == R.layout.cynerix_layout_change_password) return new app.databinding.AccountFormBindingImpl(component, view);
        if (layoutId == R.layout.cynerix_verify_phone_layout) return new app.databinding.PhoneNumberBindingImpl(component, view);
        if (layoutId == R.layout.cynerix_layout_enter_otp) return new app.databinding.OtpHintBinding(component, view);
        if (layoutId == R.layout.cynerix_layout_privacy_and_terms) return new app.databinding.ToolbarBinding(component, view);
        if (layoutId == R.layout.cynerix_dialog_fragment_privace_and_terms) return new app.databinding.ButtonPanelBindingImpl(component, view);
        // Reached only by cynerix_layout_recovery: layoutName already turned unknown ids away, and
        // every other name it returns has its own branch above.
        return new RadioChoiceBindingImpl(component, view);
    }

    /**
     * Returns the layout's resource name, which is used both to check the view tag and in the
     * error message, or null for an id that is not one of the thirteen listed.
     */
    private static String layoutName(int layoutId) {
        if (layoutId == R.layout.cynerix_dialog_change_language) return "cynerix_dialog_change_language";
        if (layoutId == R.layout.cynerix_dialog_successful) return "cynerix_dialog_successful";
        if (layoutId == R.layout.cynerix_layout_confirm_uniid) return "cynerix_layout_confirm_uniid";
        if (layoutId == R.layout.cynerix_layout_recovery) return "cynerix_layout_recovery";
        if (layoutId == R.layout.cynerix_layout_login) return "cynerix_layout_login";
        if (layoutId == R.layout.cynerix_layout_login_account) return "cynerix_layout_login_account";
        if (layoutId == R.layout.cynerix_layout_register) return "cynerix_layout_register";
        if (layoutId == R.layout.cynerix_layout_otp_input) return "cynerix_layout_otp_input";
        if (layoutId == R.layout.cynerix_layout_change_password) return "cynerix_layout_change_password";
        if (layoutId == R.layout.cynerix_verify_phone_layout) return "cynerix_verify_phone_layout";
        if (layoutId == R.layout.cynerix_layout_enter_otp) return "cynerix_layout_enter_otp";
        if (layoutId == R.layout.cynerix_layout_privacy_and_terms) return "cynerix_layout_privacy_and_terms";
        if (layoutId == R.layout.cynerix_dialog_fragment_privace_and_terms) return "cynerix_dialog_fragment_privace_and_terms";
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Turns a variable id back into its name: 1 gives viewModel, 0 gives _all, and any other
        // id, such as BR.model's 2, gives null.
        return id == BindingVariables.viewModel ? "viewModel" : id == BindingVariables._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a fresh empty list on each call, so this mapper pulls in no other mappers; the
        // aggregator in androidx.databinding adds the SDK's mappers itself.
        return new ArrayList<>();
    }
}
