/*
 * Fills five dropdowns of ActivityInputFollowupNonOpa from a Retrofit list of ClsSpinnerOmas
 * options. Each option goes into one of five string lists by substring tests on its type, and a
 * keterangan already in that list is skipped. Each list then becomes a new ArrayAdapter, stored on
 * the activity and set on its spinner. An empty or unsuccessful response, or a failure, leaves the
 * spinners as they were, and an exception while building is logged through ViewUtils.
 */
package app.omas.ui;

import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.ActivityInputFollowupNonOpa;
import com.calnovik.omas.model.ClsSpinnerOmas;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinnerCallback implements Callback<List<ClsSpinnerOmas>>
{
    public final ActivityInputFollowupNonOpa activity;

    public SpinnerCallback(ActivityInputFollowupNonOpa opa)
    {
        activity = opa;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerOmas>> call,
                           Response<List<ClsSpinnerOmas>> response)
    {
        if (response.isSuccessful())
        {
            // A null body throws at the size check below, and the catch logs it.
            List<ClsSpinnerOmas> spinnerOmasList = response.body();

            try
            {
                // The lists collect distinct keterangan values in the order they first appear. For
                // example, types "metode", "metode", "pemeriksa" with values A, A, B give metode
                // [A] and pemeriksa [B].
                final List<String> metode       = new ArrayList<>();
                final List<String> pemeriksa    = new ArrayList<>();
                final List<String> penyebab     = new ArrayList<>();
                final List<String> tindak       = new ArrayList<>();
                final List<String> unused       = new ArrayList<>();
                final List<String> metode2      = new ArrayList<>();

                if (spinnerOmasList.size() > 0)
                {
                    for (ClsSpinnerOmas item : spinnerOmasList)
                    {
                        // The tests run in this order and the first match wins, so a type
                        // containing both "metode" and "alasan" lands only in metode. The tests
                        // are case-sensitive, and a type matching none of the five is dropped.
                        if (item.getType().contains("metode"))
                        {
                            if (!metode.contains(item.getKeterangan()))
                            {
                                // add to metode
                                metode.add(item.getKeterangan());
                            }
                        }
                        else if (item.getType().contains("pemeriksa"))
                        {
                            if (!pemeriksa.contains(item.getKeterangan()))
                            {
                                // add to pemeriksa
                                pemeriksa.add(item.getKeterangan());
                            }
                        }
                        else if (item.getType().contains("alasan"))
                        {
                            if (!penyebab.contains(item.getKeterangan()))
                            {
                                // add to penyebab
                                penyebab.add(item.getKeterangan());
                            }
                        }
                        else if (item.getType().contains("Kategori"))
                        {
                            if (!tindak.contains(item.getKeterangan()))
                            {
                                // add to kategori
                                tindak.add(item.getKeterangan());
                            }
                        }
                        else if (item.getType().contains("tindaklanjut"))
                            // tindaklanjut anomali
                        {
                            if (!unused.contains(item.getKeterangan()))
                            {
                                // add it to the list
                                unused.add(item.getKeterangan());
                            }
                        }
                    }

                    // Creating adapter for spinner
                    activity.AdapterPemeriksa = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, metode);
                    // Every adapter uses the same item layout and the same dropdown layout.
                    activity.AdapterPemeriksa.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                    activity.AdapterPenyebab = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, pemeriksa);
                    activity.AdapterPenyebab.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                    activity.AdapterTindakLanjut = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, penyebab);
                    activity.AdapterTindakLanjut.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                    activity.AdapterTindakKategori = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, tindak);
                    activity.AdapterTindakKategori.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                    activity.AdapterLain = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, unused);
                    activity.AdapterLain.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                    // metode2 is never filled, so AdapterMetode stays empty, and it is not
                    // attached to any spinner.
                    activity.AdapterMetode = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3_omas, metode2);
                    activity.AdapterMetode.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                    // methodSpinner shows metode values, inspectionSpinner pemeriksa, causeSpinner
                    // alasan, categorySpinner Kategori and followUpSpinner tindaklanjut. Each
                    // successful response replaces the spinners' earlier adapters with new ones.
                    activity.methodSpinner.setAdapter(activity.AdapterPemeriksa);
                    activity.inspectionSpinner.setAdapter(activity.AdapterPenyebab);
                    activity.causeSpinner.setAdapter(activity.AdapterTindakLanjut);
                    activity.categorySpinner.setAdapter(activity.AdapterTindakKategori);
                    activity.followUpSpinner.setAdapter(activity.AdapterLain);
                }
            }
            catch (Exception ex)
            {
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    /**
     * A failed request leaves the spinners with whatever adapters they already had.
     */
    @Override
    public void onFailure(Call<List<ClsSpinnerOmas>> call, Throwable t)
    {

    }
}
