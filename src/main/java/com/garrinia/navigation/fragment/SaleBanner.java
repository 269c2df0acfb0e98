/*
 * Models one GraphQL fragment result that is either a full sale banner or a bare object known only
 * by its __typename, and converts it to and from Apollo's response reader and writer.
 * SaleBannerMapper tries the sale-banner branch first and falls back to AsBanner when the fragment
 * read returns null. The nested Image, MediaUrls and Filter2 types each pair a static fields array
 * with a mapper that reads in that array's order and a marshaller that writes in the same order.
 * Every value class keeps final fields and lazily caches toString and hashCode in transient
 * volatile fields, so a cached value stays valid for the object's whole life.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrinia.navigation.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Callers get back a SaleBanner and can only tell the branches apart with instanceof. AsSaleBanner
 * carries the data and AsBanner carries just the type name; the marshaller declared here is the
 * one member they share.
 */
public interface SaleBanner extends GraphqlFragment {
    /**
     * Turns one response object into a SaleBanner. The two sub-mappers are created once per
     * SaleBannerMapper and reused for every map call; they keep no state between reads.
     */
    final class SaleBannerMapper implements ResponseFieldMapper<SaleBanner> {
        /**
         * Reads all twenty-one AsSaleBanner fields once the type condition has matched.
         */
        public final
        AsSaleBanner.AsSaleBannerMapper asSaleBannerMapper = new AsSaleBanner.AsSaleBannerMapper();
        /**
         * Fallback mapper, used only when the sale-banner fragment is not returned.
         */
        public final
        AsBanner.AsBannerMapper asBannerMapper = new AsBanner.AsBannerMapper();

        @Override
        public SaleBanner map(ResponseReader reader) {
            // Reads the current object through the fragment entry in fields[0], whose only
            // condition is the type name "SaleBanner". The anonymous ObjectReader hands the
            // matched object to asSaleBannerMapper.
            AsSaleBanner asSaleBanner = reader.readFragment(SaleBannerMapper.fields[0], new ResponseReader
                    .ObjectReader<AsSaleBanner>() {
                @Override
                public AsSaleBanner read(ResponseReader reader) {
                    return asSaleBannerMapper.map(reader);
                }
            });
            // A non-null result means the sale-banner branch was read, and it is returned as is.
            if (asSaleBanner != null) {
                return asSaleBanner;
            }
            // Reads from the same reader again, but only __typename. So any object whose
            // sale-banner read came back null still yields an AsBanner, provided its __typename is
            // present.
            return asBannerMapper.map(reader);
        }

