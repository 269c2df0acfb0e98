/*
 * Turns a GraphQL fragment in an Apollo response into one of two Java shapes: a full campaign
 * banner, or a bare banner that carries only its __typename. Either shape can be written back
 * through a ResponseWriter. Reading starts at the top-level Mapper, which tries the
 * type-conditioned fragment and passes the reader down to per-type mappers for the nested image,
 * redirect, filter and count-down objects. Each value class keeps a static FIELDS array whose
 * positions its marshaller and its mapper share, so reading and writing walk the same fields in
 * the same order. The value objects cannot change after construction, except for their lazily
 * cached toString and hashCode results.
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
import java.util.Date;
import java.util.List;

/**
 * Common type for both shapes a response can take. Callers get one from Mapper.map and can
 * serialize it back with marshaller() without knowing which implementation they hold. Types nested
 * in an interface are implicitly public and static, so each mapper can be created without an
 * enclosing instance.
 */
public interface CampaignBanner extends GraphqlFragment {
  ResponseFieldMarshaller marshaller();

  /**
   * Full shape, produced only when the response object passes the CampaignBanner type condition.
   * Every field except __typename may be null.
   */
  class AsCampaignBanner implements CampaignBanner {
    /**
     * Index order matters here. The marshaller writes FIELDS[0] through FIELDS[9] and the mapper
     * reads them by the same indices, so inserting or reordering an entry means shifting every
     * index that uses it. Only __typename is declared non-optional (the false flag); the other
     * nine are optional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList()),
        ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
        ResponseField.forString("placeholder", "placeholder", null, true, Collections.emptyList()),
        ResponseField.forObject("redirect", "redirect", null, true, Collections.emptyList()),
        ResponseField.forString("operationCode", "operationCode", null, true, Collections.emptyList()),
        ResponseField.forObject("filter", "filter", null, true, Collections.emptyList()),
        ResponseField.forInt("businessUnit", "businessUnit", null, true, Collections.emptyList()),
        ResponseField.forObject("countDown", "countDown", null, true, Collections.emptyList())
    };

    /**
     * Type name read from the response. It is the only field of this class that can never be null.
     */
    public final String __typename;

    public final Integer id;

    public final String name;

    public final Image image;

    public final String placeholder;

    public final Redirect2 redirect;

    public final String operationCode;

    public final Filter2 filter;

    public final Integer businessUnit;

    public final CountDown countDown;

    /**
     * Cache for toString. The cache fields are transient, so Java serialization leaves them out,
     * and volatile, so a value cached by one thread is seen by others. All data fields are final,
     * so two threads racing to fill a cache compute the same result, and whichever write lands
     * last stores an identical value.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    /**
     * The flag is kept separate from $hashCode instead of testing it for zero. That way a hash
     * that really is 0 is still cached and not recomputed on every call.
     */
    public transient volatile boolean $hashCodeMemoized;

    public AsCampaignBanner(String __typename, Integer id, String name,
        Image image, String placeholder, Redirect2 redirect,
        String operationCode, Filter2 filter, Integer businessUnit,
        CountDown countDown) {
      // __typename is the only constructor argument that is checked, and a null here throws at
      // construction. That check lets equals and hashCode call methods on it without null guards.
      // The other nine arguments are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.image = image;
      this.placeholder = placeholder;
      this.redirect = redirect;
      this.operationCode = operationCode;
      this.filter = filter;
      this.businessUnit = businessUnit;
      this.countDown = countDown;
    }

    public Integer id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public Image image() {
      return this.image;
    }

    public String placeholder() {
      return this.placeholder;
    }

    public Redirect2 redirect() {
      return this.redirect;
    }

    public String operationCode() {
      return this.operationCode;
    }

    public Filter2 filter() {
      return this.filter;
    }

    public Integer businessUnit() {
      return this.businessUnit;
    }

    public CountDown countDown() {
      return this.countDown;
    }

