/*
 * Maps one GraphQL response object of the one-day-module shape into immutable value objects, and
 * writes those objects back out. The top-level Mapper first tries a type-conditioned fragment read
 * that fills AsOneDayModuleType. If that read gives null, it falls back to AsOneDayModule, which
 * keeps only the typename. AsOneDayModuleType nests a Colors1 object and a list of Banner1 items,
 * and each of those wraps a Fragments holder that carries one named fragment (ModuleColors or
 * SaleBanner). Every mapper reads in the same FIELDS index order that the matching marshaller
 * writes in. Each value class computes its hashCode and toString on first use and caches them in
 * transient volatile fields.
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
 * Common result type of Mapper: either a fully read AsOneDayModuleType or the typename-only
 * AsOneDayModule, which callers can tell apart with instanceof.
 */
public interface OneDayModule extends GraphqlFragment {
  /**
   * Gives a marshaller that writes this object's fields back through a ResponseWriter; both
   * implementations here write __typename first.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Fallback for objects that only carry their typename.
   */
  class AsOneDayModule implements OneDayModule {
    /**
     * A single __typename entry whose false argument marks it as non-optional; the mapper and the
     * marshaller both reach it as FIELDS[0].
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    /**
     * Holds the toString result once built. It is transient so serialization leaves it out, and
     * volatile so a value written by one thread is seen by others; racing first calls just build
     * equal strings.
     */
    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    /**
     * A separate flag is needed because 0 is a valid hash, so hashCodeCache alone could not show
     * whether the hash was computed yet.
     */
    public transient volatile boolean hashCodeMemoized;

    public final String typename;

    public AsOneDayModule(String typename) {
      // The typename is the only state and must be present; Utils.checkNotNull throws with this
      // message otherwise, so a response object without __typename fails here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Writes only the typename, mirroring Mapper, which reads only FIELDS[0].
          writer.writeString(OneDayModule.AsOneDayModule.FIELDS[0], OneDayModule.AsOneDayModule.this.typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsOneDayModule) {
        AsOneDayModule that = (AsOneDayModule) o;
        // Equality rests on typename alone, and the constructor guarantees it is non-null, so no
        // null check is needed.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: start at 1, multiply by 1000003, XOR in typename's hash. Example: a
      // typename hash of 5 gives 1000003 ^ 5 = 1000006.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // All fields are final, so the cached string can never fall out of date.
        toStringCache = "AsModule{__typename=" + typename + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<AsOneDayModule> {
      @Override public AsOneDayModule map(ResponseReader reader) {
        final ResponseField[] fields = AsOneDayModule.FIELDS;
        // Used by the top-level Mapper only when the type-conditioned read gave null, so only the
        // typename is taken from the object.
        return new AsOneDayModule(reader.readString(fields[0]));
      }
    }
  }

  /**
   * One element of the banners list: its __typename plus a Fragments holder for the SaleBanner
   * fragment spread on it.
   */
  class Banner1 {
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeMemoized;

    public final String typename;

    /**
     * Never null; the banner's data lives in the SaleBanner inside this holder rather than in
     * fields of its own.
     */
    public final Banner1.Fragments fragments;

    public Banner1(String typename, Banner1.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Banner1.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Writes the typename, then lets Fragments write the SaleBanner data into the same
          // writer, not under a separate field.
          writer.writeString(Banner1.FIELDS[0], Banner1.this.typename);
          Banner1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Banner1) {
        Banner1 that = (Banner1) o;
        // Both parts must match; comparing the holders comes down to SaleBanner.equals.
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Two-step fold with int overflow wrapping: h = ((1 * 1000003) ^ typename.hashCode()) *
        // 1000003 ^ fragments.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Banner{__typename=" + typename + ", fragments=" + fragments + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Banner1> {
      public final Banner1.Fragments.Mapper fragmentsFieldMapper = new Banner1.Fragments.Mapper();

      @Override public Banner1 map(ResponseReader reader) {
        // Reads the typename, then passes the same reader to Fragments.Mapper, so the fragment's
        // fields are read from this object and not from a child.
        String typename = reader.readString(Banner1.FIELDS[0]);
        Banner1.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Banner1(typename, fragments);
      }
    }

    /**
     * Holds the named fragment spread on the banner; SaleBanner is the only one, and it is
     * required.
     */
    public static class Fragments {
      public transient volatile String toStringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeMemoized;

      public final SaleBanner saleBanner;

      public Fragments(SaleBanner saleBanner) {
        this.saleBanner = Utils.checkNotNull(saleBanner, "saleBanner == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override public void marshal(ResponseWriter writer) {
            // writeFragment lets the SaleBanner marshaller write its own fields straight into this
            // writer.
            writer.writeFragment(Fragments.this.saleBanner.marshaller());
          }
        };
      }

      public SaleBanner saleBanner() {
        return this.saleBanner;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.saleBanner.equals(that.saleBanner);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= saleBanner.hashCode();
          hashCodeCache = h;
          hashCodeMemoized = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{saleBanner=" + saleBanner + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field with an empty condition list, unlike the top-level Mapper's
         * OneDayModule type condition.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        /**
         * Created once per Fragments.Mapper and reused for every banner this mapper handles.
         */
        public final SaleBanner.SaleBannerMapper saleBannerFieldMapper = new SaleBanner.SaleBannerMapper();

        @Override public Fragments map(ResponseReader reader) {
          // Parse saleBanner
          SaleBanner saleBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SaleBanner>() { @Override public SaleBanner read(ResponseReader reader) {
                    // readFragment hands this ObjectReader a reader for the object it holds, and
                    // SaleBannerMapper builds the SaleBanner from it.
                    return saleBannerFieldMapper.map(reader);
                  }
                  });
          // If readFragment gives null, this constructor throws, because SaleBanner is required.
          return new Fragments(saleBanner);
        }
      }
    }
  }

