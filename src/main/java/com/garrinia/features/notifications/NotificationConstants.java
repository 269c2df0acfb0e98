/*
 * Declares an empty interface with no constants or methods.
 */
package com.garrinia.features.notifications;

public interface NotificationConstants {
}
