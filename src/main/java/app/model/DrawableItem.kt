/*
 * Mutable holder pairing a name string with an integer drawableInt.
 */
package app.model

class DrawableItem(
        var name: String,
        var drawableInt: Int
)
