package ui.pustakarisalah.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

import ui.sheet.EndlessScrollListener;

/**
 * Loads the next page of the risalah list when the list is scrolled to its end.
 */
public class PustakaRisalahLoadMoreListener extends EndlessScrollListener {

    public final PustakaRisalahList list;

    public PustakaRisalahLoadMoreListener(final PustakaRisalahList pustakaRisalahList, final LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.list = pustakaRisalahList;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Advances the server offset by a fixed page size of 10 before loading, so the next
        // request starts after the rows already shown. For example, offset 20 becomes 30.
        list.page += 10;
        // Load next page
        list.loadData(true);
    }
}
