/*
 * A copy-on-write mutable list that reads through the list it was given until the first add, set
 * or removeAt. That first write replaces b with an ArrayList copy, so the change lands only in the
 * copy and a stays untouched. Serialization writes a plain ArrayList of the current contents.
 */
package j.x.a.r

import java.io.ObjectStreamException
import java.io.Serializable
import java.util.RandomAccess

internal class e_2<T>(immutableList: List<T>) : AbstractMutableList<T>(), RandomAccess, Serializable {
    @JvmField
    val a: List<T> = immutableList
    /**List in use; replaced by a mutable copy of [a] on the first write.*/
    @JvmField
    var b: List<T> = immutableList

    override fun add(index: Int, element: T) {
        // An identity check: if b is still a, no copy has been made yet.
        if (b === a) b = ArrayList(a)
        (b as ArrayList<T>).add(index, element)
    }
    override val size: Int
        get() = b.size
    override fun get(index: Int): T = b[index]

    override fun set(index: Int, element: T): T {
        if (b === a) {
            b = ArrayList(a);
        }
        return (b as ArrayList<T>).set(index, element);
    }

    override fun removeAt(index: Int): T {
        if (b === a) {
            b = ArrayList(a);
        }
        val removed = (b as ArrayList<T>).removeAt(index);
        return removed;
    }

    fun g(): List<T> = b

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return ArrayList(b);
    }
}
