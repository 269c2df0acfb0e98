/*
 * Turns one GraphQL fragment response into immutable Java value objects and can write those
 * objects back out through Apollo's ResponseWriter. HomeMapper picks the shape: AsHome when the
 * response's __typename meets the "Home" type condition, AsPage otherwise. AsHomeMapper then hands
 * nested parts to the mappers for BackgroundTheme, Module and SubNavModule, which reach further
 * into Item and MediaUrls. A class's mapper and its marshaller index the same FIELDS table, so the
 * read order and the write order are tied to those array positions. Each value class builds its
 * hash code and string form on first use and caches them in transient volatile fields.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrinia.navigation.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Common type for the two shapes the fragment can take. The only member it shares is marshaller,
 * so reading any field needs a cast to AsHome or AsPage.
 */
public interface Home extends GraphqlFragment {
  ResponseFieldMarshaller marshaller();

  /**
   * Picks the concrete shape at read time. It first tries the type-conditioned fragment read and
   * uses the page mapper only when that read produced nothing.
   */
  final class HomeMapper implements ResponseFieldMapper<Home> {
    /**
     * A single fragment entry whose type condition lists "Home". readFragment runs the nested
     * ObjectReader only when the response's __typename satisfies this condition; otherwise it
     * yields null, and map relies on that null to choose the fallback.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{

                    ResponseField.Condition.typeCondition(new String[]{"Home"})
            }))
    };

    /**
     * Built once per HomeMapper and reused on every map call. AsHomeMapper holds only final nested
     * mapper instances, so it carries nothing from one call to the next.
     */
    public final AsHome.AsHomeMapper asHomeMapper = new AsHome.AsHomeMapper();

    public final AsPage.AsPageMapper asPageMapper = new AsPage.AsPageMapper();

