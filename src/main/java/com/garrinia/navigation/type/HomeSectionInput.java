/*
 * Describes one request for a page of a home section, as GraphQL input, and writes it out through
 * Apollo's InputFieldWriter. homeId, sectionId and startIndex are always written, while count is
 * optional and is written only when it is defined. Instances are immutable and are usually
 * assembled with the nested Builder. equals and hashCode cover all four fields, so two requests
 * with the same values count as the same key.
 */
package com.garrinia.navigation.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

public final class HomeSectionInput implements InputType {
  public final int homeId;

  public final int sectionId;

  public final int startIndex;

  /**
   * Optional page size: an absent Input means the field is left out of the marshalled output
   * entirely.
   */
  public final Input<Integer> count;

  /**
   * Cache for hashCode(); it is only meaningful once hashCodeMemoized is true.
   */
  public transient volatile int hashCode;

  public transient volatile boolean hashCodeMemoized;

  public HomeSectionInput(int homeId, int sectionId, int startIndex, Input<Integer> count) {
    this.homeId = homeId;
    this.sectionId = sectionId;
    this.startIndex = startIndex;
    this.count = count;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("homeId", homeId);
        writer.writeInt("sectionId", sectionId);
        writer.writeInt("startIndex", startIndex);
        // An absent count is skipped rather than written as null, so the server sees no count
        // field at all.
        if (count.defined) {
          writer.writeInt("count", count.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeSectionInput) {
      HomeSectionInput that = (HomeSectionInput) o;
      return this.homeId == that.homeId
       && this.sectionId == that.sectionId
       && this.startIndex == that.startIndex
       && this.count.equals(that.count);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on the first call and then cached. Starting from 1, each field is folded in by
    // multiplying by 1000003 and XOR-ing, and int overflow wraps around. For example, homeId 1
    // gives 1000003 ^ 1 = 1000002 after the first field.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= homeId;
      h *= 1000003;
      h ^= sectionId;
      h *= 1000003;
      h ^= startIndex;
      h *= 1000003;
      h ^= count.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public int homeId;

    public int sectionId;

    public int startIndex;

    /**
     * Defaults to absent, so building without calling count(...) leaves count out of the
     * marshalled input.
     */
    public Input<Integer> count = Input.absent();

    public Builder() {
    }

    public Builder homeId(int homeId) {
      this.homeId = homeId;
      return this;
    }

    public Builder sectionId(int sectionId) {
      this.sectionId = sectionId;
      return this;
    }

    public Builder startIndex(int startIndex) {
      this.startIndex = startIndex;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when count is null, so the marshaller
     * then writes count with a null value instead of omitting it.
     */
    public Builder count(Integer count) {
      this.count = Input.fromNullable(count);
      return this;
    }

    public HomeSectionInput build() {
      return new HomeSectionInput(homeId, sectionId, startIndex, count);
    }
  }
}
