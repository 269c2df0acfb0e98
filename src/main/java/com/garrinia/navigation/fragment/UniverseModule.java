/*
 * Maps one GraphQL response object into a UniverseModule value and writes it back.
 * UniverseModuleMapper tries a type-conditioned fragment read first, producing an AsUniverseModule
 * with id, names, optional colors and a banner list. If that read gives null, it falls back to
 * AsModule, which holds only the typename. Colors2 and Banner2 each pair a typename with a
 * Fragments holder that wraps a ModuleColors or UniverseBanner fragment read from the same object
 * level. Every value type checks its required fields in the constructor, gives value-based equals
 * and hashCode, and caches its string and hash in transient volatile fields.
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
 * Common type for both shapes of the response object, so callers can hold either result of
 * UniverseModuleMapper and test for AsUniverseModule to reach the full field set.
 */
public interface UniverseModule extends GraphqlFragment {
  /**
   * A marshaller that writes the data contained in this fragment
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Chooses which implementation to build for the current response object, reusing one child
   * mapper of each kind for every map call.
   */
  final class UniverseModuleMapper implements ResponseFieldMapper<UniverseModule> {
    /**
     * The single fragment field carries a type condition on "UniverseModule", so readFragment
     * applies the AsUniverseModule reader when that condition holds for the object.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forFragment("__typename", "__typename",
          Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"UniverseModule"})
          }))
    };

    public final AsUniverseModule.AsUniverseModuleMapper asUniverseModuleMapper = new AsUniverseModule.AsUniverseModuleMapper();

    public final AsModule.AsModuleMapper asModuleMapper = new AsModule.AsModuleMapper();

    @Override
    public UniverseModule map(ResponseReader reader) {
      // The ObjectReader hands the same reader to asUniverseModuleMapper, so the AsUniverseModule
      // fields are read from this object's level rather than from a nested object.
      AsUniverseModule asUniverseModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsUniverseModule>() {
        @Override
        public AsUniverseModule read(ResponseReader reader) {
          return asUniverseModuleMapper.map(reader);
        }
      });
      // A non-null result means the conditioned read produced the full shape, and it is returned
      // as is.
      if (asUniverseModule != null) {
        return asUniverseModule;
      }
      // Otherwise the object is mapped with the typename alone, so map never returns null by its
      // own choice.
      return asModuleMapper.map(reader);
    }
  }

  /**
   * Full shape of the module: the typename, id and name are required, displayName, subtitle and
   * colors may be null, and banners must be a non-null list.
   */
  class AsUniverseModule implements UniverseModule {
    /**
     * Mappers and marshallers address these fields by index, so the order here must match the
     * reads in AsUniverseModuleMapper and the writes in marshaller(). The fourth argument marks a
     * field optional, and it is true exactly for the three fields the constructor lets be null.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("colors", "colors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("banners", "banners", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final int id;

    public final String name;

    public final String displayName;

    public final String subtitle;

    public final Colors2 colors;

    public final List<Banner2> banners;

    /**
     * Holds the result of the first toString call; it is transient so it is never serialized and
     * is rebuilt on demand.
     */
    public transient volatile String stringCache;

    /**
     * hashCodeCache is only valid once hashCodeComputed is true; both are volatile so a thread
     * that sees the flag set also sees the stored hash.
     */
    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public AsUniverseModule(String typename, int id, String name, String displayName,
        String subtitle, Colors2 colors, List<Banner2> banners) {
      // Each checkNotNull here guards a field declared non-optional in FIELDS, so equals and
      // hashCode can call methods on these fields without null checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.displayName = displayName;
      this.subtitle = subtitle;
      this.colors = colors;
      this.banners = Utils.checkNotNull(banners, "banners == null");
    }

    public int id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String displayName() {
      return this.displayName;
    }

    public String subtitle() {
      return this.subtitle;
    }

    public Colors2 colors() {
      return this.colors;
    }

