package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.view.LayoutInflater
import app.ui.binding.FragmentEditBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Acts as a reference to FragmentEditBinding.inflate that takes one LayoutInflater, and invoke
 * just forwards to it.
 */
internal object BindingInflater : FunctionReferenceImpl(1, FragmentEditBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lvnapps/zalrirex/ikarasdk/databinding/FragmentEditBinding;", 0),
    kotlin.jvm.functions.Function1<LayoutInflater, FragmentEditBinding> {
    override fun invoke(p0: LayoutInflater): FragmentEditBinding {
        return FragmentEditBinding.inflate(p0)
    }
}
