/*
 * An empty interface with no members, used as the host parameter type of the notification helper
 * methods.
 */
package com.garrinia.marketplace.purchase.notification;

public interface MktCartNotificationChecker {
}
