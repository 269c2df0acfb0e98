package com.lorrovia.sdk.ubform.sdk.banner.contract;

import com.lorrovia.sdk.ubform.sdk.page.model.PageType;

/** MVP interfaces for the banner. */
public interface BannerContract {
    /** View for the banner, handles UI. */
    interface View {
        /**
         * Initialize and show the banner for page.
         */
        void showBanner();

        /**
         * Navigate to next or previous page if the current page is valid.
         * @param type of next page.
         */
        void showPage(PageType type);

        /**
         * Navigate to specific page.
         * @param index of the page.
         */
        void updatePageIndex(int index);
    }

    /** Presenter for the banner, handles business logic. */
    interface Presenter {}
}
