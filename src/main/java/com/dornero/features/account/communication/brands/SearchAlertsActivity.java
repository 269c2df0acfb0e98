/*
 * Runs a brand search screen that is opened with the bounds and orientation of a search field on
 * the calling screen, plus the names of brands the member already follows. On first creation the
 * field is drawn at those bounds and animated into place while a white background fades in. Typing
 * at least three characters or pressing the search key sends a search through MemberService.
 * SearchBrandsCallback passes the results to showResults, which marks followed brands for
 * SearchBrandsAdapter. Back runs the reverse animation, and finish returns the brandNames list,
 * which the adapter may have extended.
 */
package com.dornero.features.account.communication.brands;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornero.features.account.R;
import com.garrinia.core.request.RequestsManager;
import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.alerts.SearchBrandsResult;
import com.garrinia.ws.service.MemberService;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchAlertsActivity extends BaseActivity {
    /**
     * Extra keys are built from the class name, so the caller must use this prefix with the
     * suffixes read in onCreate (.top, .left, .width, .height, .orientation).
     */
    public static final String EXTRA_PREFIX = SearchAlertsActivity.class.getName();
    public static final String EXTRA_BRANDS = EXTRA_PREFIX + ":ARG_BRANDS";

    public EditText searchInput;
    public ImageView backButton;

    public ArrayList<String> brandNames;

    public ColorDrawable background;

    public int startTranslationX;
    public int startTranslationY;
    public float startScaleX;
    public float startScaleY;

    public TextView noResultLabel;
    public AbsListView resultList;

    public int orientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_alerts);
        final Intent data = getIntent();
        int top = 0, left = 0, height = 0 , width = 0;
        if (data != null) {
            top = data.getIntExtra(EXTRA_PREFIX + ".top", 0);
            left = data.getIntExtra(EXTRA_PREFIX + ".left", 0);
            width = data.getIntExtra(EXTRA_PREFIX + ".width", 0);
            height = data.getIntExtra(EXTRA_PREFIX + ".height", 0);
            orientation = data.getIntExtra(EXTRA_PREFIX + ".orientation", 0);
            brandNames = data.getStringArrayListExtra(EXTRA_BRANDS);
        }

        // Without the brand list there is nothing to compare results against, so the screen closes
        // before any view is looked up.
        if (brandNames == null) {
            finish();
            return;
        }

        searchInput = (EditText) findViewById(R.id.alertSearchInput);
        backButton = (ImageView) findViewById(R.id.imgBack);
        noResultLabel = (TextView) findViewById(R.id.alertSearchNoResultLabel);
        resultList = (AbsListView) findViewById(R.id.searchResultList);

        ViewGroup topLevelLayout = (ViewGroup) findViewById(R.id.topLevelLayout);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener());
        searchInput.addTextChangedListener(new SearchTextWatcher());
        backButton.setOnClickListener(this::onBackClicked);

        background = new ColorDrawable(Color.WHITE);
        topLevelLayout.setBackground(background);

        // The enter animation runs only on a fresh start, not after recreation from saved state.
        if (savedInstanceState == null) {
            final int startLeft = left;
            final int startTop = top;
            final int startWidth = width;
            final int startHeight = height;

            // The field's final position and size are known only after layout, so the start
            // transform is computed just before the first draw, and the listener removes itself so
            // this happens once. Example: a calling field at left 40 with width 300, and this
            // field at x 16 with width 600, give startTranslationX 24 and startScaleX 0.5.
            searchInput.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            getSearchInput().getViewTreeObserver().removeOnPreDrawListener(this);
                            final int[] newLocation = new int[2];
                            getSearchInput().getLocationOnScreen(newLocation);
                            startTranslationX = startLeft - newLocation[0];
                            startTranslationY = startTop - newLocation[1];
                            startScaleX = startWidth / (float) getSearchInput().getWidth();
                            startScaleY = startHeight / (float) getSearchInput().getHeight();
                            animateIn();
                            return true;
                        }
                    });
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public final void showResults(SearchBrandsResult.SearchBrands[] result) {
        // An empty array shows the no-result text and hides the list without replacing its
        // adapter.
        if (result.length == 0) {
            noResultLabel.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.INVISIBLE);
            noResultLabel.setText(ResourceStrings.getStringById(R.string.mobile_menu_alerts_text_results_none, this));
        } else {
            resultList.setVisibility(View.VISIBLE);
            final ArrayList<SearchBrandsResult.SearchBrands> list = new ArrayList<>(Arrays.asList(result));
            // value becomes 1 for names already in brandNames and 0 otherwise; SearchBrandsAdapter
            // uses it to style rows and to allow subscribing.
            for (SearchBrandsResult.SearchBrands mainBrands: result) {
                if (brandNames.contains(mainBrands.brandName)) mainBrands.value = 1;
                else mainBrands.value = 0;
                noResultLabel.setVisibility(View.GONE);
            }
            // The adapter receives this same brandNames list, so subscriptions made there show up
            // in the list that finish returns.
            final SearchBrandsAdapter adapter = new SearchBrandsAdapter(SearchAlertsActivity.this, list, brandNames);
            resultList.setAdapter(adapter);
        }
    }
    private void showKeyboard() {
        backButton.setVisibility(View.VISIBLE);
        ContextKt.getInputMethodManager(this).showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public void animateIn() {
        // A top-left pivot makes the scale act from the same corner the translation was measured
        // from, so the field starts over the calling field.
        searchInput.setPivotX(0);
        searchInput.setPivotY(0);
        searchInput.setScaleX(startScaleX);
        searchInput.setScaleY(startScaleY);
        searchInput.setTranslationX(startTranslationX);
        searchInput.setTranslationY(startTranslationY);
        searchInput.animate().setDuration(500)
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .withEndAction(this::showKeyboard);

        final ObjectAnimator background = ObjectAnimator.ofInt(
                this.background, "alpha", 0, 255);
        background.setDuration(500);
        background.start();
    }

    public void animateOut() {
        // If the device was rotated since launch, the stored start geometry no longer matches the
        // calling screen, so the field shrinks around its centre in place instead of moving back.
        if (getResources().getConfiguration().orientation != orientation) {
            searchInput.setPivotX(searchInput.getWidth() / 2);
            searchInput.setPivotY(searchInput.getHeight() / 2);
            startTranslationX = 0;
            startTranslationY = 0;
        }

        searchInput.setVisibility(View.VISIBLE);
        searchInput.animate()
                .setDuration(500)
                .scaleX(startScaleX)
                .scaleY(startScaleY)
                .translationX(startTranslationX)
                .translationY(startTranslationY)
                .withEndAction(this::finishWithResult);

        // With a single value, the animator fades alpha from its current value to 0.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(background, "alpha", 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    private void finishWithResult() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void finish() {
        // Every exit, including the early one in onCreate, returns RESULT_OK with the current
        // brandNames and the change flag set to true. overridePendingTransition(0, 0) turns off
        // the system window transition.
        final Intent intent = getIntent();
        intent.putStringArrayListExtra(EXTRA_BRANDS, brandNames);
        intent.putExtra("isChangeddetected", true);
        setResult(RESULT_OK, intent);
        super.finish();
        overridePendingTransition(0, 0);
    }

    public final void searchBrands(String query) {
        // Cancels requests tagged for this activity before each new search, so earlier queries
        // still queued under that tag are dropped as the user keeps typing.
        RequestsManager.getInstance(SearchAlertsActivity.this).cancelAllByTag(getRequestTag());
        MemberService.searchBrands(query, SearchAlertsActivity.this, new SearchBrandsCallback(SearchAlertsActivity.this));
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        backButton.setVisibility(View.INVISIBLE);
        searchInput.setVisibility(View.INVISIBLE);
        animateOut();

        finish();
    }

    @Override
    public void onResumeExtra() {
        // Tracks an analytics event each time the screen resumes.
        MixpanelEvent2.EventBuilder.forEvent("Alert Search").pageName2("My Brand Alerts").getEvent().track(this);
    }

    private EditText getSearchInput() {
        return searchInput;
    }

    public class SearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard search action is handled and consumed, and an empty field sends
            // nothing. Other actions return false so default handling applies.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    if (!TextUtils.isEmpty(getSearchInput().getText().toString())) {
                        searchBrands(getSearchInput().getText().toString());
                    }
                    return true;
            }
            return false;
        }
    }

    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Searches on every change once the text exceeds two characters: "n" and "ni" send
            // nothing, "nik" sends a search, and each further change sends another.
            if (getSearchInput().getText().toString().length() > 2) {
                searchBrands(getSearchInput().getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public class SearchBrandsCallback extends ServiceCallback<SearchBrandsResult> {

        public SearchBrandsCallback(Context owner) {
            super(owner);
        }

        @Override
        public void onRequestSuccess(SearchBrandsResult result) {
            // A response without datas leaves the current results as they are.
            if (result.datas != null) {
                showResults(result.datas);
            }
        }
    }
}
