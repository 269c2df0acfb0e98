package com.dornero.flashsales.home.domain.repository;

import com.dornero.flashsales.home.domain.entity.CatalogTree;

import io.reactivex.Single;

/**
 * Repository contract
 */
public interface SalesHomeRepository {

    /**
     * Request home catalog tree
     */
    Single<CatalogTree> getCatalogTree(String backgroundColor);

}
