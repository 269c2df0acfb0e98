/*
 * An interface with no members, so implementing it requires no methods.
 */
package com.dornero.address.abstraction;

public interface AddressListRepository {
}
