/*
 * Shows camera filters in a RecyclerView. Index 0 is a fixed "no filter" entry, and every other
 * entry is a filter whose files live in a folder named after it under MainActivity.ikarafolder +
 * "filter/". When a row is bound, the existence of that folder decides whether the download button
 * is shown. Tapping an installed filter reports it to the ClickSuggestListener and moves the
 * selection marker, while tapping one that is not installed starts downloadZipFile. That method
 * downloads the zip in an AsyncTask, extracts it into the folder, deletes the zip and then selects
 * the filter.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.FilterCamera;

public class FilterCameraAdapter extends RecyclerView.Adapter<FilterCameraAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<FilterCamera> data;
    /**
     * Receives the chosen filter, or null when entry 0 is chosen.
     */
    private ClickSuggestListener listener;
    /**
     * Adapter position of the selected row, shared by all rows; it starts at 0, so the "no filter"
     * entry is marked until another row is chosen.
     */
    private int mCurrentPosition = 0;

    public void setClickSuggestListener(ClickSuggestListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept as given, not copied. It must hold a placeholder at index 0, because
     * onBindViewHolder reads every index, including 0.
     */
    public FilterCameraAdapter(Context mContext, ArrayList<FilterCamera> data) {
        this.mContext = mContext;
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View thumbnail_item = LayoutInflater.from(mContext).inflate(R.layout.filtercamera_item, viewGroup, false);
        return new MyViewHolder(thumbnail_item);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final FilterCamera filterCamera = data.get(position);
        if (position > 0) {
            holder.filter_name.setText(filterCamera.name);
            // The preview is the drawable resource whose name equals filterCamera.name;
            // getIdentifier returns 0 when no such drawable exists.
            GlideApp.with(mContext).load(mContext.getResources().getIdentifier(filterCamera.name, "drawable", mContext.getPackageName()))
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.filter_thumbnail);
            holder.filter_none.setVisibility(View.GONE);
            holder.filter_thumbnail.setVisibility(View.VISIBLE);
            // A filter counts as installed when its folder exists; for example, a filter named x
            // is looked for at ikarafolder + "filter/x".
            if(Utils.checkFileExists(MainActivity.ikarafolder + "filter/" + filterCamera.name)) {
                holder.btnDownload.setVisibility(View.GONE);
            } else {
                holder.btnDownload.setVisibility(View.VISIBLE);
            }
        } else {
            holder.filter_name.setText("NO");
            GlideApp.with(mContext)
                    .load(R.drawable.effect_none)
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.filter_none);
            holder.filter_none.setVisibility(View.VISIBLE);
            holder.filter_thumbnail.setVisibility(View.GONE);
            holder.btnDownload.setVisibility(View.GONE);
        }
        // Only the row at mCurrentPosition shows the marker; INVISIBLE rather than GONE keeps the
        // marker's space in the layout.
        if (position == mCurrentPosition) {
            holder.select_view.setVisibility(View.VISIBLE);
        } else {
            holder.select_view.setVisibility(View.INVISIBLE);
        }

        // Listeners are set anew on each bind and capture this bind's position, holder and entry,
        // so a recycled holder acts for the row it currently shows.
        holder.filter_thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //download
                if (!Utils.checkFileExists(MainActivity.ikarafolder + "filter/" + filterCamera.name)) {
                    // An uninstalled filter is downloaded first; selection then happens in
                    // onPostExecute once extraction succeeds.
                    downloadZipFile(holder, filterCamera, position);
                    return;
                }
                //select
                if (listener != null) listener.onClick(filterCamera);
                mCurrentPosition = position;
                // A full refresh redraws every row, moving the marker from the old selection to
                // the new one.
                FilterCameraAdapter.this.notifyDataSetChanged();
            }
        });

        holder.filter_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entry 0 reports a choice, with null standing for no filter; the selection
                // marker moves in any case.
                if (position == 0) listener.onClick(null);
                mCurrentPosition = position;
                FilterCameraAdapter.this.notifyDataSetChanged();
            }
        });

        // This button skips the installed check, since it is visible only when the filter's folder
        // is missing.
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //download
                downloadZipFile(holder, filterCamera, position);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void downloadZipFile(final MyViewHolder holder, final FilterCamera filterCamera, final int position) {
        // AsyncTask runs onPreExecute, onProgressUpdate and onPostExecute on the UI thread and
        // doInBackground on a worker thread. Progress values put the download in 0 to 50 and
        // extraction in 50 to 100.
        new AsyncTask<Long, Long, Long>() {
            // Byte size of the zip as reported by the connection; both phases scale their progress
            // against it.
            int maxValue;
            // Path of the downloaded zip, set in doInBackground and read later in onPostExecute to
            // delete the file.
            String downloadingFile;

            @Override
            protected void onPreExecute() {
                holder.progressBarDownload.setVisibility(View.VISIBLE);
                holder.btnDownload.setVisibility(View.GONE);
                super.onPreExecute();
            }

            @Override
            protected Long doInBackground(Long... params) {
                InputStream input = null;
                OutputStream output = null;
                try {
                    String downloadUrl = filterCamera.downloadUrl;
                    URL url = new URL(downloadUrl);
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    // this is the total size of the file which we are downloading
                    maxValue = conexion.getContentLength();
                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(url.openStream());
                    //filter zip file
                    downloadingFile = MainActivity.ikarafolder + "filter/" + filterCamera.name + ".zip";
                    // Output stream to write file
                    output = new FileOutputStream(downloadingFile);
                    // Copies in 1 KB chunks and reports progress after each one. For example, with
                    // maxValue 2048, 512 bytes give 50 * 512 / 2048 = 12 in long division, and the
                    // last chunk gives 50.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // the download fills the first half of the progress bar
                        publishProgress(50 * total / maxValue);
                        output.write(data, 0, count);
                    }
                    // The streams are closed here on success. The finally block closes them when
                    // an exception skipped these lines; closing an already closed stream has no
                    // effect.
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Utils.handleException(e);
                    // null tells onPostExecute that the filter could not be installed.
                    return null;
                } finally {
                    try {
                        if (output != null) output.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (input != null) input.close();
                    } catch (IOException e) {
                    }
                }
                // Second phase: unpacks the zip into the filter's folder. It is reached only when
                // the download phase did not return null.
                ZipInputStream zipIs = null;

                try {

                    FileInputStream zipFile = new FileInputStream(downloadingFile);
                    zipIs = new ZipInputStream(new BufferedInputStream(zipFile));
                    ZipEntry zEntry = null;
                    byte[] buffer = new byte[1024];
                    File baseDir = new File(MainActivity.ikarafolder + "filter/" + filterCamera.name);
                    // The canonical form resolves ".." and links, so the containment check below
                    // compares real locations.
                    String basePath = baseDir.getCanonicalPath();
                    while ((zEntry = zipIs.getNextEntry()) != null) {
                        String name = zEntry.getName();
                        // The first path segment is dropped, which flattens the zip's top folder
                        // into the filter folder. For example, "pack/a/b.png" becomes a/b.png
                        // under it, while a name without "/" is kept whole, since indexOf returns
                        // -1.
                        name = name.substring(name.indexOf("/") + 1);
                        File file = new File(baseDir, name);
                        String filePath = file.getCanonicalPath();
                        // Entries that resolve outside the filter folder are skipped. For example,
                        // "pack/../../x" becomes ../../x, whose canonical path lies above the
                        // base, so nothing is written for it.
                        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) continue;
                        // A directory entry creates itself; a file creates its parent, because a
                        // zip need not list directory entries before the files inside them.
                        File dir = zEntry.isDirectory() ? file : file.getParentFile();
                        if (!dir.isDirectory() && !dir.mkdirs())
                            throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                        if (zEntry.isDirectory()) continue;
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            int lenght = 0;
                            while ((lenght = zipIs.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, lenght);
                                // Second-half progress follows how far the zip file itself has
                                // been read, not the bytes written. For example, position 1024
                                // with maxValue 2048 gives 1024 * 50 / 2048 + 50 = 75.
                                publishProgress(zipFile.getChannel().position() * 50L / maxValue + 50L);
                            }
                        } finally {
                            fileOutputStream.close();
                        }
                    }
                } catch (Exception e) {
                    Utils.handleException(e);
                    // A partly extracted folder would later pass as installed, so it is removed.
                    deleteRecursively(new File(MainActivity.ikarafolder + "filter/" + filterCamera.name));
                    return null;
                } finally {
                    try {
                        if (zipIs != null) {
                            zipIs.close();
                        }
                    } catch (IOException e) {

                    }
                }
                return 0L;
            }

            protected void onProgressUpdate(final Long... progress) {
                super.onProgressUpdate(progress);
                holder.progressBarDownload.setProgress(progress[0].intValue());
            }

            @Override
            protected void onPostExecute(final Long unused) {
                super.onPostExecute(unused);
                //delete zip file
                Utils.removeFileFromSdcard(downloadingFile);
                // The zip has just been deleted. A null result means the download or extraction
                // failed, so the download button is shown again; otherwise the filter is selected.
                holder.progressBarDownload.setVisibility(View.GONE);
                if (unused == null) {
                    holder.btnDownload.setVisibility(View.VISIBLE);
                    return;
                }
                // Success has the same effect as tapping an installed filter: the filter is
                // reported, marked, and all rows are redrawn.
                if (listener != null) listener.onClick(filterCamera);
                mCurrentPosition = position;
                FilterCameraAdapter.this.notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * Children are deleted before the folder, because File.delete fails on a non-empty directory.
     * listFiles returns null for a plain file, which ends the recursion there, and failed deletes
     * are ignored.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursively(child);
        file.delete();
    }

    @Override
    public int getItemCount() {
        // The count includes the "no filter" entry at index 0, so an empty list shows no rows at
        // all.
        return data.size();
    }

    /**
     * Holds one item's views, filled by ButterKnife.bind in the constructor through
     * FilterCameraAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_view)
        ImageView select_view;
        @BindView(R.id.filter_thumbnail)
        ImageView filter_thumbnail;
        @BindView(R.id.filter_none)
        ImageView filter_none;
        @BindView(R.id.thumbnail_layout)
        RelativeLayout thumbnail_layout;
        @BindView(R.id.btnDownload)
        ImageView btnDownload;
        @BindView(R.id.progressBarDownload)
        ProgressBar progressBarDownload;
        @BindView(R.id.filter_name)
        TextView filter_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for a chosen filter; null means the no-filter entry was chosen.
     */
    public interface ClickSuggestListener {
        void onClick(FilterCamera filterCamera);
    }
}
