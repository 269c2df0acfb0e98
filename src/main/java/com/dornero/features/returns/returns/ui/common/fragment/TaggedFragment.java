package com.dornero.features.returns.returns.ui.common.fragment;

/**
 * Interface used to identify a Fragment by a tag.
 */
public interface TaggedFragment {

    /**
     * Tag identifying this screen; kept stable so the same screen maps to the same tag each time.
     */
    String getScreenTag();
}
