/*
 * Runs the search screen as the view half of SearchContract, with SearchPresenter driving it
 * through the View callbacks. onCreate injects the presenter, router and view helpers;
 * onViewCreated then binds views, attaches the presenter and sets up the result list. It also
 * reads saved search state from a retained child fragment, applies window insets and the status
 * bar style, and installs the adapters. Typing, IME search, clear-icon taps, tab reselection and
 * back presses go to the presenter. Results come back as suggestions in the RecyclerView or as
 * pages in a ViewPager with tabs, behind skeleton views that fade out. onDestroyView undoes the
 * view-bound parts in reverse.
 */
package com.garrinia.features.search;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dornero.router.deeplink.DeepLinkFactory;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException;
import com.dornero.vpcore.route.link.deeplink.UriDeepLink;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.SearchEvent;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.base.RetainedFragment;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StatusBarStyler;
import com.garrinia.core.utils.ViewInsetsHelper;
import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.search.data.SearchHistory;
import com.garrinia.features.search.link.SearchLinkAdapter;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;
import com.garrinia.vpcore.tracking.mixpanel.model.ResultTab;
import com.garrinia.vpcore.tracking.mixpanel.model.SearchTrackingData;
import com.garrinia.ws.model.OperationSearch;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * This class displays the search engine.
 */
public class SearchFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, SearchContract.View {
    /**
     * Also returned by getScreenName.
     */
    public static final String TAG = SearchFragment.class.getCanonicalName();

    public static final String CLASS_NAME = SearchFragment.class.getName();
    /**
     * Both keys are prefixed with the class name so they do not collide with other entries in the
     * same Bundle or fragment manager.
     */
    public static final String ARG_SEARCH_TERM_KEY = CLASS_NAME + ":ARG_SEARCH_TERM";
    public static final String SAVED_DATA_KEY = CLASS_NAME + ":SAVED_DATA";

    /**
     * Holds the window-insets subscription; cleared in onDestroyView so no emission reaches a
     * destroyed view, while the container stays usable for the next view.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public SearchPresenter presenter;

    public ViewInsetsHelper viewObserver;

    public StatusBarStyler statusBarHelper;

    public Router router;

    public RecyclerView searchResultList;
    public EditText searchInput;
    public View warningsLayout;
    public TextView correctionText;
    public View successLayout;

    public ViewPager resultViewPager;
    public TabLayout resultTabs;
    public View skeletonTabLayout;
    public View skeletonProductSearch;
    /**
     * Last search shown, set by showSearchResults, pushed into the retained child fragment in
     * onSaveInstanceState and read back in onViewCreated for setupAdapters to restore.
     */
    public SavedSearch retainedState;

    /**
     * True when this fragment applied the light status bar and must clear it in onDestroyView;
     * kept across recreation under the "icons_white_by_default" key.
     */
    public boolean iconsWhiteByDefault = true;

    public TextWatcher searchTextWatcher;

    /**
     * Pairs the query state with its operations so both can be handed back to
     * presenter.onRestoreSearchState together.
     */
    public static class SavedSearch {

        public final com.garrinia.features.search.SearchState query;
        public final List<OperationSearch> operations;

        public SavedSearch(com.garrinia.features.search.SearchState query, List<OperationSearch> operations) {
            this.query = query;
            this.operations = operations;
        }
    }

