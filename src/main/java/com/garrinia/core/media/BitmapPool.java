package com.garrinia.core.media;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Reusable bitmap pool
 */
public class BitmapPool {

    public final Bitmap[] bitmaps;
    public final int poolSize;

    public final int width;
    public final int height;
    public final Bitmap.Config config;

    public BitmapPool(int viewsPerSide, int width, int height, Bitmap.Config config){
        // Example: 2 views per side gives 5 slots, the centre and two on each side.
        this.poolSize = computePoolSize(viewsPerSide);
        this.width = width;
        this.height = height;
        this.config = config;
        bitmaps = new Bitmap[poolSize];
    }

    public final int computePoolSize(int viewsPerSide){
        return 2*viewsPerSide + 1;
    }

    public final void createBitmapAt(int index){
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        bitmaps[index] = bitmap;
    }

    /**
     * Gets a cleared bitmap for the given position.
     * Positions that are equal modulo the pool size share the same bitmap.
     *
     * @param position the position to get a bitmap for
     * @return Bitmap
     */
    public Bitmap getBitmap(int position){
        // A negative position gives a negative index and throws when the array is read.
        int index = indexOf(position);

        if(bitmaps[index] == null){
            createBitmapAt(index);
        }

        // The shared bitmap is wiped on every request, so the previous holder of that slot loses
        // its content.
        bitmaps[index].eraseColor(Color.TRANSPARENT);
        return bitmaps[index];
    }

    public final int indexOf(int position){
        return position % poolSize;
    }


    /**
     * A bitmap handed out earlier is invalid after this call; slots are filled again on the next
     * request.
     */
    public void recycleAll(){
        for(int i=0; i<poolSize; i++){
            if(bitmaps[i] != null) {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }
    }
}
