/*
 * Retrofit callback that stores the mess list on a MessExOrderTorriTiaManual screen and fills its
 * building spinner with the distinct building names. The names start with the placeholder
 * "-PILIH-", skip duplicates and the entry "All", and keep first-seen order. Picking any item
 * calls MessExOrderTorriTiaManual.populateLantai. The loading dialog is dismissed on every
 * outcome.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MessBuildingSpinnerCallback implements Callback<List<ClsMess>> {
    public final MessExOrderTorriTiaManual manual;

    public MessBuildingSpinnerCallback(MessExOrderTorriTiaManual manual) {
        this.manual = manual;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> kamarListResponse) {
        // The loading dialog is closed for every response, successful or not.
        manual.loadingDialog.dismiss();
        if (kamarListResponse.isSuccessful()) {
            // This is assigned before the try, so messList stays set even when building the
            // spinner throws.
            manual.messList = kamarListResponse.body();
            try {
                List<String> gedungNames = new ArrayList<String>();
                gedungNames.add("-PILIH-");
                // An empty list leaves the spinner's adapter and listener as they were. Example:
                // buildings A, All, B, A give -PILIH-, A, B.
                if (manual.messList.size() > 0) {
                    for (ClsMess list : manual.messList) {
                        if (gedungNames.contains(list.getGedung())) {
                        } else {
                            // equals is called on the name, so a null gedung throws and the catch
                            // logs it before any adapter is set. The match is case-sensitive, so
                            // "ALL" would be kept.
                            if (list.getGedung().equals("All")) {
                            } else {
                                gedungNames.add(list.getGedung());
                            }
                        }
                    }

                    manual.adapter = new ArrayAdapter(manual, R.layout.temp_item_spinner3, gedungNames);
                    manual.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    manual.gedungSpinner.setAdapter(manual.adapter);
                    manual.gedungSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // This runs for every selection, including the placeholder at position
                            // 0 and the first selection the spinner reports after its adapter is
                            // set.
                            MessExOrderTorriTiaManual.populateLantai(manual);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
        // Failures only close the loading dialog; the spinner and messList are left unchanged.
        manual.loadingDialog.dismiss();
    }
}
