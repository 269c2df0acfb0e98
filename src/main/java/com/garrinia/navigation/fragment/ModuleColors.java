/*
 * Defines an immutable value type for a GraphQL response object with a required `__typename` and
 * two optional children, `mobile` and `tablet`. Each child holds its own `__typename` plus a
 * required `Color` fragment read from the child object itself. `Mapper` builds the tree top-down
 * from a `ResponseReader`. `marshaller()` writes it back in the same field order through a
 * `ResponseWriter`. Every class caches its hash code and string form in transient volatile fields,
 * derived from its final fields.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class ModuleColors implements GraphqlFragment {
    /**
     * The Mapper and the marshaller address entries by index, so the order here (0 `__typename`, 1
     * `mobile`, 2 `tablet`) must match both. The fourth argument is the optional flag: false for
     * `__typename`, true for both children.
     */
    public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("mobile", "mobile", null, true, Collections.emptyList()), ResponseField.forObject("tablet", "tablet", null, true, Collections.emptyList())};
    public final String __typename;
    public final Mobile mobile;
    /**
     * These cache fields are transient and left out of `equals`, so they never affect value
     * identity.
     */
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;
    public transient volatile String $toString;
    public final Tablet tablet;

    public static final class Mapper implements ResponseFieldMapper<ModuleColors> {
        /**
         * One child mapper per parent mapper, reused for every object this Mapper reads.
         */
        public final Mobile.Mapper mobileFieldMapper = new Mobile.Mapper();
        public final Tablet.Mapper tabletFieldMapper = new Tablet.Mapper();

        @Override
        public ModuleColors map(ResponseReader responseReader) {
            ResponseField[] fields = ModuleColors.$responseFields;
            // The arguments are evaluated left to right, so the reader sees `__typename`, then
            // `mobile`, then `tablet`. Each ObjectReader hands the child's reader to the matching
            // child mapper rather than to this reader.
            return new ModuleColors(responseReader.readString(fields[0]), responseReader.readObject(fields[1], new ResponseReader.ObjectReader<Mobile>() {
                @Override
                public Mobile read(ResponseReader reader) {
                    return Mapper.this.mobileFieldMapper.map(reader);
                }
            }), responseReader.readObject(fields[2], new ResponseReader.ObjectReader<Tablet>() {
                @Override
                public Tablet read(ResponseReader reader) {
                    return Mapper.this.tabletFieldMapper.map(reader);
                }
            }));
        }
    }

    /**
     * A null `__typename` makes `checkNotNull` throw a NullPointerException carrying the given
     * message. Null `mobile` or `tablet` are stored as is, matching their optional fields.
     */
    public ModuleColors(String __typename, Mobile mobile, Tablet tablet) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.mobile = mobile;
        this.tablet = tablet;
    }

    /**
     * Each call returns a new marshaller that reads this object's fields only when `marshal` runs.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter responseWriter) {
                ResponseField[] fields = ModuleColors.$responseFields;
                responseWriter.writeString(fields[0], ModuleColors.this.__typename);
                Mobile mobile = ModuleColors.this.mobile;
                // A null child passes a null marshaller, so the optional field is written as null
                // instead of failing on `mobile.marshaller()`.
                responseWriter.writeObject(fields[1], mobile != null ? mobile.marshaller() : null);
                Tablet tablet = ModuleColors.this.tablet;
                responseWriter.writeObject(fields[2], tablet != null ? tablet.marshaller() : null);
            }
        };
    }

    public Mobile getMobile() {
        return this.mobile;
    }

    public Tablet getTablet() {
        return this.tablet;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ModuleColors) {
            ModuleColors moduleColors = (ModuleColors) obj;
            // The required `__typename` is compared first; a mismatch returns false without
            // looking at the children.
            if (this.__typename.equals(moduleColors.__typename)) {
                Mobile mobile = this.mobile;
                // Two null children count as equal; a null against a non-null child does not.
                if (mobile == null) {
                    if (moduleColors.mobile != null) {
                        return false;
                    }
                } else if (!mobile.equals(moduleColors.mobile)) {
                    return false;
                }
                Tablet tablet = this.tablet;
                Tablet otherTablet = moduleColors.tablet;
                if (tablet == null) {
                    if (otherTablet != null) {
                        return false;
                    }
                } else if (!tablet.equals(otherTablet)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The hash is computed once, then served from `$hashCode`. Two threads may both compute it,
     * and they store the same result because every input field is final.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Each step XORs in a field hash and multiplies by 1000003, with int overflow wrapping
            // silently. A null child adds 0, so a null child and a child hashing to 0 collide
            // here, though `equals` still tells them apart.
            int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
            Mobile mobile = this.mobile;
            int hashCode2 = (hashCode ^ (mobile == null ? 0 : mobile.hashCode())) * 1000003;
            Tablet tablet = this.tablet;
            this.$hashCode = hashCode2 ^ (tablet == null ? 0 : tablet.hashCode());
            // The hash is stored before the volatile flag is set, so a thread that sees the flag
            // true also sees the finished hash.
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public String toString() {
        // The string is built once; the child parts come from the children's own cached
        // `toString`.
        if (this.$toString == null) {
            this.$toString = "ModuleColors{__typename=" + this.__typename + ", mobile=" + this.mobile + ", tablet=" + this.tablet + "}";
        }
        return this.$toString;
    }

    /**
     * Models the `mobile` child. Its Fragments part is read from and written to the same object as
     * its `__typename`, not from a nested value.
     */
    public static class Mobile {
        // The second entry stands for the spread fragments, which are read from the same object.
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final Fragments fragments;
        public final String __typename;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;

        /**
         * Wraps the Color fragment read from the same object as Mobile; color is required and
         * never null once constructed.
         */
        public static class Fragments {
            public final Color color;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public transient volatile String $toString;

            /**
             * A Fragments cannot exist without a Color, so `getColor()` never returns null.
             */
            public Fragments(Color color) {
                this.color = Utils.checkNotNull(color, "color == null");
            }

            public Color getColor() {
                return this.color;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // `writeFragment` writes the Color's fields into the current object,
                        // mirroring how `readFragment` read them.
                        responseWriter.writeFragment(Fragments.this.color.marshaller());
                    }
                };
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    // Only `color` decides equality, since it is the sole value field.
                    return this.color.equals(((Fragments) obj).color);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // With one field the hash is just the Color hash XORed with 1000003; there is
                    // no multiply step.
                    this.$hashCode = this.color.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{color=" + this.color + "}";
                }
                return this.$toString;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Fragment condition field; responseReader.readFragment reads Color from the current object
                 * rather than from a child value.
                 */
                public static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final Color.Mapper colorFieldMapper = new Color.Mapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // If `readFragment` yields null, the Fragments constructor throws, so a Mobile
                    // is never built with a missing Color.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Color>() {
                        @Override
                        public Color read(ResponseReader reader) {
                            return Mapper.this.colorFieldMapper.map(reader);
                        }
                    }));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Mobile> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Mobile map(ResponseReader responseReader) {
                // The same `responseReader` is passed on, so Fragments reads from the Mobile
                // object itself. `__typename` is read first, before the fragment mapper consumes
                // the reader.
                return new Mobile(responseReader.readString(Mobile.$responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        /**
         * Both arguments are required; a null in either throws a NullPointerException before the
         * object is usable.
         */
        public Mobile(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Mobile.$responseFields[0], Mobile.this.__typename);
                    // The fragment fields are written into the same writer after `__typename`, so
                    // the output is one flat object, not a nested one.
                    Mobile.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Mobile) {
                Mobile mobile = (Mobile) obj;
                // `__typename` is checked first, and `fragments` is compared only when it matches.
                return this.__typename.equals(mobile.__typename) && this.fragments.equals(mobile.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Two-field form of the same scheme: (typename hash ^ 1000003) * 1000003, then XOR
                // with the fragments hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Mobile{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Models the `tablet` child and follows the same read, write, equality and hash rules as
     * Mobile, with its own Fragments and Mapper.
     */
    public static class Tablet {
        // The second entry stands for the spread fragments, which are read from the same object.
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final Fragments fragments;
        public final String __typename;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;

        /**
         * Holds the required Color fragment read from the Tablet object itself.
         */
        public static class Fragments {
            public final Color color;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public transient volatile String $toString;

            /**
             * A null Color throws here, so every Tablet.Fragments holds a Color.
             */
            public Fragments(Color color) {
                this.color = Utils.checkNotNull(color, "color == null");
            }

            public Color getColor() {
                return this.color;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // Writes the Color fragment into the Tablet object's own writer.
                        responseWriter.writeFragment(Fragments.this.color.marshaller());
                    }
                };
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    // Equality rests on the Color alone.
                    return this.color.equals(((Fragments) obj).color);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = this.color.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{color=" + this.color + "}";
                }
                return this.$toString;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * This is a fragment field, so `readFragment` reads Color from the current Tablet
                 * object, not from a child value.
                 */
                public static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final Color.Mapper colorFieldMapper = new Color.Mapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // A null result from `readFragment` reaches the constructor and throws there.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Color>() {
                        @Override
                        public Color read(ResponseReader reader) {
                            return Mapper.this.colorFieldMapper.map(reader);
                        }
                    }));
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Tablet> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Tablet map(ResponseReader responseReader) {
                // `__typename` is read first; then the same reader goes to the fragment mapper, so
                // Color comes from this Tablet object.
                return new Tablet(responseReader.readString(Tablet.$responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        public Tablet(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Unlike the optional `tablet` field on the parent, a Tablet that exists must have
            // both parts.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Tablet.$responseFields[0], Tablet.this.__typename);
                    // Writes `__typename`, then the fragment fields, into one writer, in the same
                    // order Mapper reads them.
                    Tablet.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Tablet) {
                Tablet tablet = (Tablet) obj;
                // Two Tablets are equal only if both `__typename` and `fragments` match.
                return this.__typename.equals(tablet.__typename) && this.fragments.equals(tablet.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same formula as Mobile, so a Mobile and a Tablet with equal parts get equal
                // hashes, though `equals` rejects mixed classes.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                // Cached after the first call; the nested `fragments` string is itself cached.
                this.$toString = "Tablet{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }
    }
}
