/*
 * Forwards writes, flushes and closes to a delegate sink until one of them throws an IOException;
 * that failure is passed to the onException callback and marks the sink as failed. From then on
 * writes discard their bytes and flush and close do nothing, so the callback runs at most once.
 */
package c7;

import i6.s_2;

import java.io.IOException;

import m7.f_2;
import m7.j_2;
import m7.x_2;

public class e_2 extends j_2 {
    private final t6.b<IOException, s_2> e;
    private boolean d;

    @SuppressWarnings("unchecked")
    public e_2(x_2 delegate, t6.b<? super IOException, s_2> onException) {
        super(delegate);
        u6.j_2.b(delegate, "delegate");
        u6.j_2.b(onException, "onException");
        // The cast lets invoke receive the IOException; the callback was declared to accept any
        // supertype of it.
        this.e = (t6.b<IOException, s_2>) onException;
    }

    @Override
    public void a(f_2 source, long byteCount) {
        u6.j_2.b(source, "source");

        if(d) {
            // Once failed, the bytes are skipped from source instead of written, so the caller can
            // keep writing without errors.
            source.skip(byteCount);
        } else {
            try {
                // keeps the IOException catch below legal
                if (false) {
                    throw (IOException) null;
                }
                super.a(source, byteCount);
            } catch (IOException exception) {
                d = true;
                e.invoke(exception);
            }
        }

    }

    @Override
    public void flush() {
        if (!d) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                super.flush();
            } catch (IOException exception) {
                d = true;
                e.invoke(exception);
            }

        }
    }

    @Override
    public void close() {
        if (!d) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                super.close();
            } catch (IOException exception) {
                d = true;
                e.invoke(exception);
            }

        }
    }
}
