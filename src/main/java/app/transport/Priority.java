/*
 * Urgency level carried by each Event; Event's factories use DEFAULT and HIGHEST.
 */
package app.transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
