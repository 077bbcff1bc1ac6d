package app.model

/**
 * No range is enforced; any Float, including negatives, is accepted.
 */
class ColorRgb(
        // rValue : red value
        var rValue: Float,
        var gValue: Float,
        var bValue: Float
)
