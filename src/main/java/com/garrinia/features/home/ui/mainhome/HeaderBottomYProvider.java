/*
 * Single-method contract that returns a header bottom Y value as a float.
 */
package com.garrinia.features.home.ui.mainhome;

public interface HeaderBottomYProvider {

    float getHeaderBottomY();

}
