/*
 * Zero-argument callback whose invoke body is empty, so it returns Unit at once.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ResetAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
