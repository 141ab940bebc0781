package com.krishna.fileloader.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for FileLoader's FileLoadRequest: one URL to load into a directory. The file is named
 * after the last segment of the URL's path.
 */
public class FileLoadRequest {

    private final String uri;
    private final File directory;
    private final boolean forceLoadFromNetwork;

    public FileLoadRequest(String uri, File directory, boolean forceLoadFromNetwork) {
        this.uri = uri;
        this.directory = directory;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
    }

    /**
     * Downloads over HTTP, on the calling thread. A file already there is reused unless the
     * request forces a network load.
     */
    public File load() throws IOException {
        URL url = new URL(uri);
        String name = new File(url.getPath()).getName();
        File file = new File(directory, name.isEmpty() ? "index" : name);
        if (!forceLoadFromNetwork && file.length() > 0)
            return file;
        if (!directory.isDirectory() && !directory.mkdirs())
            throw new IOException("Cannot create " + directory);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + code + " for " + uri);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }
}
