/*
 * Maps a GraphQL fragment on a group module between Apollo responses and immutable Java values.
 * GroupModule.Mapper returns a full AsGroupModule when the response's type matches "GroupModule",
 * and otherwise an AsModule that holds only __typename. AsGroupModule holds scalar fields, an
 * optional Colors2 object and an optional list of SubModule objects. Colors2 and SubModule each
 * wrap a Fragments holder whose mapper reads further named fragments from the same response
 * object. Each value type pairs a Mapper that reads fields with a marshaller() that writes them,
 * both walking the same FIELDS array in the same order, and caches its hashCode and toString on
 * first use.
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
 * Common type returned by GroupModule.Mapper. AsModule and AsGroupModule both implement it, so a
 * caller holding a GroupModule can write it back out through marshaller() without knowing which
 * variant it has.
 */
public interface GroupModule extends GraphqlFragment {
  ResponseFieldMarshaller marshaller();

  public static final class Mapper implements ResponseFieldMapper<GroupModule> {
    /**
     * The single fragment field carries a type condition on "GroupModule". map relies on
     * readFragment returning null when that condition does not match the response's __typename.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forFragment("__typename", "__typename",
          Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"GroupModule"})
          })
       )
    };

    /**
     * Both variant mappers are created once per GroupModule.Mapper and reused on every map call.
     */
    public final AsGroupModule.Mapper asGroupModuleMapper = new AsGroupModule.Mapper();

    public final AsModule.Mapper asModuleMapper = new AsModule.Mapper();

