/*
 * Builds three linked spinners on the production screen from one list of detail records: brand,
 * then type within the chosen brand, then serial within the chosen brand and type. The listeners
 * capture the response list, so each later selection filters that same list again instead of
 * making a new request. Brand names collect in the activity's prosesNames, while aktivitasNames
 * and extraNames are cleared and refilled on each selection and shared with their adapters.
 * Failures, error statuses and exceptions produce no message.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiSpinnerCallback implements Callback<List<ClsTimesTProduksiDetail>> {
    public final TimesProduksi produksiActivity;

    public ProduksiSpinnerCallback(TimesProduksi timesProduksi) {
        this.produksiActivity = timesProduksi;
    }

    @Override
    public void onResponse(Call<List<ClsTimesTProduksiDetail>> call, Response<List<ClsTimesTProduksiDetail>> response) {
        if (response.isSuccessful()) {
            try {
                final List<ClsTimesTProduksiDetail> details = response.body();
                // A null body throws on size and the catch ends the setup silently; an empty list
                // skips all spinner setup, leaving the spinners as they were.
                if (details.size() > 0) {
                    for (ClsTimesTProduksiDetail tmp : details) {
                        // prosesNames is not cleared, so brands from an earlier load stay and each
                        // brand appears once; for example, records with brands A, B, A give the
                        // list A, B.
                        if (!produksiActivity.prosesNames.contains(tmp.getBrand())) {
                            produksiActivity.prosesNames.add(tmp.getBrand());
                        }
                    }


                    // insert into spinner
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(produksiActivity, R.layout.temp_item_spinner3, produksiActivity.prosesNames);
                    adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    //noinspection ConstantConditions
                    produksiActivity.brandSpinner.setAdapter(adapter);

                    produksiActivity.brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                            // first clear first
                            produksiActivity.aktivitasNames.clear();
                            produksiActivity.extraNames.clear();
                            for (final ClsTimesTProduksiDetail detail : details) {
                                if (!produksiActivity.aktivitasNames.contains(detail.getType())) {
                                    // Types are taken only from records whose brand equals the
                                    // selected brand text; for records (A, t1), (B, t2), (A, t1),
                                    // (A, t3) and brand A, the type list is t1, t3.
                                    if (detail.getBrand().equals(produksiActivity.brandSpinner.getSelectedItem().toString())) {
                                        produksiActivity.aktivitasNames.add(detail.getType());
                                    }
                                }
                            }

                            // The adapters wrap the activity's lists directly, so they show
                            // whatever those lists hold when the views are drawn.
                            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(produksiActivity, R.layout.temp_item_spinner3, produksiActivity.aktivitasNames);
                            adapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            produksiActivity.typeSpinner.setAdapter(adapter2);

                            produksiActivity.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                                    // first clear first
                                    produksiActivity.extraNames.clear();
                                    // A serial is kept only when both the chosen type and the
                                    // chosen brand match, since the same type name may appear
                                    // under several brands.
                                    for (final ClsTimesTProduksiDetail detail : details) {
                                        if (!produksiActivity.extraNames.contains(detail.getSn())) {
                                            if (detail.getType().equals(produksiActivity.typeSpinner.getSelectedItem().toString())) {
                                                if (detail.getBrand().equals(produksiActivity.brandSpinner.getSelectedItem().toString())) {
                                                    produksiActivity.extraNames.add(detail.getSn());
                                                }
                                            }
                                        }
                                    }

                                    ArrayAdapter<String> adapter3 = new ArrayAdapter<>(produksiActivity, R.layout.temp_item_spinner3, produksiActivity.extraNames);
                                    adapter3.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                    produksiActivity.snSpinner.setAdapter(adapter3);

                                    // Both handlers are empty, so choosing a serial changes
                                    // nothing else.
                                    produksiActivity.snSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsTimesTProduksiDetail>> call, Throwable t) {

    }
}
