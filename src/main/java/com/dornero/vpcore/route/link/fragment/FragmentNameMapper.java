package com.dornero.vpcore.route.link.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentNameMapper<T extends FragmentName> {

    /**
     * Returns a list of names related to the type
     */
    T[] getNames();

    /**
     * Gives the fragment class for a link whose name belongs to this mapper's type.
     */
    Class<? extends Fragment> getFragmentClass(FragmentLink<? extends T> link);
}
