/*
 * Reads a GraphQL response object either as a full section banner module or as a bare module that
 * keeps only its __typename, and writes either back out through a marshaller. Mapper first asks
 * the reader for the fragment guarded by the SectionBannerModule type condition. A non-null result
 * comes from AsSectionBannerModuleMapper; otherwise AsModuleMapper reads only __typename. The full
 * shape reads its fields by position in its FIELDS array and descends into Colors2 and each
 * Banner2, which hand off to the ModuleColors and SectionBanner mappers. Every value class here
 * holds final fields, checks its required fields at construction and caches its toString and
 * hashCode results after the first call.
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
 * Both AsSectionBannerModule and AsModule implement this, so Mapper.map can return either shape;
 * beyond GraphqlFragment it adds only marshaller.
 */
public interface SectionBannerModule extends GraphqlFragment {
  /**
   * Returns a marshaller that writes the fields of this fragment.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Chooses the shape for one response object; its two sub-mappers are created once per Mapper
   * instance and reused on every map call.
   */
  final class Mapper implements ResponseFieldMapper<SectionBannerModule> {
    /**
     * A fragment field whose condition list holds a type condition on SectionBannerModule;
     * readFragment is handed this descriptor when deciding whether to run the nested reader.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"SectionBannerModule"})))
    };

    public final AsSectionBannerModule.AsSectionBannerModuleMapper
        sectionBannerModuleFieldMapper = new AsSectionBannerModule.AsSectionBannerModuleMapper();

    public final AsModule.AsModuleMapper asModuleFieldMapper = new AsModule.AsModuleMapper();

    @Override
    public SectionBannerModule map(ResponseReader reader) {
      // When the fragment applies, the whole object is read through the full mapper; otherwise the
      // result is null, which sends control to the fallback below.
      AsSectionBannerModule sectionBannerModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsSectionBannerModule>() {
        @Override
        public AsSectionBannerModule read(ResponseReader reader) {
          return sectionBannerModuleFieldMapper.map(reader);
        }
      });

      // A non-null result is returned as is; both this path and the fallback read from the same
      // reader.
      if (sectionBannerModule != null) {
        return sectionBannerModule;
      }

      // Any other module type only carries its __typename
      return asModuleFieldMapper.map(reader);
    }
  }

  /**
   * Full shape of a section banner module; only __typename and sectionFamily must be present,
   * every other field may be null.
   */
  class AsSectionBannerModule implements SectionBannerModule {
    /**
     * The marshaller and the mapper both pick descriptors from this array by index, so adding or
     * reordering an entry means changing both; the fourth argument of each forX call is the
     * optional flag, and only __typename and sectionFamily pass false.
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
        ResponseField.forString("sectionFamily", "sectionFamily", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("colors", "colors", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("banners", "banners", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Integer id;

    public final String name;

    public final String displayName;

    public final String subtitle;

    public final Boolean hideOnSubNavigation;

    public final Boolean isCurrent;

    public final String pictoUrl;

    /**
     * Kept as the SaleType enum: the mapper converts the raw string with fromValue and the
     * marshaller turns it back with getValue.
     */
    public final SaleType sectionFamily;

    /**
     * Null when the response has no colors object; the marshaller writes a null object in that
     * case.
     */
    public final Colors2 colors;

    public final List<Banner2> banners;

    /**
     * Cache for toString, null until the first call; since every field is final, two threads
     * racing here build equal strings.
     */
    public transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true; hashCode stores this value before setting
     * the flag, and both are volatile, so a thread that sees the flag also sees the value.
     */
    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * A null typename or sectionFamily makes Utils.checkNotNull throw with the given message;
     * every other argument is stored as given, including null.
     */
    public AsSectionBannerModule(String typename, Integer id,
        String name, String displayName, String subtitle,
        Boolean hideOnSubNavigation, Boolean isCurrent,
        String pictoUrl, SaleType sectionFamily, Colors2 colors,
        List<Banner2> banners) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.displayName = displayName;
      this.subtitle = subtitle;
      this.hideOnSubNavigation = hideOnSubNavigation;
      this.isCurrent = isCurrent;
      this.pictoUrl = pictoUrl;
      this.sectionFamily = Utils.checkNotNull(sectionFamily, "sectionFamily == null");
      this.colors = colors;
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

    public String subtitle() {
      return this.subtitle;
    }

    public Boolean hideOnSubNavigation() {
      return this.hideOnSubNavigation;
    }

    public Boolean isCurrent() {
      return this.isCurrent;
    }

    public String pictoUrl() {
      return this.pictoUrl;
    }

    public SaleType sectionFamily() {
      return this.sectionFamily;
    }

    public Colors2 colors() {
      return this.colors;
    }

