/*
 * Turns a GraphQL response object into one of two immutable banner shapes and can write either
 * shape back out. The outer Mapper asks the reader for the ProductBannerV2 type-conditioned
 * fragment. When that yields an object, AsProductBannerV2.Mapper reads thirteen fields and hands
 * the nested image and redirect objects to Image.Mapper and Redirect.Mapper. Any other type falls
 * back to AsBanner, which holds only __typename. Each model's marshaller writes fields through a
 * ResponseWriter at the same FIELDS positions its mapper reads, so array order and index use must
 * stay in step. Every model caches toString and hashCode on first call.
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

/**
 * Only marshaller() is declared beyond GraphqlFragment. Callers get an AsProductBannerV2 or an
 * AsBanner from Mapper.map and must test with instanceof to reach the product fields.
 */
public interface ProductBannerV2 extends GraphqlFragment {
  ResponseFieldMarshaller marshaller();

  final class Mapper implements ResponseFieldMapper<ProductBannerV2> {
    /**
     * The single fragment field has a type condition that lists only ProductBannerV2. With
     * Apollo's reader, the fragment is built only when the response's __typename is in that list;
     * otherwise readFragment returns null, and map checks for that null.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
        ResponseField.Condition.typeCondition(new String[] {"ProductBannerV2"})
      })),
    };

    /**
     * Both sub-mappers are created once per outer Mapper and reused on every map call. Neither
     * holds per-call state: AsBanner.Mapper has no fields, and AsProductBannerV2.Mapper holds only
     * its own sub-mappers.
     */
    public final AsProductBannerV2.Mapper asProductBannerV2Mapper = new AsProductBannerV2.Mapper();

    public final AsBanner.Mapper asBannerMapper = new AsBanner.Mapper();

