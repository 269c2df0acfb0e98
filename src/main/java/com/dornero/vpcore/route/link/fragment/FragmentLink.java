package com.dornero.vpcore.route.link.fragment;

import android.os.Parcelable;

import com.dornero.vpcore.route.link.Link;
import com.dornero.vpcore.route.link.ParcelableParameter;

/**
 * Parcelable link naming a target fragment and its parameter.
 */
public interface FragmentLink<T extends FragmentName> extends Link, Parcelable {
    T getFragmentName();
    ParcelableParameter getParameter();
}
