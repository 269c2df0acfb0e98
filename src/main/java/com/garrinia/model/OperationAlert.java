/*
 * DBFlow model holding an alert id, member id, brand flag and row id.
 */
package com.garrinia.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class OperationAlert extends BaseModel {
    public int operationAlertId;

    public int memberId;

    public boolean isBrandAlert;

    public long id;
}
