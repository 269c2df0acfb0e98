/*
 * Maps one GraphQL fragment response to immutable Java values and writes those values back through
 * a ResponseWriter. The response is either a full split banner (AsSplitBanner) or a bare object
 * (AsBanner) that keeps only its type name. Mapper.map is the entry point. It reads the fragment
 * under a type condition on SplitBanner and falls back to AsBanner when that read yields null.
 * AsSplitBannerMapper delegates to child mappers for ImageNotNull, LeftPart and RightPart, and the
 * two parts reach Redirect2 and Redirect1, whose fragment wrappers hand the shared reader to
 * Redirect.Mapper. Each class pairs a static fields table with a mapper that reads it and a
 * marshaller that writes it in the same index order, and each caches hashCode and toString in
 * volatile fields on first use.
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
 * The two implementations in this file are AsSplitBanner and AsBanner, so a mapped value must be
 * checked for its variant before banner-specific getters are reachable.
 */
public interface SplitBanner extends GraphqlFragment {
    /**
     * Each variant returns a marshaller over its own fields table, so which keys get written
     * depends on which variant Mapper produced.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Fallback variant that carries only the runtime type name; Mapper builds it from the same
     * reader when the SplitBanner fragment read returns null.
     */
    class AsBanner implements SplitBanner {
        /**
         * One required string entry: the false argument marks it non-optional, and the empty list
         * attaches no conditions.
         */
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final String typename;

        /**
         * Cached toString text; transient keeps it out of serialized state and volatile makes a
         * stored value visible to other threads.
         */
        public transient volatile String $toString;
        /**
         * Cached hash, trusted only once $hashCodeMemoized is true, because 0 is also a legal hash
         * value and cannot mark "not yet computed".
         */
        public transient volatile int $hashCode;
        /**
         * Written after the hash is stored, so under volatile ordering a thread that reads true
         * here also sees the hash the computing thread wrote.
         */
        public transient volatile boolean $hashCodeMemoized;

