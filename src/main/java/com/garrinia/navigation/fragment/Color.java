/*
 * Holds an immutable model of a GraphQL fragment with a required __typename and optional text and
 * background strings. Mapper reads it and marshaller() writes it back, both in the same FIELDS
 * order. Equality is by value, and the hash code and string form are computed once and cached in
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

import java.util.Collections;

public class Color implements GraphqlFragment {
    /**
     * Index positions 0 to 2 tie each entry to the constructor argument and writer call at the
     * same position; only __typename is marked required.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("text", "text", null, true, Collections.emptyList()), ResponseField.forString("background", "background", null, true, Collections.emptyList())};
    public final String background;
    public transient volatile String stringCache;
    public final String text;
    public final String typename;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;

    public static final class Mapper implements ResponseFieldMapper<Color> {
        @Override
        public Color map(ResponseReader responseReader) {
            return new Color(responseReader.readString(FIELDS[0]), responseReader.readString(FIELDS[1]), responseReader.readString(FIELDS[2]));
        }
    }

    /**
     * textColor is stored in text and backgroundColor in background; a null typename is rejected,
     * while the other two may be null.
     */
    public Color(String typename, String textColor, String backgroundColor) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.text = textColor;
        this.background = backgroundColor;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter responseWriter) {
                responseWriter.writeString(Color.FIELDS[0], Color.this.typename);
                responseWriter.writeString(Color.FIELDS[1], Color.this.text);
                responseWriter.writeString(Color.FIELDS[2], Color.this.background);
            }
        };
    }

    public String getBackground() {
        return this.background;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Color)) {
            return false;
        }
        Color color = (Color) obj;
        // Two nulls count as equal for text and background; typename needs no null check because
        // the constructor forbids null.
        if (!(this.typename.equals(color.typename) && (this.text != null ? this.text.equals(color.text) : color.text == null) && (this.background != null ? this.background.equals(color.background) : color.background == null))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int backgroundHash = 0;
        if (!this.hashCodeComputed) {
            // For example, with background null the final result is ((1000003 * (typename hash ^
            // 1000003)) ^ text hash) * 1000003, because XOR with 0 leaves it unchanged; the
            // multiplication wraps in 32 bits.
            int hashCode = ((1000003 * (this.typename.hashCode() ^ 1000003)) ^ (this.text == null ? 0 : this.text.hashCode())) * 1000003;
            if (this.background != null) {
                backgroundHash = this.background.hashCode();
            }
            this.hashCodeCache = backgroundHash ^ hashCode;
            // Set after hashCodeCache so the volatile write publishes the cached value; racing
            // callers compute the same number anyway.
            this.hashCodeComputed = true;
        }
        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        if (this.stringCache == null) {
            // A null text or background appears as the word null in the cached string.
            this.stringCache = "Color{__typename=" + this.typename + ", text=" + this.text + ", background=" + this.background + "}";
        }
        return this.stringCache;
    }
}
