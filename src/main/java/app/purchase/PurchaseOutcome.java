/*
 * Enumerates four purchase outcomes; ordinals follow declaration order, PurchasedSuccessfully 0
 * through SubscriptionExpired 3.
 */
package app.purchase;

public enum PurchaseOutcome {
   PurchasedSuccessfully,
   Canceled,
   Refunded,
   SubscriptionExpired
}