    // Uses the full product banner when the type condition matches, otherwise the plain banner.
    @Override
    public ProductBannerV2 map(ResponseReader reader) {
      // The fragment reader passes the current object's reader to the nested mapper. The product
      // fields are therefore read from this same object, not from a child object.
      AsProductBannerV2 asProductBannerV2 = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsProductBannerV2>(){
        @Override
        public AsProductBannerV2 read(ResponseReader reader) {
          return asProductBannerV2Mapper.map(reader);
        }
      });
      if (asProductBannerV2 != null) {
        return asProductBannerV2;
      }
      // The fallback reads nothing but __typename. For example, a response with __typename
      // "Banner" becomes AsBanner("Banner"), and every other field in it is dropped.
      AsBanner asBanner = asBannerMapper.map(reader);
      return asBanner;
    }
  }

  class AsProductBannerV2 implements ProductBannerV2 {
    /**
     * Positions in this array are shared by marshal and Mapper.map, for example index 4 for image,
     * 7 for price, 9 for redirect and 10 for retailPrice. The casts to CustomTypeField at 7 and 10
     * only work while those entries stay forCustomType. The boolean argument marks a field
     * optional; it is true only for image and name, the two fields the constructor leaves
     * unchecked.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forInt("businessUnit", "businessUnit", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forInt("discount", "discount", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forString("operationCode", "operationCode", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forInt("operationId", "operationId", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forCustomType("price", "price", null, false, CustomType.DECIMAL, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forObject("redirect", "redirect", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forCustomType("retailPrice", "retailPrice", null, false, CustomType.DECIMAL, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forInt("saleSectorId", "saleSectorId", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forInt("saleSubSectorId", "saleSubSectorId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String operationCode;

    public final Double price;

    public final Redirect redirect;

    public final Double retailPrice;

    public final int businessUnit;

    public final int discount;

    public final int id;

    public final int operationId;

    public final int saleSectorId;

    public final int saleSubSectorId;

    public final Image image;

    public final String name;

    /**
     * These three fields are lazy caches. Being transient, they are left out of Java
     * serialization; being volatile, a value one thread writes is visible to the others.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow FIELDS order, and the mapper calls this constructor positionally. Swapping
     * two int parameters would still compile but would silently exchange their values.
     * checkNotNull throws NullPointerException with the given message for __typename,
     * operationCode, price, redirect and retailPrice. image and name may be null.
     */
    public AsProductBannerV2(String __typename, int businessUnit, int discount, int id,
        Image image, String operationCode, int operationId,
        Double price, String name, Redirect redirect,
        Double retailPrice, int saleSectorId, int saleSubSectorId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.businessUnit = businessUnit;
      this.discount = discount;
      this.id = id;
      this.image = image;
      this.operationCode = Utils.checkNotNull(operationCode, "operationCode == null");
      this.operationId = operationId;
      this.price = Utils.checkNotNull(price, "price == null");
      this.name = name;
      this.redirect = Utils.checkNotNull(redirect, "redirect == null");
      this.retailPrice = Utils.checkNotNull(retailPrice, "retailPrice == null");
      this.saleSectorId = saleSectorId;
      this.saleSubSectorId = saleSubSectorId;
    }

    public int businessUnit() {
      return this.businessUnit;
    }

    public int discount() {
      return this.discount;
    }

    public int id() {
      return this.id;
    }

    public Image image() {
      return this.image;
    }

    public String operationCode() {
      return this.operationCode;
    }

    public int operationId() {
      return this.operationId;
    }

    public Double price() {
      return this.price;
    }

    public String name() {
      return this.name;
    }

    public Redirect redirect() {
      return this.redirect;
    }

    public Double retailPrice() {
      return this.retailPrice;
    }

    public int saleSectorId() {
      return this.saleSectorId;
    }

    public int saleSubSectorId() {
      return this.saleSubSectorId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], businessUnit);
          writer.writeInt(FIELDS[2], discount);
          writer.writeInt(FIELDS[3], id);
          // image is optional, so a null image is written as a null object rather than calling
          // marshaller() on it. redirect needs no such guard because the constructor already
          // rejected null.
          writer.writeObject(FIELDS[4], image != null ? image.marshaller() : null);
          writer.writeString(FIELDS[5], operationCode);
          writer.writeInt(FIELDS[6], operationId);
          // price goes out through writeCustom, so it is encoded by the adapter registered for
          // CustomType.DECIMAL.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[7], price);
          writer.writeString(FIELDS[8], name);
          writer.writeObject(FIELDS[9], redirect.marshaller());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[10], retailPrice);
          writer.writeInt(FIELDS[11], saleSectorId);
          writer.writeInt(FIELDS[12], saleSubSectorId);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and then reused. It cannot go stale because every
      // field is final. Two threads racing here may each build it, but both produce the same text.
      if ($toString == null) {
        $toString = "AsProductBannerV2{"
          + "__typename=" + __typename + ", "
          + "businessUnit=" + businessUnit + ", "
          + "discount=" + discount + ", "
          + "id=" + id + ", "
          + "image=" + image + ", "
          + "operationCode=" + operationCode + ", "
          + "operationId=" + operationId + ", "
          + "price=" + price + ", "
          + "name=" + name + ", "
          + "redirect=" + redirect + ", "
          + "retailPrice=" + retailPrice + ", "
          + "saleSectorId=" + saleSectorId + ", "
          + "saleSubSectorId=" + saleSubSectorId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsProductBannerV2) {
        AsProductBannerV2 that = (AsProductBannerV2) o;
        // This compares exactly the fields that hashCode mixes, so equal objects get equal hashes.
        // Only image and name need the null-aware form, because the constructor guarantees the
        // rest are non-null. price and retailPrice use Double.equals, under which 0.0 and -0.0
        // differ and NaN equals NaN.
        return this.__typename.equals(that.__typename)
         && this.businessUnit == that.businessUnit
         && this.discount == that.discount
         && this.id == that.id
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && this.operationCode.equals(that.operationCode)
         && this.operationId == that.operationId
         && this.price.equals(that.price)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && this.redirect.equals(that.redirect)
         && this.retailPrice.equals(that.retailPrice)
         && this.saleSectorId == that.saleSectorId
         && this.saleSubSectorId == that.saleSubSectorId;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1, each field is mixed in by multiplying by 1000003 and XOR-ing the
        // field's hash, in FIELDS order, with int overflow simply wrapping. The int fields
        // contribute their own value, and a null image or name contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= businessUnit;
        h *= 1000003;
        h ^= discount;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= operationCode.hashCode();
        h *= 1000003;
        h ^= operationId;
        h *= 1000003;
        h ^= price.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= redirect.hashCode();
        h *= 1000003;
        h ^= retailPrice.hashCode();
        h *= 1000003;
        h ^= saleSectorId;
        h *= 1000003;
        h ^= saleSubSectorId;
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash. The reverse order could let a
        // thread return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsProductBannerV2> {
      public final Image.Mapper imageFieldMapper = new Image.Mapper();

      public final Redirect.Mapper redirectFieldMapper = new Redirect.Mapper();

      @Override
      public AsProductBannerV2 map(ResponseReader reader) {
        // Values are read in FIELDS order and passed positionally. readInt yields an Integer that
        // is unboxed into int, so a null int field throws NullPointerException here, before the
        // constructor runs.
        String __typename = reader.readString(FIELDS[0]);
        int businessUnit = reader.readInt(FIELDS[1]);
        int discount = reader.readInt(FIELDS[2]);
        int id = reader.readInt(FIELDS[3]);
        // Image.Mapper reads the nested image object through the reader that readObject supplies
        // for that child.
        Image image = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        String operationCode = reader.readString(FIELDS[5]);
        int operationId = reader.readInt(FIELDS[6]);
        // The cast needs the DECIMAL adapter to produce a Double; any other result type throws
        // ClassCastException here. retailPrice below follows the same rule.
        Double price = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[7]);
        String name = reader.readString(FIELDS[8]);
        Redirect redirect = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<Redirect>() {
          @Override
          public Redirect read(ResponseReader reader) {
            return redirectFieldMapper.map(reader);
          }
        });
        Double retailPrice = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[10]);
        int saleSectorId = reader.readInt(FIELDS[11]);
        int saleSubSectorId = reader.readInt(FIELDS[12]);
        return new AsProductBannerV2(__typename, businessUnit, discount, id, image, operationCode, operationId, price, name, redirect, retailPrice, saleSectorId, saleSubSectorId);
      }
    }
  }

  /**
   * AsBanner is the fallback shape for a response that is not a ProductBannerV2. It keeps only
   * __typename, so marshalling it writes that one field.
   */
  class AsBanner implements ProductBannerV2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public AsBanner(String __typename) {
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
    public String toString() {
      if ($toString == null) {
        $toString = "AsBanner{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsBanner) {
        AsBanner that = (AsBanner) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with __typename "A", whose String hash is 65, this gives 1 * 1000003 =
        // 1000003, then 1000003 ^ 65 = 999938.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsBanner> {
      @Override
      public AsBanner map(ResponseReader reader) {
        // This reads __typename from the same object the outer Mapper was reading, and no type
        // condition is checked here.
        String __typename = reader.readString(FIELDS[0]);
        return new AsBanner(__typename);
      }
    }
  }

  /**
   * Wraps the nested redirect object. Its content is held in Fragments as the separate top-level
   * com.garrinia.navigation.fragment.Redirect type. That type shares this class's simple name,
   * which is why Fragments refers to it by its fully qualified name.
   */
  class Redirect {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final Redirect.Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Redirect(String __typename, Redirect.Fragments fragments) {
      // Both values are required. A missing __typename or fragment throws NullPointerException
      // with the given message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Redirect.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The fragment's fields go into the same writer right after __typename. They therefore
          // land on this redirect object, not in a child object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Redirect{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Redirect) {
        Redirect that = (Redirect) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class Mapper implements ResponseFieldMapper<Redirect> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Redirect map(ResponseReader reader) {
        // Only the first FIELDS entry is used for __typename.
        String __typename = reader.readString(FIELDS[0]);
        // Fragments.Mapper reads from the same reader, so __typename and the fragment's fields
        // come from one response object.
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Redirect(__typename, fragments);
      }
    }

    /**
     * Fragments holds exactly one non-null Redirect fragment. equals and hashCode defer entirely
     * to that fragment.
     */
    public static class Fragments {
      public final com.garrinia.navigation.fragment.Redirect redirect;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(com.garrinia.navigation.fragment.Redirect redirect) {
        this.redirect = Utils.checkNotNull(redirect, "redirect == null");
      }

      public com.garrinia.navigation.fragment.Redirect redirect() {
        return this.redirect;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the object currently being
            // written, rather than nesting them under a key.
            writer.writeFragment(redirect.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "redirect=" + redirect
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.redirect.equals(that.redirect);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= redirect.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This fragment field has an empty condition list, so nothing here filters the redirect by
         * __typename, unlike the outer ProductBannerV2 fragment.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final com.garrinia.navigation.fragment.Redirect.Mapper redirectFieldMapper = new com.garrinia.navigation.fragment.Redirect.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If the reader returned null here, the Fragments constructor would throw
          // NullPointerException. A redirect with no readable fragment therefore fails the whole
          // AsProductBannerV2 mapping.
          com.garrinia.navigation.fragment.Redirect redirect = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.Redirect>() {
            @Override
            public com.garrinia.navigation.fragment.Redirect read(ResponseReader reader) {
              return redirectFieldMapper.map(reader);
            }
          });
          return new Fragments(redirect);
        }
      }
    }
  }

  /**
   * Image models the optional image object. url may be null; in that case it is written as null,
   * printed as "null" by toString, and hashed as 0.
   */
  class Image {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String __typename;

    public final String url;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String url) {
      // Only __typename is required here, matching the optional flag on url in FIELDS.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // url is compared null-aware because it is the only nullable field. Two images with the
        // same __typename and both urls null are equal.
        return this.__typename.equals(that.__typename)
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null url contributes 0, so it hashes the same as a url whose String hash happens to be
        // 0. equals still tells these apart.
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // Fields are read in FIELDS order, and url may come back null, which the constructor
        // accepts.
        String __typename = reader.readString(FIELDS[0]);
        String url = reader.readString(FIELDS[1]);
        return new Image(__typename, url);
      }
    }
  }
}
