package com.garrinia.navigation.query;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.f;
import com.apollographql.apollo.api.internal.h;
import com.apollographql.apollo.api.j;
import com.apollographql.apollo.api.k;
import com.garrinia.navigation.fragment.ModuleColors;

import java.util.Collections;

import okio.g;

/**
 * A GraphQL query operation.
 */
public final class PremiumMemberInfoQuery implements Query<PremiumMemberInfoQuery.PremiumMemberInfoData, PremiumMemberInfoQuery.PremiumMemberInfoData, Operation.b> {
  /**
   * The query text and its ModuleColors and Color fragments are one document. Each selected field
   * has a matching entry in a fields array and a mapper step below, so changes must be made in all
   * three places.
   */
  public static final String queryDocument = f.a("query premiumMemberInfo {\n" +
      "  memberInformation {\n" +
      "    __typename\n" +
      "    isPremium\n" +
      "    premiumMessage\n" +
      "    colors {\n" +
      "      __typename\n" +
      "      ... ModuleColors\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment ModuleColors on ModuleColors {\n" +
      "  __typename\n" +
      "  mobile {\n" +
      "    __typename\n" +
      "    ...Color\n" +
      "  }\n" +
      "  tablet {\n" +
      "    __typename\n" +
      "    ...Color\n" +
      "  }\n" +
      "}\n" +
      "fragment Color on Color {\n" +
      "  __typename\n" +
      "  text\n" +
      "  background\n" +
      "}");

  /**
   * Must stay "premiumMemberInfo" to match the operation named in the query text.
   */
  public static final OperationName operationName = new OperationName() {
    @Override public String name() {
      return "premiumMemberInfo";
    }
  };

  /**
   * The query declares no variables, so one shared value serves every instance.
   */
  public final Operation.b variables = Operation.b_4;

  public PremiumMemberInfoQuery() {
  }

  @Override
  public g a(boolean autoPersistQueries, boolean withQueryDocument, k scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.c.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String b() {
    // A fixed string returned for every instance, tied to this exact query text. Changing the
    // query text without changing this value leaves the two mismatched.
    return "8cf0a47266cdbc335fcba417d4d55a41c06e61a33bd5b6fef9fe8991b69181df";
  }

  @Override
  public String d() {
    return queryDocument;
  }

  @Override
  public PremiumMemberInfoData e(PremiumMemberInfoData data) {
    return data;
  }

  @Override
  public Operation.b f() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PremiumMemberInfoData> c() {
    return new PremiumMemberInfoData.PremiumMemberInfoDataMapper();
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public PremiumMemberInfoQuery build() {
      return new PremiumMemberInfoQuery();
    }
  }

  /**
   * The colors object of member information: its __typename and the ModuleColors fragment read
   * from the same object. toString prints it as "Colors" even though the class is Colors2.
   */
  public static class Colors2 {
    /**
     * Both entries describe __typename. Only fields[0] is used, so the second is not read here.
     */
    public static final j[] fields = {
        j.h("__typename", "__typename", null, false, Collections.emptyList()),
        j.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final ColorsFragments fragments;

    /**
     * The cached toString and hashCode depend on final fields only, so computing each once is
     * enough. A racing thread just computes the same value again.
     */
    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    public Colors2(String typename, ColorsFragments fragments) {
      this.typename = h.b(typename, "__typename == null");
      this.fragments = h.b(fragments, "fragments == null");
    }

    public ColorsFragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.e(fields[0], typename);
          // The fragment's fields are written into this same writer, because they sit on the
          // colors object itself.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Colors{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedString;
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
      // The hash is stored before the flag is set, so a reader that sees hashComputed true never
      // gets an unset 0.
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class ColorsMapper implements ResponseFieldMapper<Colors2> {
      public final ColorsFragments.ColorsFragmentsMapper colorsFragmentsMapper = new ColorsFragments.ColorsFragmentsMapper();

      @Override
      public Colors2 a(ResponseReader reader) {
        // __typename is read first, matching the write order in the marshaller.
        final String __typename = reader.h(fields[0]);
        final ColorsFragments fragments = colorsFragmentsMapper.a(reader);
        return new Colors2(__typename, fragments);
      }
    }

    public static class ColorsFragments {
      public final ModuleColors moduleColors;

      public transient volatile String cachedString;

      public transient volatile int cachedHash;

      public transient volatile boolean hashComputed;

      public ColorsFragments(ModuleColors moduleColors) {
        this.moduleColors = h.b(moduleColors, "moduleColors == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void a(ResponseWriter writer) {
            writer.f(moduleColors.marshaller());
          }
        };
      }

      public ModuleColors getModuleColors() {
        return moduleColors;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
              + "moduleColors=" + moduleColors
              + "}";
        }
        return cachedString;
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
        if (!hashComputed) {
          int h = 1;
          h *= 1000003;
          h ^= moduleColors.hashCode();
          cachedHash = h;
          hashComputed = true;
        }
        return cachedHash;
      }

      public static final class ColorsFragmentsMapper implements ResponseFieldMapper<ColorsFragments> {
        public static final j[] fields = {
            j.d("__typename", "__typename", Collections.emptyList())
        };

        public final ModuleColors.Mapper moduleColorsMapper = new ModuleColors.Mapper();

        @Override
        public ColorsFragments a(ResponseReader reader) {
          final ModuleColors moduleColors;
          // The fragment is read from the current colors object, mirroring the "... ModuleColors"
          // spread in the query text.
          moduleColors = reader.d(fields[0], new ResponseReader.ObjectReader<ModuleColors>() {
            @Override
            public ModuleColors a(ResponseReader reader) {
              return moduleColorsMapper.a(reader);
            }
          });
          return new ColorsFragments(moduleColors);
        }
      }
    }
  }

