/*
 * Turns one GraphQL response object into immutable Java values and writes those values back out,
 * using the Apollo response reader and writer. The top mapper first tries a read guarded by a type
 * condition; on a match it builds the full module with its id, texts, flags, colours, banner list
 * and pagination, otherwise it keeps only the typename. Each nested value type pairs a FIELDS
 * array with a mapper that reads those fields by index and a marshaller that writes them by the
 * same index, so the array order is the contract between reading and writing. Colours and banner
 * elements hold only a typename and delegate the rest to separate fragment mappers. Every value
 * object has final fields and caches its string form and hash code on first use.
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
 * Common type for both results the top mapper can return: the full banner module or the
 * typename-only fallback, which callers tell apart with instanceof.
 */
public interface SectionPaginatedBannerModuleV2 extends GraphqlFragment {

    /**
     * Returns a writer for this value's fields; each implementation writes exactly the FIELDS
     * entries its own mapper reads, in the same index order.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Entry point for reading a module; it holds one instance of each sub-mapper as a field, so
     * repeated map calls reuse them instead of building new mappers per call.
     */
    final class SectionPaginatedBannerModuleV2Mapper implements ResponseFieldMapper<SectionPaginatedBannerModuleV2> {

        /**
         * A single fragment marker whose type condition names only
         * "SectionPaginatedBannerModuleV2"; the reader runs the nested object reader only when the
         * response's __typename satisfies that condition and yields null otherwise.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                        ResponseField.Condition.typeCondition(new String[]{"SectionPaginatedBannerModuleV2"})
                }))
        };

        /**
         * Mapper for the full module, invoked inside the guarded fragment read so it reads from
         * the same response object as the outer reader.
         */
        public final AsSectionPaginatedBannerModuleV2.AsSectionPaginatedBannerModuleV2Mapper sectionBannerMapper = new AsSectionPaginatedBannerModuleV2.AsSectionPaginatedBannerModuleV2Mapper();

        /**
         * Fallback mapper; it reads only __typename and is used solely after the guarded read has
         * produced null.
         */
        public final AsModule.AsModuleMapper asModuleMapper = new AsModule.AsModuleMapper();