  /**
   * Same shape as Banner1 but for the colors object, wrapping the ModuleColors fragment; it maps
   * and marshals in the same typename-then-fragments order.
   */
  class Colors1 {
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeMemoized;

    public final String typename;

    public final Colors1.Fragments fragments;

    public Colors1(String typename, Colors1.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Colors1.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(Colors1.FIELDS[0], Colors1.this.typename);
          // The fragment holder writes into this same writer after the typename, mirroring the
          // read order in Mapper.
          Colors1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Colors1) {
        Colors1 that = (Colors1) o;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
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
        // Same two-step fold as Banner1: the typename's hash first, then the Fragments hash.
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Colors{__typename=" + typename + ", fragments=" + fragments + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Colors1> {
      public final Colors1.Fragments.Mapper fragmentsFieldMapper = new Colors1.Fragments.Mapper();

      @Override public Colors1 map(ResponseReader reader) {
        String typename = reader.readString(Colors1.FIELDS[0]);
        // The same reader serves the fragment read, so the ModuleColors fields come from this
        // colors object.
        Colors1.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Colors1(typename, fragments);
      }
    }

    /**
     * Holds the ModuleColors fragment; the constructor rejects null.
     */
    public static class Fragments {
      public transient volatile String toStringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeMemoized;

      public final ModuleColors moduleColors;

      public Fragments(ModuleColors moduleColors) {
        this.moduleColors = Utils.checkNotNull(moduleColors, "moduleColors == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override public void marshal(ResponseWriter writer) {
            // ModuleColors writes its own fields straight into the enclosing writer.
            writer.writeFragment(Fragments.this.moduleColors.marshaller());
          }
        };
      }

      public ModuleColors moduleColors() {
        return this.moduleColors;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.moduleColors.equals(that.moduleColors);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= moduleColors.hashCode();
          hashCodeCache = h;
          hashCodeMemoized = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{moduleColors=" + moduleColors + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        /**
         * One ModuleColors.Mapper per Fragments.Mapper, reused on each call.
         */
        public final ModuleColors.Mapper moduleColorsFieldMapper = new ModuleColors.Mapper();

        @Override public Fragments map(ResponseReader reader) {
          // Parse moduleColors
          ModuleColors moduleColors = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ModuleColors>() { @Override public ModuleColors read(ResponseReader reader) {
                    return moduleColorsFieldMapper.map(reader);
                  }
                  });
          // A null from readFragment makes this constructor throw, since moduleColors is required.
          return new Fragments(moduleColors);
        }
      }
    }
  }

