/*
 * Narrows the generic link interceptor contract to fragment links, so one name covers interceptors
 * that take a fragment name mapper and return a fragment link.
 */
package com.dornero.vpcore.route.link.fragment.chain;

import com.dornero.vpcore.route.link.fragment.FragmentLink;
import com.dornero.vpcore.route.link.fragment.FragmentName;
import com.dornero.vpcore.route.link.fragment.FragmentNameMapper;
import com.dornero.vpcore.route.link.interceptor.LinkInterceptor;

public interface FragmentLinkInterceptor extends LinkInterceptor<FragmentNameMapper<? extends FragmentName>, FragmentLink<? extends FragmentName>>{
}
