package app.platform.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.platform.sdk.core.util.config.AppIdProvider;
import app.platform.sdk.core.util.log.Logger;

/**
 * Kết nối tới PlatformService qua Messenger để gửi một request và nhận về kết quả.
 *
 * Vòng đời:
 * 1. {@link #connect()} bind service.
 * 2. Khi onServiceConnected, gửi message [requestWhat] kèm bundle qua Messenger.
 * 3. Service phản hồi msg.what == requestWhat && msg.arg2 == 2.
 * 4. Reply xử lý ở {@link #handleReply(Message)}, gọi callback rồi unbind.
 */
public class PlatformServiceConnection implements ServiceConnection {

  /** Callback nhận về bundle phản hồi (null nếu lỗi). */
  public interface ResultCallback {
    void onResult(Bundle result);
  }

  public final Context context;
  public final Handler handler;

  public int requestWhat;

  public Messenger serviceMessenger;

  public boolean connecting;

  public ResultCallback callback;

  public PlatformServiceConnection(Context c, int what) {
    // Ưu tiên application context.
    Context appContext = c.getApplicationContext();
    // The application context keeps the binding from holding an Activity. getApplicationContext
    // can return null, so c is the fallback.
    context = appContext != null ? appContext : c;
    requestWhat = what;
    // The main looper means replies and the callback always run on the main thread.
    handler =
        new Handler(Looper.getMainLooper()) {
          @Override
          public void handleMessage(Message msg) {
            handleReply(msg);
          }
        };
  }

  public Context getContext() {
    return context;
  }

  /**
   * Bind PlatformService.
   *
   * @return false nếu đang kết nối hoặc không tìm được service.
   */
  public boolean connect() {
    if (connecting) {
      return false;
    }

    Intent i = ServiceIntents.createPlatformIntent(context);
    if (i == null) {
      return false;
    }

    // Set before binding so a second connect() returns false. finishWithResult clears it, and so
    // does a failed bind.
    connecting = true;
    Context contextToUse = context;
    if (!contextToUse.bindService(i, this, Context.BIND_AUTO_CREATE)) {
      connecting = false;
      return false;
    }

    return true;
  }

  public void setCallback(ResultCallback callback) {
    this.callback = callback;
  }

  /**
   * Hook thêm field vào bundle request; hiện không thêm gì, bundle chỉ có APPLICATION_ID.
   *
   * @param b - bundle đã điền sẵn APPLICATION_ID.
   */
  public final void populateRequest(Bundle b) {
  }

  public final void sendRequest() {
    Bundle request = new Bundle();
    request.putString(
        "com.zing.zalo.platform.request.APPLICATION_ID", AppIdProvider.getAppId(getContext()));

    populateRequest(request);

    Message msg = Message.obtain(null, requestWhat);
    // arg2 1 marks a request; handleReply accepts only replies with arg2 2.
    msg.arg1 = 1;
    msg.arg2 = 1;
    msg.setData(request);
    // The service's reply comes back through this Messenger to handleReply.
    msg.replyTo = new Messenger(handler);

    try {
      serviceMessenger.send(msg);
    } catch (RemoteException e) {
      finishWithResult(null);
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // Must be set before sendRequest, which sends through it.
    serviceMessenger = new Messenger(service);
    sendRequest();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    serviceMessenger = null;

    try {
      // Unbinding twice throws IllegalArgumentException, which is ignored here.
      context.unbindService(this);
    } catch (IllegalArgumentException ignored) {
    }

    finishWithResult(null);
  }

  /** Handle reply service quay về. Chỉ accept khi what + arg2 match. */
  public final void handleReply(Message msg) {
    // Messages with another what or arg2 are dropped and do not end the request.
    if (msg.what == requestWhat
        && msg.arg2 == 2) {
      Bundle res = msg.getData();
      // A missing ERROR_CODE reads as 0 and counts as success. Any other code passes null to the
      // callback.
      boolean success = res.getInt("com.zing.zalo.platform.result.ERROR_CODE") == 0;
      finishWithResult(success ? res : null);

      try {
        context.unbindService(this);
      } catch (IllegalArgumentException ex) {
        Logger.logError(ex.toString());
      }
    }
  }

  /** Trigger callback đúng 1 lần (guard bằng connecting flag). */
  public final void finishWithResult(Bundle result) {
    // The callback runs at most once per connect(). A disconnect after a reply returns here.
    if (!connecting) {
      return;
    }

    connecting = false;

    if (callback != null) {
      callback.onResult(result);
    }
  }
}