        /**
         * checkNotNull rejects a null type name with the given message, which lets equals,
         * hashCode and toString dereference typename without checks.
         */
        public AsBanner(String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // A new marshaller is created on every call; it captures this instance and reads the
            // final field when marshal runs.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes under the fields[0] key, the same entry AsBannerMapper reads, so a
                    // write and a later read use one key.
                    responseWriter.writeString(AsBanner.fields[0], AsBanner.this.typename);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut; no field comparison needed.
            if (obj == this) {
                return true;
            }
            // Only another AsBanner can match; an AsSplitBanner with the same type name fails the
            // instanceof test and is unequal.
            if (obj instanceof AsBanner) {
                AsBanner asBanner = (AsBanner) obj;
                return this.typename.equals(asBanner.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // First call computes and caches; concurrent first calls may each compute and store
            // the result.
            if (!this.$hashCodeMemoized) {
                this.$hashCode = this.typename.hashCode();
                // XOR with 1000003; for a typename whose String hash is 65 (the text "A"), this
                // gives 1000003 ^ 65 = 999938.
                this.$hashCode = 1000003 ^ this.$hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            // Built lazily once; for typename Banner the cached text is
            // AsBanner{__typename=Banner}.
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("AsBanner{");
                stringBuilder.append("__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        /**
         * Needs only __typename, so it can map any object level; Mapper runs it on the same reader
         * once the conditional fragment read has returned null.
         */
        public static final class AsBannerMapper implements ResponseFieldMapper<AsBanner> {
            @Override
            public AsBanner map(ResponseReader responseReader) {
                // A null type name from the reader is rejected by the constructor's checkNotNull,
                // so mapping fails rather than producing an AsBanner with no type.
                return new AsBanner(responseReader.readString(AsBanner.fields[0]));
            }
        }
    }

    /**
     * Value stored under RightPart.redirect: a type name plus Redirect fragment data read from the
     * same object level, not from a nested key.
     */
    class Redirect1 {
        /**
         * fields[0] is the required __typename entry that the marshaller writes and
         * Redirect1Mapper reads.
         */
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final Redirect1Fragments fragments;
        public final String typename;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Wraps the Redirect fragment that shares the enclosing Redirect1 object; it exists so
         * fragment data stays separate from the object's own __typename.
         */
        public static class Redirect1Fragments {
            public final Redirect redirect;

            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Redirect1Fragments(Redirect redirect) {
                // The fragment is mandatory here; a null result from the fragment read stops
                // construction with this message.
                this.redirect = Utils.checkNotNull(redirect, "redirect == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // writeFragment lets the Redirect marshaller emit its fields into the
                        // current object rather than under a new key.
                        responseWriter.writeFragment(Redirect1Fragments.this.redirect.marshaller());
                    }
                };
            }

            public Redirect getRedirect() {
                return redirect;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Redirect1Fragments) {
                    Redirect1Fragments redirect1Fragments = (Redirect1Fragments) obj;
                    // Equality rests entirely on Redirect.equals, whose behaviour is defined
                    // outside this file.
                    return this.redirect.equals(redirect1Fragments.redirect);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Single-field hash: 1000003 XOR the redirect hash, with no multiply step
                    // because nothing follows it.
                    this.$hashCode = 1000003 ^ this.redirect.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Same Fragments{ prefix as RedirectFragments, so log text alone does not show
                    // which wrapper printed it.
                    stringBuilder.append("Fragments{");
                    stringBuilder.append("redirect=");
                    stringBuilder.append(this.redirect);
                    stringBuilder.append("}");
                    this.$toString = stringBuilder.toString();
                }
                return this.$toString;
            }

            public static final class Redirect1FragmentsMapper implements ResponseFieldMapper<Redirect1Fragments> {
                /**
                 * Fragment entry keyed __typename with an empty condition list, unlike the entry
                 * in Mapper, so no type-name condition gates this read.
                 */
                public static final ResponseField[] fields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * One Redirect.Mapper per fragments mapper, reused for every map call.
                 */
                public final Redirect.Mapper redirectMapper = new Redirect.Mapper();

                @Override
                public Redirect1Fragments map(ResponseReader responseReader) {
                    // The ObjectReader forwards the reader it is given to redirectMapper; the
                    // wrapper constructor then rejects a null Redirect.
                    return new Redirect1Fragments(responseReader.readFragment(fields[0], new ResponseReader.ObjectReader<Redirect>() {
                        @Override
                        public Redirect read(ResponseReader responseReader) {
                            return Redirect1FragmentsMapper.this.redirectMapper.map(responseReader);
                        }
                    }));
                }
            }
        }

        /**
         * Both values are required; each checkNotNull message names the field it guards, which
         * helps trace which part of a response was missing.
         */
        public Redirect1(String typename, Redirect1Fragments redirect1Fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(redirect1Fragments, "fragments == null");
        }

        public Redirect1Fragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Type name is written first, matching the read order in Redirect1Mapper.
                    responseWriter.writeString(Redirect1.fields[0], Redirect1.this.typename);
                    // The fragment marshaller writes into the same writer with no key of its own,
                    // so the Redirect fields sit beside __typename.
                    Redirect1.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            // Starts true and is cleared when either field differs, so the result equals
            // typename.equals(...) && fragments.equals(...).
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Redirect1) {
                Redirect1 redirect1 = (Redirect1) obj;
                if (!(this.typename.equals(redirect1.typename) && this.fragments.equals(redirect1.fragments))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // h = ((typename hash ^ 1000003) * 1000003) ^ fragments hash, with int overflow
                // wrapping; if both inputs hashed to 0, this gives 1000003 * 1000003 =
                // 1000006000009, which wraps to -721379959.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Prefix uses the class name Redirect1.
                stringBuilder.append("Redirect1{");
                stringBuilder.append("__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", ");
                stringBuilder.append("fragments=");
                stringBuilder.append(this.fragments);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        /**
         * Reads __typename first, then maps the fragment wrapper from the same reader, since the
         * fragment fields belong to this object level.
         */
        public static final class Redirect1Mapper implements ResponseFieldMapper<Redirect1> {
            /**
             * Child mapper created once and reused across map calls.
             */
            public final Redirect1Fragments.Redirect1FragmentsMapper fragmentsFieldMapper = new Redirect1Fragments.Redirect1FragmentsMapper();

            @Override
            public Redirect1 map(ResponseReader responseReader) {
                String typename = responseReader.readString(Redirect1.fields[0]);
                return new Redirect1(typename, fragmentsFieldMapper.map(responseReader));
            }
        }
    }

    /**
     * Same shape as Redirect1 but reached through LeftPart; it uses its own fragment wrapper type
     * and prints a different toString prefix.
     */
    class Redirect2 {
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        public final RedirectFragments fragments;
        public final String typename;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Plays the Redirect1Fragments role for Redirect2, holding Redirect data from the same
         * object level.
         */
        public static class RedirectFragments {
            public final Redirect redirect;

            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public RedirectFragments(Redirect redirect) {
                this.redirect = Utils.checkNotNull(redirect, "redirect == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // Fragment write keeps the Redirect fields unnested, beside the enclosing
                        // __typename.
                        responseWriter.writeFragment(RedirectFragments.this.redirect.marshaller());
                    }
                };
            }

            public Redirect getRedirect() {
                return redirect;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof RedirectFragments) {
                    RedirectFragments redirectFragments = (RedirectFragments) obj;
                    return this.redirect.equals(redirectFragments.redirect);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Same single-field hash as Redirect1Fragments: 1000003 XOR the redirect hash.
                    this.$hashCode = 1000003 ^ this.redirect.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Fragments{");
                    stringBuilder.append("redirect=");
                    stringBuilder.append(this.redirect);
                    stringBuilder.append("}");
                    this.$toString = stringBuilder.toString();
                }
                return this.$toString;
            }

            public static final class RedirectFragmentsMapper implements ResponseFieldMapper<RedirectFragments> {
                /**
                 * No type condition here either, so the Redirect mapper is not gated by a
                 * type-name check.
                 */
                public static final ResponseField[] fields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                public final Redirect.Mapper redirectMapper = new Redirect.Mapper();

                @Override
                public RedirectFragments map(ResponseReader responseReader) {
                    // A null fragment result is passed to the constructor, which rejects it.
                    return new RedirectFragments(responseReader.readFragment(fields[0], new ResponseReader.ObjectReader<Redirect>() {
                        @Override
                        public Redirect read(ResponseReader responseReader) {
                            return RedirectFragmentsMapper.this.redirectMapper.map(responseReader);
                        }
                    }));
                }
            }
        }

        public Redirect2(String typename, RedirectFragments redirectFragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Null checks run in argument order, so with both arguments missing the __typename
            // message is reported.
            this.fragments = Utils.checkNotNull(redirectFragments, "fragments == null");
        }

        public RedirectFragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Type name first, then the flattened Redirect fields, the same order
                    // Redirect2Mapper reads.
                    responseWriter.writeString(Redirect2.fields[0], Redirect2.this.typename);
                    Redirect2.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Redirect2) {
                Redirect2 redirect2 = (Redirect2) obj;
                // True only when both the type name and the fragment wrapper match.
                if (!(this.typename.equals(redirect2.typename) && this.fragments.equals(redirect2.fragments))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same two-field fold as Redirect1: ((typename hash ^ 1000003) * 1000003) ^
                // fragments hash.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                // The prefix is Redirect{, not Redirect2{, so a printed LeftPart shows
                // redirect=Redirect{...}.
                stringBuilder.append("Redirect{");
                stringBuilder.append("__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", ");
                stringBuilder.append("fragments=");
                stringBuilder.append(this.fragments);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        public static final class Redirect2Mapper implements ResponseFieldMapper<Redirect2> {
            public final RedirectFragments.RedirectFragmentsMapper fragmentsFieldMapper = new RedirectFragments.RedirectFragmentsMapper();

            @Override
            public Redirect2 map(ResponseReader responseReader) {
                // The type name is read before the fragment wrapper is mapped from the same
                // reader.
                String typename = responseReader.readString(Redirect2.fields[0]);
                return new Redirect2(typename, fragmentsFieldMapper.map(responseReader));
            }
        }
    }

    /**
     * Value under the leftPart key: a type name plus a required nested object under redirect,
     * mapped as Redirect2.
     */
    class LeftPart {
        /**
         * fields[1] is a non-optional object entry keyed redirect, consistent with the
         * constructor's null check on redirect2.
         */
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("redirect", "redirect", null, false, Collections.emptyList())};
        public final Redirect2 redirect;
        public final String typename;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public LeftPart(String typename, Redirect2 redirect2) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.redirect = Utils.checkNotNull(redirect2, "redirect == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(LeftPart.fields[0], LeftPart.this.typename);
                    // writeObject nests the Redirect2 output under the redirect key; inside
                    // Redirect2 the fragment fields stay flat.
                    responseWriter.writeObject(LeftPart.fields[1], LeftPart.this.redirect.marshaller());
                }
            };
        }

        public Redirect2 getRedirect() {
            return redirect;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof LeftPart) {
                LeftPart leftPart = (LeftPart) obj;
                // Equal only when both the type name and the nested Redirect2 match.
                if (!(this.typename.equals(leftPart.typename) && this.redirect.equals(leftPart.redirect))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Two-field fold: ((typename hash ^ 1000003) * 1000003) ^ redirect hash.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.redirect.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("LeftPart{");
                stringBuilder.append("__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", ");
                stringBuilder.append("redirect=");
                stringBuilder.append(this.redirect);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        public static final class LeftPartMapper implements ResponseFieldMapper<LeftPart> {
            /**
             * Nested mapper is created once with the LeftPartMapper and reused.
             */
            public final Redirect2.Redirect2Mapper redirect2FieldMapper = new Redirect2.Redirect2Mapper();

            @Override
            public LeftPart map(ResponseReader responseReader) {
                String typename = responseReader.readString(LeftPart.fields[0]);
                // readObject hands the nested object's reader to the ObjectReader, which delegates
                // to the shared Redirect2Mapper; a null result is rejected by the LeftPart
                // constructor.
                return new LeftPart(typename, responseReader.readObject(LeftPart.fields[1], new ResponseReader.ObjectReader<Redirect2>() {
                    @Override
                    public Redirect2 read(ResponseReader responseReader) {
                        return LeftPartMapper.this.redirect2FieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * Value under the image field (response key imageNotNull in AsSplitBanner): a required type
     * name and an optional url.
     */
    class ImageNotNull {
        /**
         * The true flag on fields[1] marks url optional, which is why url is the one field left
         * unchecked.
         */
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList())};
        public final String typename;
        public final String url;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public ImageNotNull(String typename, String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // No null check: url stays null when the response has none.
            this.url = url;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(ImageNotNull.fields[0], ImageNotNull.this.typename);
                    responseWriter.writeString(ImageNotNull.fields[1], ImageNotNull.this.url);
                }
            };
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof ImageNotNull) {
                ImageNotNull imageNotNull = (ImageNotNull) obj;
                // Null-safe url comparison: two null urls are equal; a null and a non-null url are
                // not.
                if (!(this.typename.equals(imageNotNull.typename) && (this.url == null ? imageNotNull.url == null : this.url.equals(imageNotNull.url)))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null url contributes 0, so it hashes like a url whose String hash is 0.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.url == null ? 0 : this.url.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ImageNotNull{");
                stringBuilder.append("__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", ");
                stringBuilder.append("url=");
                // A null url is appended as the text null.
                stringBuilder.append(this.url);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        public static final class ImageNotNullMapper implements ResponseFieldMapper<ImageNotNull> {
            @Override
            public ImageNotNull map(ResponseReader responseReader) {
                ResponseField[] responseFields = ImageNotNull.fields;
                // Reads in fields order: typename from index 0, then url from index 1.
                return new ImageNotNull(responseReader.readString(responseFields[0]), responseReader.readString(responseFields[1]));
            }
        }
    }

    /**
     * Full banner variant, built only when Mapper's fragment read under the SplitBanner condition
     * returns a value.
     */
    class AsSplitBanner implements SplitBanner {
        /**
         * Nine entries; their index order is shared by the constructor arguments, the marshaller
         * writes and the mapper reads. Response keys idNotNull, imageNotNull and
         * businessUnitNotNull alias schema fields id, image and businessUnit, and only name,
         * operationCode and placeholder are optional.
         */
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("idNotNull", "id", null, false, Collections.emptyList()), ResponseField.forObject("imageNotNull", "image", null, false, Collections.emptyList()), ResponseField.forObject("leftPart", "leftPart", null, false, Collections.emptyList()), ResponseField.forObject("rightPart", "rightPart", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forInt("businessUnitNotNull", "businessUnit", null, false, Collections.emptyList()), ResponseField.forString("operationCode", "operationCode", null, true, Collections.emptyList()), ResponseField.forString("placeholder", "placeholder", null, true, Collections.emptyList())};
        /**
         * Primitive ints, so id and businessUnitNotNull can never be null once built.
         */
        public final int businessUnitNotNull;
        public final int id;
        public final ImageNotNull imageNotNull;
        public final LeftPart leftPart;
        public final String name;
        public final String operationCode;
        public final String placeholder;
        public final RightPart rightPart;
        public final String typename;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * typename, imageNotNull, leftPart and rightPart must be non-null. id and
         * businessUnitNotNull are primitives, and the three optional strings are stored as given,
         * null included.
         */
        public AsSplitBanner(String typename, int id, ImageNotNull imageNotNull, LeftPart leftPart, RightPart rightPart, String name, int businessUnitNotNull, String operationCode, String placeholder) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.imageNotNull = Utils.checkNotNull(imageNotNull, "imageNotNull == null");
            this.leftPart = Utils.checkNotNull(leftPart, "leftPart == null");
            this.rightPart = Utils.checkNotNull(rightPart, "rightPart == null");
            this.name = name;
            this.businessUnitNotNull = businessUnitNotNull;
            this.operationCode = operationCode;
            this.placeholder = placeholder;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes all nine entries in fields order; each writeObject takes the child's
                    // marshaller so nested objects appear under their own keys.
                    responseWriter.writeString(AsSplitBanner.fields[0], AsSplitBanner.this.typename);
                    responseWriter.writeInt(AsSplitBanner.fields[1], AsSplitBanner.this.id);
                    responseWriter.writeObject(AsSplitBanner.fields[2], AsSplitBanner.this.imageNotNull.marshaller());
                    responseWriter.writeObject(AsSplitBanner.fields[3], AsSplitBanner.this.leftPart.marshaller());
                    responseWriter.writeObject(AsSplitBanner.fields[4], AsSplitBanner.this.rightPart.marshaller());
                    // Optional strings are passed through even when null.
                    responseWriter.writeString(AsSplitBanner.fields[5], AsSplitBanner.this.name);
                    responseWriter.writeInt(AsSplitBanner.fields[6], AsSplitBanner.this.businessUnitNotNull);
                    responseWriter.writeString(AsSplitBanner.fields[7], AsSplitBanner.this.operationCode);
                    responseWriter.writeString(AsSplitBanner.fields[8], AsSplitBanner.this.placeholder);
                }
            };
        }

        public int getBusinessUnitNotNull() {
            return businessUnitNotNull;
        }

        /**
         * Returns id, the value carried under the idNotNull response key.
         */
        public int getIdNotNull() {
            return id;
        }

        public ImageNotNull getImageNotNull() {
            return imageNotNull;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof AsSplitBanner) {
                AsSplitBanner asSplitBanner = (AsSplitBanner) obj;
                // All nine fields must match: the ints compare with ==, the required objects with
                // equals, and the three optional strings null-safely.
                if (!(this.typename.equals(asSplitBanner.typename) && this.id == asSplitBanner.id && this.imageNotNull.equals(asSplitBanner.imageNotNull) && this.leftPart.equals(asSplitBanner.leftPart) && this.rightPart.equals(asSplitBanner.rightPart) && (this.name == null ? asSplitBanner.name == null : this.name.equals(asSplitBanner.name)) && this.businessUnitNotNull == asSplitBanner.businessUnitNotNull && (this.operationCode == null ? asSplitBanner.operationCode == null : this.operationCode.equals(asSplitBanner.operationCode)) && (this.placeholder == null ? asSplitBanner.placeholder == null : this.placeholder.equals(asSplitBanner.placeholder)))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        public LeftPart getLeftPart() {
            return leftPart;
        }

        public String getName() {
            return name;
        }

        public String getOperationCode() {
            return operationCode;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds fields in the fields-table order: each step multiplies the running value
                // by 1000003 and XORs the next field's hash. An int counts as itself and a null
                // string as 0, and the remaining two steps continue below.
                int hashCode = ((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id) * 1000003) ^ this.imageNotNull.hashCode()) * 1000003) ^ this.leftPart.hashCode()) * 1000003) ^ this.rightPart.hashCode()) * 1000003) ^ (this.name == null ? 0 : this.name.hashCode())) * 1000003) ^ this.businessUnitNotNull;
                hashCode = (hashCode * 1000003) ^ (this.operationCode == null ? 0 : this.operationCode.hashCode());
                // Final step for placeholder; the result is stored before the flag is set, so a
                // thread that reads the flag as true sees this value.
                this.$hashCode = (hashCode * 1000003) ^ (this.placeholder == null ? 0 : this.placeholder.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public RightPart getRightPart() {
            return rightPart;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Labels follow the response keys, so id prints as idNotNull=..., and null
                // optional strings print as null.
                stringBuilder.append("AsSplitBanner{");
                stringBuilder.append("__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", ");
                stringBuilder.append("idNotNull=");
                stringBuilder.append(this.id);
                stringBuilder.append(", ");
                stringBuilder.append("imageNotNull=");
                stringBuilder.append(this.imageNotNull);
                stringBuilder.append(", ");
                stringBuilder.append("leftPart=");
                stringBuilder.append(this.leftPart);
                stringBuilder.append(", ");
                stringBuilder.append("rightPart=");
                stringBuilder.append(this.rightPart);
                stringBuilder.append(", ");
                stringBuilder.append("name=");
                stringBuilder.append(this.name);
                stringBuilder.append(", ");
                stringBuilder.append("businessUnitNotNull=");
                stringBuilder.append(this.businessUnitNotNull);
                stringBuilder.append(", ");
                stringBuilder.append("operationCode=");
                stringBuilder.append(this.operationCode);
                stringBuilder.append(", ");
                stringBuilder.append("placeholder=");
                stringBuilder.append(this.placeholder);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        public static final class AsSplitBannerMapper implements ResponseFieldMapper<AsSplitBanner> {
            /**
             * Child mappers are created once per AsSplitBannerMapper and reused for every banner
             * mapped.
             */
            public final ImageNotNull.ImageNotNullMapper imageNotNullFieldMapper = new ImageNotNull.ImageNotNullMapper();
            public final LeftPart.LeftPartMapper leftPartFieldMapper = new LeftPart.LeftPartMapper();
            public final RightPart.RightPartMapper rightPartFieldMapper = new RightPart.RightPartMapper();

            @Override
            public AsSplitBanner map(ResponseReader responseReader) {
                ResponseField[] responseFields = AsSplitBanner.fields;
                // Java evaluates arguments left to right, so the reader is consumed in fields
                // order 0 to 8. readInt results are unboxed into int parameters, which throws
                // NullPointerException if the reader returns null for id or businessUnit.
                return new AsSplitBanner(responseReader.readString(responseFields[0]), responseReader.readInt(responseFields[1]), responseReader.readObject(responseFields[2], new ResponseReader.ObjectReader<ImageNotNull>() {
                    @Override
                    public ImageNotNull read(ResponseReader responseReader) {
                        // Image mapping happens inside readObject, so the nested reader is
                        // positioned at the image object.
                        return AsSplitBannerMapper.this.imageNotNullFieldMapper.map(responseReader);
                    }
                }), responseReader.readObject(responseFields[3], new ResponseReader.ObjectReader<LeftPart>() {
                    @Override
                    public LeftPart read(ResponseReader responseReader) {
                        // The left part, and through it Redirect2, is mapped from its own nested
                        // reader.
                        return AsSplitBannerMapper.this.leftPartFieldMapper.map(responseReader);
                    }
                }), responseReader.readObject(responseFields[4], new ResponseReader.ObjectReader<RightPart>() {
                    @Override
                    public RightPart read(ResponseReader responseReader) {
                        // The right part, and through it Redirect1, is mapped from its own nested
                        // reader.
                        return AsSplitBannerMapper.this.rightPartFieldMapper.map(responseReader);
                    }
                }), responseReader.readString(responseFields[5]), responseReader.readInt(responseFields[6]), responseReader.readString(responseFields[7]), responseReader.readString(responseFields[8]));
            }
        }
    }

    /**
     * Value under the rightPart key: mirrors LeftPart but nests a Redirect1 under redirect.
     */
    class RightPart {
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("redirect", "redirect", null, false, Collections.emptyList())};
        public final Redirect1 redirect;
        public final String typename;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public RightPart(String typename, Redirect1 redirect1) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.redirect = Utils.checkNotNull(redirect1, "redirect == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(RightPart.fields[0], RightPart.this.typename);
                    // The nested Redirect1 is written under the redirect key; its own fragment
                    // fields stay flat inside that object.
                    responseWriter.writeObject(RightPart.fields[1], RightPart.this.redirect.marshaller());
                }
            };
        }

        public Redirect1 getRedirect() {
            return redirect;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof RightPart) {
                RightPart rightPart = (RightPart) obj;
                // Equal only when both the type name and the nested Redirect1 match.
                if (!(this.typename.equals(rightPart.typename) && this.redirect.equals(rightPart.redirect))) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same two-field fold as LeftPart: ((typename hash ^ 1000003) * 1000003) ^
                // redirect hash.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.redirect.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("RightPart{");
                stringBuilder.append("__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", ");
                stringBuilder.append("redirect=");
                stringBuilder.append(this.redirect);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        public static final class RightPartMapper implements ResponseFieldMapper<RightPart> {
            /**
             * Created once with the RightPartMapper and reused on every map call.
             */
            public final Redirect1.Redirect1Mapper redirect1FieldMapper = new Redirect1.Redirect1Mapper();

            @Override
            public RightPart map(ResponseReader responseReader) {
                ResponseField[] responseFields = RightPart.fields;
                // Type name is read first, then readObject passes the nested reader to the shared
                // Redirect1Mapper; the constructor rejects a null result.
                return new RightPart(responseReader.readString(responseFields[0]), responseReader.readObject(responseFields[1], new ResponseReader.ObjectReader<Redirect1>() {
                    @Override
                    public Redirect1 read(ResponseReader responseReader) {
                        return RightPartMapper.this.redirect1FieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * Chooses the variant for one object and always returns a non-null SplitBanner, or fails
     * inside a constructor's null check.
     */
    final class Mapper implements ResponseFieldMapper<SplitBanner> {
        /**
         * Single fragment entry whose type condition lists SplitBanner as the only matching type
         * name; this entry decides between the two variants.
         */
        public static final ResponseField[] fields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"SplitBanner"})}))};
        /**
         * Both variant mappers are held for the Mapper's lifetime and reused across map calls.
         */
        public final AsSplitBanner.AsSplitBannerMapper asSplitBannerFieldMapper = new AsSplitBanner.AsSplitBannerMapper();
        public final AsBanner.AsBannerMapper asBannerFieldMapper = new AsBanner.AsBannerMapper();

        @Override
        public SplitBanner map(ResponseReader responseReader) {
            // When the condition matches, the ObjectReader maps the full banner from this same
            // reader; a null result sends control to the fallback below.
            AsSplitBanner asSplitBanner = responseReader.readFragment(fields[0], new ResponseReader.ObjectReader<AsSplitBanner>() {
                @Override
                public AsSplitBanner read(ResponseReader responseReader) {
                    return Mapper.this.asSplitBannerFieldMapper.map(responseReader);
                }
            });
            // An object typed SplitBanner yields an AsSplitBanner with all nine fields. An object
            // of any other type yields an AsBanner, whose type name is read again from the same
            // reader.
            return asSplitBanner != null ? asSplitBanner : this.asBannerFieldMapper.map(responseReader);
        }
    }
}
