/*
 * Holds an immutable model of a GraphQL fragment made of a required __typename and two optional
 * nested objects, mobile and tablet, each with optional landscape and portrait strings. The outer
 * Mapper reads a response through ResponseReader and hands each nested object to the matching
 * Mobile or Tablet mapper. marshaller() writes the same FIELDS back out to a ResponseWriter in the
 * same order. Each class compares by value and computes its hash code and string form once,
 * caching them in transient volatile fields; this works because all data fields are final.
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

public class BackgroundTheme implements GraphqlFragment {
    /**
     * Entries are used by index 0 to 2 in the mapper, the marshaller and the constructor argument
     * order, so reordering them changes which value lands in which field; the fourth argument
     * marks __typename as required and mobile and tablet as optional.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("mobile", "mobile", null, true, Collections.emptyList()), ResponseField.forObject("tablet", "tablet", null, true, Collections.emptyList())};
    public final Mobile mobile;
    public final Tablet tablet;

    /**
     * Built on the first toString() call; volatile so a string stored by one thread is visible to
     * others, transient so it is left out of serialization.
     */
    public transient volatile String stringCache;
    public final String typename;
    public transient volatile int hashCodeCache;
    /**
     * Written after hashCodeCache, so a thread that reads true here also sees the finished hash
     * through volatile ordering.
     */
    public transient volatile boolean hashCodeComputed;

    /**
     * Nested value for the mobile key; Tablet has the same shape but its own FIELDS array and
     * mapper.
     */
    public static class Mobile {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("portrait", "portrait", null, true, Collections.emptyList())};
        public final String landscape;
        public transient volatile String stringCache;
        public final String typename;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;
        public final String portrait;

        public static final class Mapper implements ResponseFieldMapper<Mobile> {
            @Override
            public Mobile map(ResponseReader responseReader) {
                // Reads the three strings by position; landscape and portrait may come back null,
                // while a null __typename is rejected by the constructor.
                return new Mobile(responseReader.readString(FIELDS[0]), responseReader.readString(FIELDS[1]), responseReader.readString(FIELDS[2]));
            }
        }

        public Mobile(String typename, String landscape, String portrait) {
            // Only typename is checked; landscape and portrait are stored as given, null included.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.landscape = landscape;
            this.portrait = portrait;
        }

        public String getLandscape() {
            return this.landscape;
        }

        /**
         * Returns a marshaller bound to this instance; the outer marshaller() calls this only when
         * mobile is non-null.
         */
        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Mobile.FIELDS[0], Mobile.this.typename);
                    responseWriter.writeString(Mobile.FIELDS[1], Mobile.this.landscape);
                    responseWriter.writeString(Mobile.FIELDS[2], Mobile.this.portrait);
                }
            };
        }

        public String getPortrait() {
            return this.portrait;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Mobile)) {
                return false;
            }
            Mobile mobile = (Mobile) obj;
            // Each nullable field matches when both sides are null or both are equal; typename is
            // compared directly because the constructor forbids null.
            if (!(this.typename.equals(mobile.typename) && (this.landscape != null ? this.landscape.equals(mobile.landscape) : mobile.landscape == null) && (this.portrait != null ? this.portrait.equals(mobile.portrait) : mobile.portrait == null))) {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            int portraitHash = 0;
            // Racing callers may each compute the hash, but they store the same value because
            // every input field is final.
            if (!this.hashCodeComputed) {
                // Folds fields with the multiplier 1000003, and a null field contributes 0. For
                // example, with landscape and portrait both null the result is 1000003 * 1000003 *
                // (typename hash ^ 1000003). int arithmetic wraps silently on overflow.
                int hashCode = ((1000003 * (this.typename.hashCode() ^ 1000003)) ^ (this.landscape == null ? 0 : this.landscape.hashCode())) * 1000003;
                if (this.portrait != null) {
                    portraitHash = this.portrait.hashCode();
                }
                this.hashCodeCache = portraitHash ^ hashCode;
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            // A racing call may build the string twice, always with identical content.
            if (this.stringCache == null) {
                this.stringCache = "Mobile{__typename=" + this.typename + ", landscape=" + this.landscape + ", portrait=" + this.portrait + "}";
            }
            return this.stringCache;
        }
    }

    /**
     * Same behaviour as Mobile for the tablet key, with a separate FIELDS array that the mapper
     * and marshaller below index directly.
     */
    public static class Tablet {
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("portrait", "portrait", null, true, Collections.emptyList())};
        public final String landscape;
        public transient volatile String stringCache;
        public final String typename;
        public transient volatile int hashCodeCache;
        public transient volatile boolean hashCodeComputed;
        public final String portrait;

        public static final class Mapper implements ResponseFieldMapper<Tablet> {
            @Override
            public Tablet map(ResponseReader responseReader) {
                return new Tablet(responseReader.readString(FIELDS[0]), responseReader.readString(FIELDS[1]), responseReader.readString(FIELDS[2]));
            }
        }

        public Tablet(String typename, String landscape, String portrait) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.landscape = landscape;
            this.portrait = portrait;
        }

        public String getLandscape() {
            return this.landscape;
        }

        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Tablet.FIELDS[0], Tablet.this.typename);
                    responseWriter.writeString(Tablet.FIELDS[1], Tablet.this.landscape);
                    responseWriter.writeString(Tablet.FIELDS[2], Tablet.this.portrait);
                }
            };
        }

        public String getPortrait() {
            return this.portrait;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Tablet)) {
                return false;
            }
            Tablet tablet = (Tablet) obj;
            if (!(this.typename.equals(tablet.typename) && (this.landscape != null ? this.landscape.equals(tablet.landscape) : tablet.landscape == null) && (this.portrait != null ? this.portrait.equals(tablet.portrait) : tablet.portrait == null))) {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            int portraitHash = 0;
            if (!this.hashCodeComputed) {
                int hashCode = ((1000003 * (this.typename.hashCode() ^ 1000003)) ^ (this.landscape == null ? 0 : this.landscape.hashCode())) * 1000003;
                if (this.portrait != null) {
                    portraitHash = this.portrait.hashCode();
                }
                this.hashCodeCache = portraitHash ^ hashCode;
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.stringCache == null) {
                this.stringCache = "Tablet{__typename=" + this.typename + ", landscape=" + this.landscape + ", portrait=" + this.portrait + "}";
            }
            return this.stringCache;
        }
    }

    public static final class Mapper implements ResponseFieldMapper<BackgroundTheme> {
        /**
         * One child mapper per outer mapper, reused across map() calls; neither holds any state.
         */
        public final Mobile.Mapper mobileFieldMapper = new Mobile.Mapper();
        public final Tablet.Mapper tabletFieldMapper = new Tablet.Mapper();

        @Override
        public BackgroundTheme map(ResponseReader responseReader) {
            // Reads __typename first, then passes each nested object to an ObjectReader that
            // delegates to the child mapper. The child therefore reads Mobile.FIELDS or
            // Tablet.FIELDS relative to that nested object rather than the outer one. mobile and
            // tablet are optional and may reach the constructor as null.
            return new BackgroundTheme(responseReader.readString(FIELDS[0]), responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Mobile>() {
                @Override
                public Mobile read(ResponseReader responseReader) {
                    return Mapper.this.mobileFieldMapper.map(responseReader);
                }
            }), responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Tablet>() {
                @Override
                public Tablet read(ResponseReader responseReader) {
                    return Mapper.this.tabletFieldMapper.map(responseReader);
                }
            }));
        }
    }

    /**
     * Only typename is checked; mobile and tablet may be null and are stored as passed.
     */
    public BackgroundTheme(String typename, Mobile mobile, Tablet tablet) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.mobile = mobile;
        this.tablet = tablet;
    }

    /**
     * Each call returns a new marshaller that writes the fields in index order, mirroring what
     * Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter responseWriter) {
                responseWriter.writeString(BackgroundTheme.FIELDS[0], BackgroundTheme.this.typename);
                // A null child is written as a null marshaller instead of calling
                // createMarshaller() on it, which would throw NullPointerException.
                responseWriter.writeObject(BackgroundTheme.FIELDS[1], BackgroundTheme.this.mobile != null ? BackgroundTheme.this.mobile.createMarshaller() : null);
                responseWriter.writeObject(BackgroundTheme.FIELDS[2], BackgroundTheme.this.tablet != null ? BackgroundTheme.this.tablet.createMarshaller() : null);
            }
        };
    }

    public Mobile getMobile() {
        return this.mobile;
    }

    public Tablet getTablet() {
        return this.tablet;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackgroundTheme)) {
            return false;
        }
        BackgroundTheme backgroundTheme = (BackgroundTheme) obj;
        // Delegates to Mobile.equals and Tablet.equals, so equality goes by value all the way
        // down; a null child equals only a null child.
        if (!(this.typename.equals(backgroundTheme.typename) && (this.mobile != null ? this.mobile.equals(backgroundTheme.mobile) : backgroundTheme.mobile == null) && (this.tablet != null ? this.tablet.equals(backgroundTheme.tablet) : backgroundTheme.tablet == null))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int tabletHash = 0;
        if (!this.hashCodeComputed) {
            // Same recipe as Mobile.hashCode, but it uses the children's hash codes, which are
            // themselves cached on first use; the tablet hash is XORed in last.
            int hashCode = ((1000003 * (this.typename.hashCode() ^ 1000003)) ^ (this.mobile == null ? 0 : this.mobile.hashCode())) * 1000003;
            if (this.tablet != null) {
                tabletHash = this.tablet.hashCode();
            }
            this.hashCodeCache = tabletHash ^ hashCode;
            this.hashCodeComputed = true;
        }
        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        // Embeds each child's own cached toString output, and a null child prints as the word
        // null.
        if (this.stringCache == null) {
            this.stringCache = "BackgroundTheme{__typename=" + this.typename + ", mobile=" + this.mobile + ", tablet=" + this.tablet + "}";
        }
        return this.stringCache;
    }
}
