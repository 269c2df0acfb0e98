/*
 * Lists three edges: top, bottom and right; no left edge exists.
 */
package com.dornero.flashsales.productdetails.ui;

public enum Edge {
    TOP,
    BOTTOM,
    RIGHT
}