    /**
     * Create a new instance of the SearchFragment
     *
     * @param arg The term that would be searched for
     * @return instance of the SearchFragment
     */
    public static SearchFragment newInstance(String arg) {
        final SearchFragment fragment = new SearchFragment();
        // Null or empty terms leave the fragment without arguments, so getSearchTermArgument later
        // returns null and no search is started.
        if (!TextUtils.isEmpty(arg)) {
            final Bundle args = new Bundle();
            args.putString(ARG_SEARCH_TERM_KEY, arg);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view exists, so presenter, viewObserver, statusBarHelper
        // and router are already set when onViewCreated uses them.
        DaggerSearchComponent.builder()
                .searchFragment(this)
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectSearchFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // The watcher is removed first so the presenter is not called for text changes while the
        // view is being torn down.
        searchInput.removeTextChangedListener(searchTextWatcher);

        presenter.detachView();
        disposables.clear();

        // Asks the activity to rebuild its options menu now that the search screen is leaving.
        requireActivity().invalidateOptionsMenu();

        // Only clears the light status bar if onViewCreated set it, leaving a style the host chose
        // untouched.
        if (iconsWhiteByDefault) {
            statusBarHelper.clearLightStatusBar(requireActivity());
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores retainedState in the child fragment found by SAVED_DATA_KEY, or in a new
        // RetainedFragment if none is found.
        findRetainedFragment(getChildFragmentManager()).setValue(retainedState);
        outState.putBoolean("icons_white_by_default", iconsWhiteByDefault);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        successLayout = view.findViewById(R.id.search_result_success_layout);
        resultViewPager = view.findViewById(R.id.search_result_viewpager);
        resultTabs = view.findViewById(R.id.search_results_tabs);
        skeletonTabLayout = view.findViewById(R.id.include_tab_layout_skeleton);
        skeletonProductSearch = view.findViewById(R.id.include_skeleton_product_search);

        searchInput = view.findViewById(R.id.searchInput);
        warningsLayout = view.findViewById(R.id.resultsWarningsLayout);
        correctionText = view.findViewById(R.id.search_correction_text);
        searchResultList = view.findViewById(R.id.searchResultList);

        searchTextWatcher = createSearchTextWatcher(requireActivity());
        searchInput.addTextChangedListener(searchTextWatcher);
        // IME search actions submit the query; touches are checked against the clear icon.
        searchInput.setOnEditorActionListener(this::onSearchActionSubmitted);
        searchInput.setOnTouchListener(this::onClearIconTouched);

        // Attached before setupAdapters, which may call onRestoreSearchState or onSearchSubmitted
        // on the presenter.
        presenter.attachView(this);

        setupResultList(view);

        final FragmentManager fm = getChildFragmentManager();
        // Reuses the retained fragment if the child manager still has it and re-adds it under
        // SAVED_DATA_KEY, so findRetainedFragment can find it again.
        final RetainedFragment<SavedSearch> retainedSearchState = findRetainedFragment(fm);
        attachRetainedFragment(fm, retainedSearchState);
        retainedState = getRetainedState(retainedSearchState);

        observeViewPadding(view);

        // On recreation the saved flag wins, because the status bar already carries this
        // fragment's own change; otherwise the flag is true when the activity has no light status
        // bar yet.
        iconsWhiteByDefault =
                savedInstanceState != null
                        ? savedInstanceState.getBoolean("icons_white_by_default")
                        : statusBarHelper.hasNoLightStatusBar(requireActivity());

        if (iconsWhiteByDefault) {
            statusBarHelper.setLightStatusBar(requireActivity());
        }

        // Runs last, since it reads retainedState and may start a search through the presenter.
        setupAdapters();
    }

    public final RetainedFragment<SavedSearch> findRetainedFragment(FragmentManager fm) {
        final Fragment existingFragment = fm.findFragmentByTag(SAVED_DATA_KEY);
        // Any fragment under the tag that is not a RetainedFragment is ignored, and a new instance
        // is returned instead.
        return (existingFragment instanceof RetainedFragment)
                ? (RetainedFragment) existingFragment
                : RetainedFragment.newRetainedFragment();
    }

    public final void attachRetainedFragment(FragmentManager fm, RetainedFragment retainedSearchState) {
        fm.beginTransaction()
                .replace(R.id.search_layout, retainedSearchState, SAVED_DATA_KEY)
                .commit();
    }

    public final SavedSearch getRetainedState(RetainedFragment<SavedSearch> retainedFragment) {
        return retainedFragment.getValue();
    }

    public final void setupResultList(View rootView) {
        // Spacing is added only on large screens; otherwise items get no extra offsets from this
        // method.
        if (ResourceUtils.isLargeScreen(requireActivity())) {
            final RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
            searchResultList.addItemDecoration(itemDecoration);
        }

        searchResultList.setHasFixedSize(true);
        setupCloseButton(rootView);
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        // Both margins come from ResourceUtils.getPixelSize, with 12 and 25 passed in.
        int margin = ResourceUtils.getPixelSize(requireActivity(), 12);
        int elementMargin = ResourceUtils.getPixelSize(requireActivity(), 25);
        // Offsets depend only on the item's view type: 0 bottom margin, 4 double top margin, 6
        // double bottom margin, 2 margin on all sides, 5 elementMargin left and right with margin
        // above and below. Any other type gets none. If margin is 36 px, a type 4 item gets a 72
        // px top offset.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // Views with no adapter position, such as items being removed, get no offset.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                int itemType = parent.getAdapter().getItemViewType(position);

                if (itemType == 0) {
                    outRect.bottom = margin;
                }

                if (itemType == 4) {
                    outRect.top = margin * 2;
                }

                if (itemType == 6) {
                    outRect.bottom = margin * 2;
                }

                if (itemType == 2) {
                    outRect.left = margin;
                    outRect.right = margin;
                    outRect.top = margin;
                    outRect.bottom = margin;
                }

                if (itemType == 5) {
                    outRect.right = outRect.left = elementMargin;
                    outRect.bottom = outRect.top = margin;
                }
            }
        };
    }

