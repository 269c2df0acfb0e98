/*
 * Response whose only own field, datas, holds its payload as one plain string.
 */
package com.garrinia.ws.result.operation;

import com.garrinia.ws.result.WsMsgResult;

public class GetAlertForOperationResult extends WsMsgResult {

    public String datas;

}
