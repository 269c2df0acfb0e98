/*
 * Implemented by any object that can hand out the address form component.
 */
package com.dornero.features.address.editing.di;

public interface AddressFormComponentProvider {

	AddressFormComponent getAddressFormComponent();
}
