/*
 * A single step of an interceptor chain: it takes a mapper and a link and returns the link that
 * results from passing them onward.
 */
package com.dornero.vpcore.route.link.interceptor;

public interface Chain<Mapper, Link> {
    Link proceed(Mapper mapper, Link activityLink);
}
