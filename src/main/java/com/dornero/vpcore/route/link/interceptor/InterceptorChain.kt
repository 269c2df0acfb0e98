package com.dornero.vpcore.route.link.interceptor

/**
 * A simple chain for steps.
 *
 * @param interceptors the list of all steps
 */
class InterceptorChain<Mapper : Any, Link> constructor(private val interceptors: List<LinkInterceptor<Mapper, Link>>) : Chain<Mapper, Link> {
    /**
     * Starts at -1 so the first proceed reads index 0; each proceed advances one step.
     */
    private var index: Int = -1

    override fun proceed(mapper: Mapper, link: Link): Link {
        // The index is never reset, so a chain serves one traversal; proceeding past the last
        // interceptor throws.
        val interceptor = interceptors[++index]
        return interceptor.intercept(this, mapper, link)
    }
}
