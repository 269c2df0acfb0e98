/*
 * Maps a GraphQL object into one of two immutable value types and writes it back out.
 * SpecialHomeMapper tries the SpecialHome type-conditioned fragment through AsSpecialHomeMapper,
 * and otherwise builds an AsPage that holds only the __typename. AsSpecialHome carries nullable
 * scalar fields, an optional BackgroundTheme wrapper and an optional list of Module wrappers, and
 * each Module bundles eight module fragments that are read and written in a fixed order. Each
 * mapper reads fields in the order its type's marshaller writes them, indexing a static
 * ResponseField array, so array positions tie reading and writing together. The value types lazily
 * cache hashCode and toString in volatile fields.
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
 * Common type returned by SpecialHomeMapper; callers get either an AsSpecialHome or an AsPage and
 * can serialize either one back through marshaller() without knowing which.
 */
public interface SpecialHome extends GraphqlFragment {
    ResponseFieldMarshaller marshaller();

    /**
     * Fallback result for objects that do not match the SpecialHome fragment; it keeps only the
     * required __typename, so any other data in the object is not carried into this value.
     */
    class AsPage implements SpecialHome {
        /**
         * Position 0 is shared by the mapper and the marshaller; the false argument marks
         * __typename as non-optional.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        /**
         * Caches for toString and hashCode. They are volatile so a value written by one thread is
         * visible to a later caller on another thread, and $hashCodeMemoized is kept separately
         * because 0 is a valid hash and cannot mean "not yet computed".
         */
        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null typename at construction, so equals, hashCode and toString can
         * dereference it without checks.
         */
        public AsPage(String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            // Identity short-cut; otherwise equality depends only on typename, so two AsPage
            // objects read from different responses with the same __typename are equal.
            if (o == this) {
                return true;
            }
            if (o instanceof AsPage) {
                AsPage that = (AsPage) o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two threads racing here both compute from the same final String and store the same
            // value, so a duplicate computation does no harm to the result.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Same mixing scheme as every hashCode in this interface: start at 1, then for
                // each field multiply by 1000003 and XOR in that field's hash, with int overflow
                // wrapping silently.
                h *= 1000003;
                h ^= typename.hashCode();
                // $hashCode is written before the flag, so a thread that reads the volatile flag
                // as true also sees the stored hash rather than the default 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built once on first call; typename is final, so the cached text stays accurate for
            // the life of the object.
            if ($toString == null) {
                $toString = "AsPage{"
                        + "__typename=" + typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            // A new marshaller is returned per call; it captures this object and writes only
            // __typename under fields[0].
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                }
            };
        }

        /**
         * Holds no state; it reads __typename from whatever object the reader is positioned on,
         * which lets SpecialHomeMapper use the same reader after its fragment attempt.
         */
        public static final class AsPageMapper implements ResponseFieldMapper<AsPage> {
            @Override
            public AsPage map(ResponseReader reader) {
                // A null here would make the constructor throw rather than produce an AsPage
                // without a type.
                final String typename = reader.readString(fields[0]);
                return new AsPage(typename);
            }
        }
    }

    /**
     * Wrapper for one element of AsSpecialHome.modules: the element's own __typename plus a
     * Fragments bundle read from the same object. Unlike AsPage it does not implement SpecialHome,
     * although it offers a marshaller with the same signature.
     */
    class Module {
        /**
         * fields[0] is the key used by both readString in ModuleMapper and writeString in the
         * marshaller; the fragment descriptors live in FragmentsMapper.fields instead.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; because Fragments itself rejects any missing fragment, a
         * Module only exists when all eight module fragments were produced.
         */
        public Module(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Module) {
                Module that = (Module) o;
                // Value equality: typename and the whole Fragments bundle must match, and that in
                // turn compares each of the eight fragments.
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
                h ^= typename.hashCode();
                // Worked example with a typename whose hashCode is 3: 1000003 ^ 3 = 1000000, and
                // 1000000 * 1000003 = 1000003000000 wraps to -724379968 as an int before the
                // fragments hash is XORed in.
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Cached on first call; the text embeds Fragments.toString(), which is itself cached
            // inside the Fragments object.
            if ($toString == null) {
                $toString = "Module{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Writes this Module back in the order ModuleMapper reads it: __typename first, then each
         * fragment through the nested marshaller on the same writer.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The fragments go into the same object as __typename, not into a nested
                    // field, mirroring how FragmentsMapper reads them from the same reader.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Each ModuleMapper holds one FragmentsMapper and reuses it for every Module it maps,
         * including every element of a modules list.
         */
        public static final class ModuleMapper implements ResponseFieldMapper<Module> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Module map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                // The fragments are read from the same reader right after __typename, so no
                // separate nested object is entered for them.
                final Fragments fragments = fragmentsMapper.map(reader);
                return new Module(typename, fragments);
            }
        }

