package com.dornero.vpcore.route.link.interceptor;

/**
 * A routing hook that can rewrite a link or pass it along through the chain.
 */
public interface LinkInterceptor<Mapper, Link> {
    /**
     * Intercept a route.
     * <p>
     * Implementations of this method should use the passed {@link Chain#proceed(Object, Object)} to proceed
     * the route.
     *
     * @param chain The current chain of interceptors.
     * @param mapper The name mapper with link params
     * @param link The link to route
     * @return The resulting route.
     */
    Link intercept(Chain<Mapper, Link> chain, Mapper mapper, Link link);
}