    /**
     * Returns a new marshaller on every call. It reads this instance's final fields, so it can be
     * kept and run more than once with identical output.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // Nested objects are written through their own marshallers. A null child is passed on as
          // a null marshaller, so the call never dereferences a missing image.
          writer.writeObject(FIELDS[3], image != null ? image.marshaller() : null);
          writer.writeString(FIELDS[4], placeholder);
          writer.writeObject(FIELDS[5], redirect != null ? redirect.marshaller() : null);
          writer.writeString(FIELDS[6], operationCode);
          writer.writeObject(FIELDS[7], filter != null ? filter.marshaller() : null);
          writer.writeInt(FIELDS[8], businessUnit);
          writer.writeObject(FIELDS[9], countDown != null ? countDown.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on the first call; later calls return the cached string. Nested values add
      // their own toString results, which are cached the same way.
      if ($toString == null) {
        $toString = "AsCampaignBanner{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "image=" + image + ", "
          + "placeholder=" + placeholder + ", "
          + "redirect=" + redirect + ", "
          + "operationCode=" + operationCode + ", "
          + "filter=" + filter + ", "
          + "businessUnit=" + businessUnit + ", "
          + "countDown=" + countDown
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCampaignBanner) {
        AsCampaignBanner that = (AsCampaignBanner) o;
        // __typename is compared without a null check because the constructor forbids null. Each
        // optional field matches when both sides are null or when its equals holds, so two banners
        // that differ only in which optional field is missing are unequal.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && (this.placeholder == null ? that.placeholder == null : this.placeholder.equals(that.placeholder))
         && (this.redirect == null ? that.redirect == null : this.redirect.equals(that.redirect))
         && (this.operationCode == null ? that.operationCode == null : this.operationCode.equals(that.operationCode))
         && (this.filter == null ? that.filter == null : this.filter.equals(that.filter))
         && (this.businessUnit == null ? that.businessUnit == null : this.businessUnit.equals(that.businessUnit))
         && (this.countDown == null ? that.countDown == null : this.countDown.equals(that.countDown));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in declaration order: multiply by 1000003, then XOR in the field's hash,
      // with null contributing 0. Worked with one field, as AsBanner does it: h = 1 times 1000003
      // gives 1000003, and XOR with "A".hashCode() = 65 gives 999938. Multiplication wraps
      // silently on int overflow, which only scrambles the bits further.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (placeholder == null) ? 0 : placeholder.hashCode();
        h *= 1000003;
        h ^= (redirect == null) ? 0 : redirect.hashCode();
        h *= 1000003;
        h ^= (operationCode == null) ? 0 : operationCode.hashCode();
        h *= 1000003;
        h ^= (filter == null) ? 0 : filter.hashCode();
        h *= 1000003;
        h ^= (businessUnit == null) ? 0 : businessUnit.hashCode();
        h *= 1000003;
        h ^= (countDown == null) ? 0 : countDown.hashCode();
        // The hash is stored before the flag is set. Both are volatile, so a thread that sees the
        // flag as true also sees the stored hash, never the initial 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one response object into an AsCampaignBanner. The four child mappers are fields, so
     * they are created once per Mapper and reused across map calls.
     */
    public static final class Mapper implements ResponseFieldMapper<AsCampaignBanner> {
      public final Image.Mapper imageFieldMapper = new Image.Mapper();

      public final Redirect2.Mapper redirect2FieldMapper = new Redirect2.Mapper();

      public final Filter2.Mapper filter2FieldMapper = new Filter2.Mapper();

      public final CountDown.Mapper countDownFieldMapper = new CountDown.Mapper();

