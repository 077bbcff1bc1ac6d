/*
 * Mutable item holding two drawable ints and a selection flag.
 */
package app.model

class SelectableItem(
        var name: String,
        var drawableInt: Int,
        var drawableIntSelect: Int,
        var isSelect: Boolean
)
