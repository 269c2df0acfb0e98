/*
 * A Navigation case carrying a page index that is set once at construction and read through
 * getPageIndex.
 */
package com.garrinia.features.home.presentation.singlehome;

public final class PageState extends Navigation {
    public final int pageIndex;

    public PageState(int index) {
        super();
        pageIndex = index;
    }
    public final int getPageIndex() {
        return this.pageIndex;
    }
}
