/*
 * Maps a GraphQL highlight-module response object into immutable Java values and writes those
 * values back out. The top-level Mapper first tries to read the object as the full
 * AsHighlightModuleV2 shape. If that fails it falls back to AsModule, which keeps only the
 * typename. The full shape reads nested Colors, Gradient and a list of Banner2 through their own
 * Mappers. Each of the five value classes directly inside the interface shares one static FIELDS
 * array between its Mapper and its marshaller, so reading and writing use the same field
 * definitions. Colors and Banner2 hold only a typename of their own and delegate the rest to a
 * Fragments holder that is read from the same object.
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
 * Common type of both shapes; a mapped value is one of the two nested implementations, and
 * instanceof tells which one it is.
 */
public interface HighlightModuleV2 extends GraphqlFragment {
  /**
   * Returns a writer that emits this object's fields into a ResponseWriter; both implementations
   * write __typename first.
   */
  ResponseFieldMarshaller marshaller();

  final class Mapper implements ResponseFieldMapper<HighlightModuleV2> {
    /**
     * A single fragment field keyed on __typename, whose type condition lists only the typename
     * HighlightModuleV2; map treats a null fragment result as a typename that did not match.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
          "HighlightModuleV2"
        })))
    };

    /**
     * Created once per outer Mapper and reused on every map call; it holds no per-call state.
     */
    public final HighlightModuleV2.AsHighlightModuleV2.Mapper asHighlightModuleV2FieldMapper = new HighlightModuleV2.AsHighlightModuleV2.Mapper();

    public final HighlightModuleV2.AsModule.Mapper asModuleFieldMapper = new HighlightModuleV2.AsModule.Mapper();

