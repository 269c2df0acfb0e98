/*
 * Turns a GraphQL response object into one of two immutable value types and can write such a value
 * back out. TagCategoryModuleMapper first tries the tag-categories fragment, which reads an
 * optional id, name, display name and list of banners. If that fragment does not apply, it falls
 * back to a plain type that keeps only __typename. Each banner reads its typename and its nested
 * category-banner fragment from the same object level. Every value type caches its hash code and
 * string form after first use, and each marshaller writes fields in the order of its own fields
 * array.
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
import java.util.List;

/**
 * TagCategoryModuleMapper returns only the two implementations below, AsTagCategoriesModule or
 * AsModule, and the response's __typename decides which one.
 */
public interface TagCategoryModule extends GraphqlFragment {

    /**
     * Each implementation's marshaller writes exactly the entries of its own fields array, in
     * array order, so a value can be written back in the shape it was read.
     */
    ResponseFieldMarshaller marshaller();

    final class TagCategoryModuleMapper implements ResponseFieldMapper<TagCategoryModule> {
        /**
         * The single fragment field has a type condition naming TagCategoriesModule, so the reader
         * passes the object to the tag-categories mapper only when the response's __typename
         * matches it.
         */
        public static final ResponseField[] fields = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"TagCategoriesModule"})}))
        };
        /**
         * Both mappers are built once per TagCategoryModuleMapper and reused for every map call;
         * neither keeps per-call state.
         */
        public final AsTagCategoriesModule.AsTagCategoriesModuleMapper asTagCategoriesModuleMapper = new AsTagCategoriesModule.AsTagCategoriesModuleMapper();
        public final AsModule.AsModuleMapper asModuleMapper = new AsModule.AsModuleMapper();

        @Override
        public TagCategoryModule map(ResponseReader responseReader) {
            // readFragment runs the object reader only when the type condition matches and
            // otherwise yields null; for example, a __typename of TagCategoriesModule gives an
            // AsTagCategoriesModule, and any other typename gives null here.
            AsTagCategoriesModule asTagCategoriesModule = responseReader.readFragment(fields[0],
                new ResponseReader.ObjectReader<AsTagCategoriesModule>() {
                    @Override
                    public AsTagCategoriesModule read(ResponseReader reader) {
                        return asTagCategoriesModuleMapper.map(reader);
                    }
                });
            // The specific fragment must be tried before the fallback; otherwise a matching object
            // would be reduced to AsModule and lose its id, name, displayName and banners.
            if (asTagCategoriesModule != null) {
                return asTagCategoriesModule;
            }

            // Fallback for every other typename: only __typename is read, and the AsModule
            // constructor throws if it is null.
            return asModuleMapper.map(responseReader);
        }
    }

    /**
     * A tag category module
     */
    class AsTagCategoriesModule implements TagCategoryModule {
        /**
         * The mapper and the marshaller both index this array by position, so the order here must
         * match both. Only __typename is declared non-null; the other four entries may come back
         * null.
         */
        public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.emptyList()),
            ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
            ResponseField.forList("banners", "banners", null, true, Collections.emptyList())
        };

        public final String typename;
        /**
         * Boxed because the field is nullable; equals treats a null id as equal only to another
         * null id, and hashCode uses 0 for it.
         */
        public final Integer id;
        public final String name;
        public final String displayName;
        public final List<Banner2> banners;

        /**
         * These caches are transient, so serialization skips them, and volatile, so a value one
         * thread stores is visible to others. If two threads compute the hash at the same moment,
         * both derive it from the same field values.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public AsTagCategoriesModule(String typename, Integer id,
                                     String name, String displayName,
                                     List<Banner2> banners) {
            // Utils.checkNotNull throws with the given message when __typename is null. This is
            // the only field checked, so the other four may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.displayName = displayName;
            this.banners = banners;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(fields[0], typename);
                    responseWriter.writeInt(fields[1], id);
                    responseWriter.writeString(fields[2], name);
                    responseWriter.writeString(fields[3], displayName);
                    // Each banner is written as a nested object through its own createMarshaller;
                    // the raw list the callback receives is cast back to List<Banner2> because the
                    // list being written is this.banners.
                    responseWriter.writeList(fields[4], banners, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Banner2 $item : (List<Banner2>) items) {
                                listItemWriter.writeObject($item.createMarshaller());
                            }
                        }
                    });
                }
            };
        }

        public Integer id() {
            return this.id;
        }

        public List<Banner2> banners() {
            return this.banners;
        }

        public String displayName() {
            return this.displayName;
        }

        public String name() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsTagCategoriesModule) {
                AsTagCategoriesModule that = (AsTagCategoriesModule) o;
                // __typename is compared directly because the constructor rules out null. The
                // other fields use a null-safe test in which two nulls count as equal, and banners
                // are compared with List.equals, element by element in order through
                // Banner2.equals.
                return this.typename.equals(that.typename)
                    && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                    && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                    && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
                    && ((this.banners == null) ? (that.banners == null) : this.banners.equals(that.banners));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and then cached. With typename hash t and the other four fields null,
            // each XOR with 0 leaves h unchanged, so the result is (1000003 ^ t) times 1000003
            // four more times, and int overflow wraps silently.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= (this.name == null) ? 0 : this.name.hashCode();
                h *= 1000003;
                h ^= (this.displayName == null) ? 0 : this.displayName.hashCode();
                h *= 1000003;
                h ^= (this.banners == null) ? 0 : this.banners.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and cached afterwards; null fields appear as the text null
            // through string concatenation.
            if (this.cachedToString == null) {
                this.cachedToString = "AsTagCategoriesModule{"
                    + "__typename=" + typename + ", "
                    + "id=" + id + ", "
                    + "name=" + name + ", "
                    + "displayName=" + displayName + ", "
                    + "banners=" + banners
                    + "}";
            }
            return this.cachedToString;
        }

        public static final class AsTagCategoriesModuleMapper implements ResponseFieldMapper<AsTagCategoriesModule> {
            /**
             * One banner mapper is reused for every element of the banners list.
             */
            public final Banner2.BannerMapper bannerMapper = new Banner2.BannerMapper();

            @Override
            public AsTagCategoriesModule map(ResponseReader responseReader) {
                // Reads follow the order of fields. For the list, readList calls the item reader
                // once per element, and each element is read as a nested object and passed to
                // bannerMapper.
                final String typename = responseReader.readString(fields[0]);
                final Integer id = responseReader.readInt(fields[1]);
                final String name = responseReader.readString(fields[2]);
                final String displayName = responseReader.readString(fields[3]);
                final List<Banner2> banners = responseReader.readList(fields[4],
                    new ResponseReader.ListReader<Banner2>() {
                        @Override
                        public Banner2 read(ResponseReader.ListItemReader reader) {
                            return reader.readObject(new ResponseReader.ObjectReader<Banner2>() {
                                @Override
                                public Banner2 read(ResponseReader reader) {
                                    return bannerMapper.map(reader);
                                }
                            });
                        }
                    });
                // A response without __typename fails here in the constructor instead of producing
                // a partial value.
                return new AsTagCategoriesModule(typename, id, name, displayName, banners);
            }
        }
    }

    class AsModule implements TagCategoryModule {
        /**
         * AsModule reads only __typename, so any other fields of a non-matching object are
         * ignored.
         */
        public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public AsModule(String typename) {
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
            if (o instanceof AsModule) {
                AsModule that = (AsModule) o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With typename hash t the result is 1000003 ^ t; for example, t = 5 gives 1000006.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsModule{"
                    + "__typename=" + typename
                    + "}";
            }
            return this.cachedToString;
        }

        public static final class AsModuleMapper implements ResponseFieldMapper<AsModule> {

            @Override
            public AsModule map(ResponseReader responseReader) {
                // Only __typename is read; the constructor throws if it is missing.
                final String typename = responseReader.readString(fields[0]);
                return new AsModule(typename);
            }
        }
    }

    class Banner2 {
        /**
         * Banner2 reads and writes __typename through fields[0]; its fragment field is declared
         * separately in BannerFragmentsMapper's own array.
         */
        public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;
        public final BannerFragments fragments;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Banner2(String typename, BannerFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The holder must be non-null even though the categoryBanner inside it may be null;
            // BannerMapper always passes a holder.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public BannerFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then lets the fragments holder write into the same writer, so the
         * fragment's fields sit directly in the banner object instead of being nested. This
         * matches BannerMapper, which reads both from one reader.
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
            if (o instanceof Banner2) {
                Banner2 that = (Banner2) o;
                // Both fields are compared directly because the constructor rules out null for
                // each.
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
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Banner{"
                    + "__typename=" + typename + ", "
                    + "fragments=" + fragments
                    + "}";
            }
            return this.cachedToString;
        }

        public static final class BannerMapper implements ResponseFieldMapper<Banner2> {
            public final BannerFragments.BannerFragmentsMapper fragmentsMapper = new BannerFragments.BannerFragmentsMapper();

            @Override
            public Banner2 map(ResponseReader responseReader) {
                final String typename = responseReader.readString(fields[0]);
                // The fragments mapper receives the same reader instead of a nested one, so the
                // category-banner fragment is read from the banner object's own fields.
                final BannerFragments fragments = fragmentsMapper.map(responseReader);
                return new Banner2(typename, fragments);
            }
        }

        public static class BannerFragments {

            /**
             * Null when the banner's __typename is not in the fragment's type-condition list; in
             * that case the marshaller writes nothing for it.
             */
            public final CategoryBanner categoryBanner;

            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public BannerFragments(CategoryBanner categoryBanner) {
                this.categoryBanner = categoryBanner;
            }

            public CategoryBanner getCategoryBanner() {
                return this.categoryBanner;
            }

            public ResponseFieldMarshaller createMarshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // A banner that did not match the category-banner fragment adds no
                        // fragment fields when written.
                        if (categoryBanner != null) {
                            responseWriter.writeFragment(categoryBanner.marshaller());
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof BannerFragments) {
                    BannerFragments that = (BannerFragments) o;
                    // Null-safe: two holders without a category banner are equal.
                    return ((this.categoryBanner == null) ? (that.categoryBanner == null) : this.categoryBanner.equals(that.categoryBanner));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // A null categoryBanner adds 0, so such a holder hashes to exactly 1000003.
                    h ^= (this.categoryBanner == null) ? 0 : this.categoryBanner.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                        + "categoryBanner=" + categoryBanner
                        + "}";
                }
                return this.cachedToString;
            }

            public static final class BannerFragmentsMapper implements ResponseFieldMapper<BannerFragments> {
                /**
                 * The reader runs the category-banner mapper only when the banner's __typename is
                 * one of the names in this condition; for any other name categoryBanner stays
                 * null.
                 */
                public static final ResponseField[] fields = {
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"HighlightBanner", "CategoryBanner", "CampaignBanner", "NotificationBanner", "SaleBanner", "UniverseBanner", "SplitBanner", "ProductBannerV2"})}))
                };

                /**
                 * Created once and reused for every banner this holder mapper reads.
                 */
                public final CategoryBanner.CategoryBannerMapper categoryBannerMapper = new CategoryBanner.CategoryBannerMapper();

                @Override
                public BannerFragments map(ResponseReader responseReader) {
                    final CategoryBanner categoryBanner = responseReader.readFragment(fields[0],
                        new ResponseReader.ObjectReader<CategoryBanner>() {
                            @Override
                            public CategoryBanner read(ResponseReader reader) {
                                return categoryBannerMapper.map(reader);
                            }
                        });
                    // BannerFragments accepts a null categoryBanner, so a non-matching banner
                    // still gets a holder and Banner2's non-null check passes.
                    return new BannerFragments(categoryBanner);
                }
            }
        }
    }
}
