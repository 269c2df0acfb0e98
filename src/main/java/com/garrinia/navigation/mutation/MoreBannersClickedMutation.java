/*
 * Describes one GraphQL mutation for the Apollo client. It holds the minified mutation text, the
 * single input variable, and the code that turns a JSON reply into a Data object and back. A
 * caller builds the mutation through the constructor or the Builder, and both refuse a null input.
 * The caller then uses variables() and composeRequestBody() to send the request, and hands the
 * reply to parse(), which runs Data.DataMapper over the response reader. Data carries one nullable
 * Boolean result, and Variables exposes the input both as a name-to-value map and as a marshaller
 * that writes it as a JSON object.
 */
package com.garrinia.navigation.mutation;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.garrinia.navigation.type.HomeSectionInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class MoreBannersClickedMutation implements Mutation<MoreBannersClickedMutation.Data, MoreBannersClickedMutation.Data, MoreBannersClickedMutation.Variables> {
  /**
   * Minified once, when the class loads. The field has no sub-selection because it returns a plain
   * boolean, and the variable is declared non-null with "!", which is why the constructor rejects
   * null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation moreBannersClicked($moreBannersViewed: MoreBannersViewedInput!) {\n"
        + "  moreBannersClicked(moreBannersViewed: $moreBannersViewed)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "moreBannersClicked";
    }
  };

  private final MoreBannersClickedMutation.Variables variables;

  /**
   * The constructor and Builder.build are the only null guards for the input, because Variables
   * stores whatever it is given without checking.
   */
  public MoreBannersClickedMutation(HomeSectionInput moreBannersViewed) {
    Utils.checkNotNull(moreBannersViewed, "moreBannersViewed == null");
    variables = new MoreBannersClickedMutation.Variables(moreBannersViewed);
  }

  @Override
  public String operationId() {
    return "16965c8824128d0ed77825e87a13f971c8325c8ab5acb9dbed4d2c071f7b05c7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The operation's data type and its wrapped type are the same class, so the parsed Data is
   * returned unchanged.
   */
  @Override
  public MoreBannersClickedMutation.Data wrapData(MoreBannersClickedMutation.Data data) {
    return data;
  }

  @Override
  public MoreBannersClickedMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MoreBannersClickedMutation.Data> responseFieldMapper() {
    return new MoreBannersClickedMutation.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here: ByteString input is first copied into an okio Buffer, and the
   * one-argument forms supply ScalarTypeAdapters.DEFAULT. The parser drives responseFieldMapper()
   * over the reply.
   */
  @Override
  public com.apollographql.apollo.api.Response<MoreBannersClickedMutation.Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<MoreBannersClickedMutation.Data> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<MoreBannersClickedMutation.Data> parse(okio.BufferedSource source) throws java.io.IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public com.apollographql.apollo.api.Response<MoreBannersClickedMutation.Data> parse(okio.ByteString byteString) throws java.io.IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The defaults are autoPersist false and withQueryDocument true, so the body carries the full
   * query text rather than relying on a stored copy.
   */
  @Override
  public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public okio.ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HomeSectionInput moreBannersViewed;

    public Builder() {
    }

    /**
     * The setter accepts null; the check is made only when build() runs.
     */
    public Builder setMoreBannersViewed(HomeSectionInput moreBannersViewed) {
      this.moreBannersViewed = moreBannersViewed;
      return this;
    }

    public MoreBannersClickedMutation build() {
      Utils.checkNotNull(moreBannersViewed, "moreBannersViewed == null");
      return new MoreBannersClickedMutation(moreBannersViewed);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field argument moreBannersViewed to a variable reference by name,
     * so the actual value comes from Variables.valueMap when the request is written. The true flag
     * marks the field optional, which matches the nullable Boolean it is read into.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forBoolean("moreBannersClicked", "moreBannersClicked",
          new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
            .put("moreBannersViewed", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "moreBannersViewed").build())
            .build(), true, Collections.emptyList())
    };

    final Boolean moreBannersClicked;

    /**
     * Cached on first toString call; a race only makes two threads build the same string, since
     * the field it reads is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean moreBannersClicked) {
      this.moreBannersClicked = moreBannersClicked;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(FIELDS[0], moreBannersClicked);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "moreBannersClicked=" + moreBannersClicked
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.moreBannersClicked == null) ? (that.moreBannersClicked == null) : this.moreBannersClicked.equals(that.moreBannersClicked));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is written before the volatile flag, so any thread that sees the flag set also
      // sees the hash. Worked example: for Boolean.TRUE (hash 1231), h = 1000003 ^ 1231 = 1001100;
      // for null, h stays 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (moreBannersClicked == null) ? 0 : moreBannersClicked.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<MoreBannersClickedMutation.Data> {
      @Override
      public MoreBannersClickedMutation.Data map(ResponseReader reader) {
        // The reply field is optional, so a missing or null value passes through as a null Boolean
        // instead of failing.
        Boolean moreBannersClicked = reader.readBoolean(FIELDS[0]);
        return new MoreBannersClickedMutation.Data(moreBannersClicked);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final HomeSectionInput moreBannersViewed;

    /**
     * Insertion-ordered and never changed after the constructor; valueMap() hands out a read-only
     * view, so callers cannot alter the variable.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(HomeSectionInput moreBannersViewed) {
      this.moreBannersViewed = moreBannersViewed;
      this.valueMap.put("moreBannersViewed", moreBannersViewed);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input object serialises itself through its own marshaller, written as a nested
          // JSON object under the variable name.
          writer.writeObject("moreBannersViewed", moreBannersViewed.marshaller());
        }
      };
    }
  }
}
