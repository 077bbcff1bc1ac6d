/*
 * Success callback that stores the returned string in the fragment's spUtils as the best server
 * domain.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.data.firebase.Resource

internal class SetBestServerDomainHandler(private val fragment: EditForVideoVipFragment) : (Resource.Success<String>) -> Unit {
    override fun invoke(result: Resource.Success<String>) {
        fragment.spUtils.getBestServerDomain = result.data.toString()
    }

}
