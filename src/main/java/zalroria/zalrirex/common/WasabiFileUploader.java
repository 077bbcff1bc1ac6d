/*
 * Uploads local files to an S3-compatible bucket and deletes objects from it, reporting results
 * through two single-use listener interfaces. Callers get the shared instance, register a listener
 * with the matching setter, then call uploadFile or deleteFile. Each result goes to whichever
 * listener the field holds when the operation ends, after which the field is cleared. Upload
 * success builds the object's URL on a background thread and passes it to the listener on the UI
 * thread of MyApplication.activity. Both operations share one AmazonS3 client whose endpoint is
 * fixed in the constructor.
 */
package zalroria.zalrirex.common;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.net.URL;
import java.util.UUID;

import zalroria.zalrirex.app.main.MyApplication;

public class WasabiFileUploader {
    private static WasabiFileUploader wasabiFileUploader;
    public final String DOMAIN = "s3.wasabisys.com";
    private final String SERVICE_ENDPOINT = "https://s3.wasabisys.com/";
    private final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    private final String SECRET_KEY = "YOUR_SECRET_KEY";
    public final String BUCKET_NAME = "zalrirex-data";
    public final String BUCKET_NAME_USER = "users/";
    public final String BUCKET_NAME_LIVEROOM = "liverooms/";
    public final String AVATAR = "/avatar";
    public final String ALBUM = "/album";
    public final String THUMBNAIL = "/thumbnail";
    private WasabiFileListener wasabiFileListener;
    private WasabiDeleteFileListener wasabiDeleteFileListener;

    String newImageUrl = "";

    AmazonS3 s3;

    /**
     * Lazily creates the shared instance under the class lock, so concurrent first calls all
     * receive the same object.
     */
    public static WasabiFileUploader getWasabiFileUploader() {
        synchronized (WasabiFileUploader.class) {
            synchronized (WasabiFileUploader.class) {
                if (wasabiFileUploader == null) {
                    wasabiFileUploader = new WasabiFileUploader();
                }
            }
            return wasabiFileUploader;
        }
    }

    /**
     * The region is given to the client, but the setEndpoint call below decides which host
     * requests are sent to.
     */
    public WasabiFileUploader() {
        BasicAWSCredentials credentials = new BasicAWSCredentials(ACCESS_KEY, SECRET_KEY);
        s3 = new AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1));
        // The setting karaoke.server (the local server) stands in for the S3 host when it is set;
        // it keeps the bucket in the path.
        String server = System.getProperty("karaoke.server");
        if (server != null) {
            s3.setEndpoint(server);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        } else {
            s3.setEndpoint(SERVICE_ENDPOINT);
        }
    }

    /**
     * Starts an asynchronous public-read upload under the key pathStore + "/" + name, where name
     * is a fresh UUID plus ".jpg" when isRenameFile is true, or the file's own name otherwise. For
     * example, pathStore "a/b" with file x.png gives "a/b/x.png", or "a/b/<uuid>.jpg" when
     * renaming.
     */
    public void uploadFile(Context context, String filePath, String pathStore, boolean isRenameFile) {

        TransferUtility transferUtility = TransferUtility.builder()
                .context(context)
                .defaultBucket(BUCKET_NAME)
                .s3Client(s3)
                .build();

        File file = new File(filePath);
        // Drawn on every call, even when unused, and captured by the listener so the success URL
        // is rebuilt from the same key that was uploaded.
        String fileName = UUID.randomUUID().toString() + ".jpg";

        final TransferObserver observer;
        if (isRenameFile) {
            observer = transferUtility.upload(pathStore + "/" + fileName, file, CannedAccessControlList.PublicRead);
        } else
            observer = transferUtility.upload(pathStore + "/" + file.getName(), file, CannedAccessControlList.PublicRead);

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is handled here; any other state leaves the listener set.
                if (TransferState.COMPLETED == state) {
                    // Checked before starting the thread so no URL is built when nobody is
                    // listening, and checked again on the UI thread because the field may be
                    // cleared or replaced in between.
                    if (wasabiFileListener == null) return;
                    new Thread(() -> {
                        String imageUrl;
                        if (isRenameFile) {
                            // This key must match the one passed to upload above, or the URL names
                            // a different object.
                            URL url = s3.getUrl(BUCKET_NAME, pathStore + "/" + fileName);
                            imageUrl = url.toExternalForm();
                        } else {
                            URL url = s3.getUrl(BUCKET_NAME, pathStore + "/" + file.getName());
                            imageUrl = url.toExternalForm();
                        }
                        MyApplication.activity.runOnUiThread(() -> {
                            if (wasabiFileListener == null) return;
                            wasabiFileListener.uploadSuccess(imageUrl);
                            // Clearing makes the listener single-use, so each upload needs its own
                            // setWasabiFileListener call.
                            wasabiFileListener = null;
                        });
                        Thread.currentThread().interrupt();
                    }).start();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                // getMessage() may return null, so uploadFail can receive null.
                if (wasabiFileListener != null) {
                    wasabiFileListener.uploadFail(ex.getMessage());
                    wasabiFileListener = null;
                }
            }
        });
    }

    /**
     * Runs the delete on a background thread. On AmazonClientException the thread returns early,
     * so no callback is made and the delete listener stays set for a later call.
     */
    public void deleteFile(String bucketName, String key) {
        new Thread(() -> {
            try {
                s3.deleteObject(bucketName, key);
            } catch (AmazonClientException e) {
                return;
            }
            MyApplication.activity.runOnUiThread(() -> {
                if (wasabiDeleteFileListener != null) {
                    wasabiDeleteFileListener.deleteSuccess();
                    wasabiDeleteFileListener = null;
                }
            });
            Thread.currentThread().interrupt();
        }).start();
    }

    /**
     * Replaces the stored listener; one set while a delete is running receives that delete's
     * result.
     */
    public void setWasabiDeleteFileListener(WasabiDeleteFileListener wasabiDeleteFileListener) {
        this.wasabiDeleteFileListener = wasabiDeleteFileListener;
    }

    public void setWasabiFileListener(WasabiFileListener wasabiFileListener) {
        this.wasabiFileListener = wasabiFileListener;
    }

    public interface WasabiFileListener {
        void uploadSuccess(String imageUrl);

        void uploadFail(String error);
    }

    public interface WasabiDeleteFileListener {
        void deleteSuccess();

    }
}
