/*
 * Follows HTTP redirects for FileDownloader. It reads the status and Location of the given
 * connection. While the status is a redirect, it ends that connection, opens a new one to Location
 * through CustomComponentHolder's connection creator, copies the caller's request headers onto it,
 * and executes it. The final connection is returned, and the visited locations are appended to the
 * caller's list.
 */
package app.net;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.download.CustomComponentHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedirectFollower {

    /**
     * Each header value is added separately, so a key with several values keeps all of them; a key
     * whose value list is null is skipped.
     */
    private static FileDownloadConnection openWithHeaders(Map<String, List<String>> hs, String url) throws IOException {
        FileDownloadConnection connection = CustomComponentHolder.getImpl().createConnection(url);
        for (Map.Entry<String, List<String>> nl : hs.entrySet()) {
            String key = nl.getKey();
            List<String> values = nl.getValue();
            if (values != null) {
                for (String v : values) {
                    connection.addHeader(key, v); // 让 request header 传递下去
                }
            }
        }
        return connection;
    }

    /**
     * Follows redirect responses, at most 10 times, carrying the request headers to each new connection.
     */
    public static FileDownloadConnection followRedirects(Map<String, List<String>> hs, FileDownloadConnection connection, List<String> passRedirects) throws IOException, IllegalAccessException {
        int responseCode = connection.getResponseCode();
        String loc = connection.getResponseHeaderField("Location");

        // Trace: after the tenth new connection is executed, count becomes 10 and the check throws
        // before that response's status is looked at, so a chain must end within nine redirects to
        // be returned.
        int count = 0;
        List<String> redirects = new ArrayList<>();
        while (isRedirectCode(responseCode)) {
            // A redirect status with no Location cannot be followed, so the loop fails rather than
            // returning a connection whose body is the redirect response.
            if (loc == null) {
                throw new IllegalAccessException(FileDownloadUtils.formatString("receive %d (redirect) but the location is null with response [%s]", responseCode, connection.getResponseHeaderFields()));
            }

            if (FileDownloadLog.NEED_LOG) {
                FileDownloadLog.d(RedirectFollower.class, "redirect to %s with %d, %s", loc, responseCode, redirects);
            }

            // The previous connection is ended before the next one opens, so only one connection's
            // body stream is open at a time.
            connection.ending();
            connection = openWithHeaders(hs, loc);
            redirects.add(loc);
            connection.execute();
            responseCode = connection.getResponseCode();
            loc = connection.getResponseHeaderField("Location");

            count++;
            if (count >= 10) {
                throw new IllegalAccessException(FileDownloadUtils.formatString("redirect too many times! %s", redirects));
            }
        }

        // Locations are copied only after the loop finishes; when an exception is thrown,
        // passRedirects is left unchanged.
        if (passRedirects != null) {
            passRedirects.addAll(redirects);
        }
        return connection;
    }

    /**
     * Matches 300, 301, 302, 303, 307 and 308; 304 and 305 are not followed.
     */
    private static boolean isRedirectCode(int code) {
        return code == HttpURLConnection.HTTP_MOVED_PERM
                || code == HttpURLConnection.HTTP_MOVED_TEMP
                || code == HttpURLConnection.HTTP_SEE_OTHER
                || code == HttpURLConnection.HTTP_MULT_CHOICE
                || code == 307
                || code == 308;
    }

}
