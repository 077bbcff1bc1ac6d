package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.common.animation.AppUtils
import app.di.AppComponentHolder
import app.edit.viewmodel.EditViewModel
import app.inject.fragment.BaseFragment
import app.ui.binding.FragmentEditBinding

/**
 * The video variant of the free "Timor" editor (EditTimorAudioFragment's twin, reached only through
 * the SDK's DI): the volume and effect tabs of the edit layout, with the effect panel sliding away
 * on back. EditActivity never routes here.
 */
class EditTimorVideoFragment : BaseFragment<FragmentEditBinding>() {
    lateinit var factory: ViewModelProvider.Factory

    private val editViewModel: EditViewModel by viewModels(
        ownerProducer = EditTimorVideoFragmentOwner(this),
        factoryProducer = { factory }
    )

    override val bindingInflater: (LayoutInflater) -> FragmentEditBinding = EditTimorVideoInflater

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    override fun initViews() {
        binding.tabEffect.addOnTabSelectedListener(EditTimorVideoTabListener(binding))
        binding.btnBack.setOnClickListener { requireActivity().finish() }
    }

    /** Slides the effect panel off the bottom of the screen; it is hidden when the slide ends. */
    fun hideAddEffect() {
        binding.rlAddEffect.animate().setDuration(300).x(0F)
            .y(AppUtils.getSize(requireActivity()).y.toFloat())
            .setListener(EditTimorVideoAnimationListener(binding)).start()
    }

    override fun subscribeUI() {}
}
