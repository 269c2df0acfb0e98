package com.dornero.vpcore.route.link;

/**
 * Parameters used to launch an action from a link
 */
public interface Parameter {
}
