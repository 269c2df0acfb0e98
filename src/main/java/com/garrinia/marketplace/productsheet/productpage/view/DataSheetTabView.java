/*
 * Contract for one data-sheet tab view that holds a title, text content and a click listener.
 */
package com.garrinia.marketplace.productsheet.productpage.view;

import android.view.View;

public interface DataSheetTabView {
    void setTabData(String data);

    String getContent();

    void setTitle(String title);

    String getTitle();

    void setOnClickListener(View.OnClickListener listener);
}
