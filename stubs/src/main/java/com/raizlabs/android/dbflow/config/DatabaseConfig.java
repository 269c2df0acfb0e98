// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): per-database settings given
// at FlowManager.init (the file name the database is opened under).
package com.raizlabs.android.dbflow.config;

public final class DatabaseConfig {

    private final Class<?> databaseClass;
    private final String databaseName;

    DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        databaseName = builder.databaseName;
    }

    public static Builder builder(Class<?> database) {
        return new Builder(database);
    }

    public Class<?> databaseClass() {
        return databaseClass;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public static final class Builder {

        final Class<?> databaseClass;
        String databaseName;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder databaseName(String name) {
            databaseName = name;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