    @Override
    public GroupModule map(ResponseReader reader) {
      // Falls back to AsModule when the type condition does not match GroupModule
      AsGroupModule asGroupModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsGroupModule>() {
        @Override
        public AsGroupModule read(ResponseReader reader1) {
          return asGroupModuleMapper.map(reader1);
        }
      });
      // A non-null result means the condition matched and the full field set was read. Otherwise
      // the fallback reads only __typename from the same reader, so an unmatched type still yields
      // a value rather than null.
      if (asGroupModule != null) {
        return asGroupModule;
      }
      return asModuleMapper.map(reader);
    }
  }

  /**
   * One element of AsGroupModule.subModules. It holds its __typename plus a Fragments holder with
   * four named sub-module fragments read from the same response object.
   */
  class SubModule {
    /**
     * Mapper and marshaller both address __typename as FIELDS[0], so that entry must stay first.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final SubModule.Fragments fragments;

    /**
     * Lazily filled caches. transient keeps them out of Java serialization, and volatile makes a
     * value written by one thread visible to the others.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    /**
     * The flag is kept apart from $hashCode, so a computed hash that happens to be 0 still counts
     * as cached.
     */
    public transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A null fails here in Utils.checkNotNull with the given message,
     * instead of failing later inside equals or hashCode.
     */
    public SubModule(String __typename, SubModule.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Static accessor the marshaller uses to reach this instance's fragments from inside its
     * anonymous class.
     */
    public static SubModule.Fragments fragmentsOf(GroupModule.SubModule $this) {
      return $this.fragments;
    }

    public SubModule.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets Fragments write its fragments into the same writer, in
     * the order Mapper reads them. Each call returns a new marshaller bound to this instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          GroupModule.SubModule.fragmentsOf(SubModule.this).marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      // The identity check short-circuits the comparison. Any object that is not a SubModule, null
      // included, is unequal.
      if (o == this) {
        return true;
      }
      if (o instanceof SubModule) {
         SubModule that = (SubModule) o;
         return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field's hash is mixed in by multiplying the running value by 1000003 and then XOR-ing
      // the hash in. Starting from 1, the first step gives 1000003 before __typename is folded in.
      // $hashCode is stored before the volatile flag is set, so a thread that sees the flag as
      // true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on the first call and cached; later calls return the same string.
      if ($toString == null) {
        $toString = "SubModule{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<SubModule> {
      public final SubModule.Fragments.Mapper fragmentsFieldMapper = new SubModule.Fragments.Mapper();

      @Override
      public SubModule map(ResponseReader reader) {
        // __typename is read before the fragments. The Fragments mapper gets this same reader, so
        // the fragments are read from this object's own fields, not from a nested object.
        final String __typename = reader.readString(FIELDS[0]);
        final SubModule.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SubModule(__typename, fragments);
      }
    }

    /**
     * Holds the four named fragments that one sub-module object is read as. The constructor
     * requires all four.
     */
    public static class Fragments {
      public final HighlightSubModuleV2 highlightSubModuleV2;

      public final SalesSubModule salesSubModule;

      public final ProductSubModuleV2 productSubModuleV2;

      public final UniverseSubModule universeSubModule;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(HighlightSubModuleV2 highlightSubModuleV2,
          SalesSubModule salesSubModule, ProductSubModuleV2 productSubModuleV2,
          UniverseSubModule universeSubModule) {
        // If any fragment read in Mapper comes back null, construction throws instead of building
        // a partial holder.
        this.highlightSubModuleV2 = Utils.checkNotNull(highlightSubModuleV2, "highlightSubModuleV2 == null");
        this.salesSubModule = Utils.checkNotNull(salesSubModule, "salesSubModule == null");
        this.productSubModuleV2 = Utils.checkNotNull(productSubModuleV2, "productSubModuleV2 == null");
        this.universeSubModule = Utils.checkNotNull(universeSubModule, "universeSubModule == null");
      }

      public HighlightSubModuleV2 highlightSubModuleV2() {
        return this.highlightSubModuleV2;
      }

      /**
       * Writes the four fragments in the same order Mapper reads them: highlight, sales, product,
       * universe.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(highlightSubModuleV2.marshaller());
            writer.writeFragment(salesSubModule.marshaller());
            writer.writeFragment(productSubModuleV2.marshaller());
            writer.writeFragment(universeSubModule.marshaller());
          }
        };
      }

      public ProductSubModuleV2 productSubModule() {
        return productSubModuleV2;
      }

      public SalesSubModule salesSubModule() {
        return salesSubModule;
      }

      public UniverseSubModule universeSubModule() {
        return universeSubModule;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
           Fragments that = (Fragments) o;
           // Two holders are equal only when all four fragments are equal by their own equals.
           return this.highlightSubModuleV2.equals(that.highlightSubModuleV2)
           && this.salesSubModule.equals(that.salesSubModule)
           && this.productSubModuleV2.equals(that.productSubModuleV2)
           && this.universeSubModule.equals(that.universeSubModule);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Same multiply-and-XOR scheme as SubModule.hashCode, with the four fragment hashes
          // folded in, in field order. Reordering the steps changes the resulting value.
          int h = 1;
          h *= 1000003;
          h ^= highlightSubModuleV2.hashCode();
          h *= 1000003;
          h ^= salesSubModule.hashCode();
          h *= 1000003;
          h ^= productSubModuleV2.hashCode();
          h *= 1000003;
          h ^= universeSubModule.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "highlightSubModuleV2=" + highlightSubModuleV2 + ", "
            + "salesSubModule=" + salesSubModule + ", "
            + "productSubModuleV2=" + productSubModuleV2 + ", "
            + "universeSubModule=" + universeSubModule
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<SubModule.Fragments> {
        /**
         * Each entry is a fragment field on __typename with no condition attached. Index i is used
         * only for the i-th readFragment call in map.
         */
        public static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One mapper per fragment type, created with this Mapper and reused for every map call.
         */
        public final HighlightSubModuleV2.HighlightSubModuleMapper highlightSubModuleV2FieldMapper = new HighlightSubModuleV2.HighlightSubModuleMapper();

        public final SalesSubModule.SalesSubModuleMapper salesSubModuleFieldMapper = new SalesSubModule.SalesSubModuleMapper();

        public final ProductSubModuleV2.ProductSubModuleV2Mapper productSubModuleV2FieldMapper = new ProductSubModuleV2.ProductSubModuleV2Mapper();

        public final UniverseSubModule.$Mapper universeSubModuleFieldMapper = new UniverseSubModule.$Mapper();

        @Override
        public SubModule.Fragments map(ResponseReader reader) {
          // The four fragments are read in array order from the same reader. Each anonymous
          // ObjectReader simply forwards to the matching field mapper.
          final HighlightSubModuleV2 highlightSubModuleV2 = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HighlightSubModuleV2>() {
            @Override
            public HighlightSubModuleV2 read(ResponseReader reader) {
              return highlightSubModuleV2FieldMapper.map(reader);
            }
          });
          final SalesSubModule salesSubModule = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<SalesSubModule>() {
            @Override
            public SalesSubModule read(ResponseReader reader) {
              return salesSubModuleFieldMapper.map(reader);
            }
          });
          final ProductSubModuleV2 productSubModuleV2 = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<ProductSubModuleV2>() {
            @Override
            public ProductSubModuleV2 read(ResponseReader reader) {
              return productSubModuleV2FieldMapper.map(reader);
            }
          });
          final UniverseSubModule universeSubModule = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<UniverseSubModule>() {
            @Override
            public UniverseSubModule read(ResponseReader reader) {
              return universeSubModuleFieldMapper.map(reader);
            }
          });
          // Any null read above makes this constructor throw, so a successful map always returns a
          // holder with all four fragments set.
          return new SubModule.Fragments(highlightSubModuleV2, salesSubModule, productSubModuleV2, universeSubModule);
        }
      }
    }
  }

  /**
   * The optional colors object of an AsGroupModule. It holds its __typename plus a Fragments
   * holder containing the ModuleColors fragment.
   */
  class Colors2 {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final Colors2.Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Same null rule as SubModule: both the type name and the fragments holder are required.
     */
    public Colors2(String __typename, Colors2.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public static Colors2.Fragments fragmentsOf(GroupModule.Colors2 $this) {
      return $this.fragments;
    }

    public Colors2.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Writes __typename via FIELDS[0], then delegates to Fragments, which writes the single
          // ModuleColors fragment into the same writer.
          GroupModule.Colors2.fragmentsOf(Colors2.this).marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GroupModule.Colors2) {
         GroupModule.Colors2 that = (GroupModule.Colors2) o;
         return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example of the mixing: with h = 1, after one multiply h is 1000003, which is then
      // XOR-ed with the __typename hash. The second multiply-and-XOR folds in the fragments hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        $toString = "Colors{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Colors2> {
      public final Colors2.Fragments.Mapper fragmentsFieldMapper = new Colors2.Fragments.Mapper();

      @Override
      public Colors2 map(ResponseReader reader) {
        // The type name is read first, then the fragments are read from this same object through
        // the shared Fragments mapper.
        final String __typename = reader.readString(FIELDS[0]);
        final Colors2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Colors2(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment a colors object is read as. moduleColors is required by the
     * constructor.
     */
    public static class Fragments {
      public final ModuleColors moduleColors;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(ModuleColors moduleColors) {
        this.moduleColors = Utils.checkNotNull(moduleColors, "moduleColors == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(moduleColors.marshaller());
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
        if (o instanceof GroupModule.Colors2.Fragments) {
           GroupModule.Colors2.Fragments that = (GroupModule.Colors2.Fragments) o;
           return this.moduleColors.equals(that.moduleColors);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Worked example: h = 1 * 1000003 = 1000003, then h ^= moduleColors.hashCode(). If that
        // hash were 3, the result would be 1000003 ^ 3 = 1000000, since 1000003 differs from
        // 1000000 only in its two lowest bits.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= moduleColors.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "moduleColors=" + moduleColors
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<Colors2.Fragments> {
        public static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final ModuleColors.Mapper moduleColorsFieldMapper = new ModuleColors.Mapper();

        @Override
        public Colors2.Fragments map(ResponseReader reader) {
          // Reads the fragment with no type condition through the shared ModuleColors mapper. A
          // null result makes the Fragments constructor throw.
          final ModuleColors moduleColors = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ModuleColors>() {
            @Override
            public ModuleColors read(ResponseReader reader) {
              return moduleColorsFieldMapper.map(reader);
            }
          });
          return new Colors2.Fragments(moduleColors);
        }
      }
    }
  }

  /**
   * Fallback variant produced when the response's type is not GroupModule. It carries only
   * __typename, so its marshaller writes that single field.
   */
  class AsModule implements GroupModule {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public AsModule(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on __typename, so two AsModule values with the same type name are
      // equal.
      if (o instanceof GroupModule.AsModule) {
         GroupModule.AsModule that = (GroupModule.AsModule) o;
         return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A single multiply-and-XOR step: 1000003 XOR-ed with the __typename hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsModule{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Used by GroupModule.Mapper after the fragment read returns null. It reads only FIELDS[0]
     * from that same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<AsModule> {
      @Override
      public AsModule map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        return new AsModule(__typename);
      }
    }
  }

  /**
   * Full variant produced when the "GroupModule" type condition matches. It holds the group's
   * scalar fields, its colors object and its list of sub-modules.
   */
  class AsGroupModule implements GroupModule {
    /**
     * Mapper.map and marshaller share this index order, with __typename at 0 through subModules at
     * 7, so inserting a field means shifting both. The fourth argument marks optional fields. Only
     * __typename and isCurrent are non-optional, matching the constructor: __typename is
     * null-checked and isCurrent is a primitive.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCurrent", "isCurrent", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("colors", "colors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("subModules", "subModules", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final Integer id;

    public final String name;

    public final String displayName;

    public final String subtitle;

    /**
     * A primitive, so it can never be null and always takes part in equals and hashCode.
     */
    public final boolean isCurrent;

    public final GroupModule.Colors2 colors;

    public final List<SubModule> subModules;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other reference may be null. The list is kept as passed
     * in, so changes the caller makes to it later show through this instance.
     */
    public AsGroupModule(String __typename, Integer id, String name,
        String displayName, String subtitle, boolean isCurrent,
        GroupModule.Colors2 colors, List<SubModule> subModules) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.displayName = displayName;
      this.subtitle = subtitle;
      this.isCurrent = isCurrent;
      this.colors = colors;
      this.subModules = subModules;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          writer.writeString(FIELDS[3], displayName);
          writer.writeString(FIELDS[4], subtitle);
          writer.writeBoolean(FIELDS[5], isCurrent);
          // A null colors value is written as a null object; otherwise Colors2 writes its type
          // name and fragments.
          writer.writeObject(FIELDS[6], colors != null ? colors.marshaller() : null);
          // The ListWriter callback writes each SubModule as an object through its own marshaller,
          // which emits the element's __typename and fragments.
          writer.writeList(FIELDS[7], subModules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (SubModule $item : (List<SubModule>) list) {
            	  listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * @return the group module id
     */
    public Integer id() {
      return this.id;
    }

    public GroupModule.Colors2 colors() {
      return this.colors;
    }

    /**
     * @return group module display name
     */
    public String displayName() {
      return this.displayName;
    }

    public boolean isCurrent() {
      return this.isCurrent;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GroupModule.AsGroupModule) {
         GroupModule.AsGroupModule that = (GroupModule.AsGroupModule) o;
         // Nullable fields are compared null-safely: two nulls are equal, and a null never equals
         // a value. subModules uses List.equals, so element order matters and each SubModule is
         // compared by its own equals.
         return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && this.isCurrent == that.isCurrent
         && (this.colors == null ? that.colors == null : this.colors.equals(that.colors))
         && (this.subModules == null ? that.subModules == null : this.subModules.equals(that.subModules));
      }
      return false;
    }

    /**
     * @return the group name
     */
    public String name() {
      return this.name;
    }

    public List<SubModule> subModules() {
      return this.subModules;
    }

    /**
     * @return group module subtitle
     */
    public String subtitle() {
      return this.subtitle;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Null fields contribute 0 to the mix. isCurrent goes through Boolean.hashCode, which
        // gives 1231 for true and 1237 for false, so the flag always changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isCurrent).hashCode();
        h *= 1000003;
        h ^= (colors == null) ? 0 : colors.hashCode();
        h *= 1000003;
        h ^= (subModules == null) ? 0 : subModules.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call. Nested colors and subModules are rendered through their own
        // toString methods.
        $toString = "AsGroupModule{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "displayName=" + displayName + ", "
          + "subtitle=" + subtitle + ", "
          + "isCurrent=" + isCurrent + ", "
          + "colors=" + colors + ", "
          + "subModules=" + subModules
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<AsGroupModule> {
      /**
       * Both nested mappers are created once and reused for every group module this Mapper reads.
       */
      public final GroupModule.Colors2.Mapper colorsFieldMapper = new GroupModule.Colors2.Mapper();

      public final GroupModule.SubModule.Mapper subModuleFieldMapper = new GroupModule.SubModule.Mapper();

      @Override
      public AsGroupModule map(ResponseReader reader) {
        // Fields are read in FIELDS index order, which matches the order of the constructor's
        // parameters.
        final String __typename = reader.readString(FIELDS[0]);
        final Integer id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final String displayName = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final boolean isCurrent = reader.readBoolean(FIELDS[5]);
        // colors is optional, and AsGroupModule accepts null for it. A present object is mapped by
        // the shared Colors2 mapper.
        final GroupModule.Colors2 colors = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<GroupModule.Colors2>() {
          @Override
          public GroupModule.Colors2 read(ResponseReader reader) {
            return colorsFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object through the shared SubModule.Mapper. That mapper
        // builds a SubModule whose fragments come from the element's own fields.
        final List<SubModule> subModules = reader.readList(FIELDS[7], new ResponseReader.ListReader<GroupModule.SubModule>() {
          @Override
          public GroupModule.SubModule read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SubModule>() {
              @Override
              public SubModule read(ResponseReader reader) {
                return subModuleFieldMapper.map(reader);
              }
            });
          }
        });
        // Only __typename is null-checked by the constructor, so missing optional fields simply
        // stay null on the result.
        return new AsGroupModule(__typename, id, name, displayName, subtitle, isCurrent, colors, subModules);
      }
    }
  }
}
