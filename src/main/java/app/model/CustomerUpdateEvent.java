/*
 * Empty marker posted on EventBus after a reward updates customer data.
 */
package app.model;

public final class CustomerUpdateEvent {
}