        // Reads the concrete type when the typename matches, otherwise falls back to the generic module.
        @Override
        public SectionPaginatedBannerModuleV2 map(ResponseReader reader) {
            // The anonymous ObjectReader only adapts the stored mapper to the callback shape
            // readFragment expects; all field reading happens in sectionBannerMapper.
            AsSectionPaginatedBannerModuleV2 asSection = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsSectionPaginatedBannerModuleV2>() {
                @Override
                public AsSectionPaginatedBannerModuleV2 read(ResponseReader reader) {
                    return sectionBannerMapper.map(reader);
                }
            });
            // Null is the only route to the fallback: an object whose __typename is, for example,
            // "OtherModule" ends up as an AsModule carrying just that string, with every
            // banner-module field dropped.
            if (asSection != null) {
                return asSection;
            } else {
                return asModuleMapper.map(reader);
            }
        }
    }

    /**
     * Fallback result for any object that does not match the banner module's type condition; it
     * keeps the typename so callers can still see which type arrived.
     */
    class AsModule implements SectionPaginatedBannerModuleV2 {

        /**
         * The fourth argument false marks __typename as non-optional, which matches the null check
         * in the constructor.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        /**
         * Built on the first toString call and then reused; transient keeps it out of Java
         * serialization, and volatile makes a value written by one thread visible to the others.
         */
        public transient volatile String cachedToString;

        /**
         * Holds the memoized hash and is meaningful only once hashCodeMemoized is true.
         */
        public transient volatile int cachedHashCode;

        /**
         * A separate flag is needed because 0 is a possible hash, so cachedHashCode alone could
         * not mark "not computed yet". Two threads racing on the first call may both compute it,
         * but since the fields are final they store the same number.
         */
        public transient volatile boolean hashCodeMemoized;

        /**
         * Utils.checkNotNull rejects a null typename with the message "__typename == null", so
         * every instance has a typename; equals, hashCode and toString rely on that and use it
         * without null checks.
         */
        public AsModule(final String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // A new marshaller is returned on each call; it captures this instance and writes only
            // __typename, the one field AsModuleMapper reads.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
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
                // Only the typename is compared: two fallbacks for the same type are equal, two
                // for different types are not. An AsSectionPaginatedBannerModuleV2 never equals an
                // AsModule, since neither class extends the other.
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                // Starts at 1, multiplies by 1000003 and XORs in the typename's hash. Worked
                // example: typename "A" has String hash 65, so h = 1000003 ^ 65 = 999938.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // The result has the form "AsModule{__typename=...}"; for typename "A" it is
            // "AsModule{__typename=A}".
            if (cachedToString == null) {
                cachedToString = "AsModule{"
                        + "__typename=" + typename
                        + "}";
            }
            return cachedToString;
        }

        public static final class AsModuleMapper implements ResponseFieldMapper<AsModule> {

            @Override
            public AsModule map(ResponseReader reader) {
                // Uses AsModule's own FIELDS[0], a plain string field, not the outer mapper's
                // fragment marker, so the typename comes out as a String.
                String typename = reader.readString(FIELDS[0]);
                return new AsModule(typename);
            }
        }
    }

    /**
     * Full module result with eleven response fields; only __typename is required, every other
     * field may be null when the response carries no value for it.
     */
    class AsSectionPaginatedBannerModuleV2 implements SectionPaginatedBannerModuleV2 {
        /**
         * The order here is binding: the marshaller writes and the mapper reads by index 0 to 10,
         * so inserting or moving an entry means updating both in step. Every entry after
         * __typename passes true as the optional flag.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("hideOnSubNavigation", "hideOnSubNavigation", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isCurrent", "isCurrent", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("pictoUrl", "pictoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("colors", "colors", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("banners", "banners", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("pagination", "pagination", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final Integer id;

        public final String name;

        public final String displayName;

        public final String subtitle;

        public final Boolean hideOnSubNavigation;

        public final Boolean isCurrent;

        public final String pictoUrl;

        public final Colors2 colors;

        public final List<Banner2> banners;

        public final Pagination pagination;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        /**
         * The banners list and nested objects are stored by reference, so they must not be changed
         * after construction: hashCode and toString are cached on first use and would not reflect
         * later changes.
         */
        public AsSectionPaginatedBannerModuleV2(String typename, Integer id, String name, String
                displayName, String subtitle, Boolean hideOnSubNavigation, Boolean isCurrent, String
                                                        pictoUrl, Colors2 colors, List<Banner2> banners, Pagination pagination) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.displayName = displayName;
            this.subtitle = subtitle;
            this.hideOnSubNavigation = hideOnSubNavigation;
            this.isCurrent = isCurrent;
            this.pictoUrl = pictoUrl;
            this.colors = colors;
            this.banners = banners;
            this.pagination = pagination;
        }


        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes the eleven fields in FIELDS order; scalar fields are handed to the writer as
            // they are, including null values.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], id);
                    writer.writeString(FIELDS[2], name);
                    writer.writeString(FIELDS[3], displayName);
                    writer.writeString(FIELDS[4], subtitle);
                    writer.writeBoolean(FIELDS[5], hideOnSubNavigation);
                    writer.writeBoolean(FIELDS[6], isCurrent);
                    writer.writeString(FIELDS[7], pictoUrl);
                    // Nested objects go through their own marshaller; a null colors is passed to
                    // the writer as a null object instead of calling marshaller() on null.
                    writer.writeObject(FIELDS[8], colors != null ? colors.marshaller() : null);
                    // The ListWriter callback receives the list as a raw List and casts it back to
                    // Banner2; each element is written as one object through that banner's
                    // marshaller.
                    writer.writeList(FIELDS[9], banners, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter ListItemWriter) {
                            for (Banner2 aBanners : (List<Banner2>) list) {
                                ListItemWriter.writeObject(aBanners.marshaller());
                            }
                        }
                    });
                    // Same null guard as colors: pagination's marshaller is requested only when
                    // pagination is present.
                    writer.writeObject(FIELDS[10], pagination != null ? pagination.marshaller() : null);
                }
            };
        }

        /**
         * Holds one colours, banner and pagination mapper per instance; the single banner mapper
         * is reused for every element of the banners list.
         */
        public static final class AsSectionPaginatedBannerModuleV2Mapper implements ResponseFieldMapper<AsSectionPaginatedBannerModuleV2> {

            public final Colors2.ColorsMapper colorsMapper = new Colors2
                    .ColorsMapper();
            public final Banner2.BannerMapper bannerMapper = new Banner2
                    .BannerMapper();
            public final Pagination.PaginationMapper paginationMapper = new Pagination.PaginationMapper();

            /**
             * Reads fields in FIELDS order and passes them to the constructor in the same order.
             * Swapping two same-typed arguments, such as name and displayName (both String), would
             * still compile and silently swap the values.
             */
            @Override
            public AsSectionPaginatedBannerModuleV2 map(ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                String typename = reader.readString(fields[0]);
                Integer id = reader.readInt(fields[1]);
                String name = reader.readString(fields[2]);
                String displayName = reader.readString(fields[3]);
                String subtitle = reader.readString(fields[4]);
                Boolean hideOnSubNavigation = reader.readBoolean(fields[5]);
                Boolean isCurrent = reader.readBoolean(fields[6]);
                String pictoUrl = reader.readString(fields[7]);
                // colors is read as a nested object; the anonymous reader hands that object's
                // reader to colorsMapper, which reads the colors typename and its fragment.
                Colors2 colors = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Colors2>() {
                            @Override
                            public Colors2 read(ResponseReader reader) {
                                return colorsMapper.map(reader);
                            }
                        }
                );

                // Each list element goes through two callbacks: the ListReader receives an item
                // reader, and readObject on it opens the element as an object so the shared banner
                // mapper can read it.
                List<Banner2> banners = reader.readList(fields[9], new ResponseReader.ListReader<Banner2>() {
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
                // pagination is read like colors, as one nested object mapped by paginationMapper.
                Pagination pagination = reader.readObject(fields[10], new ResponseReader.ObjectReader<Pagination>() {
                    @Override
                    public Pagination read(ResponseReader reader) {
                        return paginationMapper.map(reader);
                    }
                });
                return new AsSectionPaginatedBannerModuleV2(typename, id, name, displayName,
                        subtitle, hideOnSubNavigation, isCurrent, pictoUrl, colors, banners, pagination);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsSectionPaginatedBannerModuleV2) {
                AsSectionPaginatedBannerModuleV2 that = (AsSectionPaginatedBannerModuleV2) o;
                // Field-by-field comparison with a null-safe pattern: two nulls match, null
                // against non-null does not. banners uses List.equals, so element order counts;
                // colors, banners and pagination compare through the nested equals methods in this
                // file.
                return this.typename.equals(that.typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.displayName == null ? that.displayName == null : this.displayName
                        .equals(that.displayName))
                        && (this.subtitle == null ? that.subtitle == null : this.subtitle
                        .equals(that.subtitle))
                        && (this.hideOnSubNavigation == null ? that.hideOnSubNavigation ==
                        null : this.hideOnSubNavigation.equals(that.hideOnSubNavigation))
                        && (this.isCurrent == null ? that.isCurrent == null : this.isCurrent
                        .equals(that.isCurrent))
                        && (this.pictoUrl == null ? that.pictoUrl == null : this.pictoUrl
                        .equals(that.pictoUrl))
                        && (this.colors == null ? that.colors == null : this.colors
                        .equals(that.colors))
                        && (this.banners == null ? that.banners == null : this.banners
                        .equals(that.banners))
                        && (this.pagination == null ? that.pagination == null : this.pagination
                        .equals(that.pagination));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // Same multiply-then-XOR step as AsModule, repeated for all eleven fields in
                // FIELDS order; a null field XORs in 0 and leaves h unchanged before the next
                // multiply. Example: with typename "A" and all else null, the first step gives
                // 999938 and every later step only multiplies by 1000003, wrapping on int overflow
                // as Java defines.
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (displayName == null) ? 0 : displayName.hashCode();
                h *= 1000003;
                h ^= (subtitle == null) ? 0 : subtitle.hashCode();
                h *= 1000003;
                h ^= (hideOnSubNavigation == null) ? 0 : hideOnSubNavigation.hashCode();
                h *= 1000003;
                h ^= (isCurrent == null) ? 0 : isCurrent.hashCode();
                h *= 1000003;
                h ^= (pictoUrl == null) ? 0 : pictoUrl.hashCode();
                h *= 1000003;
                h ^= (colors == null) ? 0 : colors.hashCode();
                h *= 1000003;
                h ^= (banners == null) ? 0 : banners.hashCode();
                h *= 1000003;
                h ^= (pagination == null) ? 0 : pagination.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Nested values print through their own toString, so colors shows as "Colors{...}" and
            // the banners list as "[Banner{...}, ...]".
            if (cachedToString == null) {
                cachedToString = "AsSectionPaginatedBannerModuleV2{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "displayName=" + displayName + ", "
                        + "subtitle=" + subtitle + ", "
                        + "hideOnSubNavigation=" + hideOnSubNavigation + ", "
                        + "isCurrent=" + isCurrent + ", "
                        + "pictoUrl=" + pictoUrl + ", "
                        + "colors=" + colors + ", "
                        + "banners=" + banners + ", "
                        + "pagination=" + pagination
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Getters return the stored references directly; null means the response carried no value
         * for that field.
         */
        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public Boolean getHideOnSubNavigation() {
            return hideOnSubNavigation;
        }

        public Boolean getIsCurrent() {
            return isCurrent;
        }

        public String getPictoUrl() {
            return pictoUrl;
        }

        public Colors2 getColors() {
            return colors;
        }

        public List<Banner2> getBanners() {
            return banners;
        }

        public Pagination getPagination() {
            return pagination;
        }
    }

    /**
     * Wrapper for the colors object: its typename plus a ColorsFragments whose only content is
     * what the ModuleColors mapper reads. It prints as "Colors{...}".
     */
    class Colors2 {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;
        public final Colors2.ColorsFragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Both arguments are required, so ColorsMapper must always produce a fragments holder,
         * even for a colors object that carries nothing else.
         */
        public Colors2(String typename, ColorsFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Colors2.ColorsFragments getFragments() {
            return this.fragments;
        }

        /**
         * Static form of getFragments, used by the marshaller to reach the fragment holder of the
         * enclosing instance.
         */
        public static ColorsFragments fragmentsOf(Colors2 colors) {
            return colors.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Writes __typename first, then passes the same writer to the fragment
                    // marshaller, so the fragment's fields land in this colors object after its
                    // typename.
                    Colors2.fragmentsOf(Colors2.this).marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Colors2) {
                Colors2 that = (Colors2) o;
                // Both parts are non-null by construction, so they are compared without null
                // checks.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Two steps of the 1000003 multiply-then-XOR scheme: typename first, then the
                // fragments holder's hash, which itself folds in the ModuleColors hash.
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }

            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Colors{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }

            return this.cachedToString;
        }

        /**
         * Reads __typename, then runs the fragment mapper on the same reader so both work on one
         * colors object.
         */
        public static final class ColorsMapper implements ResponseFieldMapper<Colors2> {
            @Override
            public Colors2 map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);

                // colorsFragmentsMapper is declared below map, which works because instance field
                // initializers run before any method of the mapper can be called.
                ColorsFragments fragments = colorsFragmentsMapper.map(reader);
                return new Colors2(typename, fragments);
            }

            public final ColorsFragments.ColorsFragmentsMapper colorsFragmentsMapper = new ColorsFragments
                    .ColorsFragmentsMapper();
        }

        /**
         * Holds the one fragment read from a colors object, a ModuleColors that must be non-null;
         * it prints as "Fragments{...}".
         */
        public static class ColorsFragments {
            public final ModuleColors moduleColors;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            public ColorsFragments(ModuleColors moduleColors) {
                this.moduleColors = Utils.checkNotNull(moduleColors, "moduleColors == null");
            }

            public ModuleColors getModuleColors() {
                return this.moduleColors;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment emits the ModuleColors fields into the enclosing colors
                        // object rather than nesting them under a separate key.
                        writer.writeFragment(moduleColors.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof ColorsFragments) {
                    ColorsFragments that = (ColorsFragments) o;
                    return this.moduleColors.equals(that.moduleColors);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.moduleColors.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeMemoized = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "moduleColors=" + this.moduleColors
                            + "}";
                }

                return this.cachedToString;
            }

            public static final class ColorsFragmentsMapper implements ResponseFieldMapper<ColorsFragments> {
                public final com.garrinia.navigation.fragment.ModuleColors.Mapper moduleColorsMapper =
                        new com.garrinia.navigation.fragment.ModuleColors.Mapper();

                /**
                 * A fragment marker with an empty condition list, so the ModuleColors read is
                 * attempted for every colors object regardless of its __typename; if it yields
                 * null, the ColorsFragments constructor rejects it.
                 */
                public static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections
                                .<ResponseField.Condition>emptyList())
                };

                @Override
                public ColorsFragments map(ResponseReader reader) {
                    ModuleColors moduleColors = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ModuleColors>() {
                        @Override
                        public ModuleColors read(ResponseReader reader) {
                            return moduleColorsMapper.map(reader);
                        }
                    });
                    return new ColorsFragments(moduleColors);
                }
            }
        }
    }

    /**
     * Counterpart of Colors2 for each element of the banners list: typename plus a BannerFragments
     * that carries a SectionBanner fragment. It prints as "Banner{...}".
     */
    class Banner2 {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final BannerFragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Both arguments are required, matching BannerMapper, which always builds a fragments
         * holder.
         */
        public Banner2(String typename, BannerFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public BannerFragments getFragments() {
            return this.fragments;
        }

        public static BannerFragments fragmentsOf(Banner2 colors) {
            return colors.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Same write order as Colors2: typename first, then the SectionBanner fragment
                    // fields into this element's object.
                    Banner2.fragmentsOf(Banner2.this).marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Banner2) {
                Banner2 that = (Banner2) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Banner{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return this.cachedToString;
        }

        /**
         * Read order mirrors the write order: __typename first, then the fragment on the same
         * reader, through a fragments mapper created once per BannerMapper.
         */
        public static final class BannerMapper implements ResponseFieldMapper<Banner2> {
            @Override
            public Banner2 map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                BannerFragments fragments = bannerFragmentsMapper.map(reader);
                return new Banner2(typename, fragments);
            }

            public final BannerFragments.BannerFragmentsMapper bannerFragmentsMapper = new BannerFragments.BannerFragmentsMapper();
        }

        /**
         * Holds the SectionBanner fragment read from a banner element; equals, hashCode and
         * toString all rest on that single value.
         */
        public static class BannerFragments {
            public final com.garrinia.navigation.fragment.SectionBanner sectionBanner;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            public BannerFragments(com.garrinia.navigation.fragment.SectionBanner sectionBanner) {
                // A null sectionBanner is rejected with the message "sectionBanner == null", so
                // every banner element carries the fragment.
                this.sectionBanner = Utils.checkNotNull(sectionBanner, "sectionBanner == null");
            }

            public com.garrinia.navigation.fragment.SectionBanner getSectionBanner() {
                return this.sectionBanner;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(sectionBanner.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BannerFragments) {
                    BannerFragments that = (BannerFragments) o;
                    return this.sectionBanner.equals(that.sectionBanner);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.sectionBanner.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "sectionBanner=" + this.sectionBanner
                            + "}";
                }
                return this.cachedToString;
            }

            public static final class BannerFragmentsMapper implements ResponseFieldMapper<BannerFragments> {
                public final com.garrinia.navigation.fragment.SectionBanner.Mapper sectionBannerMapper =
                        new com.garrinia.navigation.fragment.SectionBanner.Mapper();

                /**
                 * As in ColorsFragmentsMapper, the empty condition list means the SectionBanner
                 * mapper runs for every banner element, whatever its __typename.
                 */
                public static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections
                                .<ResponseField.Condition>emptyList())
                };

                @Override
                public BannerFragments map(ResponseReader reader) {
                    SectionBanner sectionBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SectionBanner>() {
                        @Override
                        public SectionBanner read(ResponseReader reader) {
                            return sectionBannerMapper.map(reader);
                        }
                    });
                    return new BannerFragments(sectionBanner);
                }
            }
        }
    }

    /**
     * Paging settings for the module: two optional integers and two optional lists, one of nested
     * ProgressBar2 objects and one of plain strings.
     */
    class Pagination {
        /**
         * Indices 0 to 4 are shared by the marshaller and PaginationMapper. The forList entries
         * carry no element type; the list callbacks decide how each element is read and written.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("maxPagination", "maxPagination", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("numberBannersPerPage", "numberBannersPerPage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("progressBar", "progressBar", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("wordingLoadMoreButton", "wordingLoadMoreButton", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final Integer maxPagination;

        public final Integer numberBannersPerPage;

        public final List<ProgressBar2> progressBar;

        public final List<String> wordingLoadMoreButton;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Only typename is checked; the two lists are kept by reference like banners in the
         * module, and must stay unchanged once the hash or string has been cached.
         */
        public Pagination(String typename, Integer maxPagination, Integer numberBannersPerPage, List<ProgressBar2> progressBar, List<String> wordingLoadMoreButton) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.maxPagination = maxPagination;
            this.numberBannersPerPage = numberBannersPerPage;
            this.progressBar = progressBar;
            this.wordingLoadMoreButton = wordingLoadMoreButton;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], maxPagination);
                    writer.writeInt(FIELDS[2], numberBannersPerPage);
                    // progressBar items are objects, each written through its own ProgressBar2
                    // marshaller; the raw list is cast back to ProgressBar2 in the callback.
                    writer.writeList(FIELDS[3], progressBar, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (ProgressBar2 p : (List<ProgressBar2>) list) {
                                listItemWriter.writeObject(p.marshaller());
                            }
                        }
                    });
                    // wordingLoadMoreButton items are scalars, written one by one with
                    // writeString, with no object wrapper.
                    writer.writeList(FIELDS[4], wordingLoadMoreButton, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String wording : (List<String>) list) {
                                listItemWriter.writeString(wording);
                            }
                        }
                    });
                }
            };
        }

        public Integer getNumberBannersPerPage() {
            return numberBannersPerPage;
        }

        public List<ProgressBar2> getProgressBar() {
            return progressBar;
        }

        public List<String> getWordingLoadMoreButton() {
            return wordingLoadMoreButton;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Pagination) {
                Pagination that = (Pagination) o;
                // Compares all five fields null-safely; the lists compare element by element in
                // order, so ["a", "b"] and ["b", "a"] are not equal.
                return this.typename.equals(that.typename)
                        && (this.maxPagination == null ? that.maxPagination == null : this.maxPagination.equals(that.maxPagination))
                        && (this.numberBannersPerPage == null ? that.numberBannersPerPage == null : this.numberBannersPerPage.equals(that.numberBannersPerPage))
                        && (this.progressBar == null ? that.progressBar == null : this.progressBar.equals(that.progressBar))
                        && (this.wordingLoadMoreButton == null ? that.wordingLoadMoreButton == null : this.wordingLoadMoreButton.equals(that.wordingLoadMoreButton));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Five multiply-then-XOR steps in FIELDS order. Example: typename "A",
                // maxPagination 3, the rest null: the first step gives 999938, then h = 999938 *
                // 1000003 (wrapping) XOR 3, and the three null fields only multiply further.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (maxPagination == null) ? 0 : maxPagination.hashCode();
                h *= 1000003;
                h ^= (numberBannersPerPage == null) ? 0 : numberBannersPerPage.hashCode();
                h *= 1000003;
                h ^= (progressBar == null) ? 0 : progressBar.hashCode();
                h *= 1000003;
                h ^= (wordingLoadMoreButton == null) ? 0 : wordingLoadMoreButton.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Pagination{"
                        + "__typename=" + typename + ", "
                        + "maxPagination=" + maxPagination + ", "
                        + "numberBannersPerPage=" + numberBannersPerPage + ", "
                        + "progressBar=" + progressBar + ", "
                        + "wordingLoadMoreButton=" + wordingLoadMoreButton
                        + "}";
            }
            return cachedToString;
        }

        /**
         * One ProgressBarMapper is created per PaginationMapper and reused for every progressBar
         * element.
         */
        public static final class PaginationMapper implements ResponseFieldMapper<Pagination> {
            public final ProgressBar2.ProgressBarMapper progressBarMapper = new ProgressBar2.ProgressBarMapper();

            @Override
            public Pagination map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                Integer maxPagination = reader.readInt(FIELDS[1]);
                Integer numberBannersPerPage = reader.readInt(FIELDS[2]);
                // Each element is opened as an object and mapped to a ProgressBar2, whose
                // constructor requires the element's typename.
                List<ProgressBar2> progressBar = reader.readList(FIELDS[3], new ResponseReader.ListReader<ProgressBar2>() {
                    @Override
                    public ProgressBar2 read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<ProgressBar2>() {
                            @Override
                            public ProgressBar2 read(ResponseReader reader) {
                                return progressBarMapper.map(reader);
                            }
                        });
                    }
                });
                // String elements are read straight from the item reader without an object step,
                // matching the writeString calls in the marshaller.
                List<String> wordingLoadMoreButton = reader.readList(FIELDS[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader reader) {
                        return reader.readString();
                    }
                });
                return new Pagination(typename, maxPagination, numberBannersPerPage, progressBar, wordingLoadMoreButton);
            }
        }
    }

    /**
     * One entry of the pagination's progressBar list: a typename, three optional texts and an
     * optional Double. It prints as "ProgressBar{...}".
     */
    class ProgressBar2 {
        /**
         * percentageValue is read and written as a double; nothing in this class checks its range,
         * so it is stored exactly as the reader returns it.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("endReductionOfSalesText", "endReductionOfSalesText", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("firstPartText", "firstPartText", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("secondPartText", "secondPartText", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("percentageValue", "percentageValue", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final String endReductionOfSalesText;

        public final String firstPartText;

        public final String secondPartText;

        public final Double percentageValue;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public ProgressBar2(String typename, String endReductionOfSalesText, String
                firstPartText, String secondPartText, Double percentageValue) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.endReductionOfSalesText = endReductionOfSalesText;
            this.firstPartText = firstPartText;
            this.secondPartText = secondPartText;
            this.percentageValue = percentageValue;
        }

        public String getEndReductionOfSalesText() {
            return endReductionOfSalesText;
        }

        public String getFirstPartText() {
            return firstPartText;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], endReductionOfSalesText);
                    writer.writeString(FIELDS[2], firstPartText);
                    writer.writeString(FIELDS[3], secondPartText);
                    writer.writeDouble(FIELDS[4], percentageValue);
                }
            };
        }

        public Double getPercentageValue() {
            return percentageValue;
        }

        public String getSecondPartText() {
            return secondPartText;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SectionPaginatedBannerModuleV2.ProgressBar2) {
                SectionPaginatedBannerModuleV2.ProgressBar2 that = (SectionPaginatedBannerModuleV2.ProgressBar2) o;
                // Double.equals compares bit patterns, so two NaN values count as equal while 0.0
                // and -0.0 do not; hashCode uses Double.hashCode, which follows the same rule,
                // keeping the two consistent.
                return this.typename.equals(that.typename) && (this.endReductionOfSalesText == null ? that.endReductionOfSalesText == null : this.endReductionOfSalesText.equals(that.endReductionOfSalesText)) && (this.firstPartText == null ? that.firstPartText == null : this.firstPartText.equals(that.firstPartText)) && (this.secondPartText == null ? that.secondPartText == null : this.secondPartText.equals(that.secondPartText)) && (this.percentageValue == null ? that.percentageValue == null : this.percentageValue.equals(that.percentageValue));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.endReductionOfSalesText == null ? 0 : this.endReductionOfSalesText.hashCode();
                h *= 1000003;
                h ^= this.firstPartText == null ? 0 : this.firstPartText.hashCode();
                h *= 1000003;
                h ^= this.secondPartText == null ? 0 : this.secondPartText.hashCode();
                h *= 1000003;
                // The last of five steps; a null percentageValue contributes 0, so two bars that
                // differ only in a null versus a zero-hash value can share a hash, which equals
                // still tells apart.
                h ^= this.percentageValue == null ? 0 : this.percentageValue.hashCode();
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "ProgressBar{"
                        + "__typename=" + this.typename + ", "
                        + "endReductionOfSalesText=" + this.endReductionOfSalesText + ", "
                        + "firstPartText=" + this.firstPartText + ", "
                        + "secondPartText=" + this.secondPartText + ", "
                        + "percentageValue=" + this.percentageValue
                        + "}";
            }

            return this.cachedToString;
        }

        /**
         * Reads the five fields in FIELDS order and passes them to the constructor in that order;
         * the three texts are all Strings, so their argument order must be kept by hand.
         */
        public static final class ProgressBarMapper implements ResponseFieldMapper<ProgressBar2> {
            @Override
            public ProgressBar2 map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                String endReductionOfSalesText = reader.readString(FIELDS[1]);
                String firstPartText = reader.readString(FIELDS[2]);
                String secondPartText = reader.readString(FIELDS[3]);
                Double percentageValue = reader.readDouble(FIELDS[4]);
                return new ProgressBar2(typename, endReductionOfSalesText, firstPartText, secondPartText, percentageValue);
            }
        }
    }
}
