package androidx.recyclerview.widget;

/**
 * The staggered grid that the home lists subclass (ExactOffsetGridLayoutManager); it is built in
 * code with a span count and an orientation.
 */
public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
