/*
 * Retrofit callback that loads ClsPocketPageIjin records for PocketPageListIjin and shows them in
 * its RecyclerView. The list is narrowed by the activity's mode. In "review" mode it keeps records
 * whose nrp equals the activity's username, and in "approval" mode it keeps those whose
 * getKeterangan_approve is null; any other mode keeps all records. A non-empty result gets a new
 * PageIjinAdapter, and selecting a row opens HrgaPermohonanIzinMTBUReview with the record's fields
 * as intent extras. Otherwise the no-data layout is shown.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBUReview;
import com.calnovik.omas.activity.PocketPageListIjin;
import com.calnovik.omas.model.ClsPocketPageIjin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PocketPageCallback implements Callback<List<ClsPocketPageIjin>> {

    public final PocketPageListIjin activity;

    public PocketPageCallback(PocketPageListIjin activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsPocketPageIjin>> call, Throwable tejin) {
        // A network failure replaces the progress layout with failedConnectLayout and leaves the
        // list and no-data layouts as they were.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsPocketPageIjin>> call, Response<List<ClsPocketPageIjin>> response) {
        if (response.isSuccessful())
        {
            List list = response.body();
            List<ClsPocketPageIjin> listTmp = new ArrayList<> ();
            // Filtering builds a new list instead of editing the response. For mode "review" and
            // username "123", only records whose nrp is "123" reach the adapter.
            if (activity.mode.equals("review"))
            {
                for (ClsPocketPageIjin pg : (List<ClsPocketPageIjin>)list)
                {
                    if (pg.getNrp().equals(activity.username))
                    {
                        listTmp.add(pg);
                    }
                }
                list = listTmp;
            }
            else if (activity.mode.equals("approval"))
            {
                for (ClsPocketPageIjin pg : (List<ClsPocketPageIjin>)list)
                {
                    if (pg.getKeterangan_approve() == null)
                    {
                        listTmp.add(pg);
                    }
                }
                list = listTmp;
            }
            if (list.size() > 0)
            {
                if (list.size() > 0)
                {
                    // A new adapter is built on each response, replacing any earlier one held in
                    // activity.adapter.
                    activity.adapter = new PageIjinAdapter(activity, list, activity.mode, new PageIjinAdapter.AdapterListener() {
                        @Override
                        public void onSelect(ClsPocketPageIjin pg) {
                            try
                            {
                                Intent intent = new Intent(activity, HrgaPermohonanIzinMTBUReview.class);
                                intent.putExtra("judul", pg.getJudul_ijin());
                                intent.putExtra("pocketPageId", pg.getIj_id());
                                intent.putExtra("status", pg.getStatus());
                                // The leave count is parsed and written back as text, so "03"
                                // becomes "3". A non-numeric value throws, the catch below
                                // reports it, and nothing opens.
                                int i = Integer.valueOf(pg.getJumlah_cuti()).intValue();
                                intent.putExtra("jumlahcuti", Integer.toString(i));
                                intent.putExtra("lamaizin", "");
                                // The nrp extra is the activity's username, not the record's own
                                // nrp.
                                intent.putExtra("nrp", activity.username);
                                // Start and end dates pass through App.convertToDateOnly before
                                // they are sent.
                                intent.putExtra("tanggalawal", App.convertToDateOnly(pg.getTanggal_mulai()));
                                intent.putExtra("tanggalakhir", App.convertToDateOnly(pg.getTanggal_akhir()));
                                // The getNama_pengganti text is split on "&" into an ArrayList
                                // extra: "A&B" gives [A, B], and text without "&" gives a single
                                // entry.
                                ArrayList<String> names = new ArrayList(Arrays.asList(pg.getNama_pengganti().split("&")));
                                intent.putExtra("pengganti", names);
                                // The detail screen is always opened in mode "review", whatever
                                // mode this list is in.
                                intent.putExtra("mode", "review");
                                intent.putExtra("statusizin", pg.getStatus_izin());
                                intent.putExtra("harikerja", pg.getHari_kerja());
                                intent.putExtra("keperluan", pg.getKeterangan());
                                intent.putExtra("jadwal", pg.getJadwal());
                                intent.putExtra("disetujui", pg.getDisetujui());
                                intent.putExtra("justifikasi", pg.getJustifikasi());
                                intent.putExtra("direncanakan", pg.getRencana_direncanakan());
                                intent.putExtra("ruangan", pg.getRuangan());
                                intent.putExtra("ktp", pg.getNo_ktp());
                                // The gender extra is worked out by the activity from the record's
                                // getNo_ktp value.
                                intent.putExtra("gender", activity.getGender(pg.getNo_ktp()));
                                intent.putExtra("posisi", "");
                                activity.startActivity(intent);
                            }
                            catch (Exception ex)
                            {
                                // The toast shows the exception's toString, that is, its class
                                // name and message.
                                Toast.makeText(activity, ex.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Setting the adapter binds the rows, and the recycler is made visible only
                    // after that.
                    activity.listRecycler.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    activity.listRecycler.setVisibility(View.VISIBLE);
                }
                else
                {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.list_container.setVisibility(View.GONE);
                    activity.listRecycler.setVisibility(View.GONE);
                }
            }
            else
            {
                // An empty result shows noDataLayout but leaves the recycler's visibility as it
                // was.
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            // The progress layout is hidden for both empty and non-empty results.
            activity.progressLayout.setVisibility(View.GONE);
        }
        else
        {
            // An unsuccessful HTTP response is treated as no data: noDataLayout shows and
            // failedConnectLayout is hidden.
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.failedConnectLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