        /**
         * Bundles the eight module fragments that one Module object is read as; each is a fragment
         * type from this package, read from the same underlying object.
         */
        public static class Fragments {
            public final SectionBannerModule sectionBannerModule;

            public final OneDayModule oneDayModule;

            public final CarouselCategoryModule carouselCategoryModule;

            public final TagCategoryModule tagCategoryModule;

            public final SectionPaginatedBannerModuleV2 sectionPaginatedBannerModuleV2;

            public final HighlightModuleV2 highlightModuleV2;

            public final GroupModule groupModule;

            public final UniverseModule universeModule;

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            /**
             * Every fragment is mandatory: a null for any of the eight fails the whole
             * construction with a message naming that fragment, so equals, hashCode and toString
             * never meet a null member.
             */
            public Fragments(SectionBannerModule sectionBannerModule,
                             OneDayModule oneDayModule, CarouselCategoryModule carouselCategoryModule,
                             TagCategoryModule tagCategoryModule,
                             SectionPaginatedBannerModuleV2 sectionPaginatedBannerModuleV2,
                             HighlightModuleV2 highlightModuleV2, GroupModule groupModule,
                             UniverseModule universeModule) {
                this.sectionBannerModule = Utils.checkNotNull(sectionBannerModule, "sectionBannerModule == null");
                this.oneDayModule = Utils.checkNotNull(oneDayModule, "oneDayModule == null");
                this.carouselCategoryModule = Utils.checkNotNull(carouselCategoryModule, "carouselCategoryModule == null");
                this.tagCategoryModule = Utils.checkNotNull(tagCategoryModule, "tagCategoryModule == null");
                this.sectionPaginatedBannerModuleV2 = Utils.checkNotNull(sectionPaginatedBannerModuleV2, "sectionPaginatedBannerModuleV2 == null");
                this.highlightModuleV2 = Utils.checkNotNull(highlightModuleV2, "highlightModuleV2 == null");
                this.groupModule = Utils.checkNotNull(groupModule, "groupModule == null");
                this.universeModule = Utils.checkNotNull(universeModule, "universeModule == null");
            }

            public SectionBannerModule getSectionBannerModule() {
                return this.sectionBannerModule;
            }

            public OneDayModule getOneDayModule() {
                return this.oneDayModule;
            }

            public CarouselCategoryModule getCarouselCategoryModule() {
                return this.carouselCategoryModule;
            }

            public TagCategoryModule getTagCategoryModule() {
                return this.tagCategoryModule;
            }

            public HighlightModuleV2 getHighlightModuleV2() {
                return this.highlightModuleV2;
            }

            @SuppressWarnings("SimplifiableIfStatement")
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Compares the eight fragments in declaration order and stops at the first
                    // mismatch; all eight must be equal.
                    return this.sectionBannerModule.equals(that.sectionBannerModule)
                            && this.oneDayModule.equals(that.oneDayModule)
                            && this.carouselCategoryModule.equals(that.carouselCategoryModule)
                            && this.tagCategoryModule.equals(that.tagCategoryModule)
                            && this.sectionPaginatedBannerModuleV2.equals(that.sectionPaginatedBannerModuleV2)
                            && this.highlightModuleV2.equals(that.highlightModuleV2)
                            && this.groupModule.equals(that.groupModule)
                            && this.universeModule.equals(that.universeModule);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Folds all eight fragment hashes in declaration order; the multiply between steps
                // makes position matter, so swapping two fragments' values changes the result even
                // though XOR alone would not.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= sectionBannerModule.hashCode();
                    h *= 1000003;
                    h ^= oneDayModule.hashCode();
                    h *= 1000003;
                    h ^= carouselCategoryModule.hashCode();
                    h *= 1000003;
                    h ^= tagCategoryModule.hashCode();
                    h *= 1000003;
                    h ^= sectionPaginatedBannerModuleV2.hashCode();
                    h *= 1000003;
                    h ^= highlightModuleV2.hashCode();
                    h *= 1000003;
                    h ^= groupModule.hashCode();
                    h *= 1000003;
                    h ^= universeModule.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "sectionBannerModule=" + sectionBannerModule + ", "
                            + "oneDayModule=" + oneDayModule + ", "
                            + "carouselCategoryModule=" + carouselCategoryModule + ", "
                            + "tagCategoryModule=" + tagCategoryModule + ", "
                            + "sectionPaginatedBannerModuleV2=" + sectionPaginatedBannerModuleV2 + ", "
                            + "highlightModuleV2=" + highlightModuleV2 + ", "
                            + "groupModule=" + groupModule + ", "
                            + "universeModule=" + universeModule
                            + "}";
                }
                return $toString;
            }

