/*
 * Holds an immutable model of a GraphQL fragment with a required __typename, an optional integer
 * size and an optional url string. Mapper reads the values by position, using readInt for size,
 * and marshaller() writes them back in the same order. equals, hashCode and toString all work by
 * value, and the last two are cached on first use.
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

public class Image implements GraphqlFragment {
    /**
     * Index 1 is declared with forInt to match the readInt and writeInt calls that use it; the
     * other entries are strings, and only __typename is required.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("size", "size", null, true, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList())};
    /**
     * Boxed so that an absent size can be held as null, which is distinct from 0.
     */
    public final Integer size;
    public transient volatile String stringCache;
    public final String typename;
    public final String url;
    public transient volatile int hashCodeCache;
    public transient volatile boolean hashCodeComputed;

    public static final class Mapper implements ResponseFieldMapper<Image> {
        @Override
        public Image map(ResponseReader responseReader) {
            return new Image(responseReader.readString(FIELDS[0]), responseReader.readInt(FIELDS[1]), responseReader.readString(FIELDS[2]));
        }
    }

    public Image(String typename, Integer size, String url) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.size = size;
        this.url = url;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter responseWriter) {
                responseWriter.writeString(Image.FIELDS[0], Image.this.typename);
                responseWriter.writeInt(Image.FIELDS[1], Image.this.size);
                responseWriter.writeString(Image.FIELDS[2], Image.this.url);
            }
        };
    }

    public Integer getSize() {
        return this.size;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Image)) {
            return false;
        }
        Image image = (Image) obj;
        // size is compared with Integer.equals rather than ==, so two separately boxed equal
        // values still match; two nulls also match.
        if (!(this.typename.equals(image.typename) && (this.size != null ? this.size.equals(image.size) : image.size == null) && (this.url != null ? this.url.equals(image.url) : image.url == null))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int urlHash = 0;
        if (!this.hashCodeComputed) {
            // Integer.hashCode is the int value itself, so with size 5 and url null the result is
            // ((1000003 * (typename hash ^ 1000003)) ^ 5) * 1000003, wrapping in 32 bits.
            int hashCode = ((1000003 * (this.typename.hashCode() ^ 1000003)) ^ (this.size == null ? 0 : this.size.hashCode())) * 1000003;
            if (this.url != null) {
                urlHash = this.url.hashCode();
            }
            this.hashCodeCache = urlHash ^ hashCode;
            this.hashCodeComputed = true;
        }
        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        if (this.stringCache == null) {
            // Built once, on the first call; a null size or url prints as null.
            this.stringCache = "Image{__typename=" + this.typename + ", size=" + this.size + ", url=" + this.url + "}";
        }
        return this.stringCache;
    }
}
