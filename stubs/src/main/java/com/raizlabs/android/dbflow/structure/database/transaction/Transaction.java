// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a transaction run now (executeSync) or on the database's transaction thread (execute).
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Transaction {

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;

    Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
    }

    public ITransaction transaction() {
        return transaction;
    }

    public void execute() {
        databaseDefinition.getTransactionExecutor().execute(this::executeSync);
    }

    /**
     * This stub runs the transaction with no callbacks, whereas DBFlow's Builder also accepts
     * success and error callbacks that it reports to.
     */
    public void executeSync() {
        databaseDefinition.executeTransaction(transaction);
    }

    public static final class Builder {

        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }
}
