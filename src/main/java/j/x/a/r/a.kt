/*
 * A read-only list that copies the given list into its own ArrayList at construction, so later
 * changes to the source do not show. Serialization writes an unmodifiable wrapper around that copy
 * instead of this class.
 */
package j.x.a.r

import java.io.ObjectStreamException
import java.io.Serializable
import java.util.Collections
import java.util.RandomAccess

internal class a<T>(list: List<T>) : AbstractList<T>(), RandomAccess, Serializable {
    @JvmField
    val b: ArrayList<T> = ArrayList(list)

    override val size: Int
        get() {
            return b.size
        }

    public override fun toArray(): Array<Any?> {
        return b.toTypedArray<Any?>()
    }

    override operator fun get(index: Int): T {
        return b[index]
    }

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return Collections.unmodifiableList(b)
    }
}
