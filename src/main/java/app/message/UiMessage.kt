package app.message

/**
 * A message for a screen: its key (kept as the tag of the view that shows it) and its text in the
 * current language; an empty text clears the message.
 */
data class UiMessage(val tag: String, val text: String) {
    val message: String get() = text
    val description: String get() = text
    val detail: String get() = text
    val error: String get() = text
}
