/*
 * Wraps a response body source so each chunk read into the caller's buffer is also copied into a
 * cache sink. The cache sink is closed when the source reports end of stream, and the cache
 * request is aborted when a read throws, or on close when b7.b.a(this, 100, MILLISECONDS) returns
 * false.
 */
package c7;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import m7.a0_2;
import m7.f_2;
import m7.g_2;
import m7.h_2;
import m7.z_2;

import u6.j_2;

/** 源，将所有读取的字节写入给定的缓存。 */
public final class a$b implements z_2 {
    /**
     * Set once the cache write is either finished or aborted, so neither step runs twice nor do
     * both run.
     */
    private boolean c;
    final h_2 val$d;
    final b val$e;
    final g_2 val$f;

    a$b(h_2 source, b cacheRequest, g_2 cacheSink) {
        this.val$d = source;
        this.val$e = cacheRequest;
        this.val$f = cacheSink;
    }

    @Override
    public void close() throws IOException {
        if (!c && !b7.b.a(this, 100, TimeUnit.MILLISECONDS)) {
            c = true;
            val$e.abort();
        }
        // The upstream source is closed in every case, after any abort.
        val$d.close();
    }

    @Override
    public long read(f_2 sink, long byteCount) {
        try {
            j_2.b(sink, "sink");

            long bytesRead;
            try {
                // keeps the IOException catch below legal
                if (false) {
                    throw (IOException) null;
                }
                bytesRead = val$d.read(sink, byteCount);
            } catch (IOException e) {
                if (!c) {
                    c = true;
                    val$e.abort();
                }
                throw e;
            }
            // -1 marks end of stream, which is when the cache sink gets closed.
            if (bytesRead == -1) {
                if (!c) {
                    c = true;
                    val$f.close();
                }
                return -1;
            }
            /*Copy `byteCount` bytes from this source to `out`, starting at `sourceOffset`.*/
            sink.a(val$f.e(), sink.t() - bytesRead, bytesRead);
            val$f.j();
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public a0_2 timeout() {
        return val$d.timeout();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
