/*
 * Receives the Retrofit result of BuletinFragment's bulletin request and, through
 * updateVisibility, puts the fragment into one of three end states, hiding the progress layout in
 * each. A non-empty list becomes the fragment's buletins, gets a new BuletinAdapter, and shows the
 * scroll view. An empty list shows the no-data layout. A null body, a false status, null data, or
 * a transport failure all show the failed-connection layout.
 */
package app.media.view;

import android.view.View;

import com.calnovik.onepama.jiep.pama_media.model.ClsBuletinReturn;

import app.media.adapter.BuletinAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuletinCallback implements Callback<ClsBuletinReturn> {

    public final BuletinFragment fragment;

    public BuletinCallback(BuletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsBuletinReturn> call, Response<ClsBuletinReturn> response) {
        // Ambil data dari server jika respon server tidak error
        if (response.body() != null && response.body().isStatus() && response.body().getData() != null) {
            // The size picks the state: for example, 0 items shows the no-data layout, while 3
            // items builds an adapter with 3 rows.
            int index = response.body().getData().size();

            if (index > 0) {
                fragment.buletins = response.body().getData();

                // A new adapter is built around the new list, so the fragment field, the adapter
                // and the RecyclerView all refer to that same list.
                fragment.adapter = new BuletinAdapter(fragment.getActivity(), fragment.buletins);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();

                // Sembunyikan PROGRESS
                BuletinFragment.updateVisibility(fragment, View.GONE, View.GONE, View.GONE, View.VISIBLE);
            } else {
                // Sembunyikan PROGRESS dan tidak ada data
                BuletinFragment.updateVisibility(fragment, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            }
        } else {
            // Sembunyikan PROGRESS dan koneksi gagal
            BuletinFragment.updateVisibility(fragment, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsBuletinReturn> call, Throwable t) {
        // Koneksi ke server gagal, sembunyikan PROGRESS dan tampilkan pesan gagal koneksi
        BuletinFragment.updateVisibility(fragment, View.GONE, View.VISIBLE, View.GONE, View.GONE);

        t.printStackTrace();
    }
}
