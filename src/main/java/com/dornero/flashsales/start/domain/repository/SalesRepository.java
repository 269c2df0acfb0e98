package com.dornero.flashsales.start.domain.repository;

import com.dornero.flashsales.core.entity.Sales;

import io.reactivex.Single;

public interface SalesRepository {
  /**
   * Loads one sale by its key, delivered through the reactive type Single.
   */
  Single<Sales> loadSales(String sale);
}
