/*
 * Shows ticket search results on the service reference screen by switching among four views:
 * progress, empty, failed and the recycler list. Each path hides progress and makes exactly one of
 * the other three visible. A transport failure also logs and shows an info dialog, while a missing
 * body shows only the failed view. A reply with tickets gets a new TicketSearchAdapter that
 * replaces the previous one.
 */
package app.tsr.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.tsrmobile.activity.TsrServiceReferenceActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsListTicket;

import java.util.List;

import app.ticket.TicketSearchAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketListCallback implements Callback<ClsResult>
{
    private final TsrServiceReferenceActivity activity;

    public TicketListCallback(TsrServiceReferenceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResult> call, Throwable t)
    {
        Log.e("Retrofit Get", t.toString());
        ApiContainer.showTitledDialog(activity, "Info", "Gagal mengambil data ke server. Silahkan coba lagi !");
        activity.progressLayout.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResult> call, Response<ClsResult> response)
    {
        // Retrofit leaves the body null for non-2xx replies, so HTTP errors end here with the
        // failed view and no dialog.
        if (response.body() == null)
        {
            activity.progressLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            return;
        }
        Log.d("GetData", response.body().getRemark());
        List<ClsListTicket> listTiket = response.body().getListTicket();

        if (listTiket.size() != 0)
        {
            // The adapter is built with the application context, not the activity.
            activity.adapter = new TicketSearchAdapter(activity.getApplicationContext(), listTiket);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.progressLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        } else
        {
            activity.progressLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.failedLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
