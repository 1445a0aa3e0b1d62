package com.bradavan.lazycat.ui.download;

import android.util.SparseArray;

import com.liulishuo.filedownloader.FileDownloader;

import i6.g_2;

@SuppressWarnings("unused")
public final class DownloadManager {
    public static final DownloadManager INSTANCE;

    private static final SparseArray<com.liulishuo.filedownloader.a> tasks;
    private static com.liulishuo.filedownloader.b listener;

    private DownloadManager() {
    }

    private void removeListener() {
        FileDownloader.getImpl().a(listener);
        listener = null;
    }

    public final void release() {
        removeListener();
        clearTasks();
    }

    /**
     * Drops the task entries held here.
     */
    public final void clearTasks() {
        tasks.clear();
    }

    static {
        // INSTANCE is assigned before the remaining setup, so later steps in this block can
        // already reach it.
        DownloadManager manager = new DownloadManager();
        INSTANCE = manager;
        UnfinishedTaskRepository.INSTANCE.findUnfinished();
        // Created empty on class load.
        tasks = new SparseArray<>();
        g_2.a(DownloadReadyCheck.INSTANCE);
    }
}
