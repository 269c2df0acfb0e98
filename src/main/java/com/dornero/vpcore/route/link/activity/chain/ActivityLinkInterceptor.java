/*
 * Specializes LinkInterceptor for activity routing, fixing its first type argument to an
 * ActivityNameMapper and its second to an ActivityLink, and adds no methods.
 */
package com.dornero.vpcore.route.link.activity.chain;

import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.activity.ActivityName;
import com.dornero.vpcore.route.link.activity.ActivityNameMapper;
import com.dornero.vpcore.route.link.interceptor.LinkInterceptor;

public interface ActivityLinkInterceptor extends LinkInterceptor<ActivityNameMapper<? extends ActivityName>, ActivityLink<? extends ActivityName>> {
}