      @Override
      public AsCampaignBanner map(ResponseReader reader) {
        // Reads go through FIELDS one by one, each at the same index the marshaller writes.
        final String __typename = reader.readString(FIELDS[0]);
        final Integer id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        // readObject hands this callback a reader scoped to the nested image object, and the
        // callback delegates to the Image mapper. Reading of the outer object then continues with
        // placeholder.
        final Image image = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final String placeholder = reader.readString(FIELDS[4]);
        final Redirect2 redirect = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Redirect2>() {
          @Override
          public Redirect2 read(ResponseReader reader) {
            return redirect2FieldMapper.map(reader);
          }
        });
        final String operationCode = reader.readString(FIELDS[6]);
        final Filter2 filter = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<Filter2>() {
          @Override
          public Filter2 read(ResponseReader reader) {
            return filter2FieldMapper.map(reader);
          }
        });
        final Integer businessUnit = reader.readInt(FIELDS[8]);
        final CountDown countDown = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<CountDown>() {
          @Override
          public CountDown read(ResponseReader reader) {
            return countDownFieldMapper.map(reader);
          }
        });
        // Nulls for optional fields go straight into the constructor, which rejects only a null
        // __typename.
        return new AsCampaignBanner(__typename, id, name, image, placeholder, redirect, operationCode, filter, businessUnit, countDown);
      }
    }
  }

  /**
   * Start and end instants plus a text for a countdown. Unlike AsCampaignBanner, every field here
   * is mandatory.
   */
  class CountDown {
    /**
     * beginDate and endDate are custom DATETIME scalars. How they convert to and from Java values
     * depends on the adapter registered for CustomType.DATETIME with the client.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("beginDate", "beginDate", null, false, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.forCustomType("endDate", "endDate", null, false, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.forString("text", "text", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Date beginDate;

    public final Date endDate;

    public final String text;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * All four arguments are checked. A response missing any of them therefore fails here with an
     * exception instead of producing a partial countdown.
     */
    public CountDown(String __typename, Date beginDate, Date endDate,
        String text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.beginDate = Utils.checkNotNull(beginDate, "beginDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.text = Utils.checkNotNull(text, "text == null");
    }

    public Date beginDate() {
      return this.beginDate;
    }

    public Date endDate() {
      return this.endDate;
    }

    public String text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. It holds only while
          // FIELDS[1] and FIELDS[2] stay declared through forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], beginDate);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], endDate);
          writer.writeString(FIELDS[3], text);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CountDown{"
          + "__typename=" + __typename + ", "
          + "beginDate=" + beginDate + ", "
          + "endDate=" + endDate + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CountDown) {
        CountDown that = (CountDown) o;
        // No null guards are needed because the constructor rejects null in every field.
        // Date.equals compares the millisecond instants.
        return this.__typename.equals(that.__typename)
         && this.beginDate.equals(that.beginDate)
         && this.endDate.equals(that.endDate)
         && this.text.equals(that.text);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= beginDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= text.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CountDown> {
      @Override
      public CountDown map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readCustomType returns Object, so the cast assumes the DATETIME adapter yields
        // java.util.Date. Any other type throws ClassCastException here, before the constructor is
        // reached.
        final Date beginDate = (Date) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Date endDate = (Date) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String text = reader.readString(FIELDS[3]);
        return new CountDown(__typename, beginDate, endDate, text);
      }
    }
  }

  /**
   * Optional category filter, given as a list of integers. Only __typename is required.
   */
  class Filter2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("categories", "categories", null, true, Collections.emptyList())
    };

    public final String __typename;

    /**
     * The list passed in is stored by reference. equals and hashCode use List equality, so order
     * and duplicates count: [1, 2] and [2, 1] are unequal.
     */
    public final List<Integer> categories;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Filter2(String __typename, List<Integer> categories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categories = categories;
    }

    public List<Integer> categories() {
      return this.categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // writeList receives the list together with this callback, which writes the elements in
          // list order.
          writer.writeList(FIELDS[1], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast to List<Integer>, so each element is written as an int.
              for (Integer item : (List<Integer>) items) {
                listItemWriter.writeInt(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Filter{"
          + "__typename=" + __typename + ", "
          + "categories=" + categories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Filter2) {
        Filter2 that = (Filter2) o;
        return this.__typename.equals(that.__typename)
         && (this.categories == null ? that.categories == null : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Filter2> {
      @Override
      public Filter2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each element is read through the callback as an int, so the list keeps the response's
        // order.
        final List<Integer> categories = reader.readList(FIELDS[1], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader reader) {
            return reader.readInt();
          }
        });
        return new Filter2(__typename, categories);
      }
    }
  }

  /**
   * Redirect object whose data sits in the Redirect fragment. The fragment's fields live in the
   * same response object as __typename, not under a nested key.
   */
  class Redirect2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String __typename;

    /**
     * Required wrapper. The constructor rejects null, so a Redirect2 always carries a parsed
     * fragment.
     */
    public final Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Redirect2(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Delegates to the wrapper, which writes the fragment's fields through writeFragment
          // into the same object right after __typename. This mirrors the order in which the
          // mapper reads them.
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
      if (o instanceof Redirect2) {
        Redirect2 that = (Redirect2) o;
        // Both fields are non-null by construction, so they are compared directly.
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the fragment spread into the redirect selection, here a single Redirect fragment.
     */
    public static class Fragments {
      public final com.garrinia.navigation.fragment.Redirect redirect2;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(com.garrinia.navigation.fragment.Redirect redirect2) {
        // Rejects null, so a fragment that could not be read also stops construction of the
        // enclosing Redirect2.
        this.redirect2 = Utils.checkNotNull(redirect2, "redirect == null");
      }

      public com.garrinia.navigation.fragment.Redirect redirect2() {
        return this.redirect2;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment takes the Redirect fragment's own marshaller, which decides what that
            // fragment writes.
            writer.writeFragment(redirect2.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "redirect=" + redirect2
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
          return this.redirect2.equals(that.redirect2);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= redirect2.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field at __typename with no type condition attached.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for every map call.
         */
        public final com.garrinia.navigation.fragment.Redirect.Mapper redirect2Mapper = new com.garrinia.navigation.fragment.Redirect.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the current reader to the callback, so the Redirect mapper reads
          // its fields from the same object as the enclosing redirect. A null result makes the
          // constructor below throw.
          final com.garrinia.navigation.fragment.Redirect redirect2 = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.Redirect>() {
            @Override
            public com.garrinia.navigation.fragment.Redirect read(ResponseReader reader) {
              return redirect2Mapper.map(reader);
            }
          });
          return new Fragments(redirect2);
        }
      }
    }

    /**
     * Reads __typename first and the fragment second, the same order the marshaller writes them.
     */
    public static final class Mapper implements ResponseFieldMapper<Redirect2> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Redirect2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The reader itself is passed on, so the fragment fields come from the current object; no
        // readObject step opens a nested one.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Redirect2(__typename, fragments);
      }
    }
  }

  /**
   * Fallback shape, used when the type condition fails. It carries only __typename, so marshalling
   * it writes that one field.
   */
  class AsBanner implements CampaignBanner {
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String __typename;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename makes construction throw, which keeps equals and hashCode free of null
     * checks.
     */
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
        // Equality and hash depend only on __typename, so two fallback banners with the same type
        // name are equal.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads only __typename; any other fields in the object are ignored.
     */
    public static final class Mapper implements ResponseFieldMapper<AsBanner> {
      @Override
      public AsBanner map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        return new AsBanner(__typename);
      }
    }
  }

  /**
   * Image object that, like Redirect2, keeps __typename next to a spread Image fragment read from
   * the same response object.
   */
  class Image {
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String __typename;

    public final Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a missing fragment fails construction.
     */
    public Image(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Writes __typename, then the Image fragment's own fields into the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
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
      if (o instanceof Image) {
        Image that = (Image) o;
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Wrapper for the Image fragment spread into the image selection.
     */
    public static class Fragments {
      public final com.garrinia.navigation.fragment.Image image;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(com.garrinia.navigation.fragment.Image image) {
        this.image = Utils.checkNotNull(image, "image == null");
      }

      public com.garrinia.navigation.fragment.Image image() {
        return this.image;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(image.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "image=" + image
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
          // The Image fragment's equality decides the wrapper's, and through it that of the
          // enclosing Image.
          return this.image.equals(that.image);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= image.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final com.garrinia.navigation.fragment.Image.Mapper imageFieldMapper = new com.garrinia.navigation.fragment.Image.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The Image fragment mapper reads from the same reader as the enclosing image. A null
          // result makes the constructor below throw.
          final com.garrinia.navigation.fragment.Image image = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.Image>() {
            @Override
            public com.garrinia.navigation.fragment.Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
          return new Fragments(image);
        }
      }
    }

    /**
     * Mirrors the marshaller: __typename first, then the fragment fields from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Image(__typename, fragments);
      }
    }
  }

  /**
   * Entry point for reading the fragment. It is declared final and, being nested in an interface,
   * implicitly static, so it can be created directly and reused. Its two child mappers are created
   * once per instance.
   */
  final class Mapper implements ResponseFieldMapper<CampaignBanner> {
    /**
     * A fragment field guarded by a type condition that names CampaignBanner. The reader checks
     * the response's type against it before calling back.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
        ResponseField.Condition.typeCondition(new String[] {"CampaignBanner"})
      }))
    };

    /**
     * Used only when the type condition matches; map chooses it first.
     */
    public final AsCampaignBanner.Mapper asCampaignBannerFieldMapper = new AsCampaignBanner.Mapper();

    public final AsBanner.Mapper asBannerFieldMapper = new AsBanner.Mapper();

    @Override
    public CampaignBanner map(ResponseReader reader) {
      // Read as a CampaignBanner when the type matches, else fall back to the plain banner.
      AsCampaignBanner asCampaignBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsCampaignBanner>() {
        @Override
        public AsCampaignBanner read(ResponseReader reader) {
          return asCampaignBannerFieldMapper.map(reader);
        }
      });
      // A null result means the condition was not met, so no AsCampaignBanner was built.
      if (asCampaignBanner != null) {
        return asCampaignBanner;
      }
      // The fallback reads __typename from the same reader. Its constructor either returns an
      // object or throws, so map never returns null; a missing __typename throws instead.
      return asBannerFieldMapper.map(reader);
    }
  }
}
