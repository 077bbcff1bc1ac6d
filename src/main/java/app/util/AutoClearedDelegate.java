/*
 * Implements d_2 and holds one public value of type T.
 */
package app.util;

import f.b.k.e_2;

import t.f0.d_2;

public final class AutoClearedDelegate<T> implements d_2<e_2, T> {

    public T value;

}
