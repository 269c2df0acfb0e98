/*
 * Maps a GraphQL carousel module from a response into one of two value classes, chosen by its
 * __typename, and writes it back. CarouselCategoryModuleMapper first tries the "CategoriesModule"
 * type condition, which gives an AsCategoriesModule with an id, names and a list of Banner2 items.
 * If that yields nothing, it falls back to AsModule, which keeps only the typename. Each Banner2
 * reads its typename and then a Fragments object that may hold a CategoryBanner. Every class
 * writes its fields back through marshaller() in the same order as its FIELDS array, and caches
 * its hash code and string form in transient volatile fields on first use.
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
 * Two implementations are shown, AsCategoriesModule and AsModule; callers get one of them from
 * CarouselCategoryModuleMapper.map.
 */
public interface CarouselCategoryModule extends GraphqlFragment {
    /**
     * A marshaller for converting the CarouselCategoryModule to {@link ResponseWriter}.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * One banner entry in AsCategoriesModule.banners; it pairs the entry's __typename with a
     * Fragments holder for the banner's fields.
     */
    class Banner2 {
        /**
         * The mapper and the marshaller only ever use index 0 of this array.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        /**
         * Lazily filled caches for toString and hashCode. transient keeps them out of Java
         * serialization, and volatile makes a filled value visible to other threads. Concurrent
         * first calls may each compute the value, but they get equal results because the inputs
         * are final fields.
         */
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; Utils.checkNotNull fails with the given message when either
         * is null, so equals and hashCode can dereference them without checks.
         */
        public Banner2(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * The typename is written first, then the fragments' marshaller writes into the same
         * writer, so the banner's fields end up beside __typename in one object rather than nested
         * under it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Banner2.this.typename);
                    Banner2.this.fragments.marshaller().marshal(writer);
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
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash starts at 1, and each field is folded in by multiplying by 1000003 and then
            // XOR-ing in its hash, with int overflow wrapping. With typename hash t and fragments
            // hash f, the result is ((1 * 1000003) ^ t) * 1000003 ^ f. $hashCode is written before
            // the volatile flag, so any thread that sees the flag set also sees the stored hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // The label printed is "Banner{", not the class name.
            if ($toString == null) {
                $toString = "Banner{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads __typename and then the fragment from the same reader, mirroring the order the
         * marshaller writes them.
         */
        public static final class BannerMapper implements ResponseFieldMapper<Banner2> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public Banner2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Banner2(typename, fragments);
            }
        }

        /**
         * Holds the CategoryBanner fragment. It is null when the banner's __typename does not meet
         * the type condition in FragmentsMapper.FIELDS.
         */
        public static class Fragments {
            public final CategoryBanner categoryBanner;

            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;

            public Fragments(CategoryBanner categoryBanner) {
                this.categoryBanner = categoryBanner;
            }

