/*
 * Response whose datas wrapper carries the operations as a concrete ArrayList, reached through
 * datas.operations, unlike the List used by the custom-operations response.
 */
package com.garrinia.ws.result.operation;

import com.garrinia.ws.model.Operation;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetOperationsResult extends WsMsgResult {

    public GetOperationWrapper datas;

    public static class GetOperationWrapper {
        /**
         * List of all operations
         */
        public ArrayList<Operation> operations;

    }

}
