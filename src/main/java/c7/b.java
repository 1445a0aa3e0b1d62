/*
 * Cache write handle: body() gives its sink, abort() abandons it.
 */
package c7;

import m7.x_2;

public interface b {
    /** 返回用户响应主体的写入流 */
    x_2 body();

    void abort();
}