            /**
             * Writes each fragment with writeFragment in the same order FragmentsMapper reads
             * them; when a fragment is added, both orders have to be extended together.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(sectionBannerModule.marshaller());
                        writer.writeFragment(oneDayModule.marshaller());
                        writer.writeFragment(carouselCategoryModule.marshaller());
                        writer.writeFragment(tagCategoryModule.marshaller());
                        writer.writeFragment(sectionPaginatedBannerModuleV2.marshaller());
                        writer.writeFragment(highlightModuleV2.marshaller());
                        writer.writeFragment(groupModule.marshaller());
                        writer.writeFragment(universeModule.marshaller());
                    }
                };
            }

            /**
             * Reads all eight fragments from the same object. Each position in fields lines up
             * with one fragment in map, from fields[0] for SectionBannerModule through fields[7]
             * for UniverseModule.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Eight fragment descriptors with no type conditions, one for each readFragment
                 * call below and matched to it purely by index.
                 */
                public static final ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList()),
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList()),
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList()),
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList()),
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList()),
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList()),
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList()),
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList())
                };

                /**
                 * The per-fragment mappers are created once with this FragmentsMapper and reused
                 * across map calls.
                 */
                public final SectionBannerModule.Mapper sectionBannerModuleReader = new SectionBannerModule.Mapper();

                public final OneDayModule.Mapper oneDayModuleReader = new OneDayModule.Mapper();

                public final CarouselCategoryModule.CarouselCategoryModuleMapper carouselCategoryModuleReader = new CarouselCategoryModule.CarouselCategoryModuleMapper();

                public final TagCategoryModule.TagCategoryModuleMapper tagCategoryModuleReader = new TagCategoryModule.TagCategoryModuleMapper();

                public final SectionPaginatedBannerModuleV2.SectionPaginatedBannerModuleV2Mapper sectionPaginatedBannerModuleV2Reader = new SectionPaginatedBannerModuleV2.SectionPaginatedBannerModuleV2Mapper();

                public final HighlightModuleV2.Mapper highlightModuleV2Reader = new HighlightModuleV2.Mapper();

                public final GroupModule.Mapper groupModuleReader = new GroupModule.Mapper();

                public final UniverseModule.UniverseModuleMapper universeModuleReader = new UniverseModule.UniverseModuleMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // readFragment hands a reader to the ObjectReader callback, which delegates to
                    // the stored mapper; the same pattern repeats for each fragment below.
                    final SectionBannerModule sectionBannerModule = reader.readFragment(fields[0], new ResponseReader.ObjectReader<SectionBannerModule>() {
                        @Override
                        public SectionBannerModule read(ResponseReader reader) {
                            return sectionBannerModuleReader.map(reader);
                        }
                    });
                    final OneDayModule oneDayModule = reader.readFragment(fields[1], new ResponseReader.ObjectReader<OneDayModule>() {
                        @Override
                        public OneDayModule read(ResponseReader reader) {
                            return oneDayModuleReader.map(reader);
                        }
                    });
                    final CarouselCategoryModule carouselCategoryModule = reader.readFragment(fields[2], new ResponseReader.ObjectReader<CarouselCategoryModule>() {
                        @Override
                        public CarouselCategoryModule read(ResponseReader reader) {
                            return carouselCategoryModuleReader.map(reader);
                        }
                    });
                    final TagCategoryModule tagCategoryModule = reader.readFragment(fields[3], new ResponseReader.ObjectReader<TagCategoryModule>() {
                        @Override
                        public TagCategoryModule read(ResponseReader reader) {
                            return tagCategoryModuleReader.map(reader);
                        }
                    });
                    final SectionPaginatedBannerModuleV2 sectionPaginatedBannerModuleV2 = reader.readFragment(fields[4], new ResponseReader.ObjectReader<SectionPaginatedBannerModuleV2>() {
                        @Override
                        public SectionPaginatedBannerModuleV2 read(ResponseReader reader) {
                            return sectionPaginatedBannerModuleV2Reader.map(reader);
                        }
                    });
                    final HighlightModuleV2 highlightModuleV2 = reader.readFragment(fields[5], new ResponseReader.ObjectReader<HighlightModuleV2>() {
                        @Override
                        public HighlightModuleV2 read(ResponseReader reader) {
                            return highlightModuleV2Reader.map(reader);
                        }
                    });
                    final GroupModule groupModule = reader.readFragment(fields[6], new ResponseReader.ObjectReader<GroupModule>() {
                        @Override
                        public GroupModule read(ResponseReader reader) {
                            return groupModuleReader.map(reader);
                        }
                    });
                    final UniverseModule universeModule = reader.readFragment(fields[7], new ResponseReader.ObjectReader<UniverseModule>() {
                        @Override
                        public UniverseModule read(ResponseReader reader) {
                            return universeModuleReader.map(reader);
                        }
                    });
                    // The eight values go straight to the constructor, so a null from any
                    // readFragment call fails the whole mapping here instead of producing a
                    // partial bundle.
                    return new Fragments(sectionBannerModule, oneDayModule, carouselCategoryModule, tagCategoryModule, sectionPaginatedBannerModuleV2, highlightModuleV2, groupModule, universeModule);
                }
            }
        }
    }

    /**
     * Wrapper for AsSpecialHome.backgroundTheme: the nested object's __typename plus a Fragments
     * holder for the top-level BackgroundTheme fragment of this package. It shares that fragment's
     * simple name, so inside this interface the name BackgroundTheme resolves to this nested
     * class.
     */
    class BackgroundTheme {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public final Fragments fragments;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required, so a BackgroundTheme wrapper always carries a non-null
         * fragment.
         */
        public BackgroundTheme(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BackgroundTheme) {
                BackgroundTheme that = (BackgroundTheme) o;
                // Equal only when the typename and the wrapped fragment are both equal.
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
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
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
         * Mirrors BackgroundThemeMapper: __typename is written first, then the fragment into the
         * same object.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Reads __typename, then the fragment from the same reader, using one FragmentsMapper that
         * is reused across calls.
         */
        public static final class BackgroundThemeMapper implements ResponseFieldMapper<BackgroundTheme> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public BackgroundTheme map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                final Fragments fragments = fragmentsMapper.map(reader);
                return new BackgroundTheme(typename, fragments);
            }
        }

        /**
         * Holds the single fragment that a background theme object is read as.
         */
        public static class Fragments {
            /**
             * Fully qualified because the simple name BackgroundTheme at this point means the
             * enclosing nested class, not the fragment type.
             */
            public final com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme;

            public transient volatile String $toString;

            public transient volatile int $hashCode;

            public transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null fragment, so the wrapper never exists without its theme data.
             */
            public Fragments(com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme) {
                this.backgroundTheme = Utils.checkNotNull(backgroundTheme, "backgroundTheme == null");
            }

            public com.garrinia.navigation.fragment.BackgroundTheme getBackgroundTheme() {
                return this.backgroundTheme;
            }

            @SuppressWarnings("SimplifiableIfStatement")
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.backgroundTheme.equals(that.backgroundTheme);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= backgroundTheme.hashCode();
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

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Writes the fragment into the current object through the fragment's own
                        // marshaller.
                        writer.writeFragment(backgroundTheme.marshaller());
                    }
                };
            }

            /**
             * Single-entry fields array: fields[0] describes the one fragment read in map.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                public static final ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList())
                };

                /**
                 * Created once per FragmentsMapper and reused for each background theme object.
                 */
                public final com.garrinia.navigation.fragment.BackgroundTheme.Mapper backgroundThemeReader = new com.garrinia.navigation.fragment.BackgroundTheme.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    final com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme = reader.readFragment(fields[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.BackgroundTheme>() {
                        @Override
                        public com.garrinia.navigation.fragment.BackgroundTheme read(ResponseReader reader) {
                            return backgroundThemeReader.map(reader);
                        }
                    });
                    // A null from readFragment reaches the constructor and fails there.
                    return new Fragments(backgroundTheme);
                }
            }
        }
    }

    /**
     * Full result for objects that match the SpecialHome type condition. Only __typename is
     * required; id, the four strings, backgroundTheme and modules may each be null, since their
     * descriptors are marked optional.
     */
    class AsSpecialHome implements SpecialHome {
        /**
         * Index order is the contract between the marshaller and AsSpecialHomeMapper: 0
         * __typename, 1 id, 2 name, 3 displayName, 4 universeColor, 5 upperDisplayName, 6
         * backgroundTheme, 7 modules. Every descriptor but the first passes true for optional.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
                ResponseField.forString("universeColor", "universeColor", null, true, Collections.emptyList()),
                ResponseField.forString("upperDisplayName", "upperDisplayName", null, true, Collections.emptyList()),
                ResponseField.forObject("backgroundTheme", "backgroundTheme", null, true, Collections.emptyList()),
                ResponseField.forList("modules", "modules", null, true, Collections.emptyList())
        };

        public final String typename;

        /**
         * A boxed Integer, so an absent id stays null instead of defaulting to 0.
         */
        public final Integer id;

        public final String name;

        public final String displayName;

        public final String universeColor;

        public final String upperDisplayName;

        public final BackgroundTheme backgroundTheme;

        /**
         * May be null; when present, each element is a Module whose Fragments bundle has all eight
         * fragments.
         */
        public final List<Module> modules;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Only typename is checked; the other seven arguments are stored as given, including null,
         * and the modules list is kept by reference.
         */
        public AsSpecialHome(String typename, Integer id, String name,
                             String displayName, String universeColor,
                             String upperDisplayName,
                             BackgroundTheme backgroundTheme, List<Module> modules) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.displayName = displayName;
            this.universeColor = universeColor;
            this.upperDisplayName = upperDisplayName;
            this.backgroundTheme = backgroundTheme;
            this.modules = modules;
        }

        public Integer getId() {
            return this.id;
        }

        public BackgroundTheme getBackgroundTheme() {
            return this.backgroundTheme;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public List<Module> getModules() {
            return this.modules;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsSpecialHome) {
                AsSpecialHome that = (AsSpecialHome) o;
                // Each nullable field counts as equal when both sides are null or when equals
                // holds. typename is compared directly because the constructor guarantees it is
                // non-null.
                return this.typename.equals(that.typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
                        && (this.universeColor == null ? that.universeColor == null : this.universeColor.equals(that.universeColor))
                        && (this.upperDisplayName == null ? that.upperDisplayName == null : this.upperDisplayName.equals(that.upperDisplayName))
                        && (this.backgroundTheme == null ? that.backgroundTheme == null : this.backgroundTheme.equals(that.backgroundTheme))
                        && (this.modules == null ? that.modules == null : this.modules.equals(that.modules));
            }
            return false;
        }

        public String getUniverseColor() {
            return this.universeColor;
        }

        public String getUpperDisplayName() {
            return this.upperDisplayName;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // A null field contributes 0, so an object with id null and one with id 0 (whose
                // Integer hash is 0) get the same hash yet are not equal; the hashCode contract
                // permits such collisions.
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (displayName == null) ? 0 : displayName.hashCode();
                h *= 1000003;
                h ^= (universeColor == null) ? 0 : universeColor.hashCode();
                h *= 1000003;
                h ^= (upperDisplayName == null) ? 0 : upperDisplayName.hashCode();
                h *= 1000003;
                h ^= (backgroundTheme == null) ? 0 : backgroundTheme.hashCode();
                h *= 1000003;
                h ^= (modules == null) ? 0 : modules.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Cached on first call; because modules is kept by reference, the text shows the list
            // as it was when first built.
            if ($toString == null) {
                $toString = "AsSpecialHome{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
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
         * Writes the fields in array order. A null backgroundTheme is passed as a null object
         * marshaller, and each module in the list is written through its own Module marshaller.
         */
        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeInt(fields[1], id);
                    writer.writeString(fields[2], name);
                    writer.writeString(fields[3], displayName);
                    writer.writeString(fields[4], universeColor);
                    writer.writeString(fields[5], upperDisplayName);
                    writer.writeObject(fields[6], backgroundTheme != null ? backgroundTheme.marshaller() : null);
                    writer.writeList(fields[7], modules, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listWriter) {
                            // The raw List parameter is cast back to List<Module>; this holds
                            // because the list handed to writeList is this object's modules field.
                            for (Module $item : (List<Module>) items) {
                                listWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Holds one BackgroundThemeMapper and one ModuleMapper, reused for every AsSpecialHome it
         * maps and for every element of its modules list.
         */
        public static final class AsSpecialHomeMapper implements ResponseFieldMapper<AsSpecialHome> {
            public final BackgroundTheme.BackgroundThemeMapper backgroundThemeMapper = new BackgroundTheme.BackgroundThemeMapper();

            public final Module.ModuleMapper moduleMapper = new Module.ModuleMapper();

            @Override
            public AsSpecialHome map(ResponseReader reader) {
                // Reads in the same index order the marshaller writes, starting with the required
                // __typename.
                final String typename = reader.readString(fields[0]);
                final Integer id = reader.readInt(fields[1]);
                final String name = reader.readString(fields[2]);
                final String displayName = reader.readString(fields[3]);
                final String universeColor = reader.readString(fields[4]);
                final String upperDisplayName = reader.readString(fields[5]);
                // readObject enters the nested backgroundTheme object and passes a reader for it
                // to the wrapper mapper; AsSpecialHome accepts a null result here because the
                // field is optional.
                final BackgroundTheme backgroundTheme = reader.readObject(fields[6], new ResponseReader.ObjectReader<BackgroundTheme>() {
                    @Override
                    public BackgroundTheme read(ResponseReader reader) {
                        return backgroundThemeMapper.map(reader);
                    }
                });
                // Each list element is entered with readObject and mapped by the shared
                // ModuleMapper, so every element becomes a Module with all eight fragments.
                final List<Module> modules = reader.readList(fields[7], new ResponseReader.ListReader<Module>() {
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
                // Only a null typename is rejected here; every other value passes through
                // unchanged.
                return new AsSpecialHome(typename, id, name, displayName, universeColor, upperDisplayName, backgroundTheme, modules);
            }
        }
    }

    /**
     * Entry point for a whole SpecialHome object. It tries the type-conditioned fragment first and
     * the AsPage fallback second, so the order of the two reads decides which type a matching
     * object becomes.
     */
    final class SpecialHomeMapper implements ResponseFieldMapper<SpecialHome> {
        /**
         * One fragment descriptor whose type condition names SpecialHome; that condition governs
         * whether the AsSpecialHome callback below produces a result.
         */
        public static final ResponseField[] fields = {
                ResponseField.forFragment("__typename", "__typename",
                        Arrays.asList(new ResponseField.Condition[]{
                                ResponseField.Condition.typeCondition(new String[]{"SpecialHome"})
                        })
                )
        };

        /**
         * Both child mappers are created once per SpecialHomeMapper and reused for every object it
         * maps.
         */
        public final AsSpecialHome.AsSpecialHomeMapper asSpecialHomeMapper = new AsSpecialHome.AsSpecialHomeMapper();

        public final AsPage.AsPageMapper asPageMapper = new AsPage.AsPageMapper();

        @Override
        public SpecialHome map(ResponseReader reader) {
            // A null result from this readFragment call is what routes the object to the AsPage
            // fallback below.
            final AsSpecialHome asSpecialHome = reader.readFragment(fields[0], new ResponseReader.ObjectReader<AsSpecialHome>() {
                @Override
                public AsSpecialHome read(ResponseReader reader) {
                    return asSpecialHomeMapper.map(reader);
                }
            });
            // A matching object returns the full AsSpecialHome; AsPage is built only when no
            // AsSpecialHome was produced, and it then reads __typename from the same reader.
            if (asSpecialHome != null) {
                return asSpecialHome;
            }
            // Any other type is read as a plain page.
            return asPageMapper.map(reader);
        }
    }
}
