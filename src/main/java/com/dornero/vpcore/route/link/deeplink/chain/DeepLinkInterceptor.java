/*
 * LinkInterceptor specialized with a DeepLinkMapper and a DeepLink as type arguments, adding no
 * methods of its own.
 */
package com.dornero.vpcore.route.link.deeplink.chain;

import com.dornero.vpcore.route.link.deeplink.DeepLink;
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper;
import com.dornero.vpcore.route.link.interceptor.LinkInterceptor;

public interface DeepLinkInterceptor extends LinkInterceptor<DeepLinkMapper<? extends DeepLink>, DeepLink> {
}
