/*
 * Defines an immutable value type for a GraphQL object made of a required `__typename` plus three
 * required fragments: SaleBanner, CampaignBanner and SplitBanner. All three are read from the same
 * object. `Mapper` reads `__typename` and then hands the same reader to `Fragments.Mapper`, which
 * reads each fragment in a fixed order. `marshaller()` writes `__typename`, then the three
 * fragments, into one flat object. Both classes cache their hash code and string form after the
 * first call.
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

public class SectionBanner implements GraphqlFragment {
    // The second entry stands for the spread fragments, which are read from the same object.
    public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
    /**
     * Always non-null once constructed, and it carries all three banners.
     */
    public final Fragments fragments;
    public final String __typename;
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;
    public transient volatile String $toString;

    public static final class Mapper implements ResponseFieldMapper<SectionBanner> {
        public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

        @Override
        public SectionBanner map(ResponseReader responseReader) {
            // `__typename` is read before the fragment mapper runs on the same reader, so all
            // fragments come from this object, not from a child value.
            return new SectionBanner(responseReader.readString(SectionBanner.$responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
        }
    }

    /**
     * Both arguments are required; a null throws a NullPointerException with the given message.
     */
    public SectionBanner(String __typename, Fragments fragments) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter responseWriter) {
                responseWriter.writeString(SectionBanner.$responseFields[0], SectionBanner.this.__typename);
                // The fragment fields go into the same writer right after `__typename`.
                SectionBanner.this.fragments.marshaller().marshal(responseWriter);
            }
        };
    }

    public Fragments getFragments() {
        return this.fragments;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SectionBanner) {
            SectionBanner sectionBanner = (SectionBanner) obj;
            // `__typename` is compared first; `fragments` is compared only when it matches.
            return this.__typename.equals(sectionBanner.__typename) && this.fragments.equals(sectionBanner.fragments);
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // The hash is (typename hash ^ 1000003) * 1000003, then XORed with the fragments hash,
            // with int overflow wrapping.
            this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public String toString() {
        if (this.$toString == null) {
            this.$toString = "SectionBanner{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
        }
        return this.$toString;
    }

    /**
     * Holds all three banner fragments read from the SectionBanner object. The constructor rejects
     * a null for any of them, so each getter returns a non-null value.
     */
    public static class Fragments {
        public final CampaignBanner campaignBanner;
        public final SaleBanner saleBanner;
        public final SplitBanner splitBanner;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;

        /**
         * The fields are checked in argument order, so a null `saleBanner` throws before the other
         * two are examined.
         */
        public Fragments(SaleBanner saleBanner, CampaignBanner campaignBanner, SplitBanner splitBanner) {
            this.saleBanner = Utils.checkNotNull(saleBanner, "saleBanner == null");
            this.campaignBanner = Utils.checkNotNull(campaignBanner, "campaignBanner == null");
            this.splitBanner = Utils.checkNotNull(splitBanner, "splitBanner == null");
        }

        public CampaignBanner getCampaignBanner() {
            return this.campaignBanner;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Each banner writes its fields into the current object, in the same order the
                    // Mapper reads them: sale, campaign, split.
                    responseWriter.writeFragment(Fragments.this.saleBanner.marshaller());
                    responseWriter.writeFragment(Fragments.this.campaignBanner.marshaller());
                    responseWriter.writeFragment(Fragments.this.splitBanner.marshaller());
                }
            };
        }

        public SaleBanner getSaleBanner() {
            return this.saleBanner;
        }

        public SplitBanner getSplitBanner() {
            return this.splitBanner;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Fragments) {
                Fragments fragments = (Fragments) obj;
                // Short-circuits left to right; all three banners must be equal.
                return this.saleBanner.equals(fragments.saleBanner) && this.campaignBanner.equals(fragments.campaignBanner) && this.splitBanner.equals(fragments.splitBanner);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Chains the three banner hashes with XOR and a multiply by 1000003. Swapping two
                // different banners therefore usually changes the hash.
                this.$hashCode = ((((this.saleBanner.hashCode() ^ 1000003) * 1000003) ^ this.campaignBanner.hashCode()) * 1000003) ^ this.splitBanner.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Fragments{saleBanner=" + this.saleBanner + ", campaignBanner=" + this.campaignBanner + ", splitBanner=" + this.splitBanner + "}";
            }
            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<Fragments> {
            /**
             * These are three fragment fields, one per banner, used by index: 0 sale, 1 campaign,
             * 2 split.
             */
            public static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            /**
             * The sale banner mapper class is named `SaleBannerMapper`, unlike the other two,
             * which are named `Mapper`.
             */
            public final SaleBanner.SaleBannerMapper saleBannerFieldMapper = new SaleBanner.SaleBannerMapper();
            public final CampaignBanner.Mapper campaignBannerFieldMapper = new CampaignBanner.Mapper();
            public final SplitBanner.Mapper splitBannerFieldMapper = new SplitBanner.Mapper();

            @Override
            public Fragments map(ResponseReader responseReader) {
                ResponseField[] fields = $responseFields;
                // Each `readFragment` hands the current object's reader to a banner mapper. A null
                // result for any banner makes the Fragments constructor throw.
                return new Fragments(responseReader.readFragment(fields[0], new ResponseReader.ObjectReader<SaleBanner>() {
                    @Override
                    public SaleBanner read(ResponseReader reader) {
                        return Mapper.this.saleBannerFieldMapper.map(reader);
                    }
                }), responseReader.readFragment(fields[1], new ResponseReader.ObjectReader<CampaignBanner>() {
                    @Override
                    public CampaignBanner read(ResponseReader reader) {
                        return Mapper.this.campaignBannerFieldMapper.map(reader);
                    }
                }), responseReader.readFragment(fields[2], new ResponseReader.ObjectReader<SplitBanner>() {
                    @Override
                    public SplitBanner read(ResponseReader reader) {
                        return Mapper.this.splitBannerFieldMapper.map(reader);
                    }
                }));
            }
        }
    }
}
