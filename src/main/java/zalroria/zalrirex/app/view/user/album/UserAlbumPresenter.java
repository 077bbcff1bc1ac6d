/*
 * Parses the results of Firebase callable functions for adding and removing album images into
 * FirebaseFuntionResponse objects and shows the returned message on success. Both helpers take a
 * finished task. The remove helper also calls removeImageSuccess on the attached UserAlbumView.
 */
package zalroria.zalrirex.app.view.user.album;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;

public class UserAlbumPresenter extends Presenter<UserAlbumView> {


	@Inject
	public UserAlbumPresenter() {
	}

	private static FirebaseFuntionResponse parseAddImageResult(Context context, Task<HttpsCallableResult> task) throws Exception {
		// Turns the callable result's data into a string and parses it with GsonUtils; a failed
		// task or a null status throws, and the exception goes to the caller.
		FirebaseFuntionResponse result = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
		if (result != null) {
			// Only the status "OK" shows the message; any other status, or a null result, is
			// returned with no message shown.
			if (result.status.equals("OK")) {
				Utils.displayMessage(context, result.message);
			}
		}

		return result;
	}

	private FirebaseFuntionResponse parseRemoveImageResult(Context context, Task<HttpsCallableResult> task) throws Exception {
		FirebaseFuntionResponse result = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
		if (result != null) {
			if (result.status.equals("OK")) {

				Utils.displayMessage(context, result.message);
				// Runs only for status "OK", after the message is shown.
				getView().removeImageSuccess();
			}
		}
		return result;
	}
}
