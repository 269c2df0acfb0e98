/*
 * Declares one private static long constant whose value is -1.
 */
package com.garrinia.model.home;

public final class CategoryTableKt {
      private static final long UNDEFINED = -1L;
}
