package com.dornero.vpcore.route.link;

/**
 * Whatever jumps from a place to another.
 */
public interface Link {
}