  /**
   * Full form of the module, built when the object meets the OneDayModule type condition. Only
   * __typename is required; every other field may be null if the response leaves it out.
   */
  class AsOneDayModuleType implements OneDayModule {
    /**
     * This index order is shared by the marshaller and Mapper: fields[0] is __typename, fields[8]
     * the colors object and fields[9] the banners list. The true flags mark the other nine entries
     * as optional.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList()),
        ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forBoolean("hideOnSubNavigation", "hideOnSubNavigation", null, true, Collections.emptyList()),
        ResponseField.forBoolean("isCurrent", "isCurrent", null, true, Collections.emptyList()),
        ResponseField.forString("pictoUrl", "pictoUrl", null, true, Collections.emptyList()),
        ResponseField.forObject("colors", "colors", null, true, Collections.emptyList()),
        ResponseField.forList("banners", "banners", null, true, Collections.emptyList())};

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeMemoized;

    public final String typename;

    public final Integer id;

    public final String name;

    public final String displayName;

    public final String subtitle;

    public final Boolean hideOnSubNavigation;

    public final Boolean isCurrent;

    public final String pictoUrl;

    public final Colors1 colors;

    /**
     * Stored exactly as passed in and may be null; its elements come from Banner1.Mapper.
     */
    public final List<Banner1> banners;

    public AsOneDayModuleType(String typename, Integer id, String name,
        String displayName, String subtitle,
        Boolean hideOnSubNavigation, Boolean isCurrent,
        String pictoUrl, Colors1 colors, List<Banner1> banners) {
      // Only typename is checked; the other nine arguments may be null, matching their optional
      // flags in FIELDS.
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
    }

    public Integer getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    public String getDisplayName() {
      return this.displayName;
    }

    public String getSubtitle() {
      return this.subtitle;
    }

    public Boolean getHideOnSubNavigation() {
      return this.hideOnSubNavigation;
    }

    public Boolean getIsCurrent() {
      return this.isCurrent;
    }

    public String getPictoUrl() {
      return this.pictoUrl;
    }

    public Colors1 getColors() {
      return this.colors;
    }

