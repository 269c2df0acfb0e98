/*
 * Creates a new chain on each call: the given interceptors, then a final step that returns the
 * link unchanged.
 */
package com.dornero.vpcore.route.link.interceptor

internal class ListChainFactory<Mapper : Any, Link>
    (
        private val interceptors: List<LinkInterceptor<Mapper, Link>>
) : ChainFactory<Mapper, Link> {

    override fun createChain(): Chain<Mapper, Link> = InterceptorChain(interceptors + PassThroughInterceptor())
}