    @Override
    public HighlightModuleV2 map(ResponseReader reader) {
      // Example: with typename HighlightModuleV2 this yields an AsHighlightModuleV2 carrying id,
      // name and the nested objects; with any other typename it gives null and control goes on to
      // the fallback.
      HighlightModuleV2.AsHighlightModuleV2 asHighlightModuleV2 = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HighlightModuleV2.AsHighlightModuleV2>() {
        @Override
        public HighlightModuleV2.AsHighlightModuleV2 read(ResponseReader reader) {
          return asHighlightModuleV2FieldMapper.map(reader);
        }
      });
      if (asHighlightModuleV2 != null) {
        return asHighlightModuleV2;
      }
      // Fallback for every other typename: the same reader is read again for __typename alone, so
      // an unknown module type still maps to a non-null AsModule rather than failing.
      return asModuleFieldMapper.map(reader);
    }
  }

  /**
   * Minimal shape for any module whose typename is not HighlightModuleV2; it keeps only the
   * typename, so its equality and hash depend on that string alone.
   */
  class AsModule implements HighlightModuleV2 {
    /**
     * __typename is declared non-nullable by the false argument, which matches the null check in
     * the constructor.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    /**
     * Cache for toString. Transient keeps it out of Java serialization, and volatile makes a value
     * built by one thread visible to others; a race only builds an equal string twice, because
     * every input is final.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so a $hashCode of 0 cannot mean that
     * nothing has been computed yet.
     */
    public transient volatile boolean $hashCodeMemoized;

    public AsModule(String typename) {
      // A null typename throws here, which lets equals and hashCode call typename methods without
      // null checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Each call returns a new marshaller that captures this instance and writes only __typename.
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached, so later calls return the same String instance.
      if ($toString == null) {
        $toString = "AsModule{"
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
      // Only AsModule instances can match; an AsHighlightModuleV2 with the same typename is never
      // equal to an AsModule.
      if (o instanceof HighlightModuleV2.AsModule) {
        HighlightModuleV2.AsModule that = (HighlightModuleV2.AsModule) o;
        return (this.typename.equals(that.typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the multiply-then-xor fold: start at 1, multiply by 1000003, then xor in the field
      // hash. Example: typename "A" has hash 65, so h = 1000003 ^ 65 = 999938. The hash is stored
      // before the flag is set, so a thread that sees the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HighlightModuleV2.AsModule> {
      @Override
      public HighlightModuleV2.AsModule map(ResponseReader reader) {
        // In the fallback path this is the same reader the failed fragment attempt used, read
        // again for the typename only.
        String __typename = reader.readString(FIELDS[0]);
        return new HighlightModuleV2.AsModule(__typename);
      }
    }
  }

  /**
   * Full shape of a HighlightModuleV2: a scalar id and texts, nested colors and gradient objects,
   * and a list of banners. Only typename is required, and every other field may be null.
   */
  class AsHighlightModuleV2 implements HighlightModuleV2 {
    /**
     * The marshaller and the Mapper address these entries by index 0 to 7, so inserting a field
     * shifts every later index in both of them.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("colors", "colors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("gradient", "gradient", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("banners", "banners", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Integer id;

    public final String name;

    public final String displayName;

    public final String subtitle;

    public final Colors colors;

    public final Gradient gradient;

    public final List<Banner2> banners;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public AsHighlightModuleV2(String typename, Integer id, String name, String displayName, String subtitle,
        Colors colors, Gradient gradient, List<Banner2> banners) {
      // Only typename is checked; the other arguments are stored as given, including null, and the
      // banners list is kept by reference rather than copied.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.displayName = displayName;
      this.subtitle = subtitle;
      this.colors = colors;
      this.gradient = gradient;
      this.banners = banners;
    }

    /**
     * @return  Identifier of the HighlightModuleV2
     */
    public Integer id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    /**
     * @return  Displayed name of the HighlightModuleV2
     */
    public String displayName() {
      return this.displayName;
    }

    /**
     * @return  Subtitle of the HighlightModuleV2
     */
    public String subtitle() {
      return this.subtitle;
    }

    public Colors colors() {
      return this.colors;
    }

    public Gradient gradient() {
      return this.gradient;
    }

    public List<Banner2> banners() {
      return this.banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in FIELDS order; an absent colors or gradient is written as null,
          // and a present one writes its own fields under its key.
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          writer.writeString(FIELDS[3], displayName);
          writer.writeString(FIELDS[4], subtitle);
          writer.writeObject(FIELDS[5], colors != null ? colors.marshaller() : null);
          writer.writeObject(FIELDS[6], gradient != null ? gradient.marshaller() : null);
          // Each banner is written as an object through its own marshaller, which writes its
          // typename and then its fragment fields.
          writer.writeList(FIELDS[7], banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List handed to the ListWriter is the banners list passed just above, cast
              // back to its Banner2 elements.
              for (Banner2 $item : (List<Banner2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested values appear through their own toString, so the cached string captures the whole
        // object tree once.
        $toString = "AsHighlightModuleV2{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "displayName=" + displayName + ", "
          + "subtitle=" + subtitle + ", "
          + "colors=" + colors + ", "
          + "gradient=" + gradient + ", "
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
      if (o instanceof HighlightModuleV2.AsHighlightModuleV2) {
        HighlightModuleV2.AsHighlightModuleV2 that = (HighlightModuleV2.AsHighlightModuleV2) o;
        // Fields are compared pairwise, and a null field equals only null. Banners are compared
        // element by element through List.equals, so two modules with the same banners in a
        // different order are not equal.
        return (this.typename.equals(that.typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
         && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
         && ((this.colors == null) ? (that.colors == null) : this.colors.equals(that.colors))
         && ((this.gradient == null) ? (that.gradient == null) : this.gradient.equals(that.gradient))
         && ((this.banners == null) ? (that.banners == null) : this.banners.equals(that.banners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds eight fields in declaration order with the same multiply-then-xor step. A null field
      // contributes 0, so a null name and an empty name make the same contribution.
      if (!$hashCodeMemoized) {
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
        h ^= (colors == null) ? 0 : colors.hashCode();
        h *= 1000003;
        h ^= (gradient == null) ? 0 : gradient.hashCode();
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HighlightModuleV2.AsHighlightModuleV2> {
      /**
       * The nested mappers are built once per Mapper and reused for every object and every list
       * item.
       */
      public final HighlightModuleV2.Colors.Mapper colorsFieldMapper = new HighlightModuleV2.Colors.Mapper();

      public final Gradient.Mapper gradientFieldMapper = new Gradient.Mapper();

      public final Banner2.Mapper banner2FieldMapper = new Banner2.Mapper();

      @Override
      public HighlightModuleV2.AsHighlightModuleV2 map(ResponseReader reader) {
        // Reads run in FIELDS order. Each nested object and each list element is handed to its own
        // mapper through a reader callback.
        String __typename = reader.readString(FIELDS[0]);
        Integer id = reader.readInt(FIELDS[1]);
        String name = reader.readString(FIELDS[2]);
        String displayName = reader.readString(FIELDS[3]);
        String subtitle = reader.readString(FIELDS[4]);
        HighlightModuleV2.Colors colors = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<HighlightModuleV2.Colors>() {
          @Override
          public HighlightModuleV2.Colors read(ResponseReader reader) {
            return colorsFieldMapper.map(reader);
          }
        });
        Gradient gradient = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Gradient>() {
          @Override
          public Gradient read(ResponseReader reader) {
            return gradientFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and given to the Banner2 mapper, so the result
        // holds one Banner2 per element in the response.
        List<Banner2> banners = reader.readList(FIELDS[7], new ResponseReader.ListReader<Banner2>() {
          @Override
          public Banner2 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Banner2>() {
              @Override
              public Banner2 read(ResponseReader reader) {
                return banner2FieldMapper.map(reader);
              }
            });
          }
        });
        return new HighlightModuleV2.AsHighlightModuleV2(__typename, id, name, displayName, subtitle, colors, gradient, banners);
      }
    }
  }

  /**
   * One element of the banners list: a required typename plus a Fragments holder whose banner data
   * is read from the same object.
   */
  class Banner2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Banner2.Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Banner2(String typename, Banner2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Fragments is required here even though the banner inside it may be null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Banner2.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment marshaller writes into the same writer, so the banner's fields land next
          // to __typename in one object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label reads Banner rather than the class name, so log output shows "Banner{".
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
        // Both parts are non-null by construction, so no null guards are needed.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step fold over typename and fragments, with the same multiply-then-xor pattern and
      // memoizing flag as the other classes.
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

    public static final class Mapper implements ResponseFieldMapper<Banner2> {
      public final Banner2.Fragments.Mapper fragmentsFieldMapper = new Banner2.Fragments.Mapper();

      @Override
      public Banner2 map(ResponseReader reader) {
        String __typename = reader.readString(FIELDS[0]);
        // The fragments mapper gets this same reader, not a sub-reader, because the fragment's
        // fields live on the banner object itself.
        Banner2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Banner2(__typename, fragments);
      }
    }

    public static class Fragments {
      public final HighlightBanner highlightBanner;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(HighlightBanner highlightBanner) {
        // May be null, because the fragment is only read for the typenames listed in the Mapper's
        // condition.
        this.highlightBanner = highlightBanner;
      }

      public HighlightBanner highlightBanner() {
        return this.highlightBanner;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null banner writes nothing, so a banner whose typename fell outside the condition
            // is written back with only its typename.
            if (highlightBanner != null) {
              final ResponseFieldMarshaller $highlightBanner = highlightBanner.marshaller();
              writer.writeFragment($highlightBanner);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "highlightBanner=" + highlightBanner
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Banner2.Fragments) {
          Banner2.Fragments that = (Banner2.Fragments) o;
          // A null banner is equal only to another null banner, so two banners of unlisted
          // typenames have equal Fragments.
          return ((this.highlightBanner == null) ? (that.highlightBanner == null) : this.highlightBanner.equals(that.highlightBanner));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (highlightBanner == null) ? 0 : highlightBanner.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Banner2.Fragments> {
        /**
         * The type condition lists eight banner typenames, and the HighlightBanner mapper is used
         * for each of them.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
              "HighlightBanner","CategoryBanner","CampaignBanner","NotificationBanner","SaleBanner","UniverseBanner","SplitBanner","ProductBannerV2"
            })))
        };

        public final HighlightBanner.HighlightBannerMapper highlightBannerFieldMapper = new HighlightBanner.HighlightBannerMapper();

        @Override
        public Banner2.Fragments map(ResponseReader reader) {
          // Example: a banner with typename SaleBanner matches the condition and gets a
          // HighlightBanner value; a typename that is not listed leaves highlightBanner null, and
          // the Fragments is still built.
          HighlightBanner highlightBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HighlightBanner>() {
            @Override
            public HighlightBanner read(ResponseReader reader) {
              return highlightBannerFieldMapper.map(reader);
            }
          });
          return new Banner2.Fragments(highlightBanner);
        }
      }
    }
  }

  /**
   * Nested gradient object with an optional start and end string; the strings are stored and
   * compared exactly as received, with no parsing.
   */
  class Gradient {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("start", "start", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end", "end", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String start;

    public final String end;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Gradient(String typename, String start, String end) {
      // Only the typename is required; either end of the gradient may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.start = start;
      this.end = end;
    }

    public String start() {
      return this.start;
    }

    public String end() {
      return this.end;
    }

    public ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes start and then end by index, the same order in which the Mapper reads them.
          writer.writeString(FIELDS[1], start);
          writer.writeString(FIELDS[2], end);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Gradient{"
          + "__typename=" + typename + ", "
          + "start=" + start + ", "
          + "end=" + end
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Gradient) {
        Gradient that = (Gradient) o;
        // A null start or end matches only null, so a gradient missing its end differs from one
        // whose end is present.
        return (this.typename.equals(that.typename))
         && ((this.start == null) ? (that.start == null) : this.start.equals(that.start))
         && ((this.end == null) ? (that.end == null) : this.end.equals(that.end));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-step fold over typename, start and end; when both ends are null, the last two steps
      // xor in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (start == null) ? 0 : start.hashCode();
        h *= 1000003;
        h ^= (end == null) ? 0 : end.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Gradient> {
      @Override
      public Gradient map(ResponseReader reader) {
        // Reads the three fields in FIELDS order; only a null __typename makes the constructor
        // throw.
        String __typename = reader.readString(FIELDS[0]);
        String start = reader.readString(FIELDS[1]);
        String end = reader.readString(FIELDS[2]);
        return new Gradient(__typename, start, end);
      }
    }
  }

  /**
   * Nested colors object: a required typename plus a Fragments holder that must contain module
   * colors.
   */
  class Colors {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Colors.Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Colors(String typename, Colors.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both arguments are required; if the module-colors read yields nothing, mapping fails in
      // Fragments before reaching this point.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Colors.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // As in Banner2, the fragment writes into the same writer, so the color fields sit
          // beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Colors{"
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
      if (o instanceof Colors) {
        Colors that = (Colors) o;
        // Both parts are non-null by construction, so equality has no null branches.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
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

    public static final class Mapper implements ResponseFieldMapper<Colors> {
      public final Colors.Fragments.Mapper fragmentsFieldMapper = new Colors.Fragments.Mapper();

      @Override
      public Colors map(ResponseReader reader) {
        String __typename = reader.readString(FIELDS[0]);
        // The same reader is passed on, because the module-colors fragment reads fields of this
        // colors object itself.
        Colors.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Colors(__typename, fragments);
      }
    }

    public static class Fragments {
      public final ModuleColors colors;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(ModuleColors colors) {
        // Unlike the banner fragment, this one is mandatory: a null ModuleColors throws, so
        // equals, hashCode and the marshaller can use colors without null checks.
        this.colors = Utils.checkNotNull(colors, "moduleColors == null");
      }

      public ModuleColors colors() {
        return this.colors;
      }

      public ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Written unconditionally, since the constructor guarantees that colors is non-null.
            writer.writeFragment(colors.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // The label says moduleColors although the field is named colors, so log output uses the
          // fragment's name.
          $toString = "Fragments{"
            + "moduleColors=" + colors
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Colors.Fragments) {
          Colors.Fragments that = (Colors.Fragments) o;
          return (this.colors.equals(that.colors));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Single-field fold: 1000003 xor the hash of colors, with no null case because colors is
          // never null.
          h ^= colors.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Colors.Fragments> {
        /**
         * Unlike the banner fragment field, this field carries no typename condition.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final ModuleColors.Mapper moduleColorsFieldMapper = new ModuleColors.Mapper();

        @Override
        public Colors.Fragments map(ResponseReader reader) {
          // The result goes straight into a constructor that rejects null, so if this read gives
          // null, the whole Colors mapping throws.
          ModuleColors colors = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ModuleColors>() {
            @Override
            public ModuleColors read(ResponseReader reader) {
              return moduleColorsFieldMapper.map(reader);
            }
          });
          return new Colors.Fragments(colors);
        }
      }
    }
  }
}