            public CategoryBanner categoryBanner() {
                return this.categoryBanner;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // When the fragment is null nothing is written, so a banner without a
                        // CategoryBanner marshals as just its __typename.
                        final CategoryBanner $categoryBanner = Fragments.this.categoryBanner;
                        if ($categoryBanner != null) {
                            writer.writeFragment($categoryBanner.marshaller());
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Null-safe comparison: two holders that both lack a CategoryBanner are equal.
                    return this.categoryBanner == null ? that.categoryBanner == null : this.categoryBanner.equals(that.categoryBanner);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // A null fragment contributes 0, so an empty holder hashes to 1 * 1000003 ^ 0
                    // = 1000003.
                    h ^= (categoryBanner == null) ? 0 : categoryBanner.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "categoryBanner=" + categoryBanner
                            + "}";
                }
                return $toString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The type condition lists eight banner typenames. readFragment runs the object
                 * reader only when the response's __typename is one of them and returns null
                 * otherwise.
                 */
                public static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                                ResponseField.Condition.typeCondition(new String[]{"HighlightBanner", "CategoryBanner", "CampaignBanner", "NotificationBanner", "SaleBanner", "UniverseBanner", "SplitBanner", "ProductBannerV2"})
                        }))
                };

                /**
                 * A single CategoryBannerMapper instance is reused for every banner this mapper
                 * reads.
                 */
                public final CategoryBanner.CategoryBannerMapper categoryBannerFieldMapper = new CategoryBanner.CategoryBannerMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    final CategoryBanner categoryBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CategoryBanner>() {
                        @Override
                        public CategoryBanner read(ResponseReader reader) {
                            return categoryBannerFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(categoryBanner);
                }
            }
        }
    }

    /**
     * The variant produced when __typename is "CategoriesModule". It adds an optional id, name,
     * displayName and banner list.
     */
    class AsCategoriesModule implements CarouselCategoryModule {
        /**
         * The index order here is shared by the marshaller and by AsCategoriesModuleMapper. Only
         * __typename is declared non-optional; the other four entries pass true for optional.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("banners", "banners", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final Integer id;

        public final String name;

        public final String displayName;

        public final List<Banner2> banners;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Only typename is checked. id, name, displayName and banners may be null, and the banner
         * list is stored as given.
         */
        public AsCategoriesModule(String typename, Integer id, String name, String displayName, List<Banner2> banners) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.displayName = displayName;
            this.banners = banners;
        }

        public Integer id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }

        public String displayName() {
            return this.displayName;
        }

        public List<Banner2> banners() {
            return this.banners;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], AsCategoriesModule.this.typename);
                    writer.writeInt(FIELDS[1], AsCategoriesModule.this.id);
                    writer.writeString(FIELDS[2], AsCategoriesModule.this.name);
                    writer.writeString(FIELDS[3], AsCategoriesModule.this.displayName);
                    // Each Banner2 is written as a nested object through its own marshaller, in
                    // list order.
                    writer.writeList(FIELDS[4], AsCategoriesModule.this.banners, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from ListWriter is cast back to the element type that
                            // was passed in as banners.
                            for (Banner2 $item : (List<Banner2>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsCategoriesModule) {
                AsCategoriesModule that = (AsCategoriesModule) o;
                // typename is compared directly because the constructor forbids null; every other
                // field uses a null-safe check, so two nulls count as equal.
                return this.typename.equals(that.typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
                        && (this.banners == null ? that.banners == null : this.banners.equals(that.banners));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash folds the five fields in declaration order using the same multiply-then-XOR
            // step as Banner2, and a null field contributes 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (displayName == null) ? 0 : displayName.hashCode();
                h *= 1000003;
                h ^= (banners == null) ? 0 : banners.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsCategoriesModule{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "displayName=" + displayName + ", "
                        + "banners=" + banners
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the five fields in FIELDS order and builds the module; each banner list element
         * goes through the shared bannerFieldMapper.
         */
        public static final class AsCategoriesModuleMapper implements ResponseFieldMapper<AsCategoriesModule> {
            public final Banner2.BannerMapper bannerFieldMapper = new Banner2.BannerMapper();

            @Override
            public AsCategoriesModule map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Integer id = reader.readInt(FIELDS[1]);
                final String name = reader.readString(FIELDS[2]);
                final String displayName = reader.readString(FIELDS[3]);
                // Each list element is read as an object. BannerMapper then reads its __typename
                // and optional CategoryBanner fragment from that element's reader.
                final List<Banner2> banners = reader.readList(FIELDS[4], new ResponseReader.ListReader<Banner2>() {
                    @Override
                    public Banner2 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Banner2>() {
                            @Override
                            public Banner2 read(ResponseReader reader) {
                                return bannerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new AsCategoriesModule(typename, id, name, displayName, banners);
            }
        }
    }

    /**
     * The fallback variant for any module whose __typename does not meet the "CategoriesModule"
     * condition; only the typename is kept.
     */
    class AsModule implements CarouselCategoryModule {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * A null typename is rejected here, so equals and hashCode dereference it without checks.
         */
        public AsModule(String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], AsModule.this.typename);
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
            // With a single field, the hash is (1 * 1000003) ^ typename.hashCode().
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsModule{"
                        + "__typename=" + typename
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads only __typename; any other fields in the response object are ignored.
         */
        public static final class AsModuleMapper implements ResponseFieldMapper<AsModule> {
            @Override
            public AsModule map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                return new AsModule(typename);
            }
        }
    }

    /** {@link ResponseFieldMapper} for {@link CarouselCategoryModule} */
    final class CarouselCategoryModuleMapper implements ResponseFieldMapper<CarouselCategoryModule> {
        /**
         * Both variant mappers are created once per CarouselCategoryModuleMapper and reused for
         * every map call.
         */
        public final AsCategoriesModule.AsCategoriesModuleMapper asCategoriesModuleFieldMapper = new AsCategoriesModule.AsCategoriesModuleMapper();

        public final AsModule.AsModuleMapper asModuleFieldMapper = new AsModule.AsModuleMapper();

        /**
         * This single fragment entry carries the type condition that decides which variant map
         * returns.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                        ResponseField.Condition.typeCondition(new String[]{"CategoriesModule"})
                }))
        };

        public CarouselCategoryModuleMapper() {
        }

        @Override
        public CarouselCategoryModule map(ResponseReader reader) {
            // When __typename is "CategoriesModule", the whole object is mapped by
            // AsCategoriesModuleMapper; otherwise readFragment returns null without running it.
            final AsCategoriesModule asCategoriesModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsCategoriesModule>() {
                @Override
                public AsCategoriesModule read(ResponseReader reader) {
                    return asCategoriesModuleFieldMapper.map(reader);
                }
            });
            // A non-null result means the type condition matched, so the richer variant is
            // returned and the fallback read is skipped.
            if (asCategoriesModule != null) {
                return asCategoriesModule;
            }

            // Reached for every other typename. It reads __typename again from the same reader as
            // a plain string field and wraps it in an AsModule.
            return asModuleFieldMapper.map(reader);
        }
    }
}
