/*
 * Thrown as an invalid argument when no name mapper covers an activity link.
 */
package com.dornero.vpcore.route.link.activity

public class NoActivityNameMapperException(activityLink: ActivityLink<out ActivityName>) :
    IllegalArgumentException("$activityLink has no registered ActivityNameMapper registered for it.")