    public List<Banner2> banners() {
      return this.banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Each call returns a new marshaller that writes the fields in the same index order used for
      // reading, so a mapped object written back gives the same keys.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          writer.writeString(FIELDS[3], displayName);
          writer.writeString(FIELDS[4], subtitle);
          // A null colors writes a null object for the field instead of calling createMarshaller,
          // which keeps the nullable field writable.
          writer.writeObject(FIELDS[5], colors != null ? colors.createMarshaller() : null);
          // The ListWriter receives the untyped list and casts it back to Banner2, letting each
          // banner write its own object through its createMarshaller.
          writer.writeList(FIELDS[6], banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Banner2 item : (List<Banner2>) items) {
                listItemWriter.writeObject(item.createMarshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Every field is final, so the string built on the first call stays valid for later calls;
      // two threads may both build it, and either result is the same text.
      if (stringCache == null) {
        stringCache = "AsUniverseModule{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "displayName=" + displayName + ", "
          + "subtitle=" + subtitle + ", "
          + "colors=" + colors + ", "
          + "banners=" + banners
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsUniverseModule) {
        AsUniverseModule that = (AsUniverseModule) o;
        // Required fields are compared directly because the constructor rules out null, while the
        // three optional fields treat two nulls as equal and one null as unequal.
        return this.typename.equals(that.typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
         && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
         && ((this.colors == null) ? (that.colors == null) : this.colors.equals(that.colors))
         && this.banners.equals(that.banners);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field by multiplying the running value by 1000003 and XORing in the field hash,
      // with int overflow wrapping silently; a null optional field contributes 0, so equal objects
      // always give equal hashes.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (colors == null) ? 0 : colors.hashCode();
        h *= 1000003;
        h ^= banners.hashCode();
        // The hash is stored before the flag is set, so a reader that sees hashCodeComputed true
        // cannot pick up a stale hashCodeCache.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Reads the fields in FIELDS order and builds the object, delegating nested colors and each
     * banner to its own child mapper.
     */
    public static final class AsUniverseModuleMapper implements ResponseFieldMapper<AsUniverseModule> {
      public final Colors2.ColorsMapper colorsMapper = new Colors2.ColorsMapper();

      public final Banner2.BannerMapper bannerMapper = new Banner2.BannerMapper();

      @Override
      public AsUniverseModule map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The id is stored as a primitive int, so this read relies on the field being present, as
        // its non-optional declaration states.
        final int id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final String displayName = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        // readObject descends into the nested colors object and gives colorsMapper a reader
        // positioned inside it.
        final Colors2 colors = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Colors2>() {
          @Override
          public Colors2 read(ResponseReader reader) {
            return colorsMapper.map(reader);
          }
        });
        // Each list item is read as an object and mapped by the shared bannerMapper; the resulting
        // list is then required non-null by the constructor.
        final List<Banner2> banners = reader.readList(FIELDS[6], new ResponseReader.ListReader<Banner2>() {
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
        return new AsUniverseModule(typename, id, name, displayName, subtitle, colors, banners);
      }
    }
  }

  /**
   * Fallback shape when the object is not mapped as AsUniverseModule: it keeps only the typename,
   * so its equals and hash depend on that one string.
   */
  class AsModule implements UniverseModule {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public transient volatile String stringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * The typename is the only field and must be non-null, since equals and hashCode call it
     * directly.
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
    public String toString() {
      if (stringCache == null) {
        stringCache = "AsModule{"
          + "__typename=" + typename
          + "}";
      }
      return stringCache;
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
      // Single-field version of the same fold: h becomes 1000003 XOR the typename hash, computed
      // once and then reused.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class AsModuleMapper implements ResponseFieldMapper<AsModule> {
      @Override
      public AsModule map(ResponseReader reader) {
        // Reads only the typename, so any other fields present on the object are ignored by this
        // mapper.
        final String typename = reader.readString(FIELDS[0]);
        return new AsModule(typename);
      }
    }
  }

  /**
   * Wraps the nested colors object: its own typename plus a Fragments holder with the ModuleColors
   * fragment read from the same level.
   */
  class Colors2 {
    /**
     * Both reading and writing use index 0 for the typename.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public transient volatile String stringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public Colors2(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Fragments is required, so a Colors2 value always carries a ModuleColors fragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename and then lets the fragments marshal into the same writer, so the
     * fragment fields end up beside the typename rather than in a nested object.
     */
    public ResponseFieldMarshaller createMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.createMarshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Colors{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Colors2) {
        Colors2 that = (Colors2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Holder for the fragment spread on the colors object; it keeps ModuleColors separate from the
     * typename so each can be compared and written on its own.
     */
    public static class Fragments {
      public final ModuleColors moduleColors;

      public transient volatile String stringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeComputed;

      public Fragments(ModuleColors moduleColors) {
        this.moduleColors = Utils.checkNotNull(moduleColors, "moduleColors == null");
      }

      public ModuleColors moduleColors() {
        return this.moduleColors;
      }

      public ResponseFieldMarshaller createMarshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment supplies its own marshaller, and writeFragment merges what it writes
            // into the current object.
            final ResponseFieldMarshaller moduleColorsFieldMarshaller = moduleColors.marshaller();
            writer.writeFragment(moduleColorsFieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "moduleColors=" + moduleColors
            + "}";
        }
        return stringCache;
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
        // Example: if moduleColors.hashCode() were 3, h is 1000003 XOR 3, and since 1000003 ends
        // in binary 11 this gives 1000000.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= moduleColors.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      /**
       * Reads the fragment from the reader it is given, which ColorsMapper passes without
       * descending, so the fragment sees the colors object's own fields.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * This fragment field has no type conditions, so the fragment read is not tied to a type
         * test here.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final ModuleColors.Mapper moduleColorsMapper = new ModuleColors.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader forwards the reader to the shared moduleColorsMapper, which builds
          // the ModuleColors value.
          final ModuleColors moduleColors = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ModuleColors>() {
            @Override
            public ModuleColors read(ResponseReader reader) {
              return moduleColorsMapper.map(reader);
            }
          });
          // If the fragment read gives null, the constructor's checkNotNull rejects it instead of
          // storing a null fragment.
          return new Fragments(moduleColors);
        }
      }
    }

    public static final class ColorsMapper implements ResponseFieldMapper<Colors2> {
      public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Colors2 map(ResponseReader reader) {
        // The typename is read first, then the same reader is handed to fragmentsMapper so both
        // come from one object.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Colors2(typename, fragments);
      }
    }
  }

  /**
   * Wraps one banner item: its typename plus a Fragments holder with the UniverseBanner fragment,
   * built the same way as Colors2.
   */
  class Banner2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public transient volatile String stringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public Banner2(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Fragments is required, so each Banner2 value always carries a UniverseBanner fragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller createMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename at index 0, then the fragment's fields into the same writer,
          // matching the order in which BannerMapper reads them.
          writer.writeString(FIELDS[0], typename);
          fragments.createMarshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Banner{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Holder for the fragment spread on a banner item, with the same caching and equality rules as
     * the colors Fragments.
     */
    public static class Fragments {
      public final UniverseBanner universeBanner;

      public transient volatile String stringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeComputed;

      public Fragments(UniverseBanner universeBanner) {
        this.universeBanner = Utils.checkNotNull(universeBanner, "universeBanner == null");
      }

      public UniverseBanner universeBanner() {
        return this.universeBanner;
      }

      public ResponseFieldMarshaller createMarshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // UniverseBanner supplies its own marshaller, and writeFragment writes its fields into
            // the banner object being written.
            final ResponseFieldMarshaller universeBannerFieldMarshaller = universeBanner.marshaller();
            writer.writeFragment(universeBannerFieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "universeBanner=" + universeBanner
            + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.universeBanner.equals(that.universeBanner);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Example: a UniverseBanner whose hashCode() is 3 yields 1000003 XOR 3, which is
          // 1000000.
          h ^= universeBanner.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final UniverseBanner.UniverseBannerMapper universeBannerMapper = new UniverseBanner.UniverseBannerMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment at the banner item's own level and maps it with the shared
          // universeBannerMapper.
          final UniverseBanner universeBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<UniverseBanner>() {
            @Override
            public UniverseBanner read(ResponseReader reader) {
              return universeBannerMapper.map(reader);
            }
          });
          // A null result from the fragment read is rejected by the constructor, so a Fragments
          // value never holds a null UniverseBanner.
          return new Fragments(universeBanner);
        }
      }
    }

    public static final class BannerMapper implements ResponseFieldMapper<Banner2> {
      public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Banner2 map(ResponseReader reader) {
        // The reader here is already inside one list item, so the typename and the fragment both
        // come from that single banner object.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Banner2(typename, fragments);
      }
    }
  }
}
