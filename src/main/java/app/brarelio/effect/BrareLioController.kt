package app.brarelio.effect

import app.model.ColorRgb

/**
 * Stand-in for the camera face-effect renderer (beauty filters, face reshaping, lipstick and
 * colour filters drawn on the camera preview). A renderer is not rebuilt here: this keeps the
 * settings that EffectCameraDialog applies, so they can be read back, and draws nothing.
 */
class BrareLioController {
    val faceValues = HashMap<String, Float>()
    var lipColor: ColorRgb? = null
        private set
    var filter: String? = null
        private set
    var eyelashBitmap = false
        private set

    fun setFaceSmoothing(value: Float) = put("smoothing", value)
    fun setFaceEyes(value: Float) = put("eyes", value)
    fun setFaceNose(value: Float) = put("nose", value)
    fun setFaceEyeBrow(value: Float) = put("eyeBrow", value)
    fun setFaceEyelash(value: Float) = put("eyelash", value)
    fun setFaceThin(value: Float) = put("thin", value)
    fun setFaceChin(value: Float) = put("chin", value)
    fun setFaceJawLine(value: Float) = put("jawLine", value)
    fun setFaceLipVertical(value: Float) = put("lipVertical", value)
    fun setFaceLipHorizontal(value: Float) = put("lipHorizontal", value)

    fun setFaceEyelashBitmap() {
        eyelashBitmap = true
    }

    fun setFaceLipStick(color: ColorRgb?, value: Float) = setFaceLips(color, value)

    fun setFaceLips(color: ColorRgb?, value: Float) {
        lipColor = color
        put("lips", value)
    }

    fun setFilter(name: String) {
        filter = name
    }

    fun resetFilter() {
        filter = null
    }

    fun resetEffect() {
        faceValues.clear()
        lipColor = null
        eyelashBitmap = false
    }

    private fun put(key: String, value: Float) {
        faceValues[key] = value
    }
}
