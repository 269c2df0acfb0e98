/*
 * Declares injection into the search fragment and the product and sale search fragments, with a
 * builder that takes a member component and the search fragment instance.
 */
package com.garrinia.features.search;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.search.products.SearchProductsFragment;
import com.garrinia.features.search.sales.SearchSalesFragment;

public interface SearchComponent {

    void injectSearchProducts(SearchProductsFragment target);

    void injectSearchFragment(SearchFragment fragment);

    void injectSearchSales(SearchSalesFragment fragment);

    interface Builder {

        Builder memberComponent(MemberComponent memberComponent);

        Builder searchFragment(SearchFragment fragment);

        SearchComponent build();
    }
}
