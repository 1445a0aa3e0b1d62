/*
 * Answers each request from a cache, from the network, or from both. A strategy built from the
 * current time, the request and any cached candidate yields a network request and a cached
 * response, either possibly null: neither gives a synthetic 504, cache only returns the cached
 * copy, and otherwise the chain is called. A 304 merges fresh headers into the cached response and
 * updates the cache; other network responses may be written to the cache as they are read, through
 * a$b.
 */
package c7;

import a7.b0_2;
import a7.d0_2;
import a7.f0_2;
import a7.g0_2;
import a7.v_2;
import a7.x_2;

import e7.f_2;

import java.io.IOException;

import m7.g_2;
import m7.h_2;
import m7.p_2;

import u6.j_2;

public final class a implements x_2 {
    public static final a_2 b_3 = new a_2(null);
    private final a7.d_2 a_4;

    public a(a7.d_2 cache) {
        this.a_4 = cache;
    }

    // returns a response whose body is also written into the cache while it is read
    private final f0_2 a(b cacheRequest, f0_2 response) {
        if (cacheRequest == null) {
            return response;
        }
        m7.x_2 cacheBodySink = cacheRequest.body();
        g0_2 responseBody = response.n();
        if (responseBody == null) {
            j_2.a();
            throw null;
        }
        h_2 source = responseBody.source();
        g_2 cacheBody = p_2.a(cacheBodySink);
        a$b cacheWritingSource = new a$b(source, cacheRequest, cacheBody);
        String contentType = f0_2.a(response, "Content-Type", null, 2, null);
        long contentLength = response.n().contentLength();
        f0_2.a builder = response.x();
        // The new body reads through cacheWritingSource, so the cache entry fills only as far as
        // the caller reads the body; the Content-Type header and original length are kept.
        builder.a(new e7.h_2(contentType, contentLength, p_2.a(cacheWritingSource)));
        return builder.a();
    }

    @Override
    public f0_2 intercept(x_2.a chain) {
        j_2.b(chain, "chain");
        a7.d_2 cache = this.a_4;
        f0_2 cacheCandidate = cache != null ? cache.a(chain.request()) : null;
        long now = System.currentTimeMillis();

        c_2.b strategyFactory = new c_2.b(now, chain.request(), cacheCandidate);
        c_2 strategy = strategyFactory.a();
        d0_2 networkRequest = strategy.b();
        f0_2 cacheResponse = strategy.a();
        if (cache != null) {
            cache.a(strategy);
        }

        // A candidate the strategy rejected is not returned, so its body is passed to b7.b.a here.
        if (cacheCandidate != null && cacheResponse == null) {
            g0_2 candidateBody = cacheCandidate.n();
            if (candidateBody != null) {
                b7.b.a(candidateBody);
            }
        }

        // The strategy rules out the network yet has nothing cached, so a 504 response is built
        // without any network round trip.
        if (networkRequest == null && cacheResponse == null) {
            f0_2.a builder = new f0_2.a();
            builder.a(chain.request());
            builder.a(b0_2.HTTP_1_1);
            builder.a(504);
            builder.a("Unsatisfiable Request (only-if-cached)");
            builder.a(b7.b.c);
            builder.b(-1L);
            builder.a(System.currentTimeMillis());
            return builder.a();
        }
        f0_2 response;
        f0_2 networkResponse;
        // Cache-only path: the cached response is returned with a body-stripped copy of itself
        // attached.
        if (networkRequest == null) {
            if (cacheResponse == null) {
                j_2.a();
                throw null;
            }
            f0_2.a builder = cacheResponse.x();
            builder.a(a_2.a(b_3, cacheResponse));
            return builder.a();
        }

        networkResponse = null;
        try {
            networkResponse = chain.a(networkRequest);
        } finally {
            // Inside finally so it also runs when chain.a throws: the unused candidate's body is
            // handed to b7.b.a.
            if (networkResponse == null && cacheCandidate != null) {
                g0_2 candidateBody = cacheCandidate.n();
                if (candidateBody != null) {
                    b7.b.a(candidateBody);
                }
            }
        }
        if (cacheResponse != null) {
            // A 304 lets the cached body stand: headers are merged, values from the network
            // response are copied over, and the cache is updated with the combined response.
            if (networkResponse != null && networkResponse.q() == 304) {
                f0_2.a builder = cacheResponse.x();
                builder.a(a_2.a(b_3, cacheResponse.t(), networkResponse.t()));
                builder.b(networkResponse.C());
                builder.a(networkResponse.A());
                builder.a(a_2.a(b_3, cacheResponse));
                builder.b(a_2.a(b_3, networkResponse));
                response = builder.a();
                g0_2 networkBody = networkResponse.n();
                if (networkBody == null) {
                    j_2.a();
                    throw null;
                } else {
                    networkBody.close();
                    if (cache == null) {
                        j_2.a();
                        throw null;
                    } else {
                        cache.p();
                        cache.a(cacheResponse, response);
                        return response;
                    }
                }
            }
            // Reached when the network answered with anything but 304, or with null, so the cached
            // body goes unused and is handed to b7.b.a.
            g0_2 cacheBody = cacheResponse.n();
            if (cacheBody != null) {
                b7.b.a(cacheBody);
            }
        }

        if (networkResponse == null) {
            j_2.a();
            throw null;
        }
        f0_2.a builder = networkResponse.x();
        builder.a(a_2.a(b_3, cacheResponse));
        builder.b(a_2.a(b_3, networkResponse));
        response = builder.a();
        if (cache != null) {
            // Stored only when both checks accept the response and the request; cache.a(response)
            // supplies the cache request that a(...) then tees the body into.
            if (e7.e_2.a(response) && c_2.c.a(response, networkRequest)) {
                return a(cache.a(response), response);
            }

            // Otherwise, when f_2.a.a accepts networkRequest.f(), cache.b(networkRequest) is
            // called and any IOException from it is ignored, so the response is still returned.
            if (f_2.a.a(networkRequest.f())) {
                try {
                    // keeps the IOException catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.b(networkRequest);
                } catch (IOException exception) { }
            }
        }
        return response;
    }

