/*
 * Turns a GraphQL response object into one of two immutable value types and can write such a value
 * back out. UniverseBannerMapper tries the universe-banner fragment first, which reads a required
 * id, image and redirect plus an optional name and universe label. If that fragment does not
 * apply, it falls back to a type holding only __typename. The image is a nested object with an
 * optional URL, and the redirect is a nested object whose fragment fields are read flat through
 * the package's Redirect fragment mapper, which must yield a value. Every value type caches its
 * hash code and string form, and each marshaller writes fields in its fields-array order.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

/**
 * UniverseBannerMapper returns either an AsUniverseBanner or an AsBanner, chosen by the response's
 * __typename.
 */
public interface UniverseBanner extends GraphqlFragment {

    /**
     * Each implementation's marshaller writes the entries of its own fields array in order,
     * mirroring how its mapper read them.
     */
    ResponseFieldMarshaller marshaller();

    final class UniverseBannerMapper implements ResponseFieldMapper<UniverseBanner> {
        /**
         * The type condition names UniverseBanner, so only objects with that __typename are read
         * as the full fragment.
         */
        public static final ResponseField[] fields = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"UniverseBanner"})}))
        };
        /**
         * Both mappers are built once per UniverseBannerMapper and reused across map calls.
         */
        public final AsUniverseBanner.AsUniverseBannerMapper asUniverseBannerMapper = new AsUniverseBanner.AsUniverseBannerMapper();
        public final AsBanner.AsBannerMapper asBannerMapper = new AsBanner.AsBannerMapper();

        @Override
        public UniverseBanner map(ResponseReader responseReader) {
            // readFragment yields null when the __typename does not match the condition. For
            // example, UniverseBanner gives an AsUniverseBanner, and any other name gives null,
            // which falls through below.
            AsUniverseBanner asUniverseBanner = responseReader.readFragment(fields[0],
                new ResponseReader.ObjectReader<AsUniverseBanner>() {
                    @Override
                    public AsUniverseBanner read(ResponseReader reader) {
                        return asUniverseBannerMapper.map(reader);
                    }
                });
            // The specific fragment must be checked first; the fallback would otherwise keep only
            // __typename and drop every banner field.
            if (asUniverseBanner != null) {
                return asUniverseBanner;
            }

            // Fallback for every non-matching typename: only __typename is read, and AsBanner's
            // constructor throws on null.
            return asBannerMapper.map(responseReader);
        }
    }


    /**
     * A universe banner
     */
    public static class AsUniverseBanner implements UniverseBanner {
        /**
         * The mapper and the marshaller index this array by position. __typename, id, image and
         * redirect are declared non-null, and name and universeLabel are nullable. That split is
         * why id is a primitive int and why image and redirect are checked in the constructor.
         */
        public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("id", "id", null, false, Collections.emptyList()),
            ResponseField.forObject("image", "image", null, false, Collections.emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.emptyList()),
            ResponseField.forObject("redirect", "redirect", null, false, Collections.emptyList()),
            ResponseField.forString("universeLabel", "universeLabel", null, true, Collections.emptyList())
        };

        public final String typename;
        /**
         * As a primitive, id has no null state: equals compares it with ==, and hashCode XORs the
         * raw value in.
         */
        public final int id;
        public final Image image;
        public final String name;
        public final Redirect redirect;
        public final String universeLabel;

        /**
         * Transient and volatile caches for hashCode and toString; a race at most computes the
         * same value twice from the same fields.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public AsUniverseBanner(String typename, int id, Image image, String name, Redirect redirect, String universeLabel) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            // image and redirect are required here in addition to __typename; checkNotNull throws
            // with the given message, while name and universeLabel may stay null.
            this.image = Utils.checkNotNull(image, "image == null");
            this.name = name;
            this.redirect = Utils.checkNotNull(redirect, "redirect == null");
            this.universeLabel = universeLabel;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeInt(fields[1], id);
                    // The nested image and redirect are written through their own marshallers
                    // without a null check, since the constructor guarantees both exist.
                    responseWriter.writeObject(fields[2], image.createMarshaller());
                    responseWriter.writeString(fields[3], name);
                    responseWriter.writeObject(fields[4], redirect.createMarshaller());
                    responseWriter.writeString(fields[5], universeLabel);
                }
            };
        }

        public int id() {
            return this.id;
        }

        public Image image() {
            return this.image;
        }

        public String name() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsUniverseBanner) {
                AsUniverseBanner that = (AsUniverseBanner) o;
                // Required fields are compared directly; only name and universeLabel use the
                // null-safe test in which two nulls match.
                return this.typename.equals(that.typename)
                    && this.id == that.id
                    && this.image.equals(that.image)
                    && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                    && this.redirect.equals(that.redirect)
                    && ((this.universeLabel == null) ? (that.universeLabel == null) : this.universeLabel.equals(that.universeLabel));
            }
            return false;
        }

        public Redirect redirect() {
            return this.redirect;
        }

        public String universeLabel() {
            return this.universeLabel;
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 1000003, wrapping on int overflow, and then XORs in one
            // field. For example, id 7 flips only the lowest three bits of h at its step, and a
            // null name or universeLabel adds 0.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id;
                h *= 1000003;
                h ^= this.image.hashCode();
                h *= 1000003;
                h ^= (this.name == null) ? 0 : this.name.hashCode();
                h *= 1000003;
                h ^= this.redirect.hashCode();
                h *= 1000003;
                h ^= (this.universeLabel == null) ? 0 : this.universeLabel.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Built once; image and redirect appear through their own toString, so the cached
                // text shows their nested fields.
                this.cachedToString = "AsUniverseBanner{"
                    + "__typename=" + this.typename + ", "
                    + "id=" + this.id + ", "
                    + "image=" + this.image + ", "
                    + "name=" + this.name + ", "
                    + "redirect=" + this.redirect + ", "
                    + "universeLabel=" + this.universeLabel
                    + "}";
            }
            return this.cachedToString;
        }

        public static final class AsUniverseBannerMapper implements ResponseFieldMapper<AsUniverseBanner> {
            public final Image.ImageMapper imageMapper = new Image.ImageMapper();
            public final Redirect.RedirectMapper redirectMapper = new Redirect.RedirectMapper();

            @Override
            public AsUniverseBanner map(ResponseReader responseReader) {
                // fields[1] is declared non-null, so the Integer result is unboxed into int; a
                // missing id would throw NullPointerException at this line.
                final String __typename = responseReader.readString(fields[0]);
                final int id = responseReader.readInt(fields[1]);
                // readObject hands the nested image object's reader to imageMapper, and the
                // redirect below is read the same way through redirectMapper.
                final Image image = responseReader.readObject(fields[2], new ResponseReader.ObjectReader<Image>() {
                    @Override
                    public Image read(ResponseReader reader) {
                        return imageMapper.map(reader);
                    }
                });
                final String name = responseReader.readString(fields[3]);
                final Redirect redirect = responseReader.readObject(fields[4], new ResponseReader.ObjectReader<Redirect>() {
                    @Override
                    public Redirect read(ResponseReader reader) {
                        return redirectMapper.map(reader);
                    }
                });
                final String universeLabel = responseReader.readString(fields[5]);
                // The constructor throws if __typename, image or redirect came back null.
                return new AsUniverseBanner(__typename, id, image, name, redirect, universeLabel);
            }
        }
    }

    public static class AsBanner implements UniverseBanner {
        /**
         * AsBanner reads only __typename, so the other fields of a non-matching object are
         * ignored.
         */
        public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public AsBanner(String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsBanner) {
                AsBanner that = (AsBanner) o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With typename hash t the result is 1000003 ^ t; for example, t = 5 gives
                // 1000006.
                h ^= this.typename.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsBanner{"
                    + "__typename=" + typename
                    + "}";
            }
            return this.cachedToString;
        }

        public static final class AsBannerMapper implements ResponseFieldMapper<AsBanner> {

            @Override
            public AsBanner map(ResponseReader responseReader) {
                // Reads only __typename; the constructor throws if it is missing.
                final String typename = responseReader.readString(fields[0]);
                return new AsBanner(typename);
            }
        }
    }

    public static class Redirect {
        /**
         * Redirect reads and writes its __typename through fields[0]; the fragment field is
         * declared in RedirectFragmentsMapper's own array.
         */
        public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;
        public final RedirectFragments fragments;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Redirect(String typename, RedirectFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The holder is required, and the holder in turn requires its Redirect fragment, so a
            // Redirect always carries fragment data.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public RedirectFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then the fragment's fields into the same writer, keeping them flat
         * in the redirect object to match RedirectMapper's single-reader read.
         */
        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    fragments.createMarshaller().marshal(responseWriter);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Redirect) {
                Redirect that = (Redirect) o;
                return this.typename.equals(that.typename)
                    && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // fragments is hashed directly because the constructor rules out null.
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Redirect{"
                    + "__typename=" + typename + ", "
                    + "fragments=" + fragments
                    + "}";
            }
            return this.cachedToString;
        }

        public static final class RedirectMapper implements ResponseFieldMapper<Redirect> {
            public final RedirectFragments.RedirectFragmentsMapper fragmentsMapper = new RedirectFragments.RedirectFragmentsMapper();

            @Override
            public Redirect map(ResponseReader responseReader) {
                final String typename = responseReader.readString(fields[0]);
                // The same reader is passed on, so the fragment is read from the redirect object's
                // own fields and not from a nested one.
                final RedirectFragments fragments = fragmentsMapper.map(responseReader);
                return new Redirect(typename, fragments);
            }
        }

        public static class RedirectFragments {

            /**
             * Written with its full package path because the enclosing nested class is also named
             * Redirect; a bare name here would refer to the enclosing class.
             */
            public final com.garrinia.navigation.fragment.Redirect redirect;

            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public RedirectFragments(com.garrinia.navigation.fragment.Redirect redirect) {
                // A fragment read that produced null fails here with a NullPointerException.
                this.redirect = Utils.checkNotNull(redirect, "redirect == null");
            }

            public com.garrinia.navigation.fragment.Redirect redirect() {
                return this.redirect;
            }

            public ResponseFieldMarshaller createMarshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // No null guard is needed because the constructor guarantees redirect is
                        // present.
                        responseWriter.writeFragment(redirect.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof RedirectFragments) {
                    RedirectFragments that = (RedirectFragments) o;
                    return this.redirect.equals(that.redirect);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Always non-null, so the hash is 1000003 ^ redirect.hashCode().
                    h ^= this.redirect.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                        + "redirect=" + redirect
                        + "}";
                }
                return this.cachedToString;
            }

            public static final class RedirectFragmentsMapper implements ResponseFieldMapper<RedirectFragments> {
                /**
                 * Unlike the banner fragment fields, this field has no type condition, so the read
                 * is not limited by __typename.
                 */
                public static final ResponseField[] fields = {
                    ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once and reused for each redirect this mapper reads.
                 */
                public final com.garrinia.navigation.fragment.Redirect.Mapper redirectMapper = new com.garrinia.navigation.fragment.Redirect.Mapper();

                @Override
                public RedirectFragments map(ResponseReader responseReader) {
                    final com.garrinia.navigation.fragment.Redirect redirect = responseReader.readFragment(fields[0],
                        new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.Redirect>() {
                            @Override
                            public com.garrinia.navigation.fragment.Redirect read(ResponseReader reader) {
                                return redirectMapper.map(reader);
                            }
                        });
                    // If readFragment returned null, the RedirectFragments constructor throws, so
                    // a Redirect cannot be built without its fragment.
                    return new RedirectFragments(redirect);
                }
            }
        }
    }

    public static class Image {
        /**
         * __typename is declared non-null and url nullable; the mapper and marshaller use the two
         * entries in this order.
         */
        public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };

        public final String typename;
        public final String url;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Image(String typename, String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // url is not checked and may be null; equals, hashCode and toString all allow for
            // that.
            this.url = url;
        }

        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeString(fields[1], url);
                }
            };
        }

        public String url() {
            return this.url;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image) {
                Image that = (Image) o;
                return this.typename.equals(that.typename)
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // A null url adds 0, so the hash becomes (1000003 ^ t) * 1000003, where t is the
                // typename hash, wrapping on overflow.
                h ^= (this.url == null) ? 0 : this.url.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Image{"
                    + "__typename=" + typename + ", "
                    + "url=" + url
                    + "}";
            }
            return this.cachedToString;
        }

        public static final class ImageMapper implements ResponseFieldMapper<Image> {
            @Override
            public Image map(ResponseReader responseReader) {
                // Reads __typename and then url, following the fields order; the constructor
                // rejects only a missing __typename.
                final String typename = responseReader.readString(fields[0]);
                final String url = responseReader.readString(fields[1]);
                return new Image(typename, url);
            }
        }
    }
}
