/*
 * Static entry points for Java callers, each forwarding its arguments unchanged; c returns the
 * first constant of a WireEnum type whose value is 0, or null if there is none.
 */
package j.x.a.r

import com.squareup.wire.WireEnum

object b {
    @JvmStatic
    fun a(first: Any?, second: Any?, third: Any?): Int = d_2.a(first, second, third)

    @JvmStatic
    fun b(first: Any?, second: Any?): Boolean = d_2.b(first, second)

    @JvmStatic
    fun <E : WireEnum> c(type: Class<E>): E? = c.a(type)

    @JvmStatic
    fun <T> d(name: String, list: List<T>): List<T> = d_2.c(name, list)

    @JvmStatic
    fun <K, V> e(name: String, map: Map<K, V>): Map<K, V> = d_2.d(name, map)

    @JvmStatic
    fun <T> f(): List<T> = d_2.e()

    @JvmStatic
    fun <K, V> g(): Map<K, V> = d_2.f()
}
