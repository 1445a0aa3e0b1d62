/*
 * Process-wide download holder with a static int-keyed task map and a service-connect listener;
 * release removes that listener from FileDownloader and then empties the map.
 */
package com.bradavan.lazycat.ui.download;

import android.util.SparseArray;

import com.liulishuo.filedownloader.FileDownloader;

import kotlin.LazyKt;

@SuppressWarnings("unused")
public final class DownloadManager {
    public static final DownloadManager INSTANCE;

    private static final SparseArray<com.liulishuo.filedownloader.BaseDownloadTask> tasks;
    private static com.liulishuo.filedownloader.FileDownloadConnectListener listener;

    private DownloadManager() {
    }

    private void removeListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    public final void release() {
        removeListener();
        clearTasks();
    }

    public final void clearTasks() {
        tasks.clear();
    }

    static {
        DownloadManager manager = new DownloadManager();
        INSTANCE = manager;
        // Runs the unfinished-task query once when the class loads; its returned list is not kept
        // here.
        UnfinishedTaskRepository.INSTANCE.findUnfinished();
        // Created inside the static block, so the map exists before release or clearTasks can be
        // called.
        tasks = new SparseArray<>();
        LazyKt.lazy(DownloadReadyCheck.INSTANCE);
    }
}
