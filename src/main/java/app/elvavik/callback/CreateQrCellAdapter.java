/*
 * Feeds a pagination scroll listener, built on the list's linear layout manager, from paging state
 * held in public fields of a ReportMaintenanceSarana activity. The listener reads isLastPage and
 * isLoading from the activity, and on loadMoreItems it writes isLoading and currentPage back to
 * it.
 */
package app.elvavik.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import h.x.i.o6.scroll.PaginationScrollListener;
import com.calnovik.general.adro.elvavik.activity.ReportMaintenanceSarana;

public class CreateQrCellAdapter extends PaginationScrollListener {
    public final ReportMaintenanceSarana sarana;

    public CreateQrCellAdapter(ReportMaintenanceSarana sarana, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.sarana = sarana;
    }

    @Override
    public void loadMoreItems() {
        // Nothing is fetched here, so isLoading() keeps reporting true until other code sets the
        // flag back to false.
        sarana.isLoading = true;
        sarana.currentPage += 1;
    }

    @Override
    public boolean isLastPage() {
        return sarana.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return sarana.isLoading;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }
}
