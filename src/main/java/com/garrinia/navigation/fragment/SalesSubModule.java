/*
 * Converts a sales sub-module response object between Apollo's response reader/writer and
 * immutable Java values, in both directions. SalesSubModuleMapper is the entry point for reading.
 * It tries the type-conditioned fragment, and when that yields null it falls back to a
 * typename-only value, so callers always receive one of the two SalesSubModule implementations.
 * Each value type pairs a static field table with a marshaller for writing and a nested mapper for
 * reading, and both sides index that table by the same positions. Banner2 and Redirect2 hold a
 * typename plus a fragments holder that delegates to the SectionBanner and Redirect fragment types
 * on the same reader or writer.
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
 * Common result type of SalesSubModuleMapper. Callers must check which implementation they got,
 * since only AsSalesSubModule carries title, redirect and banners.
 */
public interface SalesSubModule extends GraphqlFragment {
    /**
     * This implementation of {@link ResponseFieldMarshaller} will marshal all the fields in
     * the SalesSubModule type defined in GraphQL.
     */
    @Override
    @SuppressWarnings("CyclicClassDependency")
    ResponseFieldMarshaller marshaller();

    /**
     * Full variant, built when the fragment's type condition matches. Only typename is required;
     * title, redirect and banners may each be null.
     */
    class AsSalesSubModule implements SalesSubModule {
        /**
         * Positions 0 to 3 are shared by marshal() and map(), so reordering entries here changes
         * what both sides read and write. The fourth argument marks a field as optional, and only
         * __typename is declared non-optional.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("redirect", "redirect", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("banners", "banners", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        public final String typename;
        public final String title;
        public final Redirect2 redirect;
        public final List<Banner2> banners;
        /**
         * The string and hash caches are transient, so they are not serialized, and volatile, so a
         * value cached by one thread is seen by others. The separate memo flag is needed because 0
         * is a legitimate hash and cannot mean "not computed".
         */
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public AsSalesSubModule(String typename, String title, Redirect2 redirect, List<Banner2> banners) {
            // A null typename throws here with the given message, so a response lacking __typename
            // fails at construction rather than later.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.redirect = redirect;
            this.banners = banners;
        }
        public String title() {
            return this.title;
        }
        public Redirect2 redirect() {
            return this.redirect;
        }
        public List<Banner2> banners() {
            return this.banners;
        }
        @Override
        @SuppressWarnings("CyclicClassDependency")
        public ResponseFieldMarshaller marshaller() {
            // Each call returns a new marshaller bound to this instance, and it writes the four
            // fields in table order.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(fields[0], AsSalesSubModule.this.typename);
                    writer.writeString(fields[1], AsSalesSubModule.this.title);
                    // When redirect is null, a null marshaller is passed so the writer records the
                    // object field as null instead of calling into a missing value.
                    writer.writeObject(fields[2], AsSalesSubModule.this.redirect != null ? AsSalesSubModule.this.redirect.marshaller() : null);
                    // The ListWriter callback is invoked by the writer with the same list, and it
                    // converts each element into a nested object.
                    writer.writeList(fields[3], AsSalesSubModule.this.banners, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // Every element must be non-null, because marshaller() is called on it
                            // directly.
                            for (Banner2 $item : (List<Banner2>) list) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }
        @Override
        public String toString() {
            // If two threads race here, both build the same string and either write may win. Later
            // changes to the banners list are not reflected once the string is cached.
            if ($toString == null) {
                $toString = "AsSalesSubModule{"
                        + "__typename=" + typename + ", "
                        + "title=" + title + ", "
                        + "redirect=" + redirect + ", "
                        + "banners=" + banners
                        + "}";
            }
            return $toString;
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsSalesSubModule) {
                AsSalesSubModule that = (AsSalesSubModule) o;
                // typename is compared without a null check because the constructor guarantees it.
                // The optional fields treat two nulls as equal.
                return this.typename.equals(that.typename)
                        && (this.title == null ? that.title == null : this.title.equals(that.title))
                        && (this.redirect == null ? that.redirect == null : this.redirect.equals(that.redirect))
                        && (this.banners == null ? that.banners == null : this.banners.equals(that.banners));
            }
            return false;
        }
        @Override
        public int hashCode() {
            // Computed once and then reused, so mutating the banners list after the first call
            // leaves the stored hash unchanged.
            if (!$hashCodeMemoized) {
                // Each step multiplies by 1000003 and XORs in the next field's hash, with int
                // overflow wrapping silently. A null field contributes 0. For example, a typename
                // hash of 5 gives 1000003 ^ 5 = 1000006 after the first field.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= (this.redirect == null) ? 0 : this.redirect.hashCode();
                h *= 1000003;
                h ^= (this.banners == null) ? 0 : this.banners.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        /**
         * Holds one child mapper per nested type and reuses them on every map() call, so each
         * instance keeps no per-response state.
         */
        public static final class AsSalesSubModuleMapper implements ResponseFieldMapper<AsSalesSubModule> {
            public final Redirect2.RedirectMapper redirectMapper = new Redirect2.RedirectMapper();
            public final Banner2.BannerMapper bannersMapper = new Banner2.BannerMapper();
            @SuppressWarnings("CyclicClassDependency")
            @Override
            public AsSalesSubModule map(ResponseReader reader) {
                // Fields are read in the same order the marshaller writes them.
                final String typename = reader.readString(fields[0]);
                final String title = reader.readString(fields[1]);
                // The ObjectReader callback receives a reader positioned on the nested redirect
                // object and hands it to the shared RedirectMapper.
                final Redirect2 redirect = reader.readObject(fields[2], new ResponseReader.ObjectReader<Redirect2>() {
                    @Override
                    public Redirect2 read(ResponseReader reader) {
                        return redirectMapper.map(reader);
                    }
                });
                // The ListReader is called once per list element. Each element is read as a nested
                // object and mapped by BannerMapper.
                final List<Banner2> banners = reader.readList(fields[3], new ResponseReader.ListReader<Banner2>() {
                    @Override
                    public Banner2 read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Banner2>() {
                            @Override
                            public Banner2 read(ResponseReader reader) {
                                return bannersMapper.map(reader);
                            }
                        });
                    }
                });
                // All mapped values go straight to the constructor, which rejects a null typename.
                return new AsSalesSubModule(typename, title, redirect, banners);
            }
        }
    }
    /**
     * Fallback variant holding only the typename. It is produced when the typed fragment does not
     * apply.
     */
    class AsSubModule implements SalesSubModule {
        /**
         * Only position 0 exists, and both marshal() and map() use it.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        public final String typename;
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public AsSubModule(String typename) {
            // Rejects a null typename, as the full variant does.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }
        @Override
        @SuppressWarnings("CyclicClassDependency")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Only __typename is written, so a round trip through this variant loses any
                    // other fields the response had.
                    writer.writeString(fields[0], AsSubModule.this.typename);
                }
            };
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
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsSubModule) {
                AsSubModule that = (AsSubModule) o;
                // Equality depends only on the typename, so two AsSubModule values with the same
                // typename are equal.
                return this.typename.equals(that.typename);
            }
            return false;
        }
        @Override
        public int hashCode() {
            // Reduces to 1000003 ^ typename.hashCode(). For example, a typename hash of 5 yields
            // 1000006.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        public static final class AsSubModuleMapper implements ResponseFieldMapper<AsSubModule> {
            @SuppressWarnings("CyclicClassDependency")
            @Override
            public AsSubModule map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                return new AsSubModule(typename);
            }
        }
    }
    /**
     * Entry mapper that decides between the two implementations using the response's __typename.
     */
    final class SalesSubModuleMapper implements ResponseFieldMapper<SalesSubModule> {
        /**
         * A single fragment pseudo-field keyed on __typename, with a type condition naming
         * SalesSubModule. The reader consults this condition before invoking the callback below.
         */
        public static final ResponseField[] fields = {
                ResponseField.forFragment("__typename", "__typename",
                        Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"SalesSubModule"})}))
        };
        /**
         * Both variant mappers are created once with this mapper and reused for every call.
         */
        public final AsSalesSubModule.AsSalesSubModuleMapper asSalesSubModuleMapper = new AsSalesSubModule.AsSalesSubModuleMapper();
        public final AsSubModule.AsSubModuleMapper asSubModuleMapper = new AsSubModule.AsSubModuleMapper();
        @SuppressWarnings("CyclicClassDependency")
        @Override
        public SalesSubModule map(ResponseReader reader) {
            // The callback maps the full variant from the same reader. When the condition does not
            // apply, the callback is skipped and the result is null.
            final SalesSubModule entity = reader.readFragment(fields[0], new ResponseReader.ObjectReader<SalesSubModule>() {
                @Override
                public SalesSubModule read(ResponseReader reader) {
                    AsSalesSubModule entity;
                    entity = asSalesSubModuleMapper.map(reader);
                    return entity;
                }
            });
            // A non-null result means the typed fragment was read. Otherwise the same reader is
            // reused to read just __typename.
            if (entity != null) {
                return entity;
            }
            // Typename did not match SalesSubModule: read the plain sub module
            return asSubModuleMapper.map(reader);
        }
    }
    /**
     * Wrapper for one banners element: the element's typename plus a fragments holder, and neither
     * may be null.
     */
    class Banner2 {
        /**
         * Only position 0 is referenced by this class's marshaller and mapper.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        public final String typename;
        public final BannerFragments fragments;
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public Banner2(String typename, BannerFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Rejects null fragments, so a banner without its SectionBanner data cannot be built.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }
        public BannerFragments fragments() {
            return this.fragments;
        }
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The typename is written first. The fragments marshaller then writes to the
                    // same writer, so the fragment's fields sit at the same level as __typename
                    // rather than in a nested object.
                    writer.writeString(fields[0], Banner2.this.typename);
                    final ResponseFieldMarshaller $fieldMarshaller = Banner2.this.fragments.marshaller();
                    $fieldMarshaller.marshal(writer);
                }
            };
        }
        @Override
        public String toString() {
            if ($toString == null) {
                // The label reads "Banner" rather than the class name, and the cached string
                // reuses fragments.toString().
                $toString = "Banner{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Banner2) {
                Banner2 that = (Banner2) o;
                // Both fields are guaranteed non-null by the constructor, so no null checks are
                // needed.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same multiply-and-XOR scheme as the other value types, mixing in the typename
                // hash and then the fragments hash.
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
        /**
         * Reads the typename, then lets BannerFragmentsMapper read the SectionBanner fields from
         * the same reader level.
         */
        public static final class BannerMapper implements ResponseFieldMapper<Banner2> {
            public final BannerFragments.BannerFragmentsMapper bannerFragmentsMapper = new BannerFragments.BannerFragmentsMapper();
            @Override
            public Banner2 map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                // If the fragment read yields null, the BannerFragments constructor throws, so a
                // banner must always carry SectionBanner data.
                final BannerFragments fragments = bannerFragmentsMapper.map(reader);
                return new Banner2(typename, fragments);
            }
        }
        /**
         * Holds the SectionBanner fragment data for one banner. It is immutable and requires a
         * non-null sectionBanner.
         */
        public static class BannerFragments {
            public final SectionBanner sectionBanner;
            public transient volatile String $toString;
            public transient volatile int $hashCode;
            public transient volatile boolean $hashCodeMemoized;
            public BannerFragments(SectionBanner sectionBanner) {
                this.sectionBanner = Utils.checkNotNull(sectionBanner, "sectionBanner == null");
            }
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the SectionBanner's fields into the current object
                        // being written.
                        writer.writeFragment(BannerFragments.this.sectionBanner.marshaller());
                    }
                };
            }
            public SectionBanner sectionBanner() {
                return this.sectionBanner;
            }
            @Override
            public String toString() {
                if ($toString == null) {
                    // The label reads "Fragments", the same as RedirectFragments, so the two look
                    // alike in logs.
                    $toString = "Fragments{"
                            + "sectionBanner=" + sectionBanner
                            + "}";
                }
                return $toString;
            }
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof BannerFragments) {
                    BannerFragments that = (BannerFragments) o;
                    return this.sectionBanner.equals(that.sectionBanner);
                }
                return false;
            }
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // The result equals 1000003 ^ sectionBanner.hashCode().
                    h ^= this.sectionBanner.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }
            public static final class BannerFragmentsMapper implements ResponseFieldMapper<BannerFragments> {
                /**
                 * A fragment pseudo-field with no type conditions, used only as the key for
                 * readFragment.
                 */
                public static final ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };
                public final SectionBanner.Mapper sectionBannerFieldMapper = new SectionBanner.Mapper();
                @Override
                public BannerFragments map(ResponseReader reader) {
                    // The callback maps the SectionBanner from the current reader level. Its
                    // result is passed unchecked to the constructor, which rejects null.
                    final SectionBanner sectionBanner = reader.readFragment(fields[0], new ResponseReader.ObjectReader<SectionBanner>() {
                        @Override
                        public SectionBanner read(ResponseReader reader) {
                            return sectionBannerFieldMapper.map(reader);
                        }
                    });
                    return new BannerFragments(sectionBanner);
                }
            }
        }
    }
    /**
     * Wrapper for the redirect object. It mirrors Banner2, holding a typename plus a Redirect
     * fragment holder, both required.
     */
    class Redirect2 {
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        public final String typename;
        public final RedirectFragments fragments;
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public Redirect2(String typename, RedirectFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Rejects null fragments, so a redirect object must carry Redirect fragment data.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }
        public RedirectFragments fragments() {
            return this.fragments;
        }
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The typename is written first, then the fragment fields are written into the
                    // same object level through the fragments marshaller.
                    writer.writeString(fields[0], Redirect2.this.typename);
                    final ResponseFieldMarshaller $fieldMarshaller = Redirect2.this.fragments.marshaller();
                    $fieldMarshaller.marshal(writer);
                }
            };
        }
        @Override
        public String toString() {
            if ($toString == null) {
                // The label reads "Redirect" rather than the class name.
                $toString = "Redirect{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Redirect2) {
                Redirect2 that = (Redirect2) o;
                // Both fields are non-null by construction, so they are compared directly.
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
                // Combines the typename hash and then the fragments hash, using the same scheme as
                // Banner2.
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        /**
         * Reads the typename, then delegates to RedirectFragmentsMapper on the same reader.
         */
        public static final class RedirectMapper implements ResponseFieldMapper<Redirect2> {
            public final RedirectFragments.RedirectFragmentsMapper redirectFragmentsMapper = new RedirectFragments.RedirectFragmentsMapper();
            @Override
            public Redirect2 map(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                final RedirectFragments fragments = redirectFragmentsMapper.map(reader);
                return new Redirect2(typename, fragments);
            }
        }
        /**
         * Holds the Redirect fragment data for a Redirect2. It is immutable and requires a
         * non-null redirect.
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
                    public void marshal(ResponseWriter writer) {
                        // Delegates to the Redirect fragment's own marshaller and merges its
                        // fields into the current object.
                        writer.writeFragment(RedirectFragments.this.redirect.marshaller());
                    }
                };
            }
            public Redirect redirect() {
                return this.redirect;
            }
            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "redirect=" + redirect
                            + "}";
                }
                return $toString;
            }
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof RedirectFragments) {
                    RedirectFragments that = (RedirectFragments) o;
                    // Equality is determined solely by the wrapped Redirect value.
                    return this.redirect.equals(that.redirect);
                }
                return false;
            }
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // The result equals 1000003 ^ redirect.hashCode().
                    h ^= this.redirect.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }
            public static final class RedirectFragmentsMapper implements ResponseFieldMapper<RedirectFragments> {
                /**
                 * A fragment pseudo-field with no type conditions, used as the readFragment key.
                 */
                public static final ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };
                public final Redirect.Mapper redirectFieldMapper = new Redirect.Mapper();
                @Override
                public RedirectFragments map(ResponseReader reader) {
                    // The callback maps the Redirect fragment from the current reader level via
                    // the shared Redirect.Mapper.
                    final Redirect redirect = reader.readFragment(fields[0], new ResponseReader.ObjectReader<Redirect>() {
                        @Override
                        public Redirect read(ResponseReader reader) {
                            return redirectFieldMapper.map(reader);
                        }
                    });
                    // A null fragment result makes this constructor throw, so mapping fails
                    // instead of producing a RedirectFragments without data.
                    return new RedirectFragments(redirect);
                }
            }
        }
    }
}
