/*
 * Turns one GraphQL response object for a home or page into immutable value objects, and writes
 * such objects back through an Apollo ResponseWriter. The top-level Mapper picks the shape from
 * __typename: Home becomes AsHome with its module list, SpecialHome becomes AsSpecialHome, and any
 * other type becomes AsPage with only __typename and id. Each value class pairs a static FIELDS
 * array with a mapper that reads by those indexes and a marshaller that writes by the same
 * indexes, so the array ties reading, writing and the schema fields together. Modules and
 * sub-modules are chosen the same way by ModuleMapper and SubModuleMapper, and both
 * background-theme classes wrap the package-level BackgroundTheme fragment, read from the parent's
 * own reader. Every value class caches hashCode and toString in volatile fields on first use, and
 * the cache stays valid because every data field is final.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrinia.navigation.type.SaleType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Common type returned by Mapper.map for all three home shapes; callers get the id and a
 * marshaller without knowing which of AsHome, AsSpecialHome or AsPage the response produced.
 */
public interface HomeWithoutModules extends GraphqlFragment {
    /**
     * May return null, because every implementer declares id as an optional field and stores
     * whatever the reader returned.
     */
    Integer getId();

    /**
     * Each implementer's marshaller writes __typename first and then its other fields in FIELDS
     * order.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Fallback shape built by Mapper when __typename matches neither Home nor SpecialHome; it
     * keeps only the type name and the id.
     */
    class AsPage implements HomeWithoutModules {
        /**
         * Index 0 is __typename, declared non-optional, and index 1 is id, declared optional so
         * null is allowed; the mapper and marshaller both use these indexes, so reordering the
         * array means changing both.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Never null: the constructor rejects a null value.
         */
        public final String typename;

        /**
         * Null when the response carries no id, matching the optional flag on FIELDS[1].
         */
        public final Integer id;

        /**
         * Holds the string built by the first toString call; transient keeps it out of Java
         * serialization and volatile lets another thread see the finished string.
         */
        public transient volatile String $toString;

        /**
         * Cached hash, valid only once $hashCodeMemoized is true; a separate flag is needed
         * because 0 is itself a possible hash value.
         */
        public transient volatile int $hashCode;