    /**
     * Returns the same list reference the constructor received; no copy is made here.
     */
    public List<Banner2> banners() {
      return this.banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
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
          // sectionFamily was checked non-null by the constructor, so getValue can be called
          // without a guard and writes the enum back as its string form.
          writer.writeString(FIELDS[8], sectionFamily.getValue());
          // A null colors writes a null object instead of calling marshaller on it.
          writer.writeObject(FIELDS[9], colors != null ? colors.marshaller() : null);
          writer.writeList(FIELDS[10], banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The items are the banners list given to writeList, so each element is a Banner2
              // and the unchecked cast holds.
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
      // Built on the first call and reused afterwards; nested values appear through their own
      // toString.
      if ($toString == null) {
        $toString = "AsSectionBannerModule{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "displayName=" + displayName + ", "
          + "subtitle=" + subtitle + ", "
          + "hideOnSubNavigation=" + hideOnSubNavigation + ", "
          + "isCurrent=" + isCurrent + ", "
          + "pictoUrl=" + pictoUrl + ", "
          + "sectionFamily=" + sectionFamily + ", "
          + "colors=" + colors + ", "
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
      if (o instanceof AsSectionBannerModule) {
        AsSectionBannerModule that = (AsSectionBannerModule) o;
        // typename and sectionFamily are compared directly because the constructor rejects null
        // for both; every other field uses a null-aware check in which two nulls count as equal.
        return this.typename.equals(that.typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && (this.hideOnSubNavigation == null ? that.hideOnSubNavigation == null : this.hideOnSubNavigation.equals(that.hideOnSubNavigation))
         && (this.isCurrent == null ? that.isCurrent == null : this.isCurrent.equals(that.isCurrent))
         && (this.pictoUrl == null ? that.pictoUrl == null : this.pictoUrl.equals(that.pictoUrl))
         && this.sectionFamily.equals(that.sectionFamily)
         && (this.colors == null ? that.colors == null : this.colors.equals(that.colors))
         && (this.banners == null ? that.banners == null : this.banners.equals(that.banners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with null adding
        // 0; int overflow simply wraps, and because every field enters after a fresh multiply,
        // swapping the values of two fields usually changes the result.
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
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (hideOnSubNavigation == null) ? 0 : hideOnSubNavigation.hashCode();
        h *= 1000003;
        h ^= (isCurrent == null) ? 0 : isCurrent.hashCode();
        h *= 1000003;
        h ^= (pictoUrl == null) ? 0 : pictoUrl.hashCode();
        h *= 1000003;
        h ^= this.sectionFamily.hashCode();
        h *= 1000003;
        h ^= (colors == null) ? 0 : colors.hashCode();
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each field by its FIELDS index and builds the object in one constructor call; its
     * colors and banner sub-mappers are reused for every nested object.
     */
    public static final class AsSectionBannerModuleMapper implements ResponseFieldMapper<AsSectionBannerModule> {
      public final Colors2.Mapper colorsFieldMapper = new Colors2.Mapper();

      public final Banner2.Mapper banner2FieldMapper = new Banner2.Mapper();

      @Override
      public AsSectionBannerModule map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Integer id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final String displayName = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final Boolean hideOnSubNavigation = reader.readBoolean(FIELDS[5]);
        final Boolean isCurrent = reader.readBoolean(FIELDS[6]);
        final String pictoUrl = reader.readString(FIELDS[7]);
        // Read as a raw string first; it becomes a SaleType only in the constructor call below.
        final String sectionFamily = reader.readString(FIELDS[8]);
        final Colors2 colors = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<Colors2>() {
          @Override
          public Colors2 read(ResponseReader reader) {
            return colorsFieldMapper.map(reader);
          }
        });
        // Each list element is read as a nested object and mapped through banner2FieldMapper; the
        // list itself is whatever the reader returns for the field, null included.
        final List<Banner2> banners = reader.readList(FIELDS[10], new ResponseReader.ListReader<Banner2>() {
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
        // A missing sectionFamily stays null here and is then rejected by the constructor;
        // SaleType.fromValue alone decides how a present string maps to the enum.
        return new AsSectionBannerModule(typename, id, name, displayName, subtitle, hideOnSubNavigation, isCurrent, pictoUrl, sectionFamily != null ? SaleType.fromValue(sectionFamily) : null, colors, banners);
      }
    }
  }

  /**
   * Fallback shape for any object the SectionBannerModule fragment did not yield; it holds only
   * the required __typename.
   */
  class AsModule implements SectionBannerModule {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public AsModule(String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes only __typename, so re-marshalling a bare module emits none of the banner fields.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsModule) {
        AsModule that = (AsModule) o;
        // Only typename is compared, so two bare modules with the same typename are equal.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with typename "A", whose String hash is 65, h becomes 1 * 1000003 =
        // 1000003 and then 1000003 ^ 65 = 999938, which is cached and returned.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename alone; a null value makes the AsModule constructor throw.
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
   * Colors object of a module: its own __typename plus one ModuleColors fragment held in
   * ColorsFragments.
   */
  class Colors2 {
    /**
     * Both entries describe __typename, and only index 0 is read or written in this class.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Colors2.ColorsFragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null for either makes Utils.checkNotNull throw.
     */
    public Colors2(String typename, Colors2.ColorsFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Colors2.ColorsFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // After __typename, the fragments marshaller writes the ModuleColors data to the same
          // writer.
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
      if (o instanceof Colors2) {
        Colors2 that = (Colors2) o;
        // No null checks are needed because the constructor guarantees both fields are non-null.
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

    public static final class Mapper implements ResponseFieldMapper<Colors2> {
      public final Colors2.ColorsFragments.Mapper modulesFragmentsFieldMapper = new Colors2.ColorsFragments.Mapper();

      @Override
      public Colors2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragment mapper reads from the same reader as typename, so both come from one
        // response object.
        final Colors2.ColorsFragments fragments = modulesFragmentsFieldMapper.map(reader);
        return new Colors2(typename, fragments);
      }
    }

    /**
     * Holds the ModuleColors fragment read from the colors object; the field is required.
     */
    public static class ColorsFragments {
      public final ModuleColors moduleColors;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public ColorsFragments(ModuleColors moduleColors) {
        this.moduleColors = Utils.checkNotNull(moduleColors, "moduleColors == null");
      }

      public ModuleColors moduleColors() {
        return this.moduleColors;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates all writing to the ModuleColors marshaller through writeFragment.
            writer.writeFragment(moduleColors.marshaller());
          }
        };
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ColorsFragments) {
          ColorsFragments that = (ColorsFragments) o;
          return this.moduleColors.equals(that.moduleColors);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.moduleColors.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ColorsFragments> {
        /**
         * The condition list is empty, so, unlike the top-level Mapper, this fragment field
         * carries no type condition.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final ModuleColors.Mapper moduleColorsFieldMapper = new ModuleColors.Mapper();

        @Override
        public ColorsFragments map(ResponseReader reader) {
          // Whatever readFragment returns goes straight to the constructor, so a null result makes
          // the ColorsFragments constructor throw.
          final ModuleColors moduleColors = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ModuleColors>() {
            @Override
            public ModuleColors read(ResponseReader reader) {
              return moduleColorsFieldMapper.map(reader);
            }
          });
          return new ColorsFragments(moduleColors);
        }
      }
    }
  }

  /**
   * One entry of the banners list: its own __typename plus one SectionBanner fragment held in
   * BannerFragments.
   */
  class Banner2 {
    /**
     * As in Colors2, the two entries are identical and only index 0 is used in this class.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Banner2.BannerFragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null for either makes Utils.checkNotNull throw.
     */
    public Banner2(String typename, Banner2.BannerFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Banner2.BannerFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // After __typename, the fragments marshaller writes the SectionBanner data to the same
          // writer.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
        // Direct comparison is possible because the constructor rejects null for both fields.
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

    public static final class Mapper implements ResponseFieldMapper<Banner2> {
      public final Banner2.BannerFragments.Mapper modulesFragmentsFieldMapper = new Banner2.BannerFragments.Mapper();

      @Override
      public Banner2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads typename and the SectionBanner fragment from the same reader, so each list element
        // yields one Banner2.
        final Banner2.BannerFragments fragments = modulesFragmentsFieldMapper.map(reader);
        return new Banner2(typename, fragments);
      }
    }

    /**
     * Holds the SectionBanner fragment read from one banner; the field is required.
     */
    public static class BannerFragments {
      public final SectionBanner sectionBanner;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public BannerFragments(SectionBanner sectionBanner) {
        this.sectionBanner = Utils.checkNotNull(sectionBanner, "sectionBanner == null");
      }

      public SectionBanner sectionBanner() {
        return this.sectionBanner;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates all writing to the SectionBanner marshaller through writeFragment.
            writer.writeFragment(sectionBanner.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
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
          h ^= this.sectionBanner.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<BannerFragments> {
        /**
         * No type condition is attached, matching ColorsFragments.Mapper.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final SectionBanner.Mapper sectionBannerFieldMapper = new SectionBanner.Mapper();

        @Override
        public BannerFragments map(ResponseReader reader) {
          // A null result from readFragment is passed on unchanged, so the BannerFragments
          // constructor throws and the surrounding banner fails to map.
          final SectionBanner sectionBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SectionBanner>() {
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
}