    public List<Banner1> getBanners() {
      return this.banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          final ResponseField[] fields = AsOneDayModuleType.FIELDS;
          writer.writeString(fields[0], AsOneDayModuleType.this.typename);
          writer.writeInt(fields[1], AsOneDayModuleType.this.id);
          writer.writeString(fields[2], AsOneDayModuleType.this.name);
          writer.writeString(fields[3], AsOneDayModuleType.this.displayName);
          writer.writeString(fields[4], AsOneDayModuleType.this.subtitle);
          writer.writeBoolean(fields[5], AsOneDayModuleType.this.hideOnSubNavigation);
          writer.writeBoolean(fields[6], AsOneDayModuleType.this.isCurrent);
          writer.writeString(fields[7], AsOneDayModuleType.this.pictoUrl);
          // A null colors is written as a null object, so marshaller() is never called on a null
          // reference.
          writer.writeObject(fields[8], AsOneDayModuleType.this.colors != null ? AsOneDayModuleType.this.colors.marshaller() : null);
          // The ListWriter writes each banner as an object through that banner's own marshaller,
          // casting the raw List back to Banner1.
          writer.writeList(fields[9], AsOneDayModuleType.this.banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter writer) {
              for (Banner1 item : (List<Banner1>) items) {
                writer.writeObject(item.marshaller());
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
      if (o instanceof AsOneDayModuleType) {
        AsOneDayModuleType that = (AsOneDayModuleType) o;
        // Nullable fields count as equal when both are null. typename needs no null guard because
        // the constructor ensures it. banners uses List.equals, so element order and
        // Banner1.equals both count.
        return this.typename.equals(that.typename)
            && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
            && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
            && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
            && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
            && ((this.hideOnSubNavigation == null) ? (that.hideOnSubNavigation == null) : this.hideOnSubNavigation.equals(that.hideOnSubNavigation))
            && ((this.isCurrent == null) ? (that.isCurrent == null) : this.isCurrent.equals(that.isCurrent))
            && ((this.pictoUrl == null) ? (that.pictoUrl == null) : this.pictoUrl.equals(that.pictoUrl))
            && ((this.colors == null) ? (that.colors == null) : this.colors.equals(that.colors))
            && ((this.banners == null) ? (that.banners == null) : this.banners.equals(that.banners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // The same multiply-then-XOR fold over all ten fields in FIELDS order, with a null field
        // adding 0. Example: if every optional field is null, each later step only multiplies by
        // 1000003, so the hash depends on typename alone.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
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
        hashCodeCache = h;
        hashCodeMemoized = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Concatenation prints null fields as "null" and shows colors and banners through their
        // own toString.
        toStringCache = "AsOneDayModule{__typename=" + typename + ", id=" + id + ", name=" + name + ", displayName=" + displayName
            + ", subtitle=" + subtitle + ", hideOnSubNavigation=" + hideOnSubNavigation + ", isCurrent=" + isCurrent + ", pictoUrl=" + pictoUrl
            + ", colors=" + colors + ", banners=" + banners + "}";
      }
      return toStringCache;
    }

    /**
     * Keeps one nested mapper for colors and one for banner items, reused across map calls.
     */
    public static final class Mapper implements ResponseFieldMapper<AsOneDayModuleType> {
      public final Colors1.Mapper colorsFieldMapper = new Colors1.Mapper();

      public final Banner1.Mapper banner1FieldMapper = new Banner1.Mapper();

      @Override public AsOneDayModuleType map(ResponseReader reader) {
        final ResponseField[] fields = AsOneDayModuleType.FIELDS;
        // Arguments are read in FIELDS order 0 to 9. colors goes through readObject with
        // Colors1.Mapper, and each banners item through readObject with Banner1.Mapper. A null for
        // any optional field is passed on unchanged.
        return new AsOneDayModuleType(reader.readString(fields[0]), reader.readInt(fields[1]), reader.readString(fields[2]), reader.readString(fields[3]), reader.readString(fields[4]), reader.readBoolean(fields[5]), reader.readBoolean(fields[6]), reader.readString(fields[7]), reader.readObject(fields[8], new ResponseReader.ObjectReader<Colors1>() { @Override public Colors1 read(ResponseReader reader) {
                        return colorsFieldMapper.map(reader);
                      }
                      }), reader.readList(fields[9], new ResponseReader.ListReader<Banner1>() { @Override public Banner1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Banner1>() {
                          @Override public Banner1 read(ResponseReader reader) {
                            return banner1FieldMapper.map(reader);
                          }
                        });
                      }
                      }));
      }
    }
  }

  /**
   * Entry point that maps a OneDayModule-typed response object into one of the two
   * implementations.
   */
  final class Mapper implements ResponseFieldMapper<OneDayModule> {
    /**
     * The single field is a fragment keyed on __typename with a type condition for OneDayModule;
     * whether the full fields are read depends on this condition.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename",
        Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"OneDayModule"})}))};

    public final AsOneDayModuleType.Mapper asOneDayModuleTypeFieldMapper = new AsOneDayModuleType.Mapper();

    /**
     * The fallback mapper, used only when the conditioned read gives null.
     */
    public final AsOneDayModule.Mapper asOneDayModuleFieldMapper = new AsOneDayModule.Mapper();

    @Override public OneDayModule map(ResponseReader reader) {
      // Objects matching the OneDayModule type condition are read in full, anything else only by typename
      AsOneDayModuleType asOneDayModuleType = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsOneDayModuleType>() { @Override public AsOneDayModuleType read(ResponseReader reader) {
              return asOneDayModuleTypeFieldMapper.map(reader);
            }
            });
      // A non-null result returns at once and the fallback is skipped.
      if (asOneDayModuleType != null) {
        return asOneDayModuleType;
      }
      // The same reader is mapped again, this time for __typename alone; an object without
      // __typename fails in AsOneDayModule's constructor.
      return asOneDayModuleFieldMapper.map(reader);
    }
  }
}
