package com.bradavan.lazycat.ui.download;

import com.liulishuo.filedownloader.FileDownloader;

import u6.k_2;

final class DownloadReadyCheck extends k_2 implements t6.a {
    public static final DownloadReadyCheck INSTANCE = new DownloadReadyCheck();

    public final boolean isReady() {
        FileDownloader downloader = FileDownloader.getImpl();
        return downloader.a();
    }

    @Override
    public Object b() {
        return this.isReady();
    }

    DownloadReadyCheck() {
        super(0);
    }
}
