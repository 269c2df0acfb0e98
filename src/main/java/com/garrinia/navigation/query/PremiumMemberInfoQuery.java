/*
 * Defines the GraphQL query that fetches the current member's premium flag, premium message and
 * color settings, plus the value types its response is read into and written from. Parsing starts
 * in PremiumMemberInfoDataMapper, which reads the optional memberInformation object through
 * MemberInformationMapper. That mapper reads the flag, the message and then colors, the last
 * through ColorsMapper, which reads __typename and hands the same reader to the ModuleColors
 * fragment mapper. The marshallers follow the same path back to JSON. Only the top-level field is
 * optional; the nested constructors reject nulls, and each value type caches its toString and
 * hashCode after the first call.
 */
package com.garrinia.navigation.query;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.garrinia.navigation.fragment.ModuleColors;

import java.util.Collections;

import okio.ByteString;

/**
 * A GraphQL query operation.
 */
public final class PremiumMemberInfoQuery implements Query<PremiumMemberInfoQuery.PremiumMemberInfoData, PremiumMemberInfoQuery.PremiumMemberInfoData, Operation.Variables> {
  /**
   * Holds the operation text with the ModuleColors and Color fragment definitions written out,
   * since the server sees only this text; dropping one of them would leave its spread undefined.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query premiumMemberInfo {\n" +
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
   * A single anonymous instance shared by every PremiumMemberInfoQuery; name() returns it.
   */
  public static final OperationName operationName = new OperationName() {
    @Override public String name() {
      return "premiumMemberInfo";
    }
  };

  /**
   * The query takes no variables, so this is always the shared empty set.
   */
  public final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public PremiumMemberInfoQuery() {
  }

