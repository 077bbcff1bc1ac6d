/*
 * Gives fragments a managed ViewBinding, helpers that route result wrappers to callbacks, and
 * runtime permission requests through Dexter. The binding is created in onCreateView from the
 * subclass's bindingInflater and cleared in onDestroyView. Between those two calls, onViewCreated
 * runs initViews and then subscribeUI, so both hooks can use binding. Permission failures, errors
 * and permanent denials all end in the same settings dialog, which shows the caller's message.
 */
package app.inject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.animation.PermissionSettings
import app.data.firebase.ApiState
import app.data.firebase.Resource
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Base class for Fragments that do not use Dagger.Android
 *
 * @param VB a [ViewBinding] containing the Layout.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set only from onCreateView until onDestroyView; null outside that window.
     */
    private var _binding: VB? = null

    /**
     * Casts the backing field without a null check, so it is only meaningful while the view
     * exists.
     */
    val binding: VB get() = _binding as VB

    /**
     * Supplied by subclasses and called with the fragment's own layoutInflater, with no parent
     * container.
     */
    abstract val bindingInflater: (inflater: LayoutInflater) -> VB

    /**
     * Routes child added, removed and changed events to their callbacks. Any other ApiState value
     * is ignored, and fail is not called here.
     */
    fun <T> handleFirebaseResult(
        result: ApiState<T>,
        onChildAdd: (ApiState.ChildAdded<T>) -> Unit = {},
        onChildRemove: (ApiState.ChildRemoved<T>) -> Unit = {},
        onChildChange: (ApiState.ChildChanged<T>) -> Unit = {},
        fail: (Resource.Error<T>) -> Unit
    ) {
        when (result) {
            is ApiState.ChildAdded -> onChildAdd(result)
            is ApiState.ChildRemoved -> onChildRemove(result)
            is ApiState.ChildChanged -> onChildChange(result)
            else -> {}
        }
    }

    /**
     * Sends each of the four Resource cases to its own callback. Only fail has no default, so
     * callers must always handle errors.
     */
    fun <T> handleNetworkResult(
        result: Resource<T>,
        success: (Resource.Success<T>) -> Unit = {},
        successEmptyBody: () -> Unit = {},
        fail: (Resource.Error<T>) -> Unit,
        loading: (Resource.Loading<T>) -> Unit = {}
    ) {
        when (result) {
            is Resource.Success -> success(result)
            is Resource.Loading -> loading(result)
            is Resource.Error -> fail(result)
            is Resource.Empty -> successEmptyBody()
        }
    }

    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses this.layoutInflater rather than the inflater argument, and passes no container.
        _binding = this.bindingInflater.invoke(this.layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before subscribeUI, so observers attached there see views that are
        // already set up.
        initViews()
        subscribeUI()
    }

    abstract fun subscribeUI()

    /**
     * Requests multiple permissions from user
     *
     * @param permissions     List of permissions to request
     * @param callbackSuccess Callback will be called if all permissions are granted
     */
    fun requestMultiplePermission(
        permissions: List<String>,
        errorsMessage: String,
        callbackSuccess: () -> Unit
    ) {
        // onSameThread delivers the listener callbacks on the calling thread; check() starts the
        // request.
        Dexter.withContext(requireContext())
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
                    // A null report counts as not granted. One denied permission out of several
                    // also leads to the dialog.
                    if (multiplePermissionsReport != null && multiplePermissionsReport
                            .areAllPermissionsGranted()
                    ) {
                        callbackSuccess()
                    } else {
                        PermissionSettings.showSettingsDialog(requireContext(), errorsMessage)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues straight away without showing any rationale UI.
                    token?.continuePermissionRequest()
                }
            }).withErrorListener { PermissionSettings.showSettingsDialog(requireContext(), errorsMessage) }
            .onSameThread()
            .check()
    }

    /**
     * Requests permission from user
     *
     * @param permission      Permission to request
     * @param callbackSuccess Callback will be called if permission is granted
     */
    fun requestPermission(
        permission: String, errorsMessage: String, callbackSuccess: () -> Unit
    ) {
        // Same builder chain as requestMultiplePermission, but for one permission.
        Dexter.withContext(requireContext())
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    // A denial that is not permanent does nothing, so the user can be asked again
                    // later.
                    if (permissionDeniedResponse.isPermanentlyDenied) {
                        PermissionSettings.showSettingsDialog(requireContext(), errorsMessage)
                    }
                }

                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                    callbackSuccess()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Continues the request without showing any rationale.
                    token.continuePermissionRequest()
                }
            }).withErrorListener { PermissionSettings.showSettingsDialog(requireContext(), errorsMessage) }
            .onSameThread()
            .check()
    }

}
