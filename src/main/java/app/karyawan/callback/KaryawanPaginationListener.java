/*
 * Drives paging for KaryawanList by reporting its lastPage and loadingFooterShown flags to
 * PagingScrollListener and fetching the next page on request.
 */
package app.karyawan.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.auth.account.PagingScrollListener;

import com.calnovik.onepama.jiep.simple.activity.KaryawanList;

public class KaryawanPaginationListener extends PagingScrollListener
{
    public final KaryawanList karyawanList;

    public KaryawanPaginationListener(KaryawanList karyawanList, LinearLayoutManager linearLayoutManager)
    {
        super(linearLayoutManager);
        this.karyawanList = karyawanList;
    }

    @Override
    public boolean isLastPage()
    {
        return karyawanList.lastPage;
    }

    @Override
    public boolean isLoading()
    {
        return karyawanList.loadingFooterShown;
    }

    @Override
    public void loadMoreItems()
    {
        // The flag is set before bumping the page and fetching, so isLoading() stays true until
        // KaryawanLoadCallback clears it after a successful page.
        karyawanList.loadingFooterShown = true;
        karyawanList.pageNumber++;
        KaryawanList.fetchList(karyawanList);
    }
}