        /**
         * Set after $hashCode is stored, so any thread reading true here also sees the stored hash
         * through the volatile write ordering.
         */
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Utils.checkNotNull throws with the message "__typename == null" when typename is null,
         * while a null id is accepted as is.
         */
        public AsPage(String typename, Integer id) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Each call builds a new anonymous marshaller that captures this instance; nothing is
            // written until the caller invokes marshal with a writer.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes go in FIELDS order, __typename first and then id, which may be
                    // written as null.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], id);
                }
            };
        }

        @Override
        public Integer getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsPage) {
                AsPage that = (AsPage) o;
                // typename is compared with equals directly since the constructor forbids null,
                // while id is compared null-safely so two instances with null ids are equal.
                return this.typename.equals(that.typename) && (this.id == null ? that.id == null : this.id.equals(that.id));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two threads may both see the flag unset and compute the hash together; both get the
            // same value because every input field is final.
            if (!$hashCodeMemoized) {
                // Starts at 1 and for each field multiplies by 1000003 then XORs the field's hash;
                // for a typename hashing to 65, the first step gives 1000003 ^ 65 = 999938, and
                // later products wrap silently on int overflow.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // A null id contributes 0, so it still changes the result through the
                // multiplication done before it.
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                // The hash is stored before the flag is raised; swapping these two lines would let
                // another thread see the flag true and read the default 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built once per instance; concurrent first calls may each build an equal string, and
            // either one ends up cached.
            if ($toString == null) {
                $toString = "AsPage{"
                        + "__typename=" + typename + ", "
                        + "id=" + id
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the two scalar fields from the reader positioned on this object and hands them to
         * the constructor, so a null __typename from the reader makes construction throw.
         */
        public static final class AsPageMapper implements ResponseFieldMapper<AsPage> {
            @Override
            public AsPage map(ResponseReader reader) {
                // Reads use the same FIELDS entries the marshaller writes with, so mapping and
                // marshalling agree on names and optional flags.
                final String typename = reader.readString(FIELDS[0]);
                final Integer id = reader.readInt(FIELDS[1]);
                return new AsPage(typename, id);
            }
        }
    }

    /**
     * Value held in AsSpecialHome.backgroundTheme: a __typename plus a Fragments holder that
     * carries the package-level BackgroundTheme fragment read from the same JSON object.
     */
    class BackgroundThemeWrapper {
        /**
         * Index 0 carries __typename, which both this class's mapper and its marshaller address by
         * index.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Never null, enforced by the constructor.
         */
        public final String typename;

        /**
         * Never null; the fragment data inside it is also required to be non-null by the Fragments
         * constructor.
         */
        public final BackgroundThemeWrapper.Fragments fragments;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments pass through Utils.checkNotNull, so a missing fragment fails here rather
         * than later in equals or hashCode.
         */
        public BackgroundThemeWrapper(String typename, BackgroundThemeWrapper.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public BackgroundThemeWrapper.Fragments getFragments() {
            return fragments;
        }

        /**
         * Produces a marshaller that writes this object's __typename and then lets the fragment
         * holder write into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Passing the writer on directly places the fragment's fields beside
                    // __typename at the same level, not inside a nested object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BackgroundThemeWrapper) {
                BackgroundThemeWrapper that = (BackgroundThemeWrapper) o;
                // Both fields are non-null by construction, so plain equals calls are enough;
                // equality of fragments comes down to equality of the wrapped BackgroundTheme
                // fragment.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Uses the Fragments holder's own cached hash, so the nested computation also runs
                // at most once in the usual case.
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "BackgroundTheme1{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Holder for the package-level BackgroundTheme fragment; the fully qualified name is
         * required because inside HomeWithoutModules the simple name BackgroundTheme resolves to
         * the nested class of that name.
         */
        public static class Fragments {
            /**
             * Never null, enforced by the constructor.
             */
            public final com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme;

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme) {
                // A null here throws with "backgroundTheme == null", which is how a fragment that
                // could not be read surfaces from Fragments.Mapper.
                this.backgroundTheme = Utils.checkNotNull(backgroundTheme, "backgroundTheme == null");
            }

            public com.garrinia.navigation.fragment.BackgroundTheme getBackgroundTheme() {
                return this.backgroundTheme;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment hands the fragment's own marshaller to the writer, so the
                        // fragment decides which fields it writes.
                        writer.writeFragment(backgroundTheme.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof BackgroundThemeWrapper.Fragments) {
                    BackgroundThemeWrapper.Fragments that = (BackgroundThemeWrapper.Fragments) o;
                    // Equality is delegated entirely to the fragment class, since the holder has
                    // no other state.
                    return this.backgroundTheme.equals(that.backgroundTheme);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // One step only: 1 * 1000003 = 1000003, XOR the fragment's hash, so equal
                    // fragments give equal holder hashes.
                    h ^= this.backgroundTheme.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "backgroundTheme=" + backgroundTheme
                            + "}";
                }
                return $toString;
            }

            /**
             * Reads the wrapped fragment from the reader the parent mapper was already using.
             */
            public static final class Mapper implements ResponseFieldMapper<BackgroundThemeWrapper.Fragments> {
                /**
                 * A single fragment field on __typename with an empty condition list, so no type
                 * condition restricts when the fragment is read.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Created once per Fragments.Mapper and reused for every object that mapper reads.
                 */
                public final com.garrinia.navigation.fragment.BackgroundTheme.Mapper backgroundThemeMapper = new com.garrinia.navigation.fragment.BackgroundTheme.Mapper();

                @Override
                public BackgroundThemeWrapper.Fragments map(ResponseReader reader) {
                    // The anonymous ObjectReader forwards the reader it receives to the
                    // package-level fragment mapper, which builds the fragment from it.
                    final com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.BackgroundTheme>() {
                        @Override
                        public com.garrinia.navigation.fragment.BackgroundTheme read(ResponseReader reader) {
                            return backgroundThemeMapper.map(reader);
                        }
                    });
                    // If readFragment produced null, this constructor call throws rather than
                    // returning a holder without a fragment.
                    return new BackgroundThemeWrapper.Fragments(backgroundTheme);
                }
            }
        }

        /**
         * Builds a BackgroundThemeWrapper from the reader positioned on the backgroundTheme object
         * of a SpecialHome.
         */
        public static final class BackgroundThemeWrapperMapper implements ResponseFieldMapper<BackgroundThemeWrapper> {
            /**
             * Created once per wrapper mapper, so one AsSpecialHomeMapper reuses the same fragment
             * mapper chain across reads.
             */
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public BackgroundThemeWrapper map(ResponseReader reader) {
                // __typename is read first, then the same reader, not a nested one, goes to the
                // fragment mapper, mirroring how the marshaller writes both at one level.
                final String typename = reader.readString(FIELDS[0]);
                final BackgroundThemeWrapper.Fragments fragments = fragmentsMapper.map(reader);
                return new BackgroundThemeWrapper(typename, fragments);
            }
        }
    }

    /**
     * Shape built when __typename is SpecialHome: the same scalar fields as AsHome but no module
     * list, and its background theme is a BackgroundThemeWrapper rather than the nested
     * BackgroundTheme.
     */
    class AsSpecialHome implements HomeWithoutModules {
        /**
         * Six fields in read and write order; only __typename is non-optional, and index 5 is an
         * object field whose contents BackgroundThemeWrapperMapper reads.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("universeColor", "universeColor", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("upperDisplayName", "upperDisplayName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("backgroundTheme", "backgroundTheme", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final Integer id;

        public final String displayName;

        public final String universeColor;

        public final String upperDisplayName;

        /**
         * Null when the response has no backgroundTheme object.
         */
        public final BackgroundThemeWrapper backgroundTheme;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Only typename is checked; every other argument may be null, matching the optional flags
         * in FIELDS.
         */
        public AsSpecialHome(String typename, Integer id, String displayName, String universeColor, String upperDisplayName, BackgroundThemeWrapper backgroundTheme) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.displayName = displayName;
            this.universeColor = universeColor;
            this.upperDisplayName = upperDisplayName;
            this.backgroundTheme = backgroundTheme;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // The six writes run in FIELDS index order, the same order AsSpecialHomeMapper reads
            // them.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], id);
                    writer.writeString(FIELDS[2], displayName);
                    writer.writeString(FIELDS[3], universeColor);
                    writer.writeString(FIELDS[4], upperDisplayName);
                    // A missing background theme is written as a null object instead of calling
                    // marshaller() on a null reference.
                    writer.writeObject(FIELDS[5], backgroundTheme != null ? backgroundTheme.marshaller() : null);
                }
            };
        }

        @Override
        public Integer getId() {
            return id;
        }

        public BackgroundThemeWrapper getBackgroundTheme() {
            return backgroundTheme;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getUniverseColor() {
            return universeColor;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsSpecialHome) {
                AsSpecialHome that = (AsSpecialHome) o;
                // typename is compared directly because it cannot be null; each optional field is
                // compared so that two nulls count as equal and null never equals a value.
                return this.typename.equals(that.typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
                        && (this.universeColor == null ? that.universeColor == null : this.universeColor.equals(that.universeColor))
                        && (this.upperDisplayName == null ? that.upperDisplayName == null : this.upperDisplayName.equals(that.upperDisplayName))
                        && (this.backgroundTheme == null ? that.backgroundTheme == null : this.backgroundTheme.equals(that.backgroundTheme));
            }
            return false;
        }

        public String getUpperDisplayName() {
            return upperDisplayName;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR chain as in AsPage, run over six fields in declaration order;
            // every null field contributes 0 at its step.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= (this.displayName == null) ? 0 : this.displayName.hashCode();
                h *= 1000003;
                h ^= (this.universeColor == null) ? 0 : this.universeColor.hashCode();
                h *= 1000003;
                h ^= (this.upperDisplayName == null) ? 0 : this.upperDisplayName.hashCode();
                h *= 1000003;
                h ^= (this.backgroundTheme == null) ? 0 : this.backgroundTheme.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // The nested backgroundTheme contributes its own cached toString, so a second call
                // on either object costs no string building.
                $toString = "AsSpecialHome{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "displayName=" + displayName + ", "
                        + "universeColor=" + universeColor + ", "
                        + "upperDisplayName=" + upperDisplayName + ", "
                        + "backgroundTheme=" + backgroundTheme
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the five scalars and the nested background theme in FIELDS order and builds the
         * value in one constructor call.
         */
        public static final class AsSpecialHomeMapper implements ResponseFieldMapper<AsSpecialHome> {
            /**
             * Created once per AsSpecialHomeMapper and shared by every SpecialHome it maps.
             */
            public final BackgroundThemeWrapper.BackgroundThemeWrapperMapper backgroundThemeWrapperMapper = new BackgroundThemeWrapper.BackgroundThemeWrapperMapper();

            @Override
            public AsSpecialHome map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Integer id = reader.readInt(FIELDS[1]);
                final String displayName = reader.readString(FIELDS[2]);
                final String universeColor = reader.readString(FIELDS[3]);
                final String upperDisplayName = reader.readString(FIELDS[4]);
                // The callback receives a reader for the nested backgroundTheme object and
                // delegates to the wrapper mapper; the constructor accepts a null result here.
                final BackgroundThemeWrapper backgroundTheme = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<BackgroundThemeWrapper>() {
                    @Override
                    public BackgroundThemeWrapper read(ResponseReader reader) {
                        return backgroundThemeWrapperMapper.map(reader);
                    }
                });
                // Argument order must match the constructor's parameter order, which differs from
                // nothing else here but is not checked by names.
                return new AsSpecialHome(typename, id, displayName, universeColor, upperDisplayName, backgroundTheme);
            }
        }
    }

    /**
     * Fallback module built by ModuleMapper for any __typename other than SectionBannerModule and
     * GroupModule; it keeps only the type name.
     */
    class AsModule implements Module {
        /**
         * A single non-optional __typename field, used by both the mapper and the marshaller.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * A null typename throws with "__typename == null".
         */
        public AsModule(String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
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
                // Two fallback modules are equal exactly when their type names are equal, since
                // the type name is their only state.
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // One step: 1000003 XOR the typename hash; for a typename hashing to 65 the result
                // is 999938.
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
         * Reads only __typename from the reader positioned on the module object.
         */
        public static final class AsModuleMapper implements ResponseFieldMapper<AsModule> {
            @Override
            public AsModule map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                return new AsModule(typename);
            }
        }
    }

    /**
     * Element type of AsHome.modules; it exposes only marshaller(), so variant data such as
     * sectionFamily or subModules is reached through the concrete classes.
     */
    interface Module {
        ResponseFieldMarshaller marshaller();

        final class ModuleMapper implements ResponseFieldMapper<Module> {
            /**
             * Two fragment fields on __typename, each carrying one type condition: index 0 for
             * SectionBannerModule and index 1 for GroupModule.
             */
            public static final ResponseField[] FIELDS = new ResponseField[]{
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"SectionBannerModule"})
                    })),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"GroupModule"})
                    }))
            };

            /**
             * Each variant mapper is created once per ModuleMapper and reused for every module in
             * every list it reads.
             */
            public final AsSectionBannerModule.AsSectionBannerModuleMapper sectionBannerMapper = new AsSectionBannerModule.AsSectionBannerModuleMapper();

            public final AsGroupModule.Mapper groupMapper = new AsGroupModule.Mapper();

            public final AsModule.AsModuleMapper asModuleMapper = new AsModule.AsModuleMapper();

            // Tries each concrete type in turn and falls back to the plain module.
            @Override
            public Module map(ResponseReader reader) {
                // The null check below treats a null result as no match; for __typename
                // GroupModule this first read yields null and control moves on to the group read.
                final AsSectionBannerModule asSectionBannerModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HomeWithoutModules.AsSectionBannerModule>() {
                    @Override
                    public HomeWithoutModules.AsSectionBannerModule read(ResponseReader reader) {
                        return sectionBannerMapper.map(reader);
                    }
                });
                // A match returns at once, so a later condition is never tried for an object
                // already mapped.
                if (asSectionBannerModule != null) {
                    return asSectionBannerModule;
                }
                // Reached only when the SectionBannerModule condition did not produce a value.
                final AsGroupModule asGroupModule = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<HomeWithoutModules.AsGroupModule>() {
                    @Override
                    public HomeWithoutModules.AsGroupModule read(ResponseReader reader) {
                        return groupMapper.map(reader);
                    }
                });
                if (asGroupModule != null) {
                    return asGroupModule;
                }
                // Any type name other than the two above lands here and yields an AsModule holding
                // just that name.
                return asModuleMapper.map(reader);
            }
        }
    }

    /**
     * Element type of AsGroupModule.subModules; like Module it exposes only marshaller().
     */
    interface SubModule {
        ResponseFieldMarshaller marshaller();

        final class SubModuleMapper implements ResponseFieldMapper<SubModule> {
            /**
             * One fragment field on __typename with a type condition for ProductSubModuleV2.
             */
            public static final ResponseField[] FIELDS = new ResponseField[]{
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                            ResponseField.Condition.typeCondition(new String[]{"ProductSubModuleV2"})
                    }))
            };

            /**
             * Both mappers are created once per SubModuleMapper and reused for every list element.
             */
            public final AsProductSubModuleV2.AsProductSubModuleV2Mapper asProductSubModuleV2Mapper = new AsProductSubModuleV2.AsProductSubModuleV2Mapper();

            public final AsSubModule.AsSubModuleMapper asSubModuleMapper = new AsSubModule.AsSubModuleMapper();

            // Tries the product sub-module first and falls back to the plain sub-module.
            @Override
            public SubModule map(ResponseReader reader) {
                // For __typename ProductSubModuleV2 this returns an AsProductSubModuleV2; for any
                // other name the result is null and the fallback below runs.
                final AsProductSubModuleV2 asProductSubModuleV2 = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsProductSubModuleV2>() {
                    @Override
                    public AsProductSubModuleV2 read(ResponseReader reader) {
                        return asProductSubModuleV2Mapper.map(reader);
                    }
                });
                if (asProductSubModuleV2 != null) {
                    return asProductSubModuleV2;
                }
                // Every other type name becomes an AsSubModule holding only that name.
                return asSubModuleMapper.map(reader);
            }
        }
    }

    /**
     * Fallback sub-module built for any __typename other than ProductSubModuleV2; its only state
     * is the type name.
     */
    class AsSubModule implements SubModule {
        /**
         * A single non-optional __typename field shared by the mapper and the marshaller.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * A null typename throws with "__typename == null".
         */
        public AsSubModule(String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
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
            if (o instanceof AsSubModule) {
                AsSubModule that = (AsSubModule) o;
                // Equality rests on the type name alone; an AsProductSubModuleV2 with the same
                // name is never equal because the instanceof test above fails.
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // One step: 1000003 XOR the typename hash.
                h ^= this.typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsSubModule{"
                        + "__typename=" + typename
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads only __typename from the reader positioned on the sub-module object.
         */
        public static final class AsSubModuleMapper implements ResponseFieldMapper<AsSubModule> {
            @Override
            public AsSubModule map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                return new AsSubModule(typename);
            }
        }
    }

    /**
     * Sub-module built when __typename is ProductSubModuleV2; it has the same single field as
     * AsSubModule but is a separate class, so the two never compare equal.
     */
    class AsProductSubModuleV2 implements SubModule {
        /**
         * A single non-optional __typename field used by both the mapper and the marshaller.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * A null typename throws with "__typename == null".
         */
        public AsProductSubModuleV2(String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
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
            if (o instanceof AsProductSubModuleV2) {
                AsProductSubModuleV2 that = (AsProductSubModuleV2) o;
                // Compares type names only, after instanceof has confirmed the other object is
                // also this class.
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // One step: 1000003 XOR the typename hash, the same formula as AsSubModule, so
                // equal names give equal hashes across the two classes even though equals
                // separates them.
                h ^= this.typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsProductSubModuleV2{"
                        + "__typename=" + typename
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads only __typename; SubModuleMapper calls it only after the ProductSubModuleV2
         * condition has matched.
         */
        public static final class AsProductSubModuleV2Mapper implements ResponseFieldMapper<AsProductSubModuleV2> {
            @Override
            public AsProductSubModuleV2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                return new AsProductSubModuleV2(typename);
            }
        }
    }

    /**
     * Module built when __typename is GroupModule; it holds an ordered list of sub-modules, each
     * chosen by SubModuleMapper.
     */
    class AsGroupModule implements Module {
        /**
         * Index 0 is the required __typename and index 1 is the optional subModules list.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("subModules", "subModules", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        /**
         * Null when the response has no list; elements are AsProductSubModuleV2 or AsSubModule
         * instances.
         */
        public final List<SubModule> subModules;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public AsGroupModule(String typename, List<SubModule> subModules) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The list is stored as given, not copied, so changing it after construction would
            // leave the cached hash and string out of date.
            this.subModules = subModules;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // writeList calls the ListWriter with the items, and each one writes its own
                    // object through its marshaller.
                    writer.writeList(FIELDS[1], subModules, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The ListWriter signature uses a raw List, so each element is cast
                            // back to SubModule before its marshaller is taken.
                            for (Object item : items) {
                                listItemWriter.writeObject(((SubModule) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<SubModule> getSubModules() {
            return subModules;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGroupModule) {
                AsGroupModule that = (AsGroupModule) o;
                // List equality compares elements pairwise in order, so the same sub-modules in a
                // different order make two group modules unequal.
                return this.typename.equals(that.typename)
                        && (this.subModules == null ? that.subModules == null : this.subModules.equals(that.subModules));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // List hashCode folds element hashes in order, so it agrees with the
                // order-sensitive equals above.
                h ^= (this.subModules == null) ? 0 : this.subModules.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsGroupModule{"
                        + "__typename=" + typename + ", "
                        + "subModules=" + subModules
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the type name, then the sub-module list, dispatching each element by its own
         * __typename.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGroupModule> {
            /**
             * Created once per group mapper and shared by every element of every list it reads.
             */
            public final SubModule.SubModuleMapper subModuleMapper = new SubModule.SubModuleMapper();

            @Override
            public AsGroupModule map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // The ListReader runs once per element; each element is read as an object and
                // passed to SubModuleMapper, so one list can mix both sub-module classes.
                final List<SubModule> subModules = reader.readList(FIELDS[1], new ResponseReader.ListReader<SubModule>() {
                    @Override
                    public SubModule read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<SubModule>() {
                            @Override
                            public SubModule read(ResponseReader reader) {
                                return subModuleMapper.map(reader);
                            }
                        });
                    }
                });
                // A null list from the reader is stored as null, which the constructor allows.
                return new AsGroupModule(typename, subModules);
            }
        }
    }

    /**
     * Module built when __typename is SectionBannerModule; it adds a required sectionFamily held
     * as a SaleType.
     */
    class AsSectionBannerModule implements Module {
        /**
         * Both fields are non-optional strings: sectionFamily travels as a string on the wire and
         * is converted to and from SaleType here.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("sectionFamily", "sectionFamily", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        /**
         * Never null, enforced by the constructor.
         */
        public final SaleType sectionFamily;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required, so a banner module without a section family cannot be
         * built.
         */
        public AsSectionBannerModule(String typename, SaleType sectionFamily) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.sectionFamily = Utils.checkNotNull(sectionFamily, "sectionFamily == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The SaleType is written as the string returned by getValue(), the same
                    // string form the mapper passes to SaleType.fromValue.
                    writer.writeString(FIELDS[1], sectionFamily.getValue());
                }
            };
        }

        public SaleType getSectionFamily() {
            return sectionFamily;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsSectionBannerModule) {
                AsSectionBannerModule that = (AsSectionBannerModule) o;
                // Both fields are non-null by construction, so equals is called on them directly.
                return this.typename.equals(that.typename)
                        && this.sectionFamily.equals(that.sectionFamily);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Two steps: (1000003 XOR typename hash) * 1000003, then XOR the sectionFamily
                // hash.
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.sectionFamily.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsSectionBannerModule{"
                        + "__typename=" + typename + ", "
                        + "sectionFamily=" + sectionFamily
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the string form of sectionFamily and converts it to a SaleType before
         * construction.
         */
        public static final class AsSectionBannerModuleMapper implements ResponseFieldMapper<AsSectionBannerModule> {
            @Override
            public AsSectionBannerModule map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String sectionFamilyValue = reader.readString(FIELDS[1]);
                // The guard keeps a missing value from reaching SaleType.fromValue; the null then
                // goes to the constructor, which throws with "sectionFamily == null".
                final SaleType sectionFamily = sectionFamilyValue != null ? SaleType.fromValue(sectionFamilyValue) : null;
                return new AsSectionBannerModule(typename, sectionFamily);
            }
        }
    }

    /**
     * Value held in AsHome.backgroundTheme, with the same structure as BackgroundThemeWrapper;
     * being a separate class, its instances never equal a wrapper instance.
     */
    class BackgroundTheme {
        /**
         * Index 0 carries __typename, which both this class's mapper and marshaller address by
         * index.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final BackgroundTheme.Fragments fragments;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments go through Utils.checkNotNull, so an instance always has a type name and
         * a fragment holder.
         */
        public BackgroundTheme(String typename, BackgroundTheme.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public BackgroundTheme.Fragments getFragments() {
            return fragments;
        }

        /**
         * Writes __typename, then lets the fragment holder write into the same writer, so the
         * fragment's fields sit beside __typename.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BackgroundTheme) {
                BackgroundTheme that = (BackgroundTheme) o;
                // Both fields are non-null by construction, so equals is called on them directly.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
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
            if ($toString == null) {
                $toString = "BackgroundTheme{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Holder for the package-level BackgroundTheme fragment; the fully qualified name is
         * required because the simple name here means the enclosing nested class.
         */
        public static class Fragments {
            public final com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme;

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            public Fragments(com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme) {
                // A null fragment throws with "backgroundTheme == null", which is how an
                // unreadable fragment surfaces from Fragments.Mapper.
                this.backgroundTheme = Utils.checkNotNull(backgroundTheme, "backgroundTheme == null");
            }

            public com.garrinia.navigation.fragment.BackgroundTheme getBackgroundTheme() {
                return this.backgroundTheme;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment hands the fragment's own marshaller to the writer, which
                        // decides which fields it emits.
                        writer.writeFragment(backgroundTheme.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof BackgroundTheme.Fragments) {
                    BackgroundTheme.Fragments that = (BackgroundTheme.Fragments) o;
                    return this.backgroundTheme.equals(that.backgroundTheme);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // One step: 1000003 XOR the fragment's hash.
                    h ^= this.backgroundTheme.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "backgroundTheme=" + backgroundTheme
                            + "}";
                }
                return $toString;
            }

            /**
             * Reads the wrapped fragment from the same reader the parent mapper is using.
             */
            public static final class Mapper implements ResponseFieldMapper<BackgroundTheme.Fragments> {
                /**
                 * A single fragment field on __typename with an empty condition list, so no type
                 * condition restricts the read.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                public final com.garrinia.navigation.fragment.BackgroundTheme.Mapper backgroundThemeMapper = new com.garrinia.navigation.fragment.BackgroundTheme.Mapper();

                @Override
                public BackgroundTheme.Fragments map(ResponseReader reader) {
                    // The callback forwards the reader it is given to the package-level fragment
                    // mapper.
                    final com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.BackgroundTheme>() {
                        @Override
                        public com.garrinia.navigation.fragment.BackgroundTheme read(ResponseReader reader) {
                            return backgroundThemeMapper.map(reader);
                        }
                    });
                    // A null fragment from readFragment makes this constructor call throw.
                    return new BackgroundTheme.Fragments(backgroundTheme);
                }
            }
        }

        /**
         * Builds the nested BackgroundTheme from the reader positioned on AsHome's backgroundTheme
         * object.
         */
        public static final class BackgroundThemeMapper implements ResponseFieldMapper<BackgroundTheme> {
            public final BackgroundTheme.Fragments.Mapper fragmentsMapper = new BackgroundTheme.Fragments.Mapper();

            @Override
            public BackgroundTheme map(ResponseReader reader) {
                // __typename is read first, then the same reader goes to the fragment mapper,
                // mirroring the flat layout the marshaller writes.
                final String typename = reader.readString(FIELDS[0]);
                final BackgroundTheme.Fragments fragments = fragmentsMapper.map(reader);
                return new BackgroundTheme(typename, fragments);
            }
        }
    }

    /**
     * Shape built when __typename is Home; it is the only home shape that carries a module list.
     */
    class AsHome implements HomeWithoutModules {
        /**
         * Seven fields in read and write order; only __typename is non-optional, index 5 is the
         * background-theme object and index 6 the module list.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("universeColor", "universeColor", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("upperDisplayName", "upperDisplayName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("backgroundTheme", "backgroundTheme", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("modules", "modules", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        public final String typename;

        public final Integer id;

        public final String displayName;

        public final String universeColor;

        public final String upperDisplayName;

        /**
         * Null when the response has no backgroundTheme object.
         */
        public final BackgroundTheme backgroundTheme;

        /**
         * Null when the response has no list; elements are AsSectionBannerModule, AsGroupModule or
         * AsModule instances.
         */
        public final List<Module> modules;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Only typename is checked; all other arguments may be null, matching the optional flags
         * in FIELDS.
         */
        public AsHome(String typename, Integer id, String displayName, String universeColor, String upperDisplayName, BackgroundTheme backgroundTheme, List<Module> modules) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.displayName = displayName;
            this.universeColor = universeColor;
            this.upperDisplayName = upperDisplayName;
            this.backgroundTheme = backgroundTheme;
            // The list is stored as given, not copied, so changing it later would leave the cached
            // hash and string out of date.
            this.modules = modules;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], id);
                    writer.writeString(FIELDS[2], displayName);
                    writer.writeString(FIELDS[3], universeColor);
                    writer.writeString(FIELDS[4], upperDisplayName);
                    // A missing background theme is written as a null object instead of calling
                    // marshaller() on a null reference.
                    writer.writeObject(FIELDS[5], backgroundTheme != null ? backgroundTheme.marshaller() : null);
                    // Each module is cast back to Module, because the ListWriter receives a raw
                    // List, and writes its own object through its marshaller.
                    writer.writeList(FIELDS[6], modules, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Module) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public Integer getId() {
            return id;
        }

        public BackgroundTheme getBackgroundTheme() {
            return backgroundTheme;
        }

        public String getDisplayName() {
            return displayName;
        }

        public List<Module> getModules() {
            return modules;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsHome) {
                AsHome that = (AsHome) o;
                // typename is compared directly; the optional fields, including the
                // order-sensitive module list, are compared so that two nulls count as equal.
                return this.typename.equals(that.typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
                        && (this.universeColor == null ? that.universeColor == null : this.universeColor.equals(that.universeColor))
                        && (this.upperDisplayName == null ? that.upperDisplayName == null : this.upperDisplayName.equals(that.upperDisplayName))
                        && (this.backgroundTheme == null ? that.backgroundTheme == null : this.backgroundTheme.equals(that.backgroundTheme))
                        && (this.modules == null ? that.modules == null : this.modules.equals(that.modules));
            }
            return false;
        }

        public String getUniverseColor() {
            return universeColor;
        }

        public String getUpperDisplayName() {
            return upperDisplayName;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR chain as the other classes, run over seven fields; the module
            // list contributes its order-dependent list hash, which in turn uses each module's
            // cached hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= (this.displayName == null) ? 0 : this.displayName.hashCode();
                h *= 1000003;
                h ^= (this.universeColor == null) ? 0 : this.universeColor.hashCode();
                h *= 1000003;
                h ^= (this.upperDisplayName == null) ? 0 : this.upperDisplayName.hashCode();
                h *= 1000003;
                h ^= (this.backgroundTheme == null) ? 0 : this.backgroundTheme.hashCode();
                h *= 1000003;
                h ^= (this.modules == null) ? 0 : this.modules.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // The background theme and each module in the list add their own cached toString
                // to this one.
                $toString = "AsHome{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "displayName=" + displayName + ", "
                        + "universeColor=" + universeColor + ", "
                        + "upperDisplayName=" + upperDisplayName + ", "
                        + "backgroundTheme=" + backgroundTheme + ", "
                        + "modules=" + modules
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the five scalars, the nested background theme and the module list in FIELDS order,
         * then builds the value in one constructor call.
         */
        public static final class AsHomeMapper implements ResponseFieldMapper<AsHome> {
            /**
             * Both nested mappers are created once per AsHomeMapper and reused for every Home it
             * maps.
             */
            public final BackgroundTheme.BackgroundThemeMapper backgroundThemeMapper = new BackgroundTheme.BackgroundThemeMapper();

            public final Module.ModuleMapper moduleMapper = new Module.ModuleMapper();

            @Override
            public AsHome map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Integer id = reader.readInt(FIELDS[1]);
                final String displayName = reader.readString(FIELDS[2]);
                final String universeColor = reader.readString(FIELDS[3]);
                final String upperDisplayName = reader.readString(FIELDS[4]);
                // The callback receives a reader for the nested backgroundTheme object; the
                // constructor accepts a null result.
                final BackgroundTheme backgroundTheme = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<BackgroundTheme>() {
                    @Override
                    public BackgroundTheme read(ResponseReader reader) {
                        return backgroundThemeMapper.map(reader);
                    }
                });
                // The ListReader runs once per element; each element is read as an object and
                // dispatched by ModuleMapper, so one list can mix all three module classes.
                final List<Module> modules = reader.readList(FIELDS[6], new ResponseReader.ListReader<Module>() {
                    @Override
                    public Module read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Module>() {
                            @Override
                            public Module read(ResponseReader reader) {
                                return moduleMapper.map(reader);
                            }
                        });
                    }
                });
                // Argument order must match the constructor's parameter order, which the compiler
                // checks only by type.
                return new AsHome(typename, id, displayName, universeColor, upperDisplayName, backgroundTheme, modules);
            }
        }
    }

    /**
     * Entry point for this fragment: given a reader positioned on the home object, it returns
     * whichever implementation matches the object's __typename.
     */
    final class Mapper implements ResponseFieldMapper<HomeWithoutModules> {
        /**
         * Two fragment fields on __typename, each with one type condition: index 0 for Home and
         * index 1 for SpecialHome.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                        ResponseField.Condition.typeCondition(new String[]{"Home"})
                })),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
                        ResponseField.Condition.typeCondition(new String[]{"SpecialHome"})
                }))
        };

        /**
         * The three shape mappers are created once per Mapper and reused for every object it maps.
         */
        public final AsHome.AsHomeMapper homeMapper = new AsHome.AsHomeMapper();

        public final AsSpecialHome.AsSpecialHomeMapper specialHomeMapper = new AsSpecialHome.AsSpecialHomeMapper();

        public final AsPage.AsPageMapper asPageMapper = new AsPage.AsPageMapper();

        // Tries each concrete home type in turn and falls back to the plain page.
        @Override
        public HomeWithoutModules map(ResponseReader reader) {
            // For __typename Home this yields an AsHome; for SpecialHome or any other name it
            // yields null and the next check runs.
            final HomeWithoutModules.AsHome asHome = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HomeWithoutModules.AsHome>() {
                @Override
                public HomeWithoutModules.AsHome read(ResponseReader reader) {
                    return homeMapper.map(reader);
                }
            });
            // A match returns at once, so the SpecialHome condition is never tried for an object
            // already mapped as a Home.
            if (asHome != null) {
                return asHome;
            }
            // Reached only when the Home condition produced nothing; a null result here means the
            // name is neither Home nor SpecialHome.
            final HomeWithoutModules.AsSpecialHome asSpecialHome = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<HomeWithoutModules.AsSpecialHome>() {
                @Override
                public HomeWithoutModules.AsSpecialHome read(ResponseReader reader) {
                    return specialHomeMapper.map(reader);
                }
            });
            if (asSpecialHome != null) {
                return asSpecialHome;
            }
            // Every other type name becomes an AsPage, which reads __typename and id straight from
            // this reader.
            return asPageMapper.map(reader);
        }
    }
}
