package com.dornero.flashsales.home.domain.repository;

import com.dornero.flashsales.home.domain.entity.CatalogTree;

import io.reactivex.h;

/**
 * Repository contract
 */
public interface SalesHomeRepository {

    /**
     * Request home catalog tree
     */
    h<CatalogTree> getCatalogTree(String backgroundColor);

}
