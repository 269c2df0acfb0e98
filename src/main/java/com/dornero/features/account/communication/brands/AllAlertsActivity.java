/*
 * Shows the user's brand alerts in a sticky-header list, lets the user filter them by text or
 * switch into a selection mode, and deletes alerts one at a time or in bulk through MemberService.
 * The complete list lives in brands, while the adapter may hold a filtered subset. The
 * selectionMode flag decides whether the search field, the delete button and the two menu actions
 * are shown, and supportInvalidateOptionsMenu refreshes the menu whenever it changes. On a
 * successful delete, the callback removes the entries from both lists and closes the screen once
 * none remain, and every finish returns the remaining brand names to the caller.
 */
package com.dornero.features.account.communication.brands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornero.features.account.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.service.MemberService;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AllAlertsActivity extends ToolbarBaseActivity {

    /**
     * Extra key for the brand names passed in by createIntent; the two KEY_ constants below are
     * keys for saved instance state.
     */
    public static final String ARG_BRANDS = AllAlertsActivity.class.getName() + ":ARG_BRANDS";

    public static final String KEY_BRANDLIST = AllAlertsActivity.class.getName() + ":KEY_BRANDLIST";
    public static final String KEY_UPDATE_MODE = AllAlertsActivity.class
            .getName()
            + ":KEY_UPDATE_MODE";

    /**
     * True while the user is picking several alerts to delete; it is saved across recreation and
     * handed to the adapter in initViews.
     */
    public boolean selectionMode = false;
    /**
     * Master list of all alerts and never filtered; after a search the adapter may hold a narrower
     * list.
     */
    public ArrayList<BrandAlert> brands;
    public AllAlertsAdapter adapter;
    public EditText searchEditText;
    public View deleteSelectedButton;

    public BrandAlertsTracker deleteHandler;

    /**
     * Copies the names into an ArrayList, the type putStringArrayListExtra requires.
     */
    public static Intent createIntent(Context context, List<String> brands) {
        Intent intent = new Intent(context, AllAlertsActivity.class);
        intent.putStringArrayListExtra(ARG_BRANDS, new ArrayList<>(brands));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_alerts);
        showToolbarTitle(getLocalizedString(R.string.mobile_menu_alerts_title_parameters_alerts_t2));

        Intent intent = getIntent();
        // Saved state is read first, so selections and selection mode survive recreation; the
        // intent extras are used only when the restored list counts as empty for
        // CollectionUtils.isEmptyList.
        if (savedInstanceState != null) {
            brands = savedInstanceState.getParcelableArrayList(KEY_BRANDLIST);
            selectionMode = savedInstanceState.getBoolean(KEY_UPDATE_MODE, false);
        }

        // Created before initViews, because the per-row delete listener uses it to track each
        // deletion.
        deleteHandler = new BrandAlertsTracker(this);

        if (CollectionUtils.isEmptyList(brands)) {
            brands = new ArrayList<>();

            if (intent != null) {
                ArrayList<String> brandList = intent.getStringArrayListExtra(ARG_BRANDS);

                if (brandList != null) {
                    for (String brand : brandList) {
                        brands.add(new BrandAlert(brand));
                    }
                }
            }
        }

        // initViews reads brands and selectionMode, so it must run after both are settled.
        initViews();
    }

    @Override
    public void handleCartClick() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_UPDATE_MODE, selectionMode);

        // adapter is assigned only in initViews; if state is saved before that, no list is stored
        // and onCreate rebuilds it from the intent.
        if (adapter != null) {
            // The full brands list is saved, so entries hidden by the search are restored too.
            outState.putParcelableArrayList(KEY_BRANDLIST, brands);
        }
    }

    public final void initViews() {
        StickyListHeadersListView lv = (StickyListHeadersListView) findViewById(R.id.brand_list);
        TextView deleteCount = (TextView) findViewById(R.id.txt_delete_count);
        deleteSelectedButton = findViewById(R.id.deleteSelectedAlertsButton);
        searchEditText = (EditText) findViewById(R.id.edt_search_aler);

        searchEditText.setHint(getLocalizedString(R.string.mobile_menu_alerts_placeholder_search));
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is upper-cased before the case-sensitive contains check, so typing
                // "abc" matches only names containing "ABC"; an empty query matches every alert.
                ArrayList<BrandAlert> filteredBrands = new ArrayList<>();

                for (BrandAlert brand : brands) {
                    if (brand.brandName.contains(s.toString().toUpperCase())) {
                        filteredBrands.add(brand);
                    }
                }

                // Only the adapter's items are replaced; brands stays complete, so clearing the
                // search brings every entry back.
                adapter.replaceItems(filteredBrands);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter = new AllAlertsAdapter(this, brands, new ItemDeleteClickListener(),
                deleteCount, deleteSelectedButton, selectionMode);

        lv.setAdapter(adapter);

        deleteSelectedButton.setOnClickListener(new DeleteSelectedClickListener());

        // Re-applies a restored selection mode to the search field, the delete button and the
        // menu.
        if (selectionMode) {
            searchEditText.setVisibility(View.GONE);
            deleteSelectedButton.setVisibility(View.VISIBLE);
            supportInvalidateOptionsMenu();
        }
    }

    public class DeleteSelectedClickListener implements View.OnClickListener {

        public DeleteSelectedClickListener() {
        }

        @Override
        public void onClick(View v) {
            ArrayList<String> brandsToDelete = new ArrayList();
            // Collects the selected names from the full list; no request is sent when nothing is
            // selected.
            for (BrandAlert brand : brands) {
                if (brand.selected) {
                    brandsToDelete.add(brand.brandName);
                }
            }
            if (brandsToDelete.size() > 0) {
                requestDeleteAlerts(brandsToDelete.toArray(new String[brandsToDelete.size()]));
            }

            // The UI leaves selection mode right away, before the server answers; the list itself
            // changes only in DeleteBrandsCallback.
            adapter.clearSelections();
            adapter.setSelectionMode(false);
            deleteSelectedButton.setVisibility(View.GONE);
            searchEditText.setVisibility(View.VISIBLE);
            selectionMode = false;
            supportInvalidateOptionsMenu();
        }
    }

    public class ItemDeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag holds the row position within the adapter's current items, which may be a
            // filtered subset, so the lookup goes through adapter.getItems() and not brands.
            int pos = (int) v.getTag();
            BrandAlert item = (BrandAlert) adapter.getItems().get(pos);
            String brandName = item.brandName;
            requestDeleteAlerts(new String[]{brandName});
            adapter.clearSelections();
            deleteHandler.trackDeleteBrandAlert(brandName);
        }
    }

    public final void requestDeleteAlerts(String[] brandNames) {
        // The callback keeps the requested names so that on success it drops exactly those
        // entries.
        DeleteBrandsCallback cb = new DeleteBrandsCallback(this, brandNames);
        WaitDialog.showDelayed(this);
        MemberService.deleteBrandsAlerts(brandNames, this, cb);
    }

    public class DeleteBrandsCallback extends ServiceCallback<WsMsgResult> {

        public String[] brandNames;

        public DeleteBrandsCallback(Context ctx, String[] brandNames) {
            super(ctx);
            this.brandNames = brandNames;
        }

        @Override
        public void onRequestSuccess(WsMsgResult result) {

            // For each deleted name, the first matching alert is removed from brands and from the
            // adapter list, and the break ends the inner loop right after the removal, so
            // iteration never continues over a modified list. For example, deleting {"A", "C"}
            // from [A, B, C] leaves [B].
            for (String b : brandNames) {
                for (BrandAlert a : brands) {
                    if (a.brandName.equals(b)) {
                        brands.remove(a);
                        adapter.getItems().remove(a);
                        break;
                    }
                }
            }
            // With no alerts left there is nothing to search, so the field is hidden.
            if (brands.size() == 0) {
                searchEditText.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            ToastUtils.showConfirmDeleteToast(AllAlertsActivity.this);

            // The screen closes only when no alerts remain at all, even under an active search
            // filter.
            if (brands.size() == 0) {
                AllAlertsActivity.this.finish();
            }
        }
    }

    /**
     * Brand alert data structure
     */
    public static class BrandAlert implements Parcelable {
        public String brandName;
        /**
         * selected marks rows picked in selection mode; both flags are parcelled so they survive
         * recreation.
         */
        public boolean selected = false, pending = false;


        public BrandAlert(String brand) {
            brandName = brand;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the same order the Parcel constructor reads them, with
            // booleans sent as the bytes 1 or 0.
            dest.writeString(brandName);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (pending ? 1 : 0));
        }

        public static final Creator<BrandAlert> CREATOR = new Creator<BrandAlert>() {
            @Override
            public BrandAlert createFromParcel(Parcel source) {
                return new BrandAlert(source);
            }

            @Override
            public BrandAlert[] newArray(int size) {
                return new BrandAlert[size];
            }
        };

        /**
         * Counterpart of writeToParcel; the two must change together, or restored lists will be
         * misread.
         */
        public BrandAlert(Parcel in) {
            brandName = in.readString();
            selected = (in.readByte() == 1);
            pending = (in.readByte() == 1);
        }
    }

    @Override
    public void onResumeExtra() {
        // Logs a page view each time the screen resumes.
        MixpanelEvent2.EventBuilder
                .viewPage("Manage my alerts")
                .event
                .track(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Exactly one of select and cancel is visible, flipping with selectionMode; each
        // supportInvalidateOptionsMenu call re-runs this.
        menu.findItem(R.id.action_select).setVisible(!selectionMode);
        menu.findItem(R.id.action_cancel).setVisible(selectionMode);
        return true;
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_all_alerts, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Entering selection mode hides the search field and clears earlier selections, so each
        // batch starts empty.
        if (item.getItemId() == R.id.action_select) {
            selectionMode = true;
            searchEditText.setVisibility(View.GONE);
            adapter.setSelectionMode(true);
            adapter.clearSelections();
            deleteSelectedButton.setVisibility(View.VISIBLE);
            supportInvalidateOptionsMenu();
            return true;
        } else if (item.getItemId() == R.id.action_cancel) {
            // Cancel does not call clearSelections, and it shows the search field again only if
            // alerts remain.
            selectionMode = false;
            adapter.setSelectionMode(false);
            deleteSelectedButton.setVisibility(View.GONE);
            if (brands.size() > 0) {
                searchEditText.setVisibility(View.VISIBLE);
            }
            supportInvalidateOptionsMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Runs on every finish, including the one from DeleteBrandsCallback, and returns the
        // remaining names under "brands" with RESULT_OK.
        Intent result = new Intent();
        ArrayList<String> finalBrands = new ArrayList<>();

        for (BrandAlert brand : brands) {
            finalBrands.add(brand.brandName);
        }
        result.putStringArrayListExtra("brands", finalBrands);
        setResult(RESULT_OK, result);
        super.finish();
    }
}
