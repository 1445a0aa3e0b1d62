/*
 * Adapts a java.net URLConnection to FileDownloader's FileDownloadConnection interface, sending
 * its requests through the platform HTTP stack. The constructor opens the connection, optionally
 * through a proxy, and applies the timeouts. Headers and the request method must be set before
 * execute, because URLConnection rejects request changes once it is connected. ConnectionFactory
 * creates these connections and applies one shared options object to every one.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class HttpConnection implements FileDownloadConnection {

    protected URLConnection connection;

    public HttpConnection(String url, ConnectionOptions options) throws IOException {
        this(new URL(url), options);
    }

    /**
     * A null options object, or a null field within it, leaves the URLConnection default; timeouts
     * are in milliseconds, as URLConnection expects.
     */
    public HttpConnection(URL url, ConnectionOptions options) throws IOException {
        if (options != null && options.proxy != null) {
            connection = url.openConnection(options.proxy);
        } else {
            connection = url.openConnection();
        }

        if (options != null) {
            if (options.readTimeout != null) {
                connection.setReadTimeout(options.readTimeout);
            }
            if (options.connectTimeout != null) {
                connection.setConnectTimeout(options.connectTimeout);
            }
        }

    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public void addHeader(String key, String value) {
        connection.addRequestProperty(key, value);
    }

    /**
     * Returns false unconditionally and adds no range header itself.
     */
    @Override
    public boolean dispatchAddResumeOffset(String eTag, long rangeStart) {
        return false;
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return connection.getHeaderFields();
    }

    /**
     * Only an HttpURLConnection has a request method; for any other URL scheme this returns false
     * and nothing is set.
     */
    @Override
    public boolean setRequestMethod(String httpGet) throws ProtocolException {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(httpGet);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-HTTP connection reports 0, which is no HTTP status, so RedirectFollower.isRedirectCode
     * treats it as a non-redirect.
     */
    @Override
    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        } else {
            return 0;
        }
    }

    /**
     * Closing the body stream ends the exchange; an IOException from opening or closing that
     * stream is swallowed here.
     */
    @Override
    public void ending() {
        try {
            connection.getInputStream().close();
        } catch (IOException e) {
        }
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        return connection.getRequestProperties();
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    /**
     * A null field means the URLConnection default is kept for that setting.
     */
    public static class ConnectionOptions {
        private Proxy proxy;
        private Integer readTimeout;
        private Integer connectTimeout;
    }

    /**
     * Every connection it creates shares the same options instance, which is null when the
     * no-argument constructor is used.
     */
    public static class ConnectionFactory implements FileDownloadHelper.ConnectionCreator {

        private final ConnectionOptions options;

        public ConnectionFactory() {
            this(null);
        }

        public ConnectionFactory(ConnectionOptions options) {
            this.options = options;
        }

        @Override
        public FileDownloadConnection create(String urlString) throws IOException {
            return new HttpConnection(urlString, options);
        }
    }

}