    public static final class a_2 {
        private a_2() { }

        /**
         * A cached header is kept unless it is a Warning whose value z6.f_2.b accepts against "1",
         * or an end-to-end, non-content header the network also carries; then each end-to-end,
         * non-content network header is added. For example, cached ETag: x and Content-Type:
         * text/html with network ETag: y give Content-Type: text/html and ETag: y.
         */
        private final v_2 a(v_2 cachedHeaders, v_2 networkHeaders) {
            v_2.a result = new v_2.a();
            int index = 0;

            int size;
            String fieldName;
            for(size = cachedHeaders.size(); index < size; ++index) {
                fieldName = cachedHeaders.a(index);
                String value = cachedHeaders.b(index);
                if ((!z6.f_2.b("Warning", fieldName, true) || !z6.f_2.b(value, "1", false, 2, null))
                        && (a(fieldName) || !b(fieldName) || networkHeaders.a(fieldName) == null)) {
                    result.b(fieldName, value);
                }
            }

            index = 0;

            for(size = networkHeaders.size(); index < size; ++index) {
                fieldName = networkHeaders.a(index);
                if (!a(fieldName) && b(fieldName)) {
                    result.b(fieldName, networkHeaders.b(index));
                }
            }

            return result.a();
        }

        public static final v_2 a(a_2 headers, v_2 cachedHeaders, v_2 networkHeaders) {
            return headers.a(cachedHeaders, networkHeaders);
        }

        /**
         * Returns a copy with its body set to null, so attached prior responses carry no body; a
         * null response, or one without a body, is returned as is.
         */
        private final f0_2 a(f0_2 response) {
            if ((response != null ? response.n() : null) != null) {
                f0_2.a builder = response.x();
                builder.a((g0_2) null);
                response = builder.a();
            }

            return response;
        }

        public static final f0_2 a(a_2 headers, f0_2 response) {
            return headers.a(response);
        }

        /**
         * True for Content-Length, Content-Encoding and Content-Type, which the merge takes from
         * the cached side only.
         */
        private final boolean a(String fieldName) {
            boolean ignoreCase = true;
            boolean isContent = z6.f_2.b("Content-Length", fieldName, ignoreCase) || z6.f_2.b("Content-Encoding", fieldName, ignoreCase) || z6.f_2.b("Content-Type", fieldName, ignoreCase);
            return isContent;
        }

        /**
         * False for the connection-level names listed and true for all others; such
         * connection-level headers are kept from the cached side and never taken from the network.
         */
        private final boolean b(String fieldName) {
            boolean ignoreCase = true;
            boolean result = z6.f_2.b("Connection", fieldName, ignoreCase) || z6.f_2.b("Keep-Alive", fieldName, ignoreCase) || z6.f_2.b("Proxy-Authenticate", fieldName, ignoreCase) || z6.f_2.b("Proxy-Authorization", fieldName, ignoreCase) || z6.f_2.b("TE", fieldName, ignoreCase) || z6.f_2.b("Trailers", fieldName, ignoreCase) || z6.f_2.b("Transfer-Encoding", fieldName, ignoreCase) || z6.f_2.b("Upgrade", fieldName, ignoreCase);
            result = !result;
            return result;
        }

        public a_2(u6.g_2 marker) {
            this();
        }
    }
}