    public final TextWatcher createSearchTextWatcher(final Activity hostActivity) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwards edits only while the input holds focus, so text set while focus is
                // elsewhere, as in showQuery, does not count as typing.
                if (hostActivity != null
                        && hostActivity.getCurrentFocus() == searchInput) {
                    presenter.onQueryTyped(s.toString());
                }
            }
        };
    }

    private boolean onSearchActionSubmitted(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; other actions return false so the EditText keeps
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(v.getContext(), v);
            presenter.onSearchSubmitted(v.getText().toString());
            return true;
        }
        return false;
    }

    private boolean onClearIconTouched(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditText editText = (EditText) v;
            // Index 2 of getCompoundDrawables is the right-hand drawable, the clear icon.
            int iconWidth = editText.getCompoundDrawables()[2].getBounds().width();
            // Counts as a tap on the icon when the touch's raw x reaches the icon's width from the
            // right edge; with right 1080 and icon width 60, any x of 1020 or more qualifies.
            boolean wholeIconTapped = event.getRawX() >= (editText.getRight() - iconWidth);
            presenter.onClearIconTapped(wholeIconTapped);
        }
        // Returns false so the EditText still handles the touch itself for focus and cursor
        // placement.
        return false;
    }

    @Override
    public void showLoading() {
        // Hides the warnings and spelling correction before a new result arrives.
        warningsLayout.setVisibility(View.GONE);
        correctionText.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        // Shows the skeleton placeholders in place of the suggestion list.
        showSkeleton();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The flag decides whether the result tabs fade in along with the pager.
        animateSkeletonOut(refreshing);
    }

    @Override
    public void updateVisibility(boolean genericKeywords, boolean historicalSearch, boolean autocompletion) {
        // Records the three flags as Mixpanel properties; nothing on screen changes.
        MixPanelManager.getInstance(getContext())
                .addProperty("Generic Keywords", genericKeywords)
                .addProperty("Historical Search", historicalSearch)
                .addProperty("Autocompletion", autocompletion);
    }

    public final void showSkeleton() {
        searchResultList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        skeletonProductSearch.setVisibility(View.VISIBLE);
        skeletonTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Animates 0 to 1 over the platform's long animation time. At start the pager, and the tabs
     * when isResultTab, are made transparent; each frame cross-fades them with the skeletons; at
     * the end the skeletons are hidden.
     */
    public final void animateSkeletonOut(boolean isResultTab) {
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0f, 1f);
        fadeAnim.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        fadeAnim.addUpdateListener(animator -> updateFadeAnimation(isResultTab, animator));

        fadeAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (resultViewPager != null) {
                    resultViewPager.setAlpha(0);
                    if (isResultTab) {
                        resultTabs.setAlpha(0);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideSkeletonViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        fadeAnim.start();
    }

    private void updateFadeAnimation(boolean isResultTab, ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        if (skeletonTabLayout != null) {
            // Skeletons fade out as results fade in; at value 0.25 the skeletons sit at alpha 0.75
            // and the pager at 0.25.
            skeletonTabLayout.setAlpha(1f - value);
            skeletonProductSearch.setAlpha(1f - value);
            resultViewPager.setAlpha(value);
            if (isResultTab) {
                resultTabs.setAlpha(value);
            }
        }
    }

    public final void hideSkeletonViews() {
        if (skeletonTabLayout != null) {
            skeletonTabLayout.setVisibility(View.GONE);
            skeletonProductSearch.setVisibility(View.GONE);
            // Alpha is reset to 1 so a later showSkeleton shows the skeletons fully opaque again.
            skeletonTabLayout.setAlpha(1f);
            skeletonProductSearch.setAlpha(1f);
        }
    }

    public final void hideResultTabs() {
        resultTabs.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // hideLoading then brings back the suggestion list in place of the results area.
        hideResultTabs();
        hideLoading();
    }

    @Override
    public void showRetry() {
        // Clears the search input.
        searchInput.setText("");
    }

    @Override
    public boolean consumesBackPress() {
        if (presenter != null) {
            // Search history is cleared through the presenter on every back press before the base
            // class decides whether to consume it.
            presenter.clearSearchHistory();
        }
        return super.consumesBackPress();
    }

    @Override
    public void showSuggestions(List<AutocompleteSection> sections) {
        // The cast relies on setupAdapters having installed a SearchLinkAdapter.
        final SearchLinkAdapter adapter = (SearchLinkAdapter) searchResultList.getAdapter();
        adapter.setSearchResults(sections);
        // Scrolls back to the top only when there is at least one section.
        if (!CollectionUtils.isEmptyList(sections)) {
            searchResultList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showSearchResults(com.garrinia.features.search.SearchState state, List<OperationSearch> operations) {
        // Only records the state for retention across recreation; rendering is left to
        // showOperations.
        this.retainedState = new SavedSearch(state, operations);
    }

    @Override
    public void showOperations(com.garrinia.features.search.SearchState data, List<OperationSearch> operations) {
        // The pager is bound and shown in either case; tabs appear only when the state has
        // products, otherwise the input shows the no-result hint.
        bindResults(data, operations);
        if (data.getHasProducts()) {
            showResultTabsWithPager();
        } else {
            showNoResultPlaceholder();
            hideResultTabs();
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public String getStringResource(int id) {
        return getLocalizedString(id);
    }

    @Override
    public void showHistory(List<String> historyItems) {
        MixPanelManager.getInstance(getContext())
                .addProperty("Terms suggested", new JSONArray(historyItems));
    }

    @Override
    public void showMessage(String normalText, String messageSubject) {
        final String fullText = ResourceStrings.getStringById(R.string.mobile_sales_home_searchengine_suggestmobile,
                getContext());
        // The highlighted part of the localized suggestion text takes the theme's colorPrimary.
        final int color = ContextKt.resolveAttrResourceId(correctionText.getContext(), R.attr.colorPrimary);
        TextSpanUtils.highlightVariable(correctionText, fullText, 1, color, normalText, messageSubject);
        correctionText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String redirectLink) {
        try {
            // Parses the redirect link as a deep link and routes to it; a link with no mapper is
            // only logged.
            final UriDeepLink deepLink = DeepLinkFactory.parseDeepLink(redirectLink);
            router.route(requireActivity(), deepLink);
        } catch (NoDeepLinkMapperException e) {
            Timber.e(e);
        }
        // The back stack is popped whether or not routing succeeded, so the search screen is left
        // in both cases.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * @param term new term
     */
    @Override
    public void showQuery(String term) {
        // Focus is cleared first so the watcher ignores this text and does not treat it as typing.
        searchInput.clearFocus();
        searchInput.setText(term);

        KeyboardUtils.hideKeyboard(getContext(), searchInput);
    }

    @Override
    public void showTitle(String term) {
        // Adds the term to SearchHistory, then has the adapter reload its history entries.
        SearchHistory.addSearchTerm(term);
        final SearchLinkAdapter adapter = (SearchLinkAdapter) searchResultList.getAdapter();
        adapter.refreshSearchHistory();
    }

    @Override
    public void clearResults() {
        // Shows a delayed wait dialog over the activity.
        WaitDialog.showDelayed(requireActivity());
    }

    @Override
    public void trackEvent(MixpanelEvent2.EventBuilder event) {
        event.track(getContext());
    }

    @Override
    public void trackModel(SearchTrackingData data) {
        // Records the term on the Mixpanel people profile, then sends the full search event and
        // notifies the analytics bus.
        MixpanelPeopleTracker.create(getContext()).trackSearch(data.getSearchTerm());
        trackAndPublish(data);
    }

    @Override
    public String getScreenName() {
        return SearchFragment.TAG;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Every call also reports to the presenter whether the suggestion list is visible.
        presenter.onResultsVisibilityChanged(searchResultList.getVisibility() == View.VISIBLE);
        return super.isTrackingEnabled();
    }

    @Override
    public void hideLoading() {
        // Acts only when the suggestion list is hidden; it then shows the list and hides the
        // warnings and results area.
        if (searchResultList.getVisibility() != View.VISIBLE) {
            searchResultList.setVisibility(View.VISIBLE);
            warningsLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only reselection goes to the presenter; selection changes are ignored.
        presenter.onTabReselected(tab.getPosition());
    }

    private void onCloseClicked(View v) {
        KeyboardUtils.hideKeyboard(requireActivity());
        // Hides the keyboard before handing the close to the activity's back handling, which also
        // reaches consumesBackPress.
        requireActivity().onBackPressed();
    }

    public final void setupCloseButton(View rootView) {
        ImageView closeIcon = rootView.findViewById(R.id.search_close_btn);

        DrawerArrowDrawable closeDrawable = new DrawerArrowDrawable(requireActivity());
        closeIcon.setImageDrawable(closeDrawable);
        closeIcon.setOnClickListener(this::onCloseClicked);

        // Animating progress from 0 to 1 turns the drawer icon into the arrow shape once, when the
        // view is set up.
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> updateCloseIconProgress(closeDrawable, animation));
        animator.start();
    }

    public static void updateCloseIconProgress(DrawerArrowDrawable closeDrawable, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        closeDrawable.setProgress(animatedValue);
    }

    public final void setupAdapters() {
        final SearchLinkAdapter searchAdapter = new SearchLinkAdapter(requireActivity());
        // Link clicks in the list go straight to the presenter.
        searchAdapter.setOnLinkClickListener(presenter);
        searchResultList.setAdapter(searchAdapter);

        // A retained search with a non-empty term is restored; otherwise, for example after a
        // retained term of "", the term from the arguments is used instead.
        if (retainedState != null && !TextUtils.isEmpty(retainedState.query.getSearchTerm())) {
            presenter.onRestoreSearchState(retainedState.query, retainedState.operations);
        } else {
            restoreSearchTerm(getArguments());
        }
    }

    /**
     * The throws clause lets this serve as an RxJava Consumer in observeViewPadding; the Integer
     * is unboxed on the call to setTopPadding.
     */
    private void applyTopPadding(View view, Integer topPadding) throws Exception {
        setTopPadding(view, topPadding);
    }

    public final void setTopPadding(View view, int topPadding) {
        // Sets left, right and bottom padding to 0, keeping only the inset as top padding.
        view.setPadding(0, topPadding, 0, 0);
    }

    public final void observeViewPadding(final View view) {
        // Each inset emission resets the top padding; errors are only logged.
        final Disposable disposable = viewObserver.windowInsetTop(view)
                .subscribe(topPadding -> applyTopPadding(view, topPadding), Timber::e);
        disposables.add(disposable);
    }

    public final String getSearchTermArgument(Bundle args) {
        return args != null ? args.getString(ARG_SEARCH_TERM_KEY) : null;
    }

    public final void restoreSearchTerm(Bundle args) {
        final String term = getSearchTermArgument(args);
        // Empty or missing terms do nothing; otherwise the term is shown without firing the
        // watcher and then submitted.
        if (!TextUtils.isEmpty(term)) {
            showQuery(term);
            presenter.onSearchSubmitted(term);
        }
    }

    public final void showNoResultPlaceholder() {
        searchInput.setHint(ResourceStrings.getStringById(R.string.mobile_sales_search_engine_no_result_placeholder
                , requireActivity()));
        // Text is cleared so the no-result hint becomes visible.
        searchInput.setText("");
    }

    public final void showResultList() {
        searchResultList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }

    public final SearchResultsPagerAdapter createPagerAdapter(
            com.garrinia.features.search.SearchState data,
            List<OperationSearch> operations) {
        // Pages live in the child fragment manager, so they share this fragment's lifecycle.
        return new SearchResultsPagerAdapter(requireContext(), getChildFragmentManager(), data, operations);
    }

    public final void showResultTabsWithPager() {
        resultTabs.setVisibility(View.VISIBLE);
        resultTabs.setupWithViewPager(resultViewPager);
        // Adds this fragment as a tab listener so reselection reaches onTabReselected.
        resultTabs.addOnTabSelectedListener(this);
    }

    public final void bindResults(com.garrinia.features.search.SearchState data, List<OperationSearch> operations) {
        // The adapter is set before selectPage so the page count is known when the index is
        // checked.
        resultViewPager.setAdapter(createPagerAdapter(data, operations));
        // A tab is preselected only when the state's result page is a ResultTab.
        if (data.getResultPage() instanceof ResultTab) {
            final ResultTab searchResultTab = (ResultTab) data.getResultPage();
            selectPage(resultViewPager, searchResultTab.getTabIndex());
        }
        showResultList();
    }

    public final MixpanelEvent2.EventBuilder buildSearchTracking(SearchTrackingData data) {
        final Context context = requireContext();

        // Product and sale ids are turned into strings for the Mixpanel lists.
        List<String> topProductIds = new ArrayList<>(data.getTopProductsIds().size());
        for (Integer topProductId : data.getTopProductsIds()) {
            topProductIds.add(topProductId.toString());
        }

        List<String> topSalesIds = new ArrayList<>(data.getTopSalesIds().size());
        for (Integer topSalesId : data.getTopSalesIds()) {
            topSalesIds.add(topSalesId.toString());
        }

        final MixPanelManager mixpanelManager = MixPanelManager.getInstance(context);
        return MixpanelEvent2
                .EventBuilder.forEvent("Search")
                .searchTerms(data, context)
                .property2(mixpanelManager.getOrCreateProperty("Terms suggested", new JSONArray()))
                .putList("Top Products", topProductIds)
                .putList("Top Sales", topSalesIds);
    }

    public final void trackAndPublish(SearchTrackingData data) {
        buildSearchTracking(data).track(getContext());
        AnalyticsEventBus.publish(new SearchEvent());
    }

    public final void selectPage(ViewPager pager, int pageIndex) {
        PagerAdapter adapter = pager.getAdapter();
        // Indexes at or beyond the page count are ignored; with 2 pages, index 2 leaves the
        // current page unchanged.
        if (adapter != null && pageIndex < adapter.getCount()) {
            pager.setCurrentItem(pageIndex);
        }
    }
}
