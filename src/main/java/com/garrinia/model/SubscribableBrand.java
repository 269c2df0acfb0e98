/*
 * DBFlow model whose only state is an integer operation id.
 */
package com.garrinia.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SubscribableBrand extends BaseModel {
    public int operationId;
}
