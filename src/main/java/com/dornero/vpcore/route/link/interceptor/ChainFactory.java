/*
 * Supplies an interceptor chain through createChain, typed by the same mapper and link types that
 * the chain passes along.
 */
package com.dornero.vpcore.route.link.interceptor;

public interface ChainFactory<Mapper, Link> {
    Chain<Mapper, Link> createChain();
}
