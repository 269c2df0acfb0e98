/*
 * Each constant pairs a GraphQL scalar name with the fully qualified Java class that Apollo maps
 * its values to. For example, the "Long" scalar is mapped to java.lang.Long.
 */
package com.garrinia.navigation.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars and the Java classes their values are read into.
 */
public enum CustomType implements ScalarType {
  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public String className() {
      return "java.util.Date";
    }
  },

  DECIMAL {
    @Override
    public String typeName() {
      return "Decimal";
    }

    @Override
    public String className() {
      return "java.lang.Double";
    }
  },

  LONG {
    @Override
    public String typeName() {
      return "Long";
    }

    @Override
    public String className() {
      return "java.lang.Long";
    }
  }
}
