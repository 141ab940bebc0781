package com.krishna.fileloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

/**
 * Stand-in for the FileLoader library (com.krishna.fileloader): downloads URLs over HTTP into a
 * named directory under the app's cache dir (kind {@link #DIR_CACHE}) or files dir (any other
 * kind), on a background thread, and reports to the listener on the main thread.
 */
public class FileLoader {

    public static final int DIR_CACHE = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String uri;
    private boolean forceLoadFromNetwork;
    private File directory;

    private FileLoader(Context context) {
        this.context = context.getApplicationContext();
        this.directory = directory(this.context, "", DIR_CACHE);
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public static MultiFileLoader multiFileDownload(Context context) {
        return new MultiFileLoader(context);
    }

    public FileLoader load(String uri, boolean forceLoadFromNetwork) {
        this.uri = uri;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
        return this;
    }

    public FileLoader fromDirectory(String name, int kind) {
        directory = directory(context, name, kind);
        return this;
    }

    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest(uri, directory, forceLoadFromNetwork);
        new Thread(() -> {
            try {
                File file = request.load();
                mainHandler.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(request, e));
            }
        }).start();
    }

    private static File directory(Context context, String name, int kind) {
        // In this stub, every kind other than DIR_CACHE resolves to the app's internal files dir,
        // whereas the FileLoader library also offers external-storage directory kinds that map
        // elsewhere.
        return new File(kind == DIR_CACHE ? context.getCacheDir() : context.getFilesDir(), name);
    }

    /**
     * Loads several URLs one after another and reports each file as it is done.
     */
    public static class MultiFileLoader {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Context context;
        private File directory;
        private MultiFileDownloadListener listener;

        private MultiFileLoader(Context context) {
            this.context = context.getApplicationContext();
            this.directory = directory(this.context, "", DIR_CACHE);
        }

        public MultiFileLoader fromDirectory(String name, int kind) {
            directory = directory(context, name, kind);
            return this;
        }

        public MultiFileLoader progressListener(MultiFileDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public void loadMultiple(String... uris) {
            new Thread(() -> {
                for (int i = 0; i < uris.length; i++) {
                    final int progress = i + 1;
                    try {
                        File file = new FileLoadRequest(uris[i], directory, false).load();
                        mainHandler.post(() -> listener.onProgress(file, progress, uris.length));
                    } catch (Exception e) {
                        mainHandler.post(() -> listener.onError(e, progress));
                    }
                }
            }).start();
        }
    }
}
