package belrelia.bni.class_files.recycler_view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once when the last item comes into view; the next call waits until the list
 * has grown, so an empty page ends the loading.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager linearLayoutManager;
    int previousTotal = 0;
    boolean loading = true;
    /**
     * Starts at 1, so the first onLoadMore call gets page 2.
     */
    int current_page = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = linearLayoutManager.getItemCount();
        // A new request waits until the count passes the one seen at the last request: with 5
        // items and a request made, nothing more is asked until a sixth arrives.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // An empty list asks for nothing.
        if (!loading && totalItemCount > 0 && linearLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            current_page++;
            loading = true;
            onLoadMore(current_page);
        }
    }

    public abstract void onLoadMore(int current_page);
}
