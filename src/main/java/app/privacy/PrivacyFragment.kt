/*
 * Shows a privacy-and-terms screen bound to PrivacyViewModel and switches it in place to a
 * confirmation state once the user agrees. onCreateView builds the binding, and onViewCreated then
 * wires every click handler through subscribeUI. The terms text opens PrivacyTermsDialog with the
 * terms content as an argument. The final button broadcasts an intent and closes the host
 * activity.
 */
package app.privacy

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.sdk.core.R
import app.databinding.CynerixLayoutPrivacyAndTermsBinding
import app.navigation.showDialogFragment
import app.base.BaseFragment
import app.privacy.ui.PrivacyTermsDialog
import app.util.setOnDebouncedClickListener

class PrivacyFragment : BaseFragment() {

    /**
     * Set in onCreateView; subscribeUI and every handler depend on it, and reading it earlier
     * throws.
     */
    private lateinit var viewDataBinding: CynerixLayoutPrivacyAndTermsBinding

    override fun initViews() {
        initData()
    }

    private fun initData() {}
    private fun initListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = CynerixLayoutPrivacyAndTermsBinding.inflate(inflater, container, false)
        viewDataBinding.itemModel = ViewModelProvider(this).get(PrivacyViewModel::class.java)
        // Lets layout expressions on itemModel follow the view's lifecycle rather than the
        // fragment's, which outlives the view.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        subscribeUI()
    }

    fun subscribeUI() {
        viewDataBinding.lnBack.setOnDebouncedClickListener({
            activity?.onBackPressed()
        })

        // Agreeing does not navigate. It hides the register text, agree button, policy link and
        // back control, and shows the confirmation views and login button in their place.
        viewDataBinding.btnAgree.setOnDebouncedClickListener({
            viewDataBinding.apply {
                tvByRegister.visibility = View.GONE
                btnAgree.visibility = View.GONE
                tvPrivacyPolicy.visibility = View.GONE
                lnBack.visibility = View.GONE
                imvGlabToHave.visibility = View.VISIBLE
                tvGlabToHave.visibility = View.VISIBLE
                btnNavigateLogin.visibility = View.VISIBLE
                tvLetYour.visibility = View.VISIBLE
                constrainLayoutPolicy.visibility = View.VISIBLE
            }
        })

        // The resource text is parsed as HTML, so markup in the string sets how the terms text is
        // styled.
        viewDataBinding.tvPrivacy.text = Html.fromHtml(String.format(getString(R.string.cynerix_term_conditions)))
        viewDataBinding.tvPrivacy.setOnDebouncedClickListener({
            val bundle: Bundle = bundleOf("CONTENT" to getString(R.string.privacy_terms_content))
            val dialogFragment = PrivacyTermsDialog()
            dialogFragment.arguments = bundle
            showDialogFragment(dialogFragment, "", false)
        })

        // The broadcast is sent before finish, so the action is dispatched while this activity is
        // still closing.
        viewDataBinding.btnNavigateLogin.setOnDebouncedClickListener({
            activity?.apply {
                sendBroadcast(Intent("login_uniid"))
                finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
