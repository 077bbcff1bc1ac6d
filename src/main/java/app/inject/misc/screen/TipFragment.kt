/*
 * Shows one tip string: the secondary constructor stores it in the arguments bundle and initViews
 * copies it into the tvTip view.
 */
package app.inject.misc.screen

import android.content.Context
import android.view.LayoutInflater
import androidx.core.os.bundleOf

import app.ui.binding.ItemTipBinding
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

class TipFragment() : BaseFragment<ItemTipBinding>() {

    /**
     * Keeping the text in arguments rather than a field lets it survive recreation, since the
     * framework rebuilds fragments through the no-argument constructor and restores their
     * arguments.
     */
    constructor(textString: String) : this() {
        arguments = bundleOf("textString" to textString)
    }

    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Nothing to observe, because the tip text is fixed in the fragment's arguments.
     */
    override fun subscribeUI() = Unit

    override val bindingInflater: (LayoutInflater) -> ItemTipBinding
        get() = ItemTipBinding::inflate

    override fun initViews() {
        // This throws if the fragment was built with the empty constructor and no arguments were
        // set.
        binding.tvTip.text = requireArguments().getString("textString")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }
}
