/*
 * Names a horizontal direction; only left and right exist.
 */
package com.dornero.flashsales.productdetails.tracking;

public enum Direction {
    LEFT,
    RIGHT
}
