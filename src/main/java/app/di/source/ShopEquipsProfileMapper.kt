/*
 * Builds a User from a database node and fills its shopEquips from the node's nested shopEquips
 * object, turning the avatarFrame and personalCard entries into NameFrameItem values in that
 * order. The node is parsed once into a JsonElement tree, which is read by hand and then converted
 * to User. The hand-built list replaces whatever Gson mapped for that field only when at least one
 * entry was found.
 */
package app.di.source

import app.data.firebase.Resource
import app.model.NameFrameItem
import app.model.User
import com.google.firebase.database.DataSnapshot
import com.google.gson.JsonElement
import co.zalrirex.stream.GsonUtils

object ShopEquipsProfileMapper: (DataSnapshot) -> Resource<User> {
    override fun invoke(element: DataSnapshot): Resource<User> {
        val shopEquips = arrayListOf<NameFrameItem>()
        val json = GsonUtils.serialize(element.value)
        val gson = GsonUtils.getGson()
        // Parsed into a JsonElement first so shopEquips can be read before the conversion to User.
        val u = gson.fromJson(json, JsonElement::class.java)

        val hasShopEquip = u.asJsonObject.get("shopEquips")

        // With no shopEquips key the list stays empty and the User keeps Gson's own mapping of
        // that field.
        if (hasShopEquip != null) {
            val shopEquip = u.asJsonObject.getAsJsonObject("shopEquips")
            if (shopEquip.asJsonObject.get("avatarFrame") != null) {
                val avatarFrame = shopEquip.asJsonObject.get("avatarFrame");
                val frameItem  = NameFrameItem().apply {
                    type = "AvatarFrame"
                    // Each present entry must be an object holding a string resourceUrl, or these
                    // accessor calls throw.
                    resourceUrl = avatarFrame.asJsonObject.get("resourceUrl").asString;
                }
                shopEquips.add(frameItem)
            }
            if (shopEquip.asJsonObject.get("personalCard") != null) {
                val avatarFrame = shopEquip.asJsonObject.get("personalCard");
                val frameItem  = NameFrameItem().apply {
                    type = "PersonalCard"
                    resourceUrl = avatarFrame.asJsonObject.get("resourceUrl").asString;
                }
                shopEquips.add(frameItem)

            }
        }
        val userItem = gson.fromJson(u, User::class.java)

        if (shopEquips.size > 0) {
            userItem.shopEquips = shopEquips
        }
        return Resource.Success(userItem)
    }
}
