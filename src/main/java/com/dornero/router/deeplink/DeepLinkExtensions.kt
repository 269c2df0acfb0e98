/*
 * Adds companion factories that turn a Uri or a string into a UriDeepLink through DeepLinkFactory.
 * It also adds helpers that detect a "redirect" path segment and rebuild the Uri that follows it.
 */
package com.dornero.router.deeplink

import android.net.Uri
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

fun UriDeepLink.Companion.fromUri(uri: Uri): UriDeepLink = DeepLinkFactory.createDeepLink(uri)

fun UriDeepLink.Companion.fromUriString(uriString: String): UriDeepLink = DeepLinkFactory.parseDeepLink(uriString)

/**
 * Example: segments [a, redirect, shop, x, y] give authority "shop" and path "x/y", keeping this
 * link's scheme and query; with nothing after "redirect", first() throws NoSuchElementException.
 */
fun UriDeepLink.toRedirectUri(): Uri =
    pathSegments
        .dropWhile { it != "redirect" }
        .drop(1)
        .run {
            val uriSchemeString = first()
            val redirectedPath = drop(1).joinToString("/")

            Uri.Builder()
                .scheme(scheme.value)
                .authority(uriSchemeString)
                .path(redirectedPath)
                .query(parameter.uri.query)
                .build()
        }

fun UriDeepLink.isRedirect(): Boolean = pathSegments.contains("redirect")
