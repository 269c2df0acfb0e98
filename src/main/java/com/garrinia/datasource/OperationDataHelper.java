/*
 * Static helpers for the locally stored Operation table: they delete all rows, save a batch in one
 * transaction, and query by ID either directly or wrapped in RxJava Singles. One method forwards a
 * brand-alert request to CatalogService. queryOperations runs an IN query and then reorders the
 * rows to follow the requested ID order.
 */
package com.garrinia.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.Operation_Table;
import com.garrinia.ws.result.BrandAlertResult;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.volley.Requestable;

import java.util.ArrayList;
import java.util.List;

public class OperationDataHelper
{
  public static void clearOperations()
  {
    com.raizlabs.android.dbflow.sql.language.Delete.table(Operation.class);
  }
  
  public static io.reactivex.Single<List<Operation>> observeOperations(final List<Integer> operationIds)
  {
    // fromCallable defers the query until subscription and delivers a thrown Exception as an
    // error.
    return io.reactivex.Single.fromCallable(() -> OperationDataHelper.queryOperations(operationIds));
  }
  
  public static void fetchOperationsWithBrandAlert(Requestable listener, ServiceCallback<BrandAlertResult> handler)
  {
    // With a null listener no request is made and handler is never called.
    if (listener == null) {
      return;
    }
    CatalogService.getOperationsWithBrandAlert(listener, handler);
  }
  
  public static io.reactivex.Single<Operation> observeOperation(final int operationId)
  {
    // When no row matches, queryOperation returns null, which RxJava 2 fromCallable reports to
    // subscribers as an error rather than a value.
    return io.reactivex.Single.fromCallable(() -> OperationDataHelper.queryOperation(operationId));
  }
  
  public static List<Operation> queryOperations(List<Integer> operationIds)
    throws Exception
  {
    List<Operation> allOperations = com.raizlabs.android.dbflow.sql.language.SQLite.select().from(Operation.class).where(Operation_Table.id.in(operationIds)).queryList();
    return filterOperationsById(operationIds, allOperations);
  }
  
  @Nullable
  public static Operation queryOperation(int operationId)
    throws Exception
  {
    return (Operation)com.raizlabs.android.dbflow.sql.language.SQLite.select().from(Operation.class).where(Operation_Table.id.eq(operationId)).querySingle();
  }
  
  public static void saveOperations(List<Operation> operations)
  {
    FlowManager.getDatabase(AppDatabase.class).executeTransaction(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Operation.class)).addAll(operations).build());
  }
  
  @VisibleForTesting
  public static List<Operation> filterOperationsById(List<Integer> operationIds, @NonNull List<Operation> cachedOperation)
  {
    // The result follows operationIds, not database order. Ids [7, 3, 7] over cached rows [3, 7]
    // give [7, 3], with the second 7 skipped by contains. Ids absent from the cache are dropped.
    List<Operation> list = new ArrayList<>(cachedOperation.size());
    for (Integer id : operationIds)
    {
      int operationId = id;
      for (Operation operation : cachedOperation)
      {
        if (operation.id == operationId)
        {
          if (!list.contains(operation)) {
            list.add(operation);
          }
          break;
        }
      }
      // Once every cached row is placed, later ids cannot add anything, so the loop ends early.
      if (list.size() == cachedOperation.size()) {
        break;
      }
    }
    return list;
  }
}
