/*
 * Lists camera effects in a RecyclerView, downloads and unpacks each effect's zip on demand, and
 * reports the chosen effect to a listener. Row 0 is a fixed "NO" entry. Other rows show the effect
 * name, plus a download button only when the effect's folder under MainActivity.ikarafolder is
 * absent. Tapping a name either starts downloadZipFile or, when the folder exists, reports the
 * choice and moves mCurrentPosition, which decides which row is highlighted. downloadZipFile runs
 * an AsyncTask that saves the zip, extracts it into the effect's folder, deletes the zip, and on
 * success selects the row the same way a tap would.
 */
package zalroria.zalrirex.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yokara.v2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.EffectCamera;

public class EffectCameraAdapter extends RecyclerView.Adapter<EffectCameraAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<EffectCamera> data;
    private ClickSuggestListener listener;
    /**
     * Index of the highlighted row; it starts at 0, the "NO" entry.
     */
    private int mCurrentPosition = 0;

    public EffectCameraAdapter(Context mContext, ArrayList<EffectCamera> data) {
        this.mContext = mContext;
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.effectcamera_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final EffectCamera effectCamera = data.get(position);

        // Row 0 is labelled "NO" whatever its effect name is, and never shows the download button.
        if (position > 0) {
            holder.effect_name.setText(effectCamera.name);
            if (Utils.checkFileExists(MainActivity.ikarafolder+"effect/"+effectCamera.name)){
                holder.btnDownload.setVisibility(View.GONE);
            }else {
                holder.btnDownload.setVisibility(View.VISIBLE);
            }
        }else {
            holder.effect_name.setText("NO");
            holder.btnDownload.setVisibility(View.GONE);
        }
        // Only the row at mCurrentPosition gets the highlight colour; every other row is set back
        // to white, because holders are reused.
        if (position != mCurrentPosition)
            holder.effect_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        else
            holder.effect_name.setTextColor(ContextCompat.getColor(mContext, R.color.blue_sky));

        // The listeners capture the position from this bind. The notifyDataSetChanged call after
        // each selection rebinds every row, which refreshes them.
        holder.effect_name.setOnClickListener(view -> {
            if (!Utils.checkFileExists(MainActivity.ikarafolder+"effect/"+effectCamera.name)){
                downloadZipFile(holder, effectCamera, position);
            } else {
                if (listener != null){
                    // Choosing row 0 passes null to the listener, meaning no effect.
                    if (position == 0) listener.onClick(null);
                    else listener.onClick(effectCamera);
                }
                mCurrentPosition = position;
                notifyDataSetChanged();
            }
        });
        holder.btnDownload.setOnClickListener(view -> {
            downloadZipFile(holder, effectCamera, position);
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void downloadZipFile(MyViewHolder holder, EffectCamera effectCamera, int position){
        // Progress runs from 0 to 100: the first half covers the download and the second half
        // covers extraction.
        new AsyncTask<Long, Long, Long>() {
            String downloadingFile;
            int maxValue;

            @Override
            protected void onPreExecute() {
                holder.progressBarDownload.setVisibility(View.VISIBLE);
                holder.btnDownload.setVisibility(View.GONE);
                super.onPreExecute();
            }

            @Override
            protected Long doInBackground(Long... params) {
                // The zip is saved beside the effect folder, named after the effect with ".zip"
                // added.
                downloadingFile = MainActivity.ikarafolder+"effect/" + effectCamera.name + ".zip";
                try{
                    String downloadUrl = effectCamera.downloadUrl;
                    URL url = new URL(downloadUrl);
                    // This connection is used only to read the content length; the bytes
                    // themselves come from url.openStream below, which opens a second connection.
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    // this will be useful to display download percentage
                    maxValue = conexion.getContentLength();
                    // download the file
                    try (InputStream input = new BufferedInputStream(url.openStream());
                         OutputStream output = new FileOutputStream(downloadingFile)) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // Example: with maxValue 2048, after 1024 bytes the progress is
                        // 50*1024/2048 = 25.
                        total += count;
                        // publishing the progress....
                        publishProgress(50*total/maxValue);
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    }
                }catch (Exception e){
                    // Any download failure returns null, which onPostExecute reads as failure, so
                    // it shows the download button again.
                    Utils.handleException(e);
                    return null;
                }
                ZipInputStream inputStream = null;
                try {
                    FileInputStream zipFile = new FileInputStream(downloadingFile);
                    inputStream = new ZipInputStream(
                            new BufferedInputStream(
                                    zipFile));
                    // Compressed file size, used as the denominator for extraction progress.
                    final long zipLength = zipFile.getChannel().size();
                    ZipEntry zipEntry;
                    int size;
                    byte[] buffer = new byte[1024];
                    // Canonical path of the effect folder; every extracted file must resolve
                    // inside it.
                    final String targetPath = new File(MainActivity.ikarafolder+"effect" + "/" + effectCamera.name).getCanonicalPath();

                    while ((zipEntry = inputStream.getNextEntry()) != null) {
                        String entryName = zipEntry.getName();
                        // drop the leading folder of the entry path
                        String fileEntry = entryName.substring( entryName.indexOf("/")+1);

                        // Example: entry "fx/a.png" becomes a.png inside the effect folder; an
                        // entry with no slash keeps its whole name, because indexOf returns -1 and
                        // the substring starts at 0.
                        final File file = new File(MainActivity.ikarafolder+"effect" + "/" + effectCamera.name, fileEntry);
                        final String filePath = file.getCanonicalPath();
                        // Entries whose resolved path leaves the effect folder, such as names
                        // containing "../", are skipped rather than written.
                        if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator)) {
                            continue;
                        }
                        // A directory entry creates itself, and a file entry creates its parent,
                        // so a file may arrive before its folder's own entry.
                        final File parentFile = zipEntry.isDirectory() ? file : file.getParentFile();

                        // Throwing here goes to the catch below, which removes the partly
                        // extracted folder.
                        if (!parentFile.isDirectory() && !parentFile.mkdirs()) {
                            throw new FileNotFoundException("Invalid path: " + parentFile.getAbsolutePath());
                        }
                        if (zipEntry.isDirectory()) {
                            continue;
                        }

                        FileOutputStream outputStream = new FileOutputStream(file);

                        try {
                            while ((size = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, size);
                                // Extraction progress is the compressed bytes read so far over
                                // zipLength, added to the 50 already reached; for example, at 512
                                // of 1024 bytes it reports 75.
                                publishProgress(50 + (50 * zipFile.getChannel().position() / zipLength));
                            }
                        } finally {
                            outputStream.close();
                        }
                    }
                } catch (Exception e) {
                    Utils.handleException(e);
                    // On any extraction failure the whole effect folder is removed, so the next
                    // bind finds it missing and offers the download again.
                    deleteRecursively(new File(MainActivity.ikarafolder+"effect/"+effectCamera.name));
                    return null;
                } finally {
                    try {
                        // An error while closing is ignored, so it cannot replace the result that
                        // was already decided.
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                return 1L;
            }
            @Override
            protected void onProgressUpdate(Long... values) {
                super.onProgressUpdate(values);
                holder.progressBarDownload.setProgress(values[0].intValue());
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                // The zip is deleted after both success and failure.
                Utils.removeFileFromSdcard(downloadingFile);
                holder.progressBarDownload.setVisibility(View.GONE);
                if (result == null) {
                    holder.btnDownload.setVisibility(View.VISIBLE);
                    return;
                }
                // Success selects the downloaded effect, just as a tap on an installed one would.
                if (listener != null)listener.onClick(effectCamera);
                mCurrentPosition = position;
                notifyDataSetChanged();
            }

        }.execute();
    }
    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file, so recursion stops at files; directories are
        // emptied before they delete themselves.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursively(child);
        file.delete();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setClickSuggestListener(ClickSuggestListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen effect; a tap on row 0 with its folder present passes null.
     */
    public interface ClickSuggestListener {
        void onClick(EffectCamera effectCamera);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.effect_name) TextView effect_name;
        @BindView(R.id.resource_image_layout) RelativeLayout resource_image_layout;
        @BindView(R.id.btnDownload) ImageView btnDownload;
        @BindView(R.id.progressBarDownload) ProgressBar progressBarDownload;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