    /**
     * Trace: a response whose __typename is "Home" passes the condition, so the whole AsHome tree
     * is read and returned. A response with any other __typename fails it, readFragment returns
     * null, and the result is an AsPage holding only that __typename.
     */
    @Override public Home map(ResponseReader reader) {
      AsHome asHome = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsHome>() {
        @Override
        public AsHome read(ResponseReader reader) {
          return asHomeMapper.map(reader);
        }
      });
      // A non-null result means the type condition matched and every AsHome field was read, so the
      // fallback must not run.
      if (asHome != null) {
        return asHome;
      }
      // Reads from the same reader that the failed fragment attempt used. AsPageMapper asks only
      // for __typename, so whatever other fields the response holds are ignored.
      return asPageMapper.map(reader);
    }
  }

  /**
   * The full shape of the fragment: scalar labels, an optional background theme, and two optional
   * lists whose elements are mapped one by one.
   */
  class AsHome implements Home {
    /**
     * The index order is the contract between AsHomeMapper.map and marshal: both use positions 0
     * through 8 for the same fields, so an entry added here must be added at the same index in
     * both. Only __typename is declared non-optional (false); the other eight may be absent and
     * then arrive as null.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("universeColor", "universeColor", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("upperDisplayName", "upperDisplayName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("backgroundTheme", "backgroundTheme", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("modules", "modules", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("subNavModules", "subNavModules", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null once constructed, because the constructor checks it. This is why equals and
     * hashCode dereference it without a null test.
     */
    public final String typename;

    public final Integer id;

    public final String name;

    public final String displayName;

    public final String universeColor;

    public final String upperDisplayName;

    public final BackgroundTheme backgroundTheme;

    /**
     * Null when the response omitted the list. equals treats a null list and an empty list as
     * different, because it compares null only with null.
     */
    public final List<Module> modules;

    public final List<SubNavModule> subNavModules;

    /**
     * The three cache fields are transient, so Java serialization leaves them out. They are
     * volatile, so a value one thread stores is seen by others. A fresh or deserialized instance
     * starts with a null string and a false flag and recomputes both.
     */
    public transient volatile String cachedString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only __typename is checked; Utils.checkNotNull throws with the "__typename == null" message
     * if it is missing. The list arguments are stored as the same references, so the caller and
     * this object share them.
     */
    public AsHome(String typename, Integer id, String name,
                  String displayName, String universeColor,
                  String upperDisplayName, BackgroundTheme backgroundTheme,
                  List<Module> modules, List<SubNavModule> subNavModules) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.displayName = displayName;
      this.universeColor = universeColor;
      this.upperDisplayName = upperDisplayName;
      this.backgroundTheme = backgroundTheme;
      this.modules = modules;
      this.subNavModules = subNavModules;
    }

    /**
     * Each accessor returns its stored field as is, including null for fields the response omitted
     * and the list references held by the object.
     */
    public Integer id() {
      return this.id;
    }

    public String displayName() {
      return this.displayName;
    }

    public String universeColor() {
      return this.universeColor;
    }

    public String upperDisplayName() {
      return this.upperDisplayName;
    }

    public BackgroundTheme backgroundTheme() {
      return this.backgroundTheme;
    }

    public List<Module> modules() {
      return this.modules;
    }

    public List<SubNavModule> subNavModules() {
      return this.subNavModules;
    }

    /**
     * A new marshaller object is returned on each call. It reads this instance's fields when
     * marshal runs, not when the marshaller is created.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order, using the same indexes AsHomeMapper reads, so a written
          // response maps back to an equal AsHome.
          writer.writeString(FIELDS[0], AsHome.this.typename);
          writer.writeInt(FIELDS[1], AsHome.this.id);
          writer.writeString(FIELDS[2], AsHome.this.name);
          writer.writeString(FIELDS[3], AsHome.this.displayName);
          writer.writeString(FIELDS[4], AsHome.this.universeColor);
          writer.writeString(FIELDS[5], AsHome.this.upperDisplayName);
          // A missing background theme is written as a null object. A present one hands its own
          // marshaller to the writer, which calls it for the nested object.
          writer.writeObject(FIELDS[6], AsHome.this.backgroundTheme != null ? AsHome.this.backgroundTheme.marshaller() : null);
          // The writer calls this ListWriter with the stored list. Each element writes itself
          // through its own marshaller, so nested objects are marshalled recursively down to
          // Module's fragments.
          writer.writeList(FIELDS[7], AsHome.this.modules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Module $item : (List<Module>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Each element may be an AsSubNavCategoryModule or an AsSubNavModule. marshaller is
          // called through the SubNavModule interface, so each element writes whichever fields its
          // own shape has.
          writer.writeList(FIELDS[8], AsHome.this.subNavModules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SubNavModule $item : (List<SubNavModule>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Equal only to another AsHome whose nine fields are pairwise equal. Nullable fields count as
     * equal only when both are null, and __typename is compared directly because the constructor
     * forbids null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsHome) {
        AsHome that = (AsHome) o;
        return this.typename.equals(that.typename)
                && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
                && ((this.universeColor == null) ? (that.universeColor == null) : this.universeColor.equals(that.universeColor))
                && ((this.upperDisplayName == null) ? (that.upperDisplayName == null) : this.upperDisplayName.equals(that.upperDisplayName))
                && ((this.backgroundTheme == null) ? (that.backgroundTheme == null) : this.backgroundTheme.equals(that.backgroundTheme))
                && ((this.modules == null) ? (that.modules == null) : this.modules.equals(that.modules))
                && ((this.subNavModules == null) ? (that.subNavModules == null) : this.subNavModules.equals(that.subNavModules));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked steps: h starts at 1, becomes 1000003 after the first multiply, then is XORed with
      // the typename hash t. Each later field repeats multiply-then-XOR, with 0 standing for a
      // null field, so after two fields h = ((1000003 ^ t) * 1000003) ^ id hash. The int products
      // wrap modulo 2^32.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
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
        h *= 1000003;
        h ^= (this.subNavModules == null) ? 0 : this.subNavModules.hashCode();
        // The value is stored before the flag is set. A thread that sees hashCodeComputed as true
        // through the volatile read is then certain to see the stored hash, not the default 0.
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      // Built once on first call and reused. Nested objects, the theme and the list elements, are
      // rendered through their own toString, so the first call renders the whole tree.
      if (this.cachedString == null) {
        this.cachedString = "AsHome{"
                + "__typename=" + this.typename + ", "
                + "id=" + this.id + ", "
                + "name=" + this.name + ", "
                + "displayName=" + this.displayName + ", "
                + "universeColor=" + this.universeColor + ", "
                + "upperDisplayName=" + this.upperDisplayName + ", "
                + "backgroundTheme=" + this.backgroundTheme + ", "
                + "modules=" + this.modules + ", "
                + "subNavModules=" + this.subNavModules
                + "}";
      }
      return this.cachedString;
    }

    /**
     * Holds one nested mapper per object-typed field, created with this mapper and reused for
     * every response it maps.
     */
    public static final class AsHomeMapper implements ResponseFieldMapper<AsHome> {
      public final BackgroundTheme.BackgroundThemeMapper backgroundThemeMapper = new BackgroundTheme.BackgroundThemeMapper();

      public final Module.ModuleMapper moduleMapper = new Module.ModuleMapper();

      public final SubNavModule.SubNavModuleMapper subNavModuleMapper = new SubNavModule.SubNavModuleMapper();

      @Override
      public AsHome map(ResponseReader reader) {
        // Fields are read in FIELDS index order, the same order marshal writes them.
        final String typename = reader.readString(FIELDS[0]);
        final Integer id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final String displayName = reader.readString(FIELDS[3]);
        final String universeColor = reader.readString(FIELDS[4]);
        final String upperDisplayName = reader.readString(FIELDS[5]);
        // readObject calls the nested reader only when a backgroundTheme object is present. When
        // the field is absent the result is null, matching the nullable constructor argument.
        final BackgroundTheme backgroundTheme = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<BackgroundTheme>() {
          @Override
          public BackgroundTheme read(ResponseReader reader) {
            return backgroundThemeMapper.map(reader);
          }
        });
        // The ListReader is called once per element. Each element is read as an object and passed
        // to ModuleMapper, so every resulting Module carries a non-null __typename and fragments,
        // or the read throws.
        final List<Module> modules = reader.readList(FIELDS[7], new ResponseReader.ListReader<Module>() {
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
        // Each sub-navigation element goes through SubNavModuleMapper. That mapper decides the
        // shape per element, so one list can mix category modules and plain ones.
        final List<SubNavModule> subNavModules = reader.readList(FIELDS[8], new ResponseReader.ListReader<SubNavModule>() {
          @Override
          public SubNavModule read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SubNavModule>() {
              @Override
              public SubNavModule read(ResponseReader reader) {
                return subNavModuleMapper.map(reader);
              }
            });
          }
        });
        // Throws here if __typename came back null. Every other value, including null lists and a
        // null theme, is accepted.
        return new AsHome(typename, id, name, displayName, universeColor, upperDisplayName,
                backgroundTheme, modules, subNavModules);
      }
    }
  }

  /**
   * Fallback shape that keeps only __typename. HomeMapper produces it when the "Home" type
   * condition does not match.
   */
  class AsPage implements Home {
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public transient volatile String cachedString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * checkNotNull throws with the "__typename == null" message, so an AsPage always has a type
     * name.
     */
    public AsPage(String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsPage.this.typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsPage) {
        AsPage that = (AsPage) o;
        // Two AsPage objects are equal exactly when their type names match. An AsHome with the
        // same __typename is never equal to an AsPage, because of the instanceof test.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the result is 1000003 XOR the type name's String hash, cached after the
      // first call.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "AsPage{"
                + "__typename=" + this.typename
                + "}";
      }
      return this.cachedString;
    }

    /**
     * Reads only FIELDS[0]. The response may hold more fields; they are left unread.
     */
    public static final class AsPageMapper implements ResponseFieldMapper<AsPage> {
      @Override
      public AsPage map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        return new AsPage(typename);
      }
    }
  }

  /**
   * One element of the modules list: its __typename plus a bundle of fragment views built from the
   * same response object.
   */
  class Module {
    /**
     * FIELDS[0] is the __typename entry that both ModuleMapper and marshal use.
     */
    public static final ResponseField[] FIELDS = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Module.ModuleFragments fragments;

    public transient volatile String cachedString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required. A null __typename or a null fragments bundle makes checkNotNull
     * throw with the matching message.
     */
    public Module(String typename, Module.ModuleFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Module.ModuleFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then runs the fragments' marshaller on the same writer, not as a nested
     * object, so the fragment fields go into this module's own object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Module.this.typename);
          Module.this.fragments().marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Module) {
        Module that = (Module) o;
        // fragments is compared with ModuleFragments.equals, which compares all eight fragment
        // views, so two modules are equal only if every view is equal.
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Module{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }
      return this.cachedString;
    }

    /**
     * Splits one response object two ways: the __typename scalar, then the fragment bundle read
     * from the same reader.
     */
    public static final class ModuleMapper implements ResponseFieldMapper<Module> {
      public final ModuleFragments.ModuleFragmentsMapper fragmentsMapper = new ModuleFragments.ModuleFragmentsMapper();

      @Override
      public Module map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // fragmentsMapper is handed the same reader, so the fragments are read from this module's
        // own fields and not from a child object.
        final ModuleFragments fragments = fragmentsMapper.map(reader);
        return new Module(typename, fragments);
      }
    }

    /**
     * Eight fragment views of one module object. The constructor requires all eight, so none of
     * the accessors ever returns null.
     */
    public static class ModuleFragments {
      public final SectionBannerModule sectionBannerModule;

      public final OneDayModule oneDayModule;

      public final CarouselCategoryModule carouselCategoryModule;

      public final TagCategoryModule tagCategoryModule;

      public final SectionPaginatedBannerModuleV2 sectionPaginatedBannerModuleV2;

      public final HighlightModuleV2 highlightModuleV2;

      public final GroupModule groupModule;

      public final UniverseModule universeModule;

      public transient volatile String cachedString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      /**
       * The first null argument, in parameter order, makes checkNotNull throw with that
       * parameter's name, such as "oneDayModule == null".
       */
      public ModuleFragments(SectionBannerModule sectionBannerModule,
                             OneDayModule oneDayModule,
                             CarouselCategoryModule carouselCategoryModule,
                             TagCategoryModule tagCategoryModule,
                             SectionPaginatedBannerModuleV2 sectionPaginatedBannerModuleV2,
                             HighlightModuleV2 highlightModuleV2,
                             GroupModule groupModule,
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

      public SectionBannerModule sectionBannerModule() {
        return this.sectionBannerModule;
      }

      public OneDayModule oneDayModule() {
        return this.oneDayModule;
      }

      public CarouselCategoryModule carouselCategoryModule() {
        return this.carouselCategoryModule;
      }

      public TagCategoryModule tagCategoryModule() {
        return this.tagCategoryModule;
      }

      public SectionPaginatedBannerModuleV2 sectionPaginatedBannerModuleV2() {
        return this.sectionPaginatedBannerModuleV2;
      }

      public HighlightModuleV2 highlightModuleV2() {
        return this.highlightModuleV2;
      }

      public GroupModule groupModule() {
        return this.groupModule;
      }

      public UniverseModule universeModule() {
        return this.universeModule;
      }

      /**
       * Each fragment writes through its own marshaller into the same writer, in constructor order
       * from sectionBannerModule through universeModule.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(ModuleFragments.this.sectionBannerModule.marshaller());
            writer.writeFragment(ModuleFragments.this.oneDayModule.marshaller());
            writer.writeFragment(ModuleFragments.this.carouselCategoryModule.marshaller());
            writer.writeFragment(ModuleFragments.this.tagCategoryModule.marshaller());
            writer.writeFragment(ModuleFragments.this.sectionPaginatedBannerModuleV2.marshaller());
            writer.writeFragment(ModuleFragments.this.highlightModuleV2.marshaller());
            writer.writeFragment(ModuleFragments.this.groupModule.marshaller());
            writer.writeFragment(ModuleFragments.this.universeModule.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ModuleFragments) {
          ModuleFragments that = (ModuleFragments) o;
          // No null checks are needed because the constructor rejects null for all eight fields.
          // Equality is the conjunction of the eight fragments' own equals.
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
        // Same multiply-then-XOR chain as the other classes, over all eight fragments in
        // declaration order. Swapping two fragments' values would change the hash, because each
        // XOR happens after a different number of multiplications.
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.sectionBannerModule.hashCode();
          h *= 1000003;
          h ^= this.oneDayModule.hashCode();
          h *= 1000003;
          h ^= this.carouselCategoryModule.hashCode();
          h *= 1000003;
          h ^= this.tagCategoryModule.hashCode();
          h *= 1000003;
          h ^= this.sectionPaginatedBannerModuleV2.hashCode();
          h *= 1000003;
          h ^= this.highlightModuleV2.hashCode();
          h *= 1000003;
          h ^= this.groupModule.hashCode();
          h *= 1000003;
          h ^= this.universeModule.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedString == null) {
          // The label is "Fragments{", not the class name. Module.toString embeds it as
          // "fragments=Fragments{...}".
          this.cachedString = "Fragments{"
                  + "sectionBannerModule=" + this.sectionBannerModule + ", "
                  + "oneDayModule=" + this.oneDayModule + ", "
                  + "carouselCategoryModule=" + this.carouselCategoryModule + ", "
                  + "tagCategoryModule=" + this.tagCategoryModule + ", "
                  + "sectionPaginatedBannerModuleV2=" + this.sectionPaginatedBannerModuleV2 + ", "
                  + "highlightModuleV2=" + this.highlightModuleV2 + ", "
                  + "groupModule=" + this.groupModule + ", "
                  + "universeModule=" + this.universeModule
                  + "}";
        }
        return this.cachedString;
      }

      /**
       * Reads all eight fragment views of the object it is positioned on, one readFragment call
       * each, and bundles them.
       */
      public static final class ModuleFragmentsMapper implements ResponseFieldMapper<ModuleFragments> {
        /**
         * Eight fragment entries, one per readFragment call and matched by index, none with a type
         * condition.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Each fragment has one mapper instance, created with this ModuleFragmentsMapper and
         * reused on every map call.
         */
        public final SectionBannerModule.Mapper sectionBannerModuleMapper = new SectionBannerModule.Mapper();

        public final OneDayModule.Mapper oneDayModuleMapper = new OneDayModule.Mapper();

        public final CarouselCategoryModule.CarouselCategoryModuleMapper carouselCategoryModuleMapper = new CarouselCategoryModule.CarouselCategoryModuleMapper();

        public final TagCategoryModule.TagCategoryModuleMapper tagCategoryModuleMapper = new TagCategoryModule.TagCategoryModuleMapper();

        public final SectionPaginatedBannerModuleV2.SectionPaginatedBannerModuleV2Mapper sectionPaginatedBannerModuleV2Mapper = new SectionPaginatedBannerModuleV2.SectionPaginatedBannerModuleV2Mapper();

        public final HighlightModuleV2.Mapper highlightModuleV2Mapper = new HighlightModuleV2.Mapper();

        public final GroupModule.Mapper groupModuleMapper = new GroupModule.Mapper();

        public final UniverseModule.UniverseModuleMapper universeModuleMapper = new UniverseModule.UniverseModuleMapper();

        /**
         * Each readFragment hands the same reader to one fragment mapper in turn. The constructor
         * then rejects a null result, so a fragment read that returns nothing makes the whole
         * module fail to map.
         */
        @Override
        public ModuleFragments map(ResponseReader reader) {
          final SectionBannerModule sectionBannerModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SectionBannerModule>() {
            @Override
            public SectionBannerModule read(ResponseReader reader) {
              return sectionBannerModuleMapper.map(reader);
            }
          });
          final OneDayModule oneDayModule = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<OneDayModule>() {
            @Override
            public OneDayModule read(ResponseReader reader) {
              return oneDayModuleMapper.map(reader);
            }
          });
          final CarouselCategoryModule carouselCategoryModule = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<CarouselCategoryModule>() {
            @Override
            public CarouselCategoryModule read(ResponseReader reader) {
              return carouselCategoryModuleMapper.map(reader);
            }
          });
          final TagCategoryModule tagCategoryModule = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<TagCategoryModule>() {
            @Override
            public TagCategoryModule read(ResponseReader reader) {
              return tagCategoryModuleMapper.map(reader);
            }
          });
          final SectionPaginatedBannerModuleV2 sectionPaginatedBannerModuleV2 = reader.readFragment(FIELDS[4], new ResponseReader.ObjectReader<SectionPaginatedBannerModuleV2>() {
            @Override
            public SectionPaginatedBannerModuleV2 read(ResponseReader reader) {
              return sectionPaginatedBannerModuleV2Mapper.map(reader);
            }
          });
          final HighlightModuleV2 highlightModuleV2 = reader.readFragment(FIELDS[5], new ResponseReader.ObjectReader<HighlightModuleV2>() {
            @Override
            public HighlightModuleV2 read(ResponseReader reader) {
              return highlightModuleV2Mapper.map(reader);
            }
          });
          final GroupModule groupModule = reader.readFragment(FIELDS[6], new ResponseReader.ObjectReader<GroupModule>() {
            @Override
            public GroupModule read(ResponseReader reader) {
              return groupModuleMapper.map(reader);
            }
          });
          final UniverseModule universeModule = reader.readFragment(FIELDS[7], new ResponseReader.ObjectReader<UniverseModule>() {
            @Override
            public UniverseModule read(ResponseReader reader) {
              return universeModuleMapper.map(reader);
            }
          });
          // The argument order must match the constructor's parameter order; several parameters
          // differ only in type, so a swap would fail to compile, not slip through.
          return new ModuleFragments(sectionBannerModule, oneDayModule, carouselCategoryModule, tagCategoryModule, sectionPaginatedBannerModuleV2, highlightModuleV2, groupModule, universeModule);
        }
      }
    }
  }

  /**
   * The sub-navigation shape chosen when SubNavModuleMapper's "SubNavCategoryModule" condition
   * matches. It adds a nullable list of items.
   */
  class AsSubNavCategoryModule implements SubNavModule {
    /**
     * FIELDS[0] holds __typename and FIELDS[1] the items list; map and marshal both follow this
     * order.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final List<Item> items;

    public transient volatile String cachedString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only __typename is checked. items may be null, and when present the list reference is stored
     * as given.
     */
    public AsSubNavCategoryModule(String typename, List<Item> items) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.items = items;
    }

    public List<Item> items() {
      return this.items;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsSubNavCategoryModule.this.typename);
          // Each Item writes itself through its own marshaller as one object in the list.
          writer.writeList(FIELDS[1], AsSubNavCategoryModule.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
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
      if (o instanceof AsSubNavCategoryModule) {
        AsSubNavCategoryModule that = (AsSubNavCategoryModule) o;
        // A null items list equals only another null list, not an empty one.
        return this.typename.equals(that.typename)
                && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Worked step: with items null, the hash is ((1000003 ^ t) * 1000003) ^ 0, where t is the
        // type name's hash, computed in wrapping int arithmetic.
        h ^= (this.items == null) ? 0 : this.items.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "AsSubNavCategoryModule{"
                + "__typename=" + this.typename + ", "
                + "items=" + this.items
                + "}";
      }
      return this.cachedString;
    }

    /**
     * itemMapper is built once here and reused for every element of every list this mapper reads.
     */
    public static final class AsSubNavCategoryModuleMapper implements ResponseFieldMapper<AsSubNavCategoryModule> {
      public final Item.ItemMapper itemMapper = new Item.ItemMapper();

      @Override
      public AsSubNavCategoryModule map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each list element is read as an object and turned into an Item, so each element must
        // carry a __typename or the Item constructor throws.
        final List<Item> items = reader.readList(FIELDS[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemMapper.map(reader);
              }
            });
          }
        });
        return new AsSubNavCategoryModule(typename, items);
      }
    }
  }

  /**
   * One entry of a category module's items: a custom-typed id, an optional MediaUrls object and an
   * optional name.
   */
  class Item {
    /**
     * FIELDS[1] is created by forCustomType with CustomType.LONG, so it is a
     * ResponseField.CustomTypeField stored in an array of the base type. Both the reader and the
     * writer cast it back before use.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("mediaUrls", "mediaUrls", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Long id;

    public final MediaUrls mediaUrls;

    public final String name;

    public transient volatile String cachedString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only __typename is checked. id, mediaUrls and name may each be null when the response
     * omitted them.
     */
    public Item(String typename, Long id, MediaUrls mediaUrls,
                String name) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.mediaUrls = mediaUrls;
      this.name = name;
    }

    public Long id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Item.this.typename);
          // The cast recovers the CustomTypeField subtype that writeCustom requires. The Long goes
          // through the conversion registered for CustomType.LONG, not through a plain int write.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Item.this.id);
          // A null mediaUrls is written as a null object, not skipped, so the output keeps the
          // field with a null value.
          writer.writeObject(FIELDS[2], Item.this.mediaUrls != null ? Item.this.mediaUrls.marshaller() : null);
          writer.writeString(FIELDS[3], Item.this.name);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.typename.equals(that.typename)
                && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                && ((this.mediaUrls == null) ? (that.mediaUrls == null) : this.mediaUrls.equals(that.mediaUrls))
                && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.mediaUrls == null) ? 0 : this.mediaUrls.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Item{"
                + "__typename=" + this.typename + ", "
                + "id=" + this.id + ", "
                + "mediaUrls=" + this.mediaUrls + ", "
                + "name=" + this.name
                + "}";
      }
      return this.cachedString;
    }

    /**
     * Reads the four fields in FIELDS order, delegating only the nested mediaUrls object.
     */
    public static final class ItemMapper implements ResponseFieldMapper<Item> {
      public final MediaUrls.MediaUrlsMapper mediaUrlsMapper = new MediaUrls.MediaUrlsMapper();

      @Override
      public Item map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readCustomType is generic, so its result is cast to Long at this assignment. The
        // conversion used for CustomType.LONG must therefore produce a Long, or this line throws
        // ClassCastException.
        final Long id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // The nested reader runs only when a mediaUrls object is present; otherwise mediaUrls
        // stays null.
        final MediaUrls mediaUrls = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<MediaUrls>() {
          @Override
          public MediaUrls read(ResponseReader reader) {
            return mediaUrlsMapper.map(reader);
          }
        });
        final String name = reader.readString(FIELDS[3]);
        return new Item(typename, id, mediaUrls, name);
      }
    }
  }

  /**
   * A nested object with a required __typename and two optional string fields, v2 and v3.
   */
  class MediaUrls {
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("v2", "v2", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("v3", "v3", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String v2;

    public final String v3;

    public transient volatile String cachedString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only __typename is checked. v2 and v3 are stored even when null.
     */
    public MediaUrls(String typename, String v2, String v3) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.v2 = v2;
      this.v3 = v3;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], MediaUrls.this.typename);
          writer.writeString(FIELDS[1], MediaUrls.this.v2);
          writer.writeString(FIELDS[2], MediaUrls.this.v3);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MediaUrls) {
        MediaUrls that = (MediaUrls) o;
        // v2 and v3 each match when both are null or both are equal strings.
        return this.typename.equals(that.typename)
                && ((this.v2 == null) ? (that.v2 == null) : this.v2.equals(that.v2))
                && ((this.v3 == null) ? (that.v3 == null) : this.v3.equals(that.v3));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.v2 == null) ? 0 : this.v2.hashCode();
        h *= 1000003;
        h ^= (this.v3 == null) ? 0 : this.v3.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "MediaUrls{"
                + "__typename=" + this.typename + ", "
                + "v2=" + this.v2 + ", "
                + "v3=" + this.v3
                + "}";
      }
      return this.cachedString;
    }

    /**
     * Reads the three strings in FIELDS order and builds the value. A null __typename makes the
     * constructor throw.
     */
    public static final class MediaUrlsMapper implements ResponseFieldMapper<MediaUrls> {
      @Override
      public MediaUrls map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String v2 = reader.readString(FIELDS[1]);
        final String v3 = reader.readString(FIELDS[2]);
        return new MediaUrls(typename, v2, v3);
      }
    }
  }

  /**
   * Fallback sub-navigation shape that keeps only __typename. SubNavModuleMapper uses it when the
   * category condition does not match.
   */
  class AsSubNavModule implements SubNavModule {
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public transient volatile String cachedString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsSubNavModule(String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsSubNavModule.this.typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSubNavModule) {
        AsSubNavModule that = (AsSubNavModule) o;
        // Equal exactly when the type names match. An AsSubNavCategoryModule with the same
        // __typename still differs, because of the instanceof test.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "AsSubNavModule{"
                + "__typename=" + this.typename
                + "}";
      }
      return this.cachedString;
    }

    /**
     * Reads only __typename, so any other fields on a non-category element are ignored.
     */
    public static final class AsSubNavModuleMapper implements ResponseFieldMapper<AsSubNavModule> {
      @Override
      public AsSubNavModule map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        return new AsSubNavModule(typename);
      }
    }
  }

  /**
   * This nested holder shares its simple name with
   * com.garrinia.navigation.fragment.BackgroundTheme. Inside it, the fragment type must be
   * written fully qualified, or the name would resolve to this class.
   */
  class BackgroundTheme {
    /**
     * Only FIELDS[0], the __typename entry, is read by BackgroundThemeMapper and written by
     * marshal.
     */
    public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
    public final String typename;
    /**
     * Never null after construction. It wraps the single fragment view of the theme object.
     */
    public final BackgroundThemeFragments fragments;
    public transient volatile String cachedString;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;

    /**
     * Both arguments pass through checkNotNull, so a missing type name or fragment bundle fails
     * here with the named message.
     */
    public BackgroundTheme(String typename, BackgroundTheme.BackgroundThemeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BackgroundTheme.BackgroundThemeFragments fragments() {
      return this.fragments;
    }

    /**
     * Like Module, it writes __typename and then lets the fragment bundle write into the same
     * writer, so the fragment's fields share this object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(BackgroundTheme.FIELDS[0], BackgroundTheme.this.typename);
          BackgroundTheme.this.fragments().marshaller().marshal(writer);
        }
      };
    }

    /**
     * The instanceof test here names the nested holder. A top-level fragment instance is therefore
     * never equal to a holder, even when their contents match.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof BackgroundTheme)) {
        return false;
      } else {
        BackgroundTheme that = (BackgroundTheme) o;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
    }

    /**
     * The hash is ((1000003 ^ typename hash) * 1000003) ^ fragments hash, cached after the first
     * call.
     */
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }

      return this.cachedHashCode;
    }

    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "BackgroundTheme{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
      }

      return this.cachedString;
    }

    /**
     * Reads __typename and then the fragment bundle from the same reader. The order mirrors
     * marshal.
     */
    public static final class BackgroundThemeMapper implements ResponseFieldMapper<BackgroundTheme> {
      public final BackgroundTheme.BackgroundThemeFragments.BackgroundThemeFragmentsMapper fragmentsMapper = new BackgroundTheme.BackgroundThemeFragments.BackgroundThemeFragmentsMapper();

      public BackgroundThemeMapper() {
      }

      @Override
      public BackgroundTheme map(ResponseReader reader) {
        String typename = reader.readString(BackgroundTheme.FIELDS[0]);
        // The fragments mapper gets the same reader, so the theme's fragment is read from the
        // theme object itself.
        BackgroundTheme.BackgroundThemeFragments fragments = this.fragmentsMapper.map(reader);
        return new BackgroundTheme(typename, fragments);
      }
    }

    /**
     * Holds exactly one fragment, an instance of the top-level BackgroundTheme type, named in full
     * so it is not mistaken for the enclosing holder.
     */
    public static class BackgroundThemeFragments {
      public final com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme;
      public transient volatile String cachedString;
      public transient volatile int cachedHashCode;
      public transient volatile boolean hashCodeComputed;

      /**
       * A null fragment makes checkNotNull throw with "backgroundTheme == null", so the accessor
       * never returns null.
       */
      public BackgroundThemeFragments(com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme) {
        this.backgroundTheme = Utils.checkNotNull(backgroundTheme, "backgroundTheme == null");
      }

      public com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme() {
        return this.backgroundTheme;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes through its own marshaller into the writer passed in, adding its
            // fields to the enclosing theme object.
            writer.writeFragment(BackgroundTheme.BackgroundThemeFragments.this.backgroundTheme.marshaller());
          }
        };
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof BackgroundTheme.BackgroundThemeFragments)) {
          return false;
        } else {
          BackgroundTheme.BackgroundThemeFragments that = (BackgroundTheme.BackgroundThemeFragments) o;
          // Equality rests entirely on the wrapped fragment's own equals.
          return this.backgroundTheme.equals(that.backgroundTheme);
        }
      }

      /**
       * With one field the hash is 1000003 XOR the fragment's hash.
       */
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.backgroundTheme.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }

        return this.cachedHashCode;
      }

      public String toString() {
        if (this.cachedString == null) {
          // The label is "Fragments{", so BackgroundTheme.toString shows
          // "fragments=Fragments{backgroundTheme=...}".
          this.cachedString = "Fragments{backgroundTheme=" + this.backgroundTheme + "}";
        }

        return this.cachedString;
      }

      /**
       * Reads the single fragment view of a theme object through the top-level fragment's own
       * mapper.
       */
      public static final class BackgroundThemeFragmentsMapper implements ResponseFieldMapper<BackgroundTheme.BackgroundThemeFragments> {
        /**
         * One fragment entry without a type condition, used for the only readFragment call in map.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
        /**
         * Created once per BackgroundThemeFragmentsMapper and reused. The fully qualified name
         * picks the top-level fragment's Mapper, not anything inside the enclosing holder.
         */
        public final com.garrinia.navigation.fragment.BackgroundTheme.Mapper backgroundThemeMapper = new com.garrinia.navigation.fragment.BackgroundTheme.Mapper();

        public BackgroundThemeFragmentsMapper() {
        }

        @Override
        public BackgroundTheme.BackgroundThemeFragments map(ResponseReader reader) {
          // The result goes straight into the constructor below, which throws if this read yielded
          // null.
          com.garrinia.navigation.fragment.BackgroundTheme backgroundTheme = (com.garrinia.navigation.fragment.BackgroundTheme) reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.BackgroundTheme>() {
            @Override
            public com.garrinia.navigation.fragment.BackgroundTheme read(ResponseReader reader) {
              return backgroundThemeMapper.map(reader);
            }
          });
          return new BackgroundTheme.BackgroundThemeFragments(backgroundTheme);
        }
      }
    }
  }

  /**
   * Common type for sub-navigation elements. As with Home, marshaller is the only shared member,
   * so field access needs a cast to the concrete shape.
   */
  interface SubNavModule {
    ResponseFieldMarshaller marshaller();

    /**
     * Chooses one of two shapes for each sub-navigation element, trying the conditioned fragment
     * read first.
     */
    final class SubNavModuleMapper implements ResponseFieldMapper<SubNavModule> {
      /**
       * The type condition lists "SubNavCategoryModule". readFragment runs the category reader
       * only when the element's __typename matches it; otherwise it yields null.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"SubNavCategoryModule"})}))};
      /**
       * Both shape mappers are built once and reused for every element this mapper reads.
       */
      public final AsSubNavCategoryModule.AsSubNavCategoryModuleMapper asSubNavCategoryModuleMapper = new AsSubNavCategoryModule.AsSubNavCategoryModuleMapper();
      public final AsSubNavModule.AsSubNavModuleMapper asSubNavModuleMapper = new AsSubNavModule.AsSubNavModuleMapper();

      public SubNavModuleMapper() {
      }

      /**
       * Trace: an element with __typename "SubNavCategoryModule" becomes an AsSubNavCategoryModule
       * with its items. An element with any other __typename fails the condition and becomes an
       * AsSubNavModule holding only that type name.
       */
      @Override
      public SubNavModule map(ResponseReader reader) {
        AsSubNavCategoryModule asSubNavCategoryModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsSubNavCategoryModule>() {
          @Override
          public AsSubNavCategoryModule read(ResponseReader reader) {
            return asSubNavCategoryModuleMapper.map(reader);
          }
        });
        // The fallback reads from the same reader after the failed conditioned read, and it needs
        // only __typename, so it works for any element shape.
        return (SubNavModule) (asSubNavCategoryModule != null ? asSubNavCategoryModule : this.asSubNavModuleMapper.map(reader));
      }
    }
  }
}
