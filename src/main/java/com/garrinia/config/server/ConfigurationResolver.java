/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.garrinia.config.server;

public interface ConfigurationResolver {

}
