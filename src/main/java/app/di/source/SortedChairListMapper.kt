package app.di.source

import app.data.firebase.Resource
import app.model.RoomSeat
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

object SortedChairListMapper: (DataSnapshot) -> Resource<List<RoomSeat>> {
    // The last character of a chair id is its seat digit
    private fun chairNumber(roomSeat: RoomSeat): Int {
        val chairId = roomSeat.chairId
        // Throws on an empty id or a non-digit last character. Ids past seat 9 compare by last
        // digit only, e.g. "chair12" counts as 2.
        return chairId[chairId.lastIndex].toString().toInt()
    }
    override fun invoke(element: DataSnapshot): Resource<List<RoomSeat>> {
        // Sorted by seat digit, e.g. seats 3, 1, 2 come out 1, 2, 3: index i is seat i + 1, as
        // the chair grid and the talk room number them.
        return  Resource.Success(
                element.children.mapNotNull {
                    val useSeat = GsonUtils.deserialize(GsonUtils.serialize(it.value), RoomSeat::class.java)
                    useSeat.apply {
                        // Overwrites whatever chairId the JSON body held with the seat key.
                        chairId = it.key
                    }
                    useSeat
                }.sortedWith(Comparator { first, second ->
                    chairNumber(first).compareTo(chairNumber(second))
                })
        )
    }
}
