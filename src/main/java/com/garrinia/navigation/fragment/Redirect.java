/*
 * Defines an immutable value type for a GraphQL object with a required `__typename` and optional
 * `text` and `link` strings. `Mapper` reads the three strings in field-array order. `marshaller()`
 * writes them back in that same order. `equals`, `hashCode` and `toString` cover all three fields,
 * and the last two cache their results in transient volatile fields.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class Redirect implements GraphqlFragment {
    /**
     * The indexes 0, 1, 2 are used by both the Mapper and the marshaller. Only `__typename` has
     * the optional flag false.
     */
    public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("text", "text", null, true, Collections.emptyList()), ResponseField.forString("link", "link", null, true, Collections.emptyList())};
    public final String __typename;
    public final String link;
    public final String text;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;
    public transient volatile String $toString;

    public static final class Mapper implements ResponseFieldMapper<Redirect> {
        @Override
        public Redirect map(ResponseReader responseReader) {
            ResponseField[] fields = Redirect.$responseFields;
            // The strings are read in index order: `__typename`, `text`, `link`.
            return new Redirect(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]));
        }
    }

    /**
     * Only `__typename` is checked; a null `text` or `link` is stored and later written back as
     * null.
     */
    public Redirect(String __typename, String text, String link) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.text = text;
        this.link = link;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter responseWriter) {
                // Each string is written in the same order the Mapper read it.
                ResponseField[] fields = Redirect.$responseFields;
                responseWriter.writeString(fields[0], Redirect.this.__typename);
                responseWriter.writeString(fields[1], Redirect.this.text);
                responseWriter.writeString(fields[2], Redirect.this.link);
            }
        };
    }

    public String get__typename() {
        return this.__typename;
    }

    public String getLink() {
        return this.link;
    }

    public String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Redirect) {
            Redirect redirect2 = (Redirect) obj;
            // After `__typename` matches, `text` and then `link` must each be both null or equal.
            if (this.__typename.equals(redirect2.__typename)) {
                String text = this.text;
                if (text == null) {
                    if (redirect2.text != null) {
                        return false;
                    }
                } else if (!text.equals(redirect2.text)) {
                    return false;
                }
                String link = this.link;
                String otherLink = redirect2.link;
                if (link == null) {
                    if (otherLink != null) {
                        return false;
                    }
                } else if (!link.equals(otherLink)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // A null `text` or `link` adds 0. So `text` null with `link` "a" and `text` "" with
            // `link` "a" hash alike, since "".hashCode() is 0, yet they are unequal.
            int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
            String text = this.text;
            int hashCode2 = (hashCode ^ (text == null ? 0 : text.hashCode())) * 1000003;
            String link = this.link;
            this.$hashCode = hashCode2 ^ (link == null ? 0 : link.hashCode());
            // The flag is set after the hash is stored, so any thread that sees the flag reads a
            // finished value.
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public String toString() {
        if (this.$toString == null) {
            // Built once; a null field appears as the word "null".
            this.$toString = "Redirect{__typename=" + this.__typename + ", text=" + this.text + ", link=" + this.link + "}";
        }
        return this.$toString;
    }
}
