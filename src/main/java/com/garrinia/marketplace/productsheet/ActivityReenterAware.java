/*
 * Callback for fragments that react when their activity is re-entered, receiving the returned data
 * intent.
 */
package com.garrinia.marketplace.productsheet;

import android.content.Intent;

public interface ActivityReenterAware {
    void handleReenter(Intent data);
}
