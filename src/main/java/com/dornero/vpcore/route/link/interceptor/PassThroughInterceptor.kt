package com.dornero.vpcore.route.link.interceptor

/**
 * The last interceptor of every chain: returns the link unchanged.
 */
class PassThroughInterceptor<Mapper : Any, Link> : LinkInterceptor<Mapper, Link> {

    /**
     * Ends the chain without calling proceed, so nothing runs after it.
     */
    override fun intercept(chain: Chain<Mapper, Link>, mapper: Mapper, link: Link): Link = link
}
