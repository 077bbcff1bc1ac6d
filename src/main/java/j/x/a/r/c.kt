package j.x.a.r

import com.squareup.wire.WireEnum

/**
 * type must be an enum class; otherwise enumConstants is null and this throws.
 */
object c
{
    /**Returns the first constant of [type] whose value is 0, or null if there is none.*/
    @JvmStatic
    fun <E : WireEnum> a(type: Class<E>): E? = type.enumConstants.firstOrNull { it.value == 0 }
}
