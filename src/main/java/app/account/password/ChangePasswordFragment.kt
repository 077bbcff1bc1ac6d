/*
 * Shows the form for a new password and sends it, with the one-time code, to
 * ChangePasswordViewModel. onCreateView must run first, because it sets binding and its view
 * model, which onViewCreated reads. The view model's LiveData drives the screen: field errors go
 * to the two text views, a general error shows a toast, and a user-info result means success.
 */
package app.account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import app.R
import app.base.BaseFragment
import app.databinding.AccountFormBinding
import app.model2.UserInfoResponse
import app.util.setDataText

/**
 * Recovery's last step: a new password (twice) for the account of "user_info", sent with the
 * one-time code ("otpCode") and where it went ("isSendOTPEmail": the email, else the phone).
 * Once changed, the sign-in starts again.
 */
class ChangePasswordFragment : BaseFragment() {
    private lateinit var binding: AccountFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountFormBinding.inflate(inflater, container, false)
        binding.viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = binding.viewModel!!
        // Throws if the user_info argument is missing, since !! asserts it.
        val userInfo = requireArguments().getParcelable<UserInfoResponse>("user_info")!!
        val user = userInfo.userInfoDTO?.endUserDTO
        // With isSendOTPEmail true the destination is the account's email, otherwise its phone; a
        // missing user or address gives an empty string.
        val destination = (if (requireArguments().getBoolean("isSendOTPEmail")) user?.email else user?.phone) ?: ""
        binding.submitButton.setOnClickListener {
            viewModel.submit(requireArguments().getString("otpCode") ?: "", userInfo, destination)
        }
        viewModel.passwordError.observe(viewLifecycleOwner) { setDataText(it, binding.errorText) }
        viewModel.confirmPasswordError.observe(viewLifecycleOwner) { setDataText(it, binding.helperText) }
        viewModel.unspecificError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.text, Toast.LENGTH_SHORT).show()
        }
        viewModel.userInfo.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), getString(R.string.cynerix_password_changed), Toast.LENGTH_SHORT).show()
            // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every back-stack
            // entry, returning to the host's first screen.
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
