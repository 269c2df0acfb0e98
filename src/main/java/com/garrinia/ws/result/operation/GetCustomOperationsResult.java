/*
 * Response whose datas wrapper carries a List of Operation objects. Callers reach the operations
 * through datas.operations, so the wrapper sits between the response and the list.
 */
package com.garrinia.ws.result.operation;

import com.garrinia.ws.model.Operation;
import com.garrinia.ws.result.WsMsgResult;

import java.util.List;

public class GetCustomOperationsResult extends WsMsgResult {

    public GetCustomOperationWrapper datas;

    public static class GetCustomOperationWrapper {
        /**
         * List of all operations
         */
        public List<Operation> operations;

    }

}
