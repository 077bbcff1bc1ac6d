package app.common.animation

/** The shared headset watcher (HeadsetUtils' singleton), as the SDK's Kotlin files name it. */
val headsetUtils: HeadsetUtils get() = HeadsetUtils.getHeadsetUtils()
