/*
 * Dagger factory for ReturnReasonsCache that needs no inputs. One factory object lives in
 * InstanceHolder, while every get() or newInstance() call constructs a separate cache, so two
 * results are distinct objects.
 */
package com.dornero.features.returns.returns.data.cache;

import dagger.internal.Factory;

public final class ReturnReasonsCacheFactory implements Factory<ReturnReasonsCache> {

    public static final class InstanceHolder {
        public static final ReturnReasonsCacheFactory instance = new ReturnReasonsCacheFactory();

        public static ReturnReasonsCacheFactory getInstance() {
            return instance;
        }
    }

    public static ReturnReasonsCacheFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ReturnReasonsCache newInstance() {
        return new ReturnReasonsCache();
    }

    @Override
    public ReturnReasonsCache get() {
        return newInstance();
    }
}
