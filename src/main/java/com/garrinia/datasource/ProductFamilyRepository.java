/*
 * Keeps a process-wide in-memory store of product families, catalog filters and a sort mode,
 * reached through the InstanceHolder singleton. Callers load families with setProductFamilies or
 * addProductFamily. They read them back through getFilteredFamilies or getFilteredInStockFamilies,
 * which narrow by stock status, keep only requested IDs and sort by price according to sortType.
 */
package com.garrinia.datasource;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.catalog.AscendingPriceComparator;
import com.garrinia.features.catalog.DescendingPriceComparator;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductFamilyRepository
{
  public List<ProductFamily> productFamilies;
  public List<? extends CatalogFilter> filters;
  /**
   * In filterAndSort, 1 sorts by ascending price and 2 by descending price. 0, the default, or any
   * other value leaves order unchanged.
   */
  public int sortType = 0;
  
  public static ProductFamilyRepository getInstance()
  {
    return ProductFamilyRepository.InstanceHolder.getInstance();
  }
  
  public void addProductFamily(ProductFamily productFamily)
  {
    int index;
    if (productFamilies == null) {
      productFamilies = new ArrayList();
    }
    // indexOf relies on ProductFamily equality, so an equal family already present is replaced at
    // its position instead of being appended a second time.
    index = productFamilies.indexOf(productFamily);
    if (index == -1) {
      productFamilies.add(productFamily);
    } else {
      productFamilies.set(index, productFamily);
    }
  }
  
  public final List<ProductFamily> filterAndSort(List<ProductFamily> list, List<ProductFamilySearch> filteredIds, boolean showSoldOutProducts)
  {
    // With empty filteredIds no ID filtering happens. Otherwise a family is kept if its id matches
    // any search entry, in the order of list rather than of filteredIds.
    if (!CollectionUtils.isEmpty(filteredIds))
    {
      List<ProductFamily> filteredList = new ArrayList();
      for (ProductFamily productFamily : list)
      {
        for (ProductFamilySearch searchId : filteredIds)
        {
          if (productFamily.id == searchId.id)
          {
            filteredList.add(productFamily);
            break;
          }
        }
      }
      list = filteredList;
    }
    // Collections.sort works in place on whichever list is current: the new filtered list when IDs
    // were given, otherwise the list passed in.
    switch (sortType)
    {
    case 1: 
      Collections.sort(list, new AscendingPriceComparator(showSoldOutProducts));
      break;
    case 2: 
      Collections.sort(list, new DescendingPriceComparator(showSoldOutProducts));
    }
    return list;
  }
  
  public List<ProductFamily> getInStockFamilies(boolean soldOutProducts)
  {
    List<ProductFamily> inStockProductFamilies = new ArrayList();
    for (ProductFamily productFamily : getProductFamilies())
    {
      // A stockStatus of 1 is always kept, 2 only when soldOutProducts is true, and any other
      // value is dropped.
      if ((productFamily.stockStatus == 1) || ((productFamily.stockStatus == 2) && (soldOutProducts))) {
        inStockProductFamilies.add(productFamily);
      }
    }
    return inStockProductFamilies;
  }
  
  public List<? extends CatalogFilter> getFilters()
  {
    return filters == null ? new ArrayList() : filters;
  }
  
  public List<ProductFamily> getFilteredInStockFamilies(List<ProductFamilySearch> filteredIds, boolean showSoldOutProducts)
  {
    List<ProductFamily> filteredFamilies = getInStockFamilies(showSoldOutProducts);
    return filterAndSort(filteredFamilies, filteredIds, showSoldOutProducts);
  }
  
  public List<ProductFamily> getFilteredFamilies(List<ProductFamilySearch> filteredIds, boolean showSoldOutProducts)
  {
    List<ProductFamily> filteredFamilies = getProductFamilies();
    return filterAndSort(filteredFamilies, filteredIds, showSoldOutProducts);
  }
  
  public ProductFamily getFamilyById(int productFamilyId)
  {
    // Negative IDs return null without scanning. Otherwise the first family with that id wins, or
    // null when none matches.
    if (productFamilyId < 0) {
      return null;
    }
    for (ProductFamily productFamily : getProductFamilies())
    {
      if (productFamily.id == productFamilyId) {
        return productFamily;
      }
    }
    return null;
  }
  
  public List<ProductFamily> getProductFamilies()
  {
    return CollectionUtils.toArrayList(productFamilies);
  }
  
  public int getSortType()
  {
    return sortType;
  }
  
  public void resetSortType()
  {
    sortType = 0;
  }
  
  public void setFilters(List<? extends CatalogFilter> filters)
  {
    this.filters = filters;
  }
  
  public void setProductFamilies(List<ProductFamily> productFamilies)
  {
    // The list is stored as given, so later addProductFamily calls change the caller's list
    // object.
    this.productFamilies = productFamilies;
  }
  
  public void setSortType(int sortType)
  {
    this.sortType = sortType;
  }
  
  public static class InstanceHolder
  {
    public static final ProductFamilyRepository instance = new ProductFamilyRepository();
    
    public static ProductFamilyRepository getInstance()
    {
      return instance;
    }
  }
}
