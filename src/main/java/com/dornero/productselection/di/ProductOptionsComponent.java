/*
 * Component contract: its factory takes host dependencies plus one product, and inject fills a
 * product selection fragment's fields.
 */
package com.dornero.productselection.di;

import com.dornero.flashsales.core.entity.ProductInfo;
import com.dornero.productselection.ui.ProductSelectionFragment;

public interface ProductOptionsComponent {
  interface Factory {
    ProductOptionsComponent create(ProductOptionsDependencies dependencies, ProductInfo product);
  }

  void inject(ProductSelectionFragment fragment);
}
