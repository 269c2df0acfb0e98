/*
 * Merges two requests into one operations list: the main list arrives through this callback, and
 * the custom list through getCustomOperationsCallbacks, which the caller must pass to the second
 * request. Each success stores its result in synchronized mergeResults. Once both are stored, a
 * null wrapper or list becomes an empty list and is logged, and the main operations followed by
 * the custom ones go to onOperationsRetrieved. Errors from both requests land in onRequestError,
 * which turns off the error dialog after the first one.
 */
package com.garrinia.ws.callbacks.operation;

import android.content.Context;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.result.operation.GetCustomOperationsResult;
import com.garrinia.ws.result.operation.GetOperationsResult;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * ServiceCallback to list operations.
 */
public abstract class GetOperationsCallbacks extends ServiceCallback<GetOperationsResult> {

    /**
     * Shared by both requests, so when both fail only the first shows an error dialog.
     */
    private boolean mErrorShown = false;
    private GetOperationsResult getOperationsResult;
    private GetCustomOperationsResult getCustomOperationsResult;
    /**
     * Delegates error handling and the dialog decision to the outer callback, so both requests
     * share mErrorShown.
     */
    public final GetCustomOperationsCallbacks getCustomOperationsCallbacks = new GetCustomOperationsCallbacks(getRequestContext()) {

        @Override
        public void onRequestError() {
            GetOperationsCallbacks.this.onRequestError();
        }

        @Override
        public void onUserCancelErrorDialog() {
            GetOperationsCallbacks.this.onUserCancelErrorDialog();
        }

        @Override
        public boolean showErrorDialog() {
            return GetOperationsCallbacks.this.showErrorDialog();
        }

        @Override
        public void onRequestSuccess(GetCustomOperationsResult pResult) {
            super.onRequestSuccess(pResult);
            onGetCustomOperationsResult(pResult);
        }
    };

    public GetOperationsCallbacks(Context pContext) {
        super(pContext);
    }

    private void deliverResults(List<Operation> getOperationsOperations, List<Operation> getCustomOperationsOperations) {
        // Sized to hold both lists; for example 5 main plus 2 custom gives 7, main operations
        // first.
        List<Operation> operations = new ArrayList<>(CollectionUtils.totalSize(getOperationsOperations, getCustomOperationsOperations));//concatenate the 2 lists
        operations.addAll(getOperationsOperations);
        operations.addAll(getCustomOperationsOperations);

        onOperationsRetrieved(operations);
    }

    //merge the result of the two calls, then deliver the result if both calls succeeded
    private synchronized void mergeResults(GetCustomOperationsResult pGetCustomOperationsResult, GetOperationsResult pGetOperationsResult) {
        if (pGetOperationsResult != null) {
            getOperationsResult = pGetOperationsResult;
        }
        if (pGetCustomOperationsResult != null) {
            getCustomOperationsResult = pGetCustomOperationsResult;
        }

        validateAndDeliverResults();
    }

    private void onGetCustomOperationsResult(GetCustomOperationsResult pGetCustomOperationsResult) {
        mergeResults(pGetCustomOperationsResult, null);
    }

    private void onGetOperationsResult(GetOperationsResult pGetOperationsResult) {
        mergeResults(null, pGetOperationsResult);
    }

    private void validateAndDeliverResults() {
        // Until both results are stored nothing is delivered; if one request fails, the other's
        // result is kept and onOperationsRetrieved is never called.
        if (getOperationsResult != null && getCustomOperationsResult != null) {
            List<Operation> getOperationsOperations, getCustomOperationsOperations;
            GetOperationsResult.GetOperationWrapper getOperationWrapper = getOperationsResult.datas;
            // A missing wrapper or list counts as empty and delivery still goes on; Timber logs an
            // exception object so the report carries a type and stack trace.
            if (getOperationWrapper == null) {
                getOperationsOperations = new ArrayList<>();
                Timber.e(new InvalidResponseException("getOperationsResult.datas == null"));
            } else {
                getOperationsOperations = getOperationWrapper.operations;
                if (getOperationsOperations == null) {
                    getOperationsOperations = new ArrayList<>();
                    Timber.e(new InvalidResponseException("getOperationsResult.datas.operations == null"));
                }
            }

            GetCustomOperationsResult.GetCustomOperationWrapper getCustomOperationWrapper = getCustomOperationsResult.datas;
            if (getCustomOperationWrapper == null) {
                getCustomOperationsOperations = new ArrayList<>();
                Timber.e(new InvalidResponseException("getCustomOperationsResult.datas == null"));
            } else {
                getCustomOperationsOperations = getCustomOperationWrapper.operations;
                if (getCustomOperationsOperations == null) {
                    getCustomOperationsOperations = new ArrayList<>();
                    Timber.e(new InvalidResponseException("getCustomOperationsResult.datas.operations == null"));
                }
            }

            deliverResults(getOperationsOperations, getCustomOperationsOperations);
        }
    }

    public abstract void onOperationsRetrieved(List<Operation> pOperations);

    @Override
    public void onRequestError() {
        // Only records the error and does not call super.
        mErrorShown = true;
    }

    @Override
    public boolean showErrorDialog() {
        return !mErrorShown;
    }

    @Override
    public void onRequestSuccess(GetOperationsResult pResult) {
        onGetOperationsResult(pResult);
    }

    /**
     * Only gives logged response problems a type and message; it is never thrown.
     */
    public class InvalidResponseException extends Exception {

        public InvalidResponseException(String msg) {
            super(msg);
        }
    }
}
