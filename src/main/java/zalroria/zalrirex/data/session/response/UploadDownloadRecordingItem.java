package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

/**
 * State of the one recording being mixed, uploaded or downloaded (MainActivity.uploadDownloadRecordingItem):
 * status "NEW", "MIXED" or "ERROR", the message shown for it, the recording and whether it is a download.
 * The upload screens poll it.
 */
public class UploadDownloadRecordingItem implements Serializable {
    public String status;
    private String message;
    private Recording recording;
    private boolean download;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Recording getRecording() {
        return recording;
    }

    public void setRecording(Recording recording) {
        this.recording = recording;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
