/*
 * Fills the detail screen from a Retrofit response that carries a pelaksana record, ticket, tujuan
 * and history lists, and an estimate with two amounts. On success it first writes the pelaksana
 * text fields. It then handles the three lists the same way: it stores each on the screen, builds
 * a new adapter and shows either the list or its no-data view. Last, it writes the two amounts and
 * swaps loadingLayout for scrollView. All state lives in the screen's public fields, which each
 * response overwrites.
 */
package app.zalvevia.listener;

import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DetailZalveVia;
import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveVia;
import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaEstimasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaPelaksana;
import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaTiket;

import java.util.Collections;
import java.util.Comparator;

import app.zalvevia.adapter.DetailZalveViaHistoryAdapter;
import app.zalvevia.adapter.DetailZalveViaTiketAdapter;
import app.zalvevia.adapter.DetailZalveViaTujuanAdapter;

public class DetailZalveViaCallback implements retrofit2.Callback<ClsDetailZalveVia> {

    /**
     * Screen whose public views and list fields this callback reads and overwrites.
     */
    private final DetailZalveVia detailScreen;

    public DetailZalveViaCallback(DetailZalveVia detailScreen){
        this.detailScreen = detailScreen;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsDetailZalveVia> call, Throwable t) {
        // Network or conversion failures print the stack trace and show the same failed layout as
        // an HTTP error.
        t.printStackTrace();

        detailScreen.loadingLayout.setVisibility(View.GONE);
        detailScreen.failedLayout.setVisibility(View.VISIBLE);
        detailScreen.scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(retrofit2.Call<ClsDetailZalveVia> call, retrofit2.Response<ClsDetailZalveVia> response) {
        // An unsuccessful HTTP status hides loading and content and shows the failed layout.
        if (response.isSuccessful()) {
            // A successful response must carry a body with every section, because the body and
            // each section it returns are read directly.
            ClsDetailZalveViaPelaksana itemPelaksana = response.body().getPelaksana();
            detailScreen.nrp.setText(itemPelaksana.getNRP());
            detailScreen.nama.setText(itemPelaksana.getNAMA());
            detailScreen.dept.setText(itemPelaksana.getDEPT_DESC());
            detailScreen.posisi.setText(itemPelaksana.getPOS_TITLE());

            detailScreen.tiketList = response.body().getTiket();
            // The ticket list is sorted in place on the screen's own field before the adapter is
            // built, so the adapter and the screen both see the sorted order.
            if (detailScreen.tiketList.size() > 0) {

                //sort by keterangan
                Collections.sort(detailScreen.tiketList, new Comparator<Object>() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        // The comparator is typed on Object and casts back, so every element must
                        // be a ClsDetailZalveViaTiket, and the order is whatever compareTo on the
                        // KETERANGAN values gives.
                        ClsDetailZalveViaTiket e1 = (ClsDetailZalveViaTiket) o1;
                        ClsDetailZalveViaTiket e2 = (ClsDetailZalveViaTiket) o2;
                        return e1.getKETERANGAN().compareTo(e2.getKETERANGAN());
                    }
                });
                Log.d("listtiket", String.valueOf(detailScreen.tiketList.size()));
                // A new adapter is built on every response instead of refreshing an existing one,
                // and the notifyDataSetChanged call right after setAdapter only redraws it.
                detailScreen.tiketAdapter = new DetailZalveViaTiketAdapter(detailScreen, detailScreen.tiketList);
                detailScreen.tiketList2.setAdapter(detailScreen.tiketAdapter);
                detailScreen.tiketAdapter.notifyDataSetChanged();

                detailScreen.tiketList2.setVisibility(View.VISIBLE);
                detailScreen.noDataTiket.setVisibility(View.GONE);

            } else {
                detailScreen.tiketList2.setVisibility(View.GONE);
                // With no tickets, this branch shows the noDataTiket placeholder.
                detailScreen.noDataTiket.setVisibility(View.VISIBLE);
            }


            // Tujuan entries go through the same steps as tickets but keep the order the server
            // sent, with no sort.
            detailScreen.tujuanList = response.body().getTujuan();
            if (detailScreen.tujuanList.size() > 0) {
                detailScreen.tujuanAdapter = new DetailZalveViaTujuanAdapter(detailScreen, detailScreen.tujuanList);
                detailScreen.tujuanList2.setAdapter(detailScreen.tujuanAdapter);
                detailScreen.tujuanAdapter.notifyDataSetChanged();

                detailScreen.tujuanList2.setVisibility(View.VISIBLE);
                detailScreen.noDataTujuan.setVisibility(View.GONE);

            } else {
                detailScreen.tujuanList2.setVisibility(View.GONE);
                detailScreen.noDataTujuan.setVisibility(View.VISIBLE);
            }

            detailScreen.historyList = response.body().getHistory();
            // An empty history hides the list and shows noDataHistory instead.
            if (detailScreen.historyList.size() > 0) {
                detailScreen.historyAdapter = new DetailZalveViaHistoryAdapter(detailScreen, detailScreen.historyList);
                detailScreen.historyList2.setAdapter(detailScreen.historyAdapter);
                detailScreen.historyAdapter.notifyDataSetChanged();

                detailScreen.historyList2.setVisibility(View.VISIBLE);
                detailScreen.noDataHistory.setVisibility(View.GONE);

            } else {
                detailScreen.historyList2.setVisibility(View.GONE);
                detailScreen.noDataHistory.setVisibility(View.VISIBLE);
            }

            // String.valueOf puts the amounts on screen as returned, with no grouping or currency
            // formatting.
            ClsDetailZalveViaEstimasi itemEstimate = response.body().getEstimate_ulap_upd();
            detailScreen.estimasiUlap.setText(String.valueOf(itemEstimate.getAMOUNTULAP()));
            detailScreen.estimasiUpd.setText(String.valueOf(itemEstimate.getAMOUNTUPD()));

            // loadingLayout is swapped for scrollView only after every section above has been
            // filled.
            detailScreen.loadingLayout.setVisibility(View.GONE);
            detailScreen.failedLayout.setVisibility(View.GONE);
            detailScreen.scrollView.setVisibility(View.VISIBLE);
        } else {
            detailScreen.loadingLayout.setVisibility(View.GONE);
            detailScreen.failedLayout.setVisibility(View.VISIBLE);
            detailScreen.scrollView.setVisibility(View.GONE);
        }
    }
}