  public static class MemberInformation {
    /**
     * The indices 0 to 3 are relied on by both the marshaller and the mapper. Reordering these
     * entries without updating both changes which value goes into which field. Every entry is
     * marked non-null, unlike the root field.
     */
    public static final j[] fields = {
        j.h("__typename", "__typename", null, false, Collections.emptyList()),
        j.a("isPremium", "isPremium", null, false, Collections.emptyList()),
        j.h("premiumMessage", "premiumMessage", null, false, Collections.emptyList()),
        j.g("colors", "colors", null, false, Collections.emptyList())
    };

    public final String typename;

    public final boolean isPremium;

    public final String premiumMessage;

    public final Colors2 colors;

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    /**
     * isPremium is a primitive and needs no null check. The other three values pass through the
     * same "== null" check, so equals and hashCode use them without null tests.
     */
    public MemberInformation(String typename, boolean isPremium, String premiumMessage,
        Colors2 colors) {
      this.typename = h.b(typename, "__typename == null");
      this.isPremium = isPremium;
      this.premiumMessage = h.b(premiumMessage, "premiumMessage == null");
      this.colors = h.b(colors, "colors == null");
    }

    public Colors2 getColors() {
      return this.colors;
    }

    public boolean isPremium() {
      return this.isPremium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.e(fields[0], typename);
          // The write order follows the fields array: typename, isPremium, premiumMessage, then
          // colors as a nested object.
          writer.d(fields[1], isPremium);
          writer.e(fields[2], premiumMessage);
          writer.c(fields[3], colors.marshaller());
        }
      };
    }

    public String getPremiumMessage() {
      return this.premiumMessage;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "MemberInformation{"
            + "__typename=" + typename + ", "
            + "isPremium=" + isPremium + ", "
            + "premiumMessage=" + premiumMessage + ", "
            + "colors=" + colors
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MemberInformation) {
        MemberInformation that = (MemberInformation) o;
        // All four values take part, so two records differing only in premiumMessage or colors are
        // not equal.
        return this.typename.equals(that.typename)
             && this.isPremium == that.isPremium
             && this.premiumMessage.equals(that.premiumMessage)
             && this.colors.equals(that.colors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // isPremium is boxed only to reuse Boolean's hash, giving the same value for every true
        // and for every false.
        h ^= Boolean.valueOf(isPremium).hashCode();
        h *= 1000003;
        h ^= premiumMessage.hashCode();
        h *= 1000003;
        h ^= colors.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class MemberInformationMapper implements ResponseFieldMapper<MemberInformation> {
      public final Colors2.ColorsMapper colorsMapper = new Colors2.ColorsMapper();

      @Override
      public MemberInformation a(ResponseReader reader) {
        final String __typename = reader.h(fields[0]);
        // The boolean is read into a primitive. The field is declared non-null, so the response is
        // expected always to carry it.
        final boolean isPremium = reader.f(fields[1]);
        final String premiumMessage = reader.h(fields[2]);
        final Colors2 colors = reader.e(fields[3], new ResponseReader.ObjectReader<Colors2>() {
          @Override
          public Colors2 a(ResponseReader reader) {
            return colorsMapper.a(reader);
          }
        });
        return new MemberInformation(__typename, isPremium, premiumMessage, colors);
      }
    }
  }

  /**
   * The root of the response. It holds the memberInformation object, which may be absent.
   */
  public static class PremiumMemberInfoData implements Operation.Data {
    /**
     * The boolean true marks memberInformation as nullable, unlike its inner fields. A response
     * without it yields a Data object whose memberInformation is null.
     */
    public static final j[] fields = {
        j.g("memberInformation", "memberInformation", null, true, Collections.emptyList())
    };

    public final MemberInformation memberInformation;

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    public PremiumMemberInfoData(MemberInformation memberInformation) {
      this.memberInformation = memberInformation;
    }

    @Override
    public ResponseFieldMarshaller a() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          // When memberInformation is absent, null is written for the field instead of calling a
          // marshaller on a missing object.
          writer.c(fields[0], memberInformation != null ? memberInformation.marshaller() : null);
        }
      };
    }

    public MemberInformation getMemberInformation() {
      return memberInformation;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
            + "memberInformation=" + memberInformation
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PremiumMemberInfoData) {
        PremiumMemberInfoData that = (PremiumMemberInfoData) o;
        // Two results that both lack memberInformation are equal.
        return ((this.memberInformation == null) ? (that.memberInformation == null) : this.memberInformation.equals(that.memberInformation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashComputed) {
        int h = 1;
        // With memberInformation null this yields 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (memberInformation == null) ? 0 : memberInformation.hashCode();
        cachedHash = h;
        // The flag is set after cachedHash, so a reader that sees the flag also sees the stored
        // hash.
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class PremiumMemberInfoDataMapper implements ResponseFieldMapper<PremiumMemberInfoData> {
      public final MemberInformation.MemberInformationMapper memberInformationMapper = new MemberInformation.MemberInformationMapper();

      @Override
      public PremiumMemberInfoData a(ResponseReader reader) {
        // The nested object is mapped through a single reused MemberInformationMapper. What comes
        // back when the field is missing depends on the reader, and the constructor stores it
        // unchanged.
        final MemberInformation memberInformation = reader.e(fields[0], new ResponseReader.ObjectReader<MemberInformation>() {
          @Override
          public MemberInformation a(ResponseReader reader) {
            return memberInformationMapper.a(reader);
          }
        });
        return new PremiumMemberInfoData(memberInformation);
      }
    }
  }
}
