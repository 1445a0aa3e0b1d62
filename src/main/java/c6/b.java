/*
 * Abstract base whose constructor takes a key but does not store it.
 */
package c6;

import h5.l_2;

public abstract class b<K,T> extends l_2<T> {
	protected b(K key) {
	}
}
