package app.net;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * A negative length gives level 1. A length of exactly 1048576 bytes already gives level 2,
 * because each bound is exclusive.
 */
public class SizeLevelClassifier implements FileDownloadHelper.ConnectionCountAdapter {

    // Levels by content length: below 1 MB, 5 MB, 50 MB and 100 MB give 1 to 4, anything larger gives 5.
    @Override
    public int determineConnectionCount(int downloadConfigId, String url, String referer, long contentLength) {
        int sizeLevel = 0;

        if (contentLength < 1048576L) {
            sizeLevel = 1;
        } else if (contentLength < 5242880L) {
            sizeLevel = 2;
        } else if (contentLength < 52428800L) {
            sizeLevel = 3;
        } else if (contentLength < 104857600L) {
            sizeLevel = 4;
        } else {
            sizeLevel = 5;
        }

        return sizeLevel;
    }

}
