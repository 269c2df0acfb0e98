/*
 * Shows each page of an open PdfRenderer as a PhotoView item in a RecyclerView. The bitmap pool is
 * sized from the parent's width when the first view holder is created. Each bind then takes a
 * bitmap for its position, paints it white, renders the page into it and hands it to the holder.
 * When the renderer is closed, its IllegalStateException is caught, so the list reports zero items
 * and binds only log.
 */
package com.dornero.features.misc.media.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.dornero.features.misc.R;
import com.dornero.features.misc.databinding.ItemDocumentPageBinding;
import com.garrinia.core.media.BitmapPool;

import timber.log.Timber;

public class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.PdfPageViewHolder> {

    public final PdfRenderer pdfRenderer;
    public BitmapPool bitmapPool;

    public PdfPageAdapter(PdfRenderer pdfRenderer) {
        this.pdfRenderer = pdfRenderer;
    }

    @Override
    public int getItemCount() {
        try {
            return pdfRenderer.getPageCount();
        } catch (IllegalStateException exception) {
            Timber.i("pdf renderer was already closed");
            return 0;
        }
    }

    public void releaseBitmaps() {
        if (bitmapPool != null) {
            bitmapPool.recycleAll();
        }
    }

    public final void initBitmapPool(@NonNull ViewGroup parent) {
        int itemSpacing = parent.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
        // Example: a 1080 px wide parent with 8 px spacing gives (1080 - 16) * 1.15 = 1223.6.
        // Multiplied by the A4 ratio 297/210 that is about 1730.5, so the int casts make a 1223 x
        // 1730 bitmap.
        double bitmapWidth = (parent.getWidth() - 2 * itemSpacing) * 1.15;
        // define A4 (297 x 210 mm) proportions
        double scaleFactor = 1.4142857142857144;
        double bitmapHeight = bitmapWidth * scaleFactor;
        bitmapPool = new BitmapPool(1, (int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onBindViewHolder(PdfPageViewHolder holder, int position) {
        Bitmap bitmap = bitmapPool.getBitmap(position);

        try {
            Canvas canvas = new Canvas(bitmap);
            // PdfRenderer draws only the page's content, so filling white first gives the page a
            // white background and hides whatever the bitmap held before.
            canvas.drawColor(Color.WHITE);
            PdfRenderer.Page page = pdfRenderer.openPage(position);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // PdfRenderer allows only one open page at a time, so the page must be closed before
            // the next bind opens another.
            page.close();
            holder.setPageBitmap(bitmap);
        } catch (IllegalStateException exception) {
            Timber.i("pdf renderer was already closed");
        }
    }

    @Override
    public PdfPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The pool is created lazily here because its size depends on the parent's width, and
        // RecyclerView creates a holder before any bind reads bitmapPool.
        if (bitmapPool == null) {
            initBitmapPool(parent);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDocumentPageBinding documentPageBinding = ItemDocumentPageBinding.inflate(inflater, parent, false);

        return new PdfPageViewHolder(documentPageBinding);
    }

    public static class PdfPageViewHolder extends RecyclerView.ViewHolder {

        public final PhotoView pageImageView;

        public PdfPageViewHolder(ItemDocumentPageBinding documentPageBinding) {
            super(documentPageBinding.getRoot());
            pageImageView = documentPageBinding.getRoot();
        }

        public void setPageBitmap(Bitmap bitmap) {
            pageImageView.setImageBitmap(bitmap);
        }
    }
}