  /**
   * Both shorter composeRequestBody overloads end here, with autoPersistQueries false and
   * withQueryDocument true.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // A fixed constant; it is not computed from queryDocument at run time.
    return "8cf0a47266cdbc335fcba417d4d55a41c06e61a33bd5b6fef9fe8991b69181df";
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  /**
   * The raw and the wrapped result types are the same, so the data is returned unchanged.
   */
  @Override
  public PremiumMemberInfoData wrapData(PremiumMemberInfoData data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PremiumMemberInfoData> responseFieldMapper() {
    // Each call builds a new mapper chain down to the ModuleColors mapper.
    return new PremiumMemberInfoData.PremiumMemberInfoDataMapper();
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public com.apollographql.apollo.api.Response<PremiumMemberInfoQuery.PremiumMemberInfoData> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<PremiumMemberInfoQuery.PremiumMemberInfoData> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    // Wraps the bytes in a new Buffer so that every parse overload ends in the BufferedSource
    // version above.
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<PremiumMemberInfoQuery.PremiumMemberInfoData> parse(okio.BufferedSource source) throws java.io.IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public com.apollographql.apollo.api.Response<PremiumMemberInfoQuery.PremiumMemberInfoData> parse(okio.ByteString byteString) throws java.io.IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default request form: no automatic persisted query, with the document text included.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public okio.ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is nothing to configure because the query has no variables.
   */
  public static final class Builder {
    public PremiumMemberInfoQuery build() {
      return new PremiumMemberInfoQuery();
    }
  }

  /**
   * The colors object inside MemberInformation: its __typename plus the ModuleColors fragment data
   * read from the same JSON object.
   */
  public static class Colors2 {
    /**
     * This class reads and writes only fields[0].
     */
    public static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final ColorsFragments fragments;

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    public Colors2(String typename, ColorsFragments fragments) {
      // Both values are required; a null throws with the given message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ColorsFragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The fragment's fields are merged into the same object as __typename, not nested under
          // a key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text uses the label Colors rather than the class name, so log output shows
        // Colors{...}.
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
        // No null checks are needed, because the constructor guarantees that both fields are
        // non-null.
        return this.typename.equals(that.typename)
             && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example of the step: h starts at 1, becomes 1000003, is xored with the typename hash,
      // multiplied by 1000003 again, then xored with the fragments hash.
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
      public Colors2 map(ResponseReader reader) {
        // Both reads share the reader because the fragment's fields sit beside __typename in the
        // same object.
        final String __typename = reader.readString(fields[0]);
        final ColorsFragments fragments = colorsFragmentsMapper.map(reader);
        return new Colors2(__typename, fragments);
      }
    }

    /**
     * Holds the ModuleColors fragment parsed for one colors object.
     */
    public static class ColorsFragments {
      public final ModuleColors moduleColors;

      public transient volatile String cachedString;

      public transient volatile int cachedHash;

      public transient volatile boolean hashComputed;

      public ColorsFragments(ModuleColors moduleColors) {
        this.moduleColors = Utils.checkNotNull(moduleColors, "moduleColors == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's fields into the current object.
            writer.writeFragment(moduleColors.marshaller());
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
        /**
         * The descriptor handed to readFragment, with an empty condition list.
         */
        public static final ResponseField[] fields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final ModuleColors.Mapper moduleColorsMapper = new ModuleColors.Mapper();

        @Override
        public ColorsFragments map(ResponseReader reader) {
          final ModuleColors moduleColors;
          // A null result here makes the ColorsFragments constructor throw.
          moduleColors = reader.readFragment(fields[0], new ResponseReader.ObjectReader<ModuleColors>() {
            @Override
            public ModuleColors read(ResponseReader reader) {
              return moduleColorsMapper.map(reader);
            }
          });
          return new ColorsFragments(moduleColors);
        }
      }
    }
  }

  /**
   * The memberInformation object: its type name, the premium flag, the message and the nested
   * colors.
   */
  public static class MemberInformation {
    /**
     * The marshaller and the mapper both address these entries by index 0 to 3, so reordering this
     * array breaks both. All four entries are declared non-optional.
     */
    public static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("isPremium", "isPremium", null, false, Collections.emptyList()),
        ResponseField.forString("premiumMessage", "premiumMessage", null, false, Collections.emptyList()),
        ResponseField.forObject("colors", "colors", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * A primitive, so it cannot be null; it is compared with == in equals.
     */
    public final boolean isPremium;

    public final String premiumMessage;

    public final Colors2 colors;

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    public MemberInformation(String typename, boolean isPremium, String premiumMessage,
        Colors2 colors) {
      // The type name, message and colors are required; the flag needs no check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isPremium = isPremium;
      this.premiumMessage = Utils.checkNotNull(premiumMessage, "premiumMessage == null");
      this.colors = Utils.checkNotNull(colors, "colors == null");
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
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeBoolean(fields[1], isPremium);
          writer.writeString(fields[2], premiumMessage);
          // Unlike a fragment, colors is written as a nested object under its own key.
          writer.writeObject(fields[3], colors.marshaller());
        }
      };
    }

    public String getPremiumMessage() {
      return this.premiumMessage;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // Built once from all four fields and reused after that.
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
        // The string and object fields use equals directly, which is safe because the constructor
        // has already rejected nulls.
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the premium flag changes the
        // hash.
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
      public MemberInformation map(ResponseReader reader) {
        // The fields are read in the same order as the fields array.
        final String __typename = reader.readString(fields[0]);
        final boolean isPremium = reader.readBoolean(fields[1]);
        final String premiumMessage = reader.readString(fields[2]);
        // The colors object is read as a nested object and handed to colorsMapper.
        final Colors2 colors = reader.readObject(fields[3], new ResponseReader.ObjectReader<Colors2>() {
          @Override
          public Colors2 read(ResponseReader reader) {
            return colorsMapper.map(reader);
          }
        });
        // The constructor throws here if the message or colors came back null.
        return new MemberInformation(__typename, isPremium, premiumMessage, colors);
      }
    }
  }

  /**
   * The root of the response, holding the single optional memberInformation object.
   */
  public static class PremiumMemberInfoData implements Operation.Data {
    /**
     * The true flag marks memberInformation as optional, so it may be null in the response.
     */
    public static final ResponseField[] fields = {
        ResponseField.forObject("memberInformation", "memberInformation", null, true, Collections.emptyList())
    };

    public final MemberInformation memberInformation;

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    public PremiumMemberInfoData(MemberInformation memberInformation) {
      // This is not checked, so a null member is accepted.
      this.memberInformation = memberInformation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when memberInformation is absent instead of calling a marshaller on null.
          writer.writeObject(fields[0], memberInformation != null ? memberInformation.marshaller() : null);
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
        // A null-safe comparison: two instances that both have null memberInformation are equal.
        return ((this.memberInformation == null) ? (that.memberInformation == null) : this.memberInformation.equals(that.memberInformation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        // Example: with memberInformation null, h = 1 * 1000003 ^ 0 = 1000003.
        h ^= (memberInformation == null) ? 0 : memberInformation.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class PremiumMemberInfoDataMapper implements ResponseFieldMapper<PremiumMemberInfoData> {
      /**
       * Created once with this mapper and reused on every call to map.
       */
      public final MemberInformation.MemberInformationMapper memberInformationMapper = new MemberInformation.MemberInformationMapper();

      @Override
      public PremiumMemberInfoData map(ResponseReader reader) {
        // readObject runs the ObjectReader for the nested object and passes the result into the
        // constructor below.
        final MemberInformation memberInformation = reader.readObject(fields[0], new ResponseReader.ObjectReader<MemberInformation>() {
          @Override
          public MemberInformation read(ResponseReader reader) {
            return memberInformationMapper.map(reader);
          }
        });
        return new PremiumMemberInfoData(memberInformation);
      }
    }
  }
}
