// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// saves (inserts, updates, deletes) a list of models through their adapter in one transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class FastStoreModelTransaction<TModel> implements ITransaction {

    interface ProcessModelList<TModel> {
        void processModel(List<TModel> models, ModelAdapter<TModel> adapter, DatabaseWrapper wrapper);
    }

    private final List<TModel> models;
    private final ModelAdapter<TModel> modelAdapter;
    private final ProcessModelList<TModel> processModelList;

    FastStoreModelTransaction(Builder<TModel> builder) {
        models = builder.models;
        modelAdapter = builder.modelAdapter;
        processModelList = builder.processModelList;
    }

    public static <TModel> Builder<TModel> saveBuilder(ModelAdapter<TModel> modelAdapter) {
        return new Builder<>((models, adapter, wrapper) -> adapter.saveAll(models, wrapper), modelAdapter);
    }

    public static <TModel> Builder<TModel> insertBuilder(ModelAdapter<TModel> modelAdapter) {
        return new Builder<>((models, adapter, wrapper) -> adapter.insertAll(models, wrapper), modelAdapter);
    }

    public static <TModel> Builder<TModel> updateBuilder(ModelAdapter<TModel> modelAdapter) {
        return new Builder<>((models, adapter, wrapper) -> adapter.updateAll(models, wrapper), modelAdapter);
    }

    public static <TModel> Builder<TModel> deleteBuilder(ModelAdapter<TModel> modelAdapter) {
        return new Builder<>((models, adapter, wrapper) -> adapter.deleteAll(models, wrapper), modelAdapter);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        if (models != null) {
            processModelList.processModel(models, modelAdapter, databaseWrapper);
        }
    }

    public static final class Builder<TModel> {

        final ProcessModelList<TModel> processModelList;
        final ModelAdapter<TModel> modelAdapter;
        final List<TModel> models = new ArrayList<>();

        Builder(ProcessModelList<TModel> processModelList, ModelAdapter<TModel> modelAdapter) {
            this.processModelList = processModelList;
            this.modelAdapter = modelAdapter;
        }

        public Builder<TModel> add(TModel model) {
            models.add(model);
            return this;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        @SafeVarargs
        public final Builder<TModel> addAll(TModel... models) {
            this.models.addAll(Arrays.asList(models));
            return this;
        }

        public FastStoreModelTransaction<TModel> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
