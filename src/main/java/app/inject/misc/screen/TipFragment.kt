package app.inject.misc.screen

import android.content.Context
import android.view.LayoutInflater

import app.ui.binding.ItemTipBinding
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

class TipFragment(
    private val textString: String
) : BaseFragment<ItemTipBinding>() {

    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Nothing to observe, because the tip text is fixed when the fragment is constructed.
     */
    override fun subscribeUI() = Unit

    override val bindingInflater: (LayoutInflater) -> ItemTipBinding
        get() = ItemTipBinding::inflate

    override fun initViews() {
        binding.tvTip.text = textString
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, so factory is set before onCreate and any view model lookup.
        AppComponentHolder.appComponent.inject(this)
    }
}
