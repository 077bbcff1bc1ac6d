package app.effect.karaoke

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.model.Recording
import app.ui.binding.FragmentEditDelayBinding
import javax.inject.Inject

/**
 * Changes the recording in place. The callbacks only signal that the delay has moved.
 */
class DelayEffectFragment(
    private val recording: Recording?,
    private val onPlus: () -> Unit,
    private val onMinus: () -> Unit,
    private val onHide: () -> Unit
) : BaseFragment<FragmentEditDelayBinding>() {

    constructor() : this(null, {}, {}, {})

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val bindingInflater: (LayoutInflater) -> FragmentEditDelayBinding
        get() = DelayBindingInflater

    private object DelayBindingInflater : (LayoutInflater) -> FragmentEditDelayBinding {
        override fun invoke(inflater: LayoutInflater): FragmentEditDelayBinding {
            return FragmentEditDelayBinding.inflate(inflater)
        }
    }

    override fun initViews() {
        binding.apply {
            // A null recording or delay is shown as the text "null".
            delay.text = recording?.delay.toString()

            lnPlusDelay.setOnClickListener {
                // Each tap moves the delay by 30, with no bounds applied here. newEffects gets
                // the same value, so both copies agree.
                recording?.delay = recording?.delay?.plus(30) ?: 0
                recording?.newEffects?.delay = recording?.delay ?: 0
                delay.text = recording?.delay.toString()
                // Runs after the recording is updated, so listeners read the new delay.
                onPlus.invoke()
            }

            lnMinusDelay.setOnClickListener {
                recording?.delay = recording?.delay?.minus(30) ?: 0
                recording?.newEffects?.delay = recording?.delay ?: 0
                delay.text = recording?.delay.toString()
                onMinus.invoke()
            }

            lnCloseDelay.setOnClickListener {
                onHide.invoke()
            }

            btnCloseDelay.setOnClickListener {
                onHide.invoke()
            }
        }
    }

    override fun subscribeUI() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the panel has lost its host's recording and callbacks: it closes,
        // and the host opens a new one when its effect is chosen again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

}
