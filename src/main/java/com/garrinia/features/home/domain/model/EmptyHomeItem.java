package com.garrinia.features.home.domain.model;

/**
 * Shared placeholder item whose url and label are both empty strings; use INSTANCE rather than new
 * objects.
 */
public final class EmptyHomeItem extends Redirect2 {

    public static final EmptyHomeItem INSTANCE = new EmptyHomeItem();

    public static final String TITLE = "";

    public static final String SUBTITLE = "";

    public EmptyHomeItem() {
    }

    /**
     * Returns TITLE, which is empty, so the url is never null.
     */
    @Override
    public String getUrl() {
        return TITLE;
    }

    /**
     * Returns SUBTITLE, which is empty, so the label is never null.
     */
    @Override
    public String getLabel() {
        return SUBTITLE;
    }

}
