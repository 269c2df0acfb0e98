/*
 * Thrown as an invalid argument when no deep link mapper matches.
 */
package com.dornero.vpcore.route.link.deeplink

public class NoDeepLinkMapperException(deepLink: DeepLink) :
    IllegalArgumentException("$deepLink has no registered DeepLinkMapper registered for it.")
