/*
 * Zero-argument Kotlin function object whose invoke reports whether FileDownloader's service is
 * currently connected, returning that boolean boxed as an Object.
 */
package com.bradavan.lazycat.ui.download;

import com.liulishuo.filedownloader.FileDownloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloadReadyCheck extends Lambda implements Function0 {
    public static final DownloadReadyCheck INSTANCE = new DownloadReadyCheck();

    public final boolean isReady() {
        FileDownloader downloader = FileDownloader.getImpl();
        return downloader.isServiceConnected();
    }

    @Override
    public Object invoke() {
        return this.isReady();
    }

    DownloadReadyCheck() {
        // Arity 0 tells the Kotlin runtime this lambda takes no parameters.
        super(0);
    }
}
