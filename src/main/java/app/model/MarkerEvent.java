/*
 * Empty class with no fields; only its type carries meaning.
 */
package app.model;

public final class MarkerEvent {
}
