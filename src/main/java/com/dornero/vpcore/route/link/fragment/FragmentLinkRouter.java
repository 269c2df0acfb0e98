package com.dornero.vpcore.route.link.fragment;

import androidx.fragment.app.Fragment;

/**
 * Router's contract for routing fragments
 */
public interface FragmentLinkRouter {

    /**
     * Create a fragment.
     *
     * @param link  : Instance of a Link holding information to instantiate a fragment.
     * @return a fragment associated to the link.
     */
    Fragment createFragment(final FragmentLink<? extends FragmentName> link);
}
