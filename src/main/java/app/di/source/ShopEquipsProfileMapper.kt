package app.di.source

import app.data.firebase.Resource
import app.model.NameFrameItem
import app.model.User
import j.l.c.y.c
import j.l.d.k_2
import co.zalrirex.stream.GsonUtils

object ShopEquipsProfileMapper: (c) -> Resource<User> {
    override fun invoke(element: c): Resource<User> {
        val shopEquips = arrayListOf<NameFrameItem>()
        val json = GsonUtils.serialize(element.h())
        val gson = GsonUtils.getGson()
        // Parsed into k_2 first so shopEquips can be read before the conversion to User.
        val u = gson.k(json, k_2::class.java) as k_2

        val hasShopEquip = u.e().x("shopEquips")

        if (hasShopEquip != null) {
            val shopEquip = u.e().y("shopEquips")
            if (shopEquip.e().x("avatarFrame") != null) {
                val avatarFrame = shopEquip.e().x("avatarFrame");
                val frameItem  = NameFrameItem().apply {
                    type = "AvatarFrame"
                    // Only resourceUrl is kept from each equip. The type string marks which slot
                    // it came from.
                    resourceUrl = avatarFrame.e().x("resourceUrl").g();
                }
                shopEquips.add(frameItem)
            }
            if (shopEquip.e().x("personalCard") != null) {
                val avatarFrame = shopEquip.e().x("personalCard");
                val frameItem  = NameFrameItem().apply {
                    type = "PersonalCard"
                    resourceUrl = avatarFrame.e().x("resourceUrl").g();
                }
                // The avatar frame is always listed before the personal card.
                shopEquips.add(frameItem)

            }
        }
        // The User is built from the same parsed tree as the equips.
        val userItem = gson.g(u, User::class.java)

        // With no equip found, userItem keeps whatever shopEquips Gson produced.
        if (shopEquips.size > 0) {
            userItem.shopEquips = shopEquips
        }
        return Resource.Success(userItem)
    }
}