        /**
         * Holds one fragment entry. Its type condition is what decides between AsSaleBanner and
         * AsBanner in map.
         */
        public static final ResponseField[] fields = {
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                        ResponseField.Condition.typeCondition(new String[]{"SaleBanner"})}))
        };
    }

    /**
     * Returns a marshaller that writes this object's fields back through a ResponseWriter in the
     * order of its class's fields array.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Full sale-banner payload: scalars, two DATETIME custom-typed dates, and three nested objects
     * (Image, MediaUrls, Filter2). It is immutable after construction, which is why toString and
     * hashCode may cache their results.
     */
    class AsSaleBanner implements SaleBanner {

        /**
         * The index of each entry is used directly by the mapper and the marshaller: 0 is
         * __typename, 3 image, 5 and 6 the dates, 15 mediaUrls, 17 filter and 20 businessUnit.
         * Inserting or reordering an entry means updating both of them and the constructor call.
         * The boolean argument marks optionality; only __typename and isPreopening are declared
         * non-optional.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("placeholder", "placeholder", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("beginDate", "beginDate", null, true, CustomType
                        .DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("endDate", "endDate", null, true, CustomType
                        .DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isBrandAlert", "isBrandAlert", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isNewCatalog", "isNewCatalog", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isPreopening", "isPreopening", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("externalLink", "externalLink", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("shareable", "shareable", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("siteTrailer", "siteTrailer", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("mediaUrls", "mediaUrls", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("operationCode", "operationCode", null, true, Collections
                        .<ResponseField.Condition>emptyList()),
                ResponseField.forObject("filter", "filter", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("saleSectorId", "saleSectorId", null, true, Collections
                        .<ResponseField.Condition>emptyList()),
                ResponseField.forInt("saleSubSectorId", "saleSubSectorId", null, true, Collections
                        .<ResponseField.Condition>emptyList()),
                ResponseField.forInt("businessUnit", "businessUnit", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Never null, because the constructor rejects null. equals and hashCode therefore call
         * methods on it without a null check.
         */
        public final String typename;

        /**
         * The parameter order matches the fields array index for index, because AsSaleBannerMapper
         * passes its reads positionally. Every reference parameter except typename may be null.
         */
        public AsSaleBanner(
                String typename,
                Integer id,
                String name,
                Image image,
                String placeholder,
                Date beginDate,
                Date endDate,
                String description,
                Boolean isBrandAlert,
                Boolean isNewCatalog,
                boolean isPreopening,
                String externalLink,
                Integer category,
                Boolean shareable,
                String siteTrailer,
                MediaUrls mediaUrls,
                String operationCode,
                Filter2 filter,
                Integer saleSectorId,
                Integer saleSubSectorId,
                Integer businessUnit
        ) {
            // Throws a NullPointerException with the given message when __typename is absent, so a
            // malformed response fails here and not later in equals or hashCode.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.image = image;
            this.placeholder = placeholder;
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.description = description;
            this.isBrandAlert = isBrandAlert;
            this.isNewCatalog = isNewCatalog;
            // Stored as a primitive boolean, matching its non-optional entry at fields[10]; it has
            // no null state, unlike the other Boolean flags.
            this.isPreopening = isPreopening;
            this.externalLink = externalLink;
            this.category = category;
            this.shareable = shareable;
            this.siteTrailer = siteTrailer;
            this.mediaUrls = mediaUrls;
            this.operationCode = operationCode;
            this.filter = filter;
            this.saleSectorId = saleSectorId;
            this.saleSubSectorId = saleSubSectorId;
            this.businessUnit = businessUnit;
        }

        public Integer id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }

        public Image image() {
            return this.image;
        }

        public String placeholder() {
            return this.placeholder;
        }

        public Date beginDate() {
            return this.beginDate;
        }

        public Date endDate() {
            return this.endDate;
        }

        public String description() {
            return this.description;
        }

        public Boolean isBrandAlert() {
            return this.isBrandAlert;
        }

        public Boolean isNewCatalog() {
            return this.isNewCatalog;
        }

        public boolean isPreopening() {
            return this.isPreopening;
        }

        public String externalLink() {
            return this.externalLink;
        }

        public Integer category() {
            return this.category;
        }

        public Boolean shareable() {
            return this.shareable;
        }

        public String siteTrailer() {
            return this.siteTrailer;
        }

        public MediaUrls mediaUrls() {
            return this.mediaUrls;
        }

        public String operationCode() {
            return this.operationCode;
        }

        public Filter2 filter() {
            return this.filter;
        }

        public Integer saleSectorId() {
            return this.saleSectorId;
        }

        public Integer saleSubSectorId() {
            return this.saleSubSectorId;
        }

        public Integer businessUnit() {
            return this.businessUnit;
        }

        /**
         * Each call returns a new anonymous marshaller that reads this instance's final fields
         * through AsSaleBanner.this. Writes go in fields-array order, from index 0 to 20.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SaleBanner.AsSaleBanner.fields[0], SaleBanner.AsSaleBanner.this.typename);
                    writer.writeInt(SaleBanner.AsSaleBanner.fields[1], SaleBanner.AsSaleBanner.this.id);
                    writer.writeString(SaleBanner.AsSaleBanner.fields[2], SaleBanner.AsSaleBanner.this.name);
                    // A null nested object is written as a null marshaller rather than
                    // dereferenced; the same pattern is used for mediaUrls and filter below.
                    writer.writeObject(SaleBanner.AsSaleBanner.fields[3], SaleBanner.AsSaleBanner.this.image != null ? SaleBanner.AsSaleBanner.this.image.marshaller() : null);
                    writer.writeString(SaleBanner.AsSaleBanner.fields[4], SaleBanner.AsSaleBanner.this.placeholder);
                    // The cast holds because fields[5] and fields[6] were built with
                    // forCustomType; writeCustom needs the CustomTypeField type to find the
                    // DATETIME adapter.
                    writer.writeCustom((ResponseField.CustomTypeField) SaleBanner.AsSaleBanner.fields[5], SaleBanner.AsSaleBanner.this.beginDate);
                    writer.writeCustom((ResponseField.CustomTypeField) SaleBanner.AsSaleBanner.fields[6], SaleBanner.AsSaleBanner.this.endDate);
                    writer.writeString(SaleBanner.AsSaleBanner.fields[7], SaleBanner.AsSaleBanner.this.description);
                    writer.writeBoolean(SaleBanner.AsSaleBanner.fields[8], SaleBanner.AsSaleBanner.this.isBrandAlert);
                    writer.writeBoolean(SaleBanner.AsSaleBanner.fields[9], SaleBanner.AsSaleBanner.this.isNewCatalog);
                    // The primitive isPreopening is autoboxed here and is never null.
                    writer.writeBoolean(SaleBanner.AsSaleBanner.fields[10], SaleBanner.AsSaleBanner.this.isPreopening);
                    writer.writeString(SaleBanner.AsSaleBanner.fields[11], SaleBanner.AsSaleBanner.this.externalLink);
                    writer.writeInt(SaleBanner.AsSaleBanner.fields[12], SaleBanner.AsSaleBanner.this.category);
                    writer.writeBoolean(SaleBanner.AsSaleBanner.fields[13], SaleBanner.AsSaleBanner.this.shareable);
                    writer.writeString(SaleBanner.AsSaleBanner.fields[14], SaleBanner.AsSaleBanner.this.siteTrailer);
                    writer.writeObject(SaleBanner.AsSaleBanner.fields[15], SaleBanner.AsSaleBanner.this.mediaUrls != null ? SaleBanner.AsSaleBanner.this.mediaUrls.marshaller() : null);
                    writer.writeString(SaleBanner.AsSaleBanner.fields[16], SaleBanner.AsSaleBanner.this.operationCode);
                    writer.writeObject(SaleBanner.AsSaleBanner.fields[17], SaleBanner.AsSaleBanner.this.filter != null ? SaleBanner.AsSaleBanner.this.filter.marshaller() : null);
                    writer.writeInt(SaleBanner.AsSaleBanner.fields[18], SaleBanner.AsSaleBanner.this.saleSectorId);
                    writer.writeInt(SaleBanner.AsSaleBanner.fields[19], SaleBanner.AsSaleBanner.this.saleSubSectorId);
                    writer.writeInt(SaleBanner.AsSaleBanner.fields[20], SaleBanner.AsSaleBanner.this.businessUnit);
                }
            };
        }

        /**
         * The string is built on the first call and reused. Because every field is final, the
         * cached text cannot go stale; two threads racing here each build the same text.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsSaleBanner{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", image=" + this.image + ", placeholder=" + this.placeholder + ", beginDate=" + this.beginDate + ", endDate=" + this.endDate + ", description=" + this.description + ", isBrandAlert=" + this.isBrandAlert + ", isNewCatalog=" + this.isNewCatalog + ", isPreopening=" + this.isPreopening + ", externalLink=" + this.externalLink + ", category=" + this.category + ", shareable=" + this.shareable + ", siteTrailer=" + this.siteTrailer + ", mediaUrls=" + this.mediaUrls + ", operationCode=" + this.operationCode + ", filter=" + this.filter + ", saleSectorId=" + this.saleSectorId + ", saleSubSectorId=" + this.saleSubSectorId + ", businessUnit=" + this.businessUnit + "}";
            }
            return this.cachedToString;
        }

        /**
         * Compares all twenty-one fields by value. Nested Image, MediaUrls and Filter2 objects are
         * compared with their own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof AsSaleBanner)) {
                return false;
            } else {
                AsSaleBanner that = (AsSaleBanner) o;
                // For each nullable field, two nulls count as equal and a null never equals a
                // non-null. isPreopening is compared with == since it is primitive.
                return this.typename.equals(that.typename) && (this.id != null ? this.id.equals(that.id) : that.id == null) && (this.name != null ? this.name.equals(that.name) : that.name == null) && (this.image != null ? this.image.equals(that.image) : that.image == null) && (this.placeholder != null ? this.placeholder.equals(that.placeholder) : that.placeholder == null) && (this.beginDate != null ? this.beginDate.equals(that.beginDate) : that.beginDate == null) && (this.endDate != null ? this.endDate.equals(that.endDate) : that.endDate == null) && (this.description != null ? this.description.equals(that.description) : that.description == null) && (this.isBrandAlert != null ? this.isBrandAlert.equals(that.isBrandAlert) : that.isBrandAlert == null) && (this.isNewCatalog != null ? this.isNewCatalog.equals(that.isNewCatalog) : that.isNewCatalog == null) && this.isPreopening == that.isPreopening && (this.externalLink != null ? this.externalLink.equals(that.externalLink) : that.externalLink == null) && (this.category != null ? this.category.equals(that.category) : that.category == null) && (this.shareable != null ? this.shareable.equals(that.shareable) : that.shareable == null) && (this.siteTrailer != null ? this.siteTrailer.equals(that.siteTrailer) : that.siteTrailer == null) && (this.mediaUrls != null ? this.mediaUrls.equals(that.mediaUrls) : that.mediaUrls == null) && (this.operationCode != null ? this.operationCode.equals(that.operationCode) : that.operationCode == null) && (this.filter != null ? this.filter.equals(that.filter) : that.filter == null) && (this.saleSectorId != null ? this.saleSectorId.equals(that.saleSectorId) : that.saleSectorId == null) && (this.saleSubSectorId != null ? this.saleSubSectorId.equals(that.saleSubSectorId) : that.saleSubSectorId == null) && (this.businessUnit != null ? this.businessUnit.equals(that.businessUnit) : that.businessUnit == null);
            }
        }

        /**
         * Each field is folded in as h = (h * 1000003) ^ fieldHash, with null fields contributing
         * 0. The result is stored once and hashCodeCached is set only after hashCode has been
         * assigned, so a reader that sees the flag also sees the value.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.id == null ? 0 : this.id.hashCode());
                h *= 1000003;
                h ^= (this.name == null ? 0 : this.name.hashCode());
                h *= 1000003;
                h ^= (this.image == null ? 0 : this.image.hashCode());
                h *= 1000003;
                h ^= (this.placeholder == null ? 0 : this.placeholder.hashCode());
                h *= 1000003;
                h ^= (this.beginDate == null ? 0 : this.beginDate.hashCode());
                h *= 1000003;
                h ^= (this.endDate == null ? 0 : this.endDate.hashCode());
                h *= 1000003;
                h ^= (this.description == null ? 0 : this.description.hashCode());
                h *= 1000003;
                h ^= (this.isBrandAlert == null ? 0 : this.isBrandAlert.hashCode());
                h *= 1000003;
                h ^= (this.isNewCatalog == null ? 0 : this.isNewCatalog.hashCode());
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the primitive flag
                // always shifts the hash.
                h ^= Boolean.valueOf(this.isPreopening).hashCode();
                h *= 1000003;
                h ^= (this.externalLink == null ? 0 : this.externalLink.hashCode());
                h *= 1000003;
                h ^= (this.category == null ? 0 : this.category.hashCode());
                h *= 1000003;
                h ^= (this.shareable == null ? 0 : this.shareable.hashCode());
                h *= 1000003;
                h ^= (this.siteTrailer == null ? 0 : this.siteTrailer.hashCode());
                h *= 1000003;
                h ^= (this.mediaUrls == null ? 0 : this.mediaUrls.hashCode());
                h *= 1000003;
                h ^= (this.operationCode == null ? 0 : this.operationCode.hashCode());
                h *= 1000003;
                h ^= (this.filter == null ? 0 : this.filter.hashCode());
                h *= 1000003;
                h ^= (this.saleSectorId == null ? 0 : this.saleSectorId.hashCode());
                h *= 1000003;
                h ^= (this.saleSubSectorId == null ? 0 : this.saleSubSectorId.hashCode());
                h *= 1000003;
                h ^= (this.businessUnit == null ? 0 : this.businessUnit.hashCode());
                this.hashCode = h;
                this.hashCodeCached = true;
            }
            return this.hashCode;
        }

        /**
         * Builds an AsSaleBanner from one response object. Its three sub-mappers are reused across
         * calls and are used only when the matching nested object is present.
         */
        public static final class AsSaleBannerMapper implements ResponseFieldMapper<AsSaleBanner> {
            /**
             * Turns the nested image object into a SaleBanner.Image.
             */
            public final Image.ImageMapper imageMapper = new Image.ImageMapper();
            public final MediaUrls.MediaUrlsMapper mediaUrlsMapper =
                    new MediaUrls.MediaUrlsMapper();
            /**
             * Turns the nested filter object into a Filter2.
             */
            public final Filter2.FilterMapper filterMapper = new Filter2.FilterMapper();

            @Override
            public SaleBanner.AsSaleBanner map(ResponseReader reader) {
                // Java evaluates constructor arguments left to right, so the reads happen in
                // fields order from index 0 to 20, and each result lands in the constructor
                // parameter at the same position. The two custom-type reads are cast to Date,
                // which relies on the DATETIME adapter producing Date values.
                return new SaleBanner.AsSaleBanner(reader.readString(SaleBanner.AsSaleBanner.fields[0]),
                        reader.readInt(SaleBanner.AsSaleBanner.fields[1]),
                        reader.readString(SaleBanner.AsSaleBanner.fields[2]),
                        reader.readObject(SaleBanner.AsSaleBanner.fields[3], new
                                ResponseReader.ObjectReader<Image>() {
                                    // Called only when the image object is present in the
                                    // response.
                                    @Override
                                    public SaleBanner.Image read(ResponseReader reader) {
                                        // Delegates to the shared imageMapper with a reader scoped
                                        // to the nested image object.
                                        return imageMapper.map(reader);
                                    }
                                }),
                        reader.readString(SaleBanner.AsSaleBanner.fields[4]),
                        (Date) reader.readCustomType((ResponseField.CustomTypeField) SaleBanner.AsSaleBanner.fields[5]),
                        (Date) reader.readCustomType((ResponseField.CustomTypeField) SaleBanner.AsSaleBanner.fields[6]),
                        reader.readString(SaleBanner.AsSaleBanner.fields[7]),
                        reader.readBoolean(SaleBanner.AsSaleBanner.fields[8]),
                        reader.readBoolean(SaleBanner.AsSaleBanner.fields[9]),
                        reader.readBoolean(SaleBanner.AsSaleBanner.fields[10]),
                        reader.readString(SaleBanner.AsSaleBanner.fields[11]),
                        reader.readInt(SaleBanner.AsSaleBanner.fields[12]),
                        reader.readBoolean(SaleBanner.AsSaleBanner.fields[13]),
                        reader.readString(SaleBanner.AsSaleBanner.fields[14]),
                        reader.readObject(SaleBanner.AsSaleBanner.fields[15], new
                                ResponseReader.ObjectReader<MediaUrls>() {
                                    // Called only when mediaUrls is present; the mediaUrlsMapper
                                    // itself then picks a concrete MediaUrls type.
                                    @Override
                                    public SaleBanner.MediaUrls read(ResponseReader reader) {
                                        // The returned value may be AsClassicMediaUrls,
                                        // AsOneDayMediaUrls or AsMediaUrls.
                                        return mediaUrlsMapper.map(reader);
                                    }
                                }),
                        reader.readString(SaleBanner.AsSaleBanner.fields[16]),
                        reader.readObject(SaleBanner.AsSaleBanner.fields[17], new
                                ResponseReader.ObjectReader<Filter2>() {
                                    // Called only when the filter object is present.
                                    @Override
                                    public SaleBanner.Filter2 read(ResponseReader reader) {
                                        // Delegates to filterMapper, which reads __typename and
                                        // the category list.
                                        return filterMapper.map(reader);
                                    }
                                }),
                        reader.readInt(SaleBanner.AsSaleBanner.fields[18]),
                        reader.readInt(SaleBanner.AsSaleBanner.fields[19]),
                        reader.readInt(SaleBanner.AsSaleBanner.fields[20]));
            }
        }


        /**
         * Public final fields mirror the accessors; either can be read, and neither can be changed
         * after construction.
         */
        public final Integer id;

        public final String name;

        /**
         * Nullable nested image; when present, its inner fragments object is never null.
         */
        public final Image image;

        public final String placeholder;

        public final Date beginDate;

        public final Date endDate;

        public final String description;

        public final Boolean isBrandAlert;

        public final Boolean isNewCatalog;

        /**
         * The only flag held as a primitive; the other three Boolean flags may be null.
         */
        public final boolean isPreopening;

        public final String externalLink;

        public final Integer category;

        public final Boolean shareable;

        public final String siteTrailer;

        /**
         * Typed as the MediaUrls interface. getLogoImage works on every variant, while the
         * carrousel and ambiance images need a cast to the concrete class.
         */
        public final MediaUrls mediaUrls;

        public final String operationCode;

        /**
         * Nullable; when present, its categories list may still be null.
         */
        public final Filter2 filter;

        public final Integer saleSectorId;

        public final Integer saleSubSectorId;

        public final Integer businessUnit;
        /**
         * Null until toString first runs; transient so the cache is not serialized with the
         * object.
         */
        public transient volatile String cachedToString;
        /**
         * Meaningful only once hashCodeCached is true; 0 before that.
         */
        public transient volatile int hashCode;
        /**
         * Set after hashCode has been assigned, so an unset flag means the hash is still to be
         * computed.
         */
        public transient volatile boolean hashCodeCached;
    }

    /**
     * Fallback branch holding only the type name. SaleBannerMapper produces it for any object
     * whose sale-banner fragment read came back null.
     */
    class AsBanner implements SaleBanner {
        /**
         * A single non-optional __typename entry, read and written at index 0.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Rejects a null type name, so AsBanner always carries one.
         */
        public AsBanner(
                String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes back only the type name, since no other data was read for this branch.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SaleBanner.AsBanner.fields[0], SaleBanner.AsBanner.this.typename);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Built once; for a type name "X" the cached text is AsBanner{__typename=X}.
                this.cachedToString = "AsBanner{__typename=" + this.typename + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof AsBanner)) {
                return false;
            } else {
                AsBanner that = (AsBanner) o;
                // Equality depends on the type name alone; two AsBanner objects with the same
                // __typename are equal.
                return this.typename.equals(that.typename);
            }
        }

        @Override
        public int hashCode() {
            // Example: with a type name whose hashCode is 65, h = 1 * 1000003 = 1000003, and
            // 1000003 ^ 65 = 999938, which is stored and returned on later calls.
            if (!this.hashCodeCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                this.hashCode = h;
                this.hashCodeCached = true;
            }

            return this.hashCode;
        }

        /**
         * Reads __typename from the same reader that the sale-banner fragment read was tried on.
         */
        public static final class AsBannerMapper implements ResponseFieldMapper<AsBanner> {
            @Override
            public SaleBanner.AsBanner map(ResponseReader reader) {
                String __typename = reader.readString(SaleBanner.AsBanner.fields[0]);
                return new SaleBanner.AsBanner(__typename);
            }
        }

        /**
         * Non-null by constructor check; the only data an AsBanner holds.
         */
        public final String typename;
        public transient volatile String cachedToString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeCached;
    }

    /**
     * Nested filter object of a sale banner, holding a type name and an optional list of integer
     * categories.
     */
    class Filter2 {
        /**
         * Index 0 is the required __typename and index 1 the optional categories list; the mapper
         * and marshaller use these indexes directly.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())};

        /**
         * Only the type name is checked for null; the categories list is stored as given, null
         * included.
         */
        public Filter2(
                String typename,
                List<Integer> categories) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.categories = categories;
        }

        public List<Integer> categories() {
            return this.categories;
        }

        /**
         * Writes the type name, then the categories through a ListWriter that emits one int per
         * element.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(SaleBanner.Filter2.fields[0], SaleBanner.Filter2.this.typename);
                    // The ListWriter callback receives the list items and writes them in iteration
                    // order, so the written list keeps the order that was read.
                    writer.writeList(SaleBanner.Filter2.fields[1], SaleBanner.Filter2.this.categories, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                // Each element is cast to Integer before writing, matching the
                                // List<Integer> field type.
                                Integer item = (Integer) iterator.next();
                                listItemWriter.writeInt(item);
                            }

                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The text is labelled Filter, not Filter2; for example, Filter{__typename=T,
                // categories=[1, 2]}.
                this.cachedToString = "Filter{__typename=" + this.typename + ", categories=" + this.categories + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Filter2)) {
                return false;
            } else {
                Filter2 that = (Filter2) o;
                // Lists are compared with List.equals, so equality requires the same elements in
                // the same order.
                return this.typename.equals(that.typename) && (this.categories != null ? this.categories.equals(that.categories) : that.categories == null);
            }
        }

        @Override
        public int hashCode() {
            // Two fields folded as in the other classes; a null categories list contributes 0.
            if (!this.hashCodeCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.categories == null ? 0 : this.categories.hashCode());
                this.hashCode = h;
                this.hashCodeCached = true;
            }

            return this.hashCode;
        }

        /**
         * Builds a Filter2 by reading the type name, then each list item as an int.
         */
        public static final class FilterMapper implements ResponseFieldMapper<Filter2> {
            @Override
            public SaleBanner.Filter2 map(ResponseReader reader) {
                String __typename = reader.readString(SaleBanner.Filter2.fields[0]);
                // The ListReader is applied once per element of the categories array.
                List<Integer> categories = reader.readList(SaleBanner.Filter2.fields[1], new
                        ResponseReader.ListReader<Integer>() {
                            @Override
                            public Integer read(ResponseReader.ListItemReader reader) {
                                // Each list item is read as an Integer, so the list can hold
                                // whatever readInt returns for each element.
                                return reader.readInt();
                            }
                        });
                return new SaleBanner.Filter2(__typename, categories);
            }
        }

        public final String typename;

        public final List<Integer> categories;
        public transient volatile String cachedToString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeCached;
    }

    /**
     * Common view of the banner's media URLs. The mapper returns one of three classes, and only
     * the logo image is reachable without a cast.
     */
    interface MediaUrls {
        ResponseFieldMarshaller marshaller();

        /**
         * Implemented by all three variants by returning their own logoImage field.
         */
        String getLogoImage();

        /**
         * Chooses the concrete MediaUrls class by trying two type-conditioned fragment reads in a
         * fixed order, then falling back to the generic class.
         */
        final class MediaUrlsMapper implements ResponseFieldMapper<MediaUrls> {
            /**
             * Entry 0 matches the type name "ClassicMediaUrls" and entry 1 matches
             * "OneDayMediaUrls"; map uses them in that order.
             */
            public static final ResponseField[] fields = {
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"ClassicMediaUrls"})})),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"OneDayMediaUrls"})}))
            };

            /**
             * The three sub-mappers are created once per MediaUrlsMapper and reused across map
             * calls.
             */
            public final AsClassicMediaUrls.AsClassicMediaUrlsMapper classicMapper = new AsClassicMediaUrls.AsClassicMediaUrlsMapper();
            public final AsOneDayMediaUrls.AsOneDayMediaUrlsMapper oneDayMapper = new AsOneDayMediaUrls.AsOneDayMediaUrlsMapper();
            public final AsMediaUrls.AsMediaUrlsMapper asMediaUrlsMapper = new AsMediaUrls.AsMediaUrlsMapper();

            @Override
            public MediaUrls map(ResponseReader reader) {
                // First attempt: read the object as the classic variant through the fields[0]
                // condition.
                AsClassicMediaUrls classicMediaUrls = reader.readFragment(fields[0], new ResponseReader.ObjectReader<AsClassicMediaUrls>() {
                    @Override
                    public AsClassicMediaUrls read(ResponseReader reader) {
                        return classicMapper.map(reader);
                    }
                });

                // A non-null classic result ends the search, so the one-day read is not tried.
                if (classicMediaUrls != null) {
                    return classicMediaUrls;
                }

                // Second attempt, reached only when the classic read returned null, using the
                // fields[1] condition.
                AsOneDayMediaUrls oneDayMediaUrls = reader.readFragment(fields[1], new ResponseReader.ObjectReader<AsOneDayMediaUrls>() {
                    @Override
                    public AsOneDayMediaUrls read(ResponseReader reader) {
                        return oneDayMapper.map(reader);
                    }
                });

                // A non-null one-day result is returned; otherwise control falls through to the
                // generic reader.
                if (oneDayMediaUrls != null) {
                    return oneDayMediaUrls;
                }

                // Neither concrete type matched: read the generic media urls.
                return asMediaUrlsMapper.map(reader);
            }
        }
    }

    /**
     * Generic media URLs holding only the type name and a logo image; MediaUrlsMapper returns it
     * when neither typed fragment read gave a result.
     */
    class AsMediaUrls implements MediaUrls {

        /**
         * Index 0 is the required __typename and index 1 the optional logoImage.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("logoImage", "logoImage", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;
        public final String logoImage;

        public AsMediaUrls(
                String typename,
                String logoImage) {
            // The type name must be present; the logo image may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.logoImage = logoImage;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the two fields in fields-array order.
                    writer.writeString(SaleBanner.AsMediaUrls.fields[0], SaleBanner.AsMediaUrls.this.typename);
                    writer.writeString(SaleBanner.AsMediaUrls.fields[1], SaleBanner.AsMediaUrls.this.logoImage);
                }
            };
        }

        /**
         * Returns the stored logo image, which may be null.
         */
        @Override
        public String getLogoImage() {
            return logoImage;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsMediaUrls{__typename=" + this.typename + ", logoImage=" + this.logoImage + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof AsMediaUrls)) {
                return false;
            } else {
                AsMediaUrls that = (AsMediaUrls) o;
                // Equal only to another AsMediaUrls; the other two variants never compare equal to
                // it, even with identical shared fields.
                return this.typename.equals(that.typename) && (this.logoImage != null ? this.logoImage.equals(that.logoImage) : that.logoImage == null);
            }
        }

        @Override
        public int hashCode() {
            // Hash computed as (1000003 ^ typename hash) * 1000003 ^ logoImage hash, with null
            // contributing 0, and cached afterward.
            if (!this.hashCodeCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.logoImage == null ? 0 : this.logoImage.hashCode());
                this.hashCode = h;
                this.hashCodeCached = true;
            }

            return this.hashCode;
        }

        /**
         * Reads the two fields in index order and builds the object.
         */
        public static final class AsMediaUrlsMapper implements ResponseFieldMapper<AsMediaUrls> {
            @Override
            public SaleBanner.AsMediaUrls map(ResponseReader reader) {
                String __typename = reader.readString(SaleBanner.AsMediaUrls.fields[0]);
                String logoImage = reader.readString(SaleBanner.AsMediaUrls.fields[1]);

                return new SaleBanner.AsMediaUrls(__typename, logoImage);
            }
        }

        public transient volatile String cachedToString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeCached;
    }

    /**
     * One-day variant of the media URLs: a logo image plus a carrousel image.
     */
    class AsOneDayMediaUrls implements MediaUrls {
        /**
         * The three entries are read and written by index: 0 the type name, 1 the logo image, 2
         * the carrousel image.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("logoImage", "logoImage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("carrouselImage", "carrouselImage", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final String logoImage;

        public final String carrouselImage;

        public AsOneDayMediaUrls(
                String typename,
                String logoImage,
                String carrouselImage) {
            // Only the type name is required; both image values may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.logoImage = logoImage;
            this.carrouselImage = carrouselImage;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The three writes follow the fields order, from index 0 to 2.
                    writer.writeString(SaleBanner.AsOneDayMediaUrls.fields[0], SaleBanner.AsOneDayMediaUrls.this.typename);
                    writer.writeString(SaleBanner.AsOneDayMediaUrls.fields[1], SaleBanner.AsOneDayMediaUrls.this.logoImage);
                    writer.writeString(SaleBanner.AsOneDayMediaUrls.fields[2], SaleBanner.AsOneDayMediaUrls.this.carrouselImage);
                }
            };
        }

        @Override
        public String getLogoImage() {
            return logoImage;
        }

        /**
         * Not part of MediaUrls, so a caller holding the interface must cast to AsOneDayMediaUrls
         * to reach it.
         */
        public String getCarrouselImage() {
            return carrouselImage;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsOneDayMediaUrls{__typename=" + this.typename + ", logoImage=" + this.logoImage + ", carrouselImage=" + this.carrouselImage + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof AsOneDayMediaUrls)) {
                return false;
            } else {
                AsOneDayMediaUrls that = (AsOneDayMediaUrls) o;
                // Compares the type name and both nullable images, with two nulls counting as
                // equal.
                return this.typename.equals(that.typename) && (this.logoImage != null ? this.logoImage.equals(that.logoImage) : that.logoImage == null) && (this.carrouselImage != null ? this.carrouselImage.equals(that.carrouselImage) : that.carrouselImage == null);
            }
        }

        @Override
        public int hashCode() {
            // Folds the three fields with the same multiply-then-XOR step and caches the result.
            if (!this.hashCodeCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.logoImage == null ? 0 : this.logoImage.hashCode());
                h *= 1000003;
                h ^= (this.carrouselImage == null ? 0 : this.carrouselImage.hashCode());
                this.hashCode = h;
                this.hashCodeCached = true;
            }

            return this.hashCode;
        }

        /**
         * Reads the type name, logo and carrousel image in index order.
         */
        public static final class AsOneDayMediaUrlsMapper implements ResponseFieldMapper<AsOneDayMediaUrls> {
            @Override
            public SaleBanner.AsOneDayMediaUrls map(ResponseReader reader) {
                String __typename = reader.readString(SaleBanner.AsOneDayMediaUrls.fields[0]);
                String logoImage = reader.readString(SaleBanner.AsOneDayMediaUrls.fields[1]);
                String carrouselImage = reader.readString(SaleBanner.AsOneDayMediaUrls.fields[2]);

                return new SaleBanner.AsOneDayMediaUrls(__typename, logoImage, carrouselImage);
            }
        }


        public transient volatile String cachedToString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeCached;
    }

    /**
     * Classic variant of the media URLs: a logo image plus an ambiance image. It is the first
     * variant MediaUrlsMapper tries.
     */
    class AsClassicMediaUrls implements MediaUrls {
        /**
         * Index 0 is the type name, 1 the logo image and 2 the ambiance image; the mapper and
         * marshaller both rely on this order.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("logoImage", "logoImage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("ambianceImage", "ambianceImage", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final String logoImage;

        public final String ambianceImage;

        public AsClassicMediaUrls(
                String typename,
                String logoImage,
                String ambianceImage) {
            // Rejects a null type name; the two images may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.logoImage = logoImage;
            this.ambianceImage = ambianceImage;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the three fields in fields-array order.
                    writer.writeString(SaleBanner.AsClassicMediaUrls.fields[0], SaleBanner.AsClassicMediaUrls.this.typename);
                    writer.writeString(SaleBanner.AsClassicMediaUrls.fields[1], SaleBanner.AsClassicMediaUrls.this.logoImage);
                    writer.writeString(SaleBanner.AsClassicMediaUrls.fields[2], SaleBanner.AsClassicMediaUrls.this.ambianceImage);
                }
            };
        }

        @Override
        public String getLogoImage() {
            return logoImage;
        }

        /**
         * Reachable only after a cast, since MediaUrls declares only getLogoImage.
         */
        public String getAmbianceImage() {
            return ambianceImage;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsClassicMediaUrls{__typename=" + this.typename + ", logoImage=" + this.logoImage + ", ambianceImage=" + this.ambianceImage + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof AsClassicMediaUrls)) {
                return false;
            } else {
                AsClassicMediaUrls that = (AsClassicMediaUrls) o;
                // Equal only to another AsClassicMediaUrls with the same type name and images.
                return this.typename.equals(that.typename) && (this.logoImage != null ? this.logoImage.equals(that.logoImage) : that.logoImage == null) && (this.ambianceImage != null ? this.ambianceImage.equals(that.ambianceImage) : that.ambianceImage == null);
            }
        }

        @Override
        public int hashCode() {
            // Same hash scheme as the other variants, folding three fields and caching the result.
            if (!this.hashCodeCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.logoImage == null ? 0 : this.logoImage.hashCode());
                h *= 1000003;
                h ^= (this.ambianceImage == null ? 0 : this.ambianceImage.hashCode());
                this.hashCode = h;
                this.hashCodeCached = true;
            }

            return this.hashCode;
        }

        /**
         * Reads the type name, logo and ambiance image in index order.
         */
        public static final class AsClassicMediaUrlsMapper implements ResponseFieldMapper<AsClassicMediaUrls> {
            @Override
            public SaleBanner.AsClassicMediaUrls map(ResponseReader reader) {
                String __typename = reader.readString(SaleBanner.AsClassicMediaUrls.fields[0]);
                String logoImage = reader.readString(SaleBanner.AsClassicMediaUrls.fields[1]);
                String ambianceImage = reader.readString(SaleBanner.AsClassicMediaUrls.fields[2]);

                return new SaleBanner.AsClassicMediaUrls(__typename, logoImage, ambianceImage);
            }
        }

        public transient volatile String cachedToString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeCached;
    }

    /**
     * Nested image of a sale banner: a type name plus a Fragments holder wrapping the top-level
     * Image fragment from this package.
     */
    class Image {
        /**
         * The mapper and marshaller both use index 0 for the required __typename.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public Image(
                String typename,
                Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Both arguments are required, so an Image always has fragments to marshal and
            // compare.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the type name, then the fragments through the same writer, so both
                    // end up in one object.
                    writer.writeString(SaleBanner.Image.fields[0], SaleBanner.Image.this.typename);
                    // The fragments marshaller writes into the current object; it does not open a
                    // nested field.
                    SaleBanner.Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Image{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Image)) {
                return false;
            } else {
                Image that = (Image) o;
                // No null guards are needed here, since the constructor rejects null for both
                // fields.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        @Override
        public int hashCode() {
            // Folds the type name and the fragments hash, then caches the result.
            if (!this.hashCodeCached) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.hashCode = h;
                this.hashCodeCached = true;
            }

            return this.hashCode;
        }

        /**
         * Reads the type name, then hands the same reader to the fragments mapper, so both come
         * from one response object.
         */
        public static final class ImageMapper implements ResponseFieldMapper<Image> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public SaleBanner.Image map(ResponseReader reader) {
                String __typename = reader.readString(SaleBanner.Image.fields[0]);
                // Uses the same reader, not a nested one, because the fragment's fields sit at the
                // same level as __typename.
                Fragments fragments = this.fragmentsMapper.map(reader);

                return new SaleBanner.Image(__typename, fragments);
            }
        }

        /**
         * Wraps exactly one com.garrinia.navigation.fragment.Image instance, which must not be
         * null.
         */
        public static class Fragments {

            public Fragments(
                    com.garrinia.navigation.fragment.Image image) {
                // Throws a NullPointerException when the image fragment is absent, including when
                // readFragment returned null in FragmentsMapper.
                this.image = Utils.checkNotNull(image, "image == null");
            }

            public com.garrinia.navigation.fragment.Image image() {
                return this.image;
            }

            /**
             * Delegates writing to the wrapped fragment's own marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Fetches the wrapped fragment's marshaller and passes it to
                        // writeFragment, so its fields are written into the enclosing object.
                        final ResponseFieldMarshaller marshaller = SaleBanner.Image.Fragments.this.image.marshaller();
                        writer.writeFragment(marshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    // Includes the wrapped fragment's own toString text, computed once.
                    this.cachedToString = "Fragments{image=" + this.image + "}";
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof Fragments)) {
                    return false;
                } else {
                    Fragments that = (Fragments) o;
                    // Equality is delegated to the wrapped fragment's equals.
                    return this.image.equals(that.image);
                }
            }

            @Override
            public int hashCode() {
                // A single-field hash over the wrapped fragment, cached after the first call.
                if (!this.hashCodeCached) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.image.hashCode();
                    this.hashCode = h;
                    this.hashCodeCached = true;
                }

                return this.hashCode;
            }

            /**
             * Reads the wrapped image fragment from the current object and wraps it in a
             * Fragments.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Mapper for the top-level Image fragment, reused across calls.
                 */
                public final com.garrinia.navigation.fragment.Image.Mapper imageMapper = new com.garrinia.navigation.fragment.Image.Mapper();
                /**
                 * A fragment entry with no type conditions, unlike the type-conditioned entries in
                 * SaleBannerMapper and MediaUrlsMapper.
                 */
                public static final ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                @Override
                public Fragments map(ResponseReader reader) {
                    // The anonymous reader defers to imageMapper. The result goes straight to the
                    // Fragments constructor, which rejects null.
                    com.garrinia.navigation.fragment.Image image = reader.readFragment(
                            fields[0],
                            new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.Image>() {
                                @Override
                                public com.garrinia.navigation.fragment.Image read(ResponseReader reader) {
                                    return imageMapper.map(reader);
                                }
                            }
                    );
                    // Builds the holder, which fails fast if the fragment read returned null.
                    return new Fragments(image);
                }
            }

            /**
             * Non-null by constructor check; used directly by marshaller, equals and hashCode.
             */
            public final com.garrinia.navigation.fragment.Image image;
            /**
             * Lazily filled caches, following the same pattern as the enclosing classes.
             */
            public transient volatile String cachedToString;
            public transient volatile int hashCode;
            public transient volatile boolean hashCodeCached;
        }

        /**
         * Required type name of the nested image object.
         */
        public final String typename;

        /**
         * Never null; holds the wrapped image fragment.
         */
        public final Fragments fragments;
        /**
         * Caches for toString and hashCode, filled on first use.
         */
        public transient volatile String cachedToString;
        public transient volatile int hashCode;
        public transient volatile boolean hashCodeCached;
    }
}
