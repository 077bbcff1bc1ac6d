package app.core.marker

/**
 * The SDK database's data access object; it declares no queries.
 */
interface LocalDao : Marker
