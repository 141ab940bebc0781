package com.krishna.fileloader.listener;

import java.io.File;

/**
 * Stand-in for FileLoader's MultiFileDownloadListener: told of each file of a multiple load, on
 * the main thread. progress is the 1-based position of the file's URL in the list.
 */
public abstract class MultiFileDownloadListener {

    public abstract void onProgress(File downloadedFile, int progress, int totalFiles);

    /**
     * The file at the given position failed; the others still load. Does nothing by default.
     */
    public void onError(Exception e, int progress) {
    }
}
