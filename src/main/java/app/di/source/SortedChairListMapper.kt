package app.di.source

import app.data.firebase.Resource
import app.model.RoomSeat
import j.l.c.y.c
import co.zalrirex.stream.GsonUtils

object SortedChairListMapper: (c) -> Resource<List<RoomSeat>> {
    // The last character of a chair id is its seat digit
    private fun chairNumber(roomSeat: RoomSeat): Int {
        val chairId = roomSeat.chairId
        // Throws on an empty id or a non-digit last character. Ids past seat 9 compare by last
        // digit only, e.g. "chair12" counts as 2.
        return chairId[chairId.lastIndex].toString().toInt()
    }
    override fun invoke(element: c): Resource<List<RoomSeat>> {
        // Sorted highest seat digit first, e.g. seats 3, 1, 2 come out 3, 2, 1.
        return  Resource.Success(
                element.c().mapNotNull {
                    val useSeat = GsonUtils.deserialize(GsonUtils.serialize(it.h()), RoomSeat::class.java)
                    useSeat.apply {
                        // Overwrites whatever chairId the JSON body held with it.e().
                        chairId = it.e()
                    }
                    useSeat
                }.sortedWith(Comparator { p0, p1 ->
                    chairNumber(p1).compareTo(chairNumber(p0))
                })
        )
    }
}
