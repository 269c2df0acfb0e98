/*
 * Injects the chooser activity, which obtains this subcomponent from the marketplace component.
 */
package com.garrinia.marketplace.purchase.addresschooser;

public interface AddressChooserSubComponent {
    void inject(AddressChooserActivity activity);
}
