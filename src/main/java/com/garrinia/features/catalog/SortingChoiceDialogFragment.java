/*
 * Shows the sort options as a list in a dialog placed below the catalog header. The adapter starts
 * from the repository's current sort type. An RxBus CounterEvent selects the option at its count
 * and closes the dialog, and dismissal drops that subscription. The window's size, gravity and
 * vertical offset are reapplied on every resume.
 */
package com.garrinia.features.catalog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.garrinia.R;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.features.catalog.adapter.ProductSortAdapter;
import com.garrinia.features.product.RxBus;
import com.garrinia.ui.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

public class SortingChoiceDialogFragment extends BaseDialogFragment {

    public static final String TAG = SortingChoiceDialogFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public ProductSortAdapter adapter;
    public Disposable disposable;

    /**
     * The arguments bundle stays empty; nothing in this class reads from it.
     */
    public static SortingChoiceDialogFragment newInstance() {
        Bundle args = new Bundle();
        SortingChoiceDialogFragment fragment = new SortingChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public final int getHeaderOffset() {
        // The cast applies to the dimension before doubling, so a header of 48.6 px gives 48 * 2 =
        // 96, plus the truncated xlarge margin on large screens only.
        return (int) getResources().getDimension(R.dimen.product_catalog_header_height) * 2
                + (ResourceUtils.isLargeScreen(getContext()) ? (int) getResources().getDimension(R.dimen.margin_xlarge) : 0);
    }

    public final void applyWindowLayout(Dialog dialog) {
        final Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Large screens get a window as wide as its content, pinned top right; other screens get a
        // full-width window at the top.
        window.setLayout(ResourceUtils.isLargeScreen(getContext()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = ResourceUtils.isLargeScreen(getContext()) ?
                Gravity.TOP | Gravity.RIGHT :
                Gravity.TOP;
        layoutParams.y = getHeaderOffset();

        layoutParams.windowAnimations = R.style.WaitDialog;

        window.setAttributes(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_sorting_choices, container, false);
        recyclerView = v.findViewById(R.id.sorting_type_list);
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), LinearLayout.VERTICAL);
        adapter = new ProductSortAdapter(ProductFamilyRepository.getInstance().getSortType());

        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // The handle is kept so onDismiss can release it; from here on, each CounterEvent selects
        // an option and dismisses the dialog.
        disposable = RxBus.getInstance().subscribe(RxBus.CounterEvent.class, this::onSortingSelected);

        return v;
    }

    private void onSortingSelected(RxBus.CounterEvent event) throws Exception {
        adapter.selectOption(event.getCount());

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Clearing the field after unsubscribing keeps a repeated dismiss from unsubscribing the
        // same handle a second time.
        if (disposable != null) {
            RxBus.getInstance().unsubscribe(disposable);
            disposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireDialog throws when there is no dialog, so this step relies on the dialog built in
        // onCreateDialog.
        applyWindowLayout(requireDialog());
    }

    @Override
    public String getDismissTag() {
        return null;
    }
}
