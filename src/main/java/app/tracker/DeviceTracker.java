/*
 * Singleton that gets a device id and device info through a TrackerSession and stores them in
 * TrackerConfig, with the network work run on a background handler thread it creates on first use.
 * init stores the config and context and posts a start message. Start restores the config, then
 * either hands out a still-valid id or requests a new one, then collects device info. getDeviceId
 * answers at once from a stored id or queues the listener until a result arrives. Flags checked
 * under the object lock stop two id requests or two info fetches from overlapping.
 */
package app.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.base.util.log.Logger;

public class DeviceTracker implements Handler.Callback {
    private static final int MSG_DEVICE_ID = 16385;
    private static final int MSG_DEVICE_INFO = 16386;
    private static final int MSG_START = 16384;
    /**
     * Created eagerly; getInstance always returns this object.
     */
    public static DeviceTracker instance = new DeviceTracker();
    /**
     * Listeners waiting for the first id; notifyCallbacks empties it.
     */
    public List<IdListener> callbacks = new ArrayList();
    public TrackerConfig config;
    public Context context;
    public boolean fetchingInfo;
    public HandlerThread handlerThread;
    public Handler handler;
    public boolean initialized;
    public TrackerSession session = new TrackerSession();
    public boolean uploading;

    public interface IdListener {
        void onResult(String id);
    }

    public static DeviceTracker getInstance() {
        return instance;
    }

    /**
     * Copies and clears under the lock, so each queued listener fires once per result, and one
     * added during the loop waits for the next result.
     */
    public final void notifyCallbacks(String id) {
        List<IdListener> tmpList;
        synchronized (this) {
            if (callbacks == null || callbacks.size() == 0) {
                return;
            }
            tmpList = new ArrayList(callbacks);
            callbacks.clear();
        }
        // listeners are called outside the lock
        for (IdListener l : tmpList) {
            l.onResult(id);
        }
    }

    /**
     * Returns early while a request is in flight or the stored id has not expired. An empty id is
     * still saved, and waiting listeners get "" so they are not left pending.
     */
    public final void syncDeviceId() {
        synchronized (this) {
            if (uploading || isIdValid()) {
                return;
            }
            uploading = true;
        }
        session.options = config.getOptions();
        session.base64Imei = config.getBase64Imei();
        boolean result = true;
        try {
            // Passes the current stored id, which may be expired or empty.
            TrackerSession.IdResult idResult = session.requestDeviceId(context, config.getDeviceId());
            config.saveDeviceId(idResult.id, idResult.expireTime);
            String str = idResult.id;
            if (TextUtils.isEmpty(str)) {
                result = false;
            }
            if (result) {
                notifyCallbacks(str);
            } else {
                notifyCallbacks("");
            }
        } catch (Exception e) {
            // On an exception no listener is called, so queued listeners stay queued for a later
            // request.
            Logger.error(e);
        }
        // Reset after the try so a failed request does not block later ones.
        synchronized (this) {
            uploading = false;
        }
    }

    /**
     * Skips only when both values are already stored; if either is empty, both are collected
     * again.
     */
    public final void syncDeviceInfo() {
        String base64Imei = config.getBase64Imei();
        String base64Oaid = config.getBase64Oaid();
        if (!TextUtils.isEmpty(base64Imei) && !TextUtils.isEmpty(base64Oaid)) {
            return;
        }
        synchronized (this) {
            if (fetchingInfo) {
                return;
            }
            fetchingInfo = true;
        }
        try {
            session.options = config.getOptions();
            TrackerSession.InfoResult infoResult = session.collectDeviceInfo(context);
            config.saveDeviceInfo(infoResult.base64Imei, infoResult.base64Oaid);
        } catch (Exception e) {
            Logger.error(e);
        }
        synchronized (this) {
            fetchingInfo = false;
        }
    }

    /**
     * With a stored id, the listener gets it at once even if it has expired; a refresh is then
     * posted only when it has expired. Without one, the listener is queued. Before init no message
     * is posted, and the start message will serve the queue. For example, an id past its expiry is
     * returned immediately, then a new request runs.
     */
    public void getDeviceId(IdListener tidListener) {
        if (hasDeviceId()) {
            if (tidListener != null) {
                tidListener.onResult(config.getDeviceId());
            }
            if (isIdValid()) {
                return;
            }
        } else {
            if (tidListener != null) {
                synchronized (this) {
                    callbacks.add(tidListener);
                }
            }
            if (!initialized) {
                return;
            }
        }
        postMessage(MSG_DEVICE_ID);
    }

    public String getVersion() {
        return "4.2.0524";
    }

    /**
     * Ignores expiry, unlike isIdValid.
     */
    public final boolean hasDeviceId() {
        boolean result = false;
        if (initialized && config != null) {
            String id = config.getDeviceId();
            if (!(id == null || id.equals(""))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Only the first call has any effect; later configs and app ids are ignored.
     */
    public synchronized void init(Context context2, TrackerConfig config2, String app) {
        if (!initialized) {
            config = config2;
            context = context2;
            session.appId = app;
            session.extras = config2.getExtras();
            initialized = true;
            postMessage(MSG_START);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false for an unknown code lets the Handler process the message itself.
        boolean result = true;
        switch (msg.what) {
            case MSG_DEVICE_ID:
                syncDeviceId();
                break;
            case MSG_DEVICE_INFO:
                syncDeviceInfo();
                break;
            case MSG_START:
                handleStart();
                config.onStart();
                // after start, also fetch the device info
                syncDeviceInfo();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public final boolean isIdValid() {
        boolean result = false;
        if (initialized && config != null) {
            String id = config.getDeviceId();
            // Expiry is compared in wall-clock milliseconds, so an expiry one second ahead still
            // counts as valid.
            if (config.getDeviceIdExpiry() > System.currentTimeMillis() && id != null && !id.equals("")) {
                result = true;
            }
        }
        return result;
    }

    public final void handleStart() {
        // Must come first, since isIdValid reads the restored values.
        config.restore();
        if (isIdValid()) {
            notifyCallbacks(config.getDeviceId());
        } else {
            syncDeviceId();
        }
    }

    public JSONObject getDeviceJson() {
        return session.buildDeviceJson(context);
    }

    public JSONObject getDeviceInfo(int type) {
        return session.buildDeviceInfo(type);
    }

    /**
     * Synchronized so one handler thread is created; messages then run one at a time on it.
     */
    public final synchronized void postMessage(int msgID) {
        if (handler == null) {
            handlerThread = new HandlerThread("zdt-device-tracker", 5);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        }
        Message msg = handler.obtainMessage(msgID);
        if (msg != null) {
            handler.sendMessage(msg);
        }
    }
}
