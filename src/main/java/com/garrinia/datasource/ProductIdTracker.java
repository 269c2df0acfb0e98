/*
 * Keeps a process-wide set of product ids, shared through the SingletonHolder instance, to tell
 * which products have already been recorded.
 */
package com.garrinia.datasource;

import com.garrinia.ws.model.Product;

import java.util.HashSet;
import java.util.Set;

/**
 * Object to store and manage product ids
 */
public class ProductIdTracker {
    public Set<Integer> productIds;

    public static class SingletonHolder {
        public static final ProductIdTracker INSTANCE = new ProductIdTracker();

        public static ProductIdTracker getInstance() {
            return INSTANCE;
        }
    }

    public static ProductIdTracker getInstance() {
        return ProductIdTracker.SingletonHolder.getInstance();
    }

    public ProductIdTracker() {
        productIds = new HashSet<>();
    }

    /**
     * Returns false for an id that is already present, so callers can tell a first sighting from a
     * repeat.
     */
    public boolean add(int productId) {
        return productIds.add(productId);
    }

    public boolean contains(int productId) {
        return productIds.contains(productId);
    }

    /**
     * Checks every product without stopping early, and an empty array gives true. For example, ids
     * {1, 2} checked against products 1 and 3 give false.
     */
    public boolean containsAll(Product[] products) {
        boolean hasAll = true;
        for (Product product : products) {
            if (!productIds.contains(product.id)) {
                hasAll = false;
            }
        }
        return hasAll;
    }

    public void clear() {
        productIds.clear();
    }
}
