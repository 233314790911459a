/*
 * Handles the Retrofit result of ViewPointFragment's request and sets the fragment's final state
 * through updateVisibility, hiding progress in every case. A non-empty list replaces the
 * fragment's viewPoints, is wrapped in a new ViewPointAdapter, and makes the scroll view visible.
 * An empty list reveals the no-data layout. A null body, a false status, null data, or any
 * onFailure call shows the failed-connection layout instead.
 */
package app.media.view;

import android.view.View;

import com.calnovik.onepama.jiep.pama_media.model.ClsViewPointReturn;

import app.media.adapter.ViewPointAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPointCallback implements Callback<ClsViewPointReturn> {

    public final ViewPointFragment fragment;

    public ViewPointCallback(ViewPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsViewPointReturn> call, Response<ClsViewPointReturn> response) {

        // Ambil data dari server jika respon server tidak error
        if (response.body() != null && response.body().isStatus() && response.body().getData() != null) {

            // The count decides the branch: for example, 0 entries shows the no-data layout, while
            // 5 entries builds an adapter with 5 rows.
            int index = response.body().getData().size();
            if (index > 0) {

                fragment.viewPoints = response.body().getData();

                // A fresh adapter wraps the new list, so the fragment field, the adapter and the
                // RecyclerView share one list object.
                fragment.adapter = new ViewPointAdapter(fragment.getActivity(), fragment.viewPoints);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();

                // Sembunyikan PROGRESS
                ViewPointFragment.updateVisibility(fragment, View.GONE, View.GONE, View.GONE, View.VISIBLE);
            } else {
                // Sembunyikan PROGRESS dan tidak ada data
                ViewPointFragment.updateVisibility(fragment, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            }
        } else {
            // Sembunyikan PROGRESS dan koneksi gagal
            ViewPointFragment.updateVisibility(fragment, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsViewPointReturn> call, Throwable t) {
        // Koneksi ke server gagal, sembunyikan PROGRESS dan tampilkan pesan gagal koneksi
        ViewPointFragment.updateVisibility(fragment, View.GONE, View.VISIBLE, View.GONE, View.GONE);

        t.printStackTrace();
    }
}
