/*
 * Retrofit callback for one page of employees. A body whose status is true is appended to the list
 * adapter, while a failed call, a null body or a false status puts the adapter into its retry
 * state with a message. It shares KaryawanList's lastPage and loadingFooterShown flags with
 * KaryawanPaginationListener.
 */
package app.karyawan.callback;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.simple.activity.KaryawanList;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KaryawanLoadCallback implements Callback<ClsKaryawan>
{
    public final KaryawanList karyawanList;

    public KaryawanLoadCallback(KaryawanList karyawanList)
    {
        this.karyawanList = karyawanList;
    }

    @Override
    public void onFailure(Call<ClsKaryawan> call, Throwable t)
    {
        karyawanList.adapter.showRetry(true, karyawanList.getResources().getString(R.string.failed_desc));
    }

    @Override
    public void onResponse(Call<ClsKaryawan> call, Response<ClsKaryawan> response)
    {
        final ClsKaryawan clsObject = response.body();
        if(clsObject != null)
        {
            if(clsObject.isStatus())
            {
                karyawanList.lastPage = clsObject.isLastPage();
                // The footer comes off before appending so new rows land above it. Clearing
                // loadingFooterShown lets the scroll listener ask for another page, and the footer
                // returns only while more pages remain.
                karyawanList.adapter.removeLoadingFooter();
                karyawanList.loadingFooterShown = false;
                karyawanList.adapter.addAll(clsObject.getListData());
                if(!karyawanList.lastPage)
                {
                    karyawanList.adapter.addLoadingFooter();
                }
            }
            else {
                karyawanList.adapter.showRetry(true, clsObject.getRemarks());
            }
        }
        else
        {
            karyawanList.adapter.showRetry(true, karyawanList.getResources().getString(R.string.bad_gateway));
        }
    }
}
