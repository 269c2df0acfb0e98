/*
 * Runtime-retained annotation that marks int values as item view types. Its nested holder exposes
 * the codes 0 to 3 through a shared INSTANCE and getters.
 */
package com.dornero.orderpipe.abstraction.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ItemViewType {
    final ItemViewTypes DEFAULT = ItemViewTypes.INSTANCE;

    public static final class ItemViewTypes {
        public static final ItemViewTypes INSTANCE = new ItemViewTypes();
        /**
         * These fields are static but not final, so any code can reassign them, and every getter
         * then returns the new value.
         */
        public static int zero = 0;
        public static int one = 1;
        public static int two = 2;
        public static int three = 3;

        public final int getZero() {
            return zero;
        }

        public final int getOne() {
            return one;
        }

        public final int getTwo() {
            return two;
        }

        public final int getThree() {
            return three;
        }
    }
}
