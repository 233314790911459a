/*
 * Fills the pitstop spinner of the PM input screen from a list of pitstops. A non-empty reply
 * becomes a spinner list headed by a grey, disabled prompt, and the names are also appended to the
 * screen's itemNames. An empty or missing body, or a failed call, shows an info dialog instead. A
 * new selection listener wraps any listener already set, records the chosen position in pitstopId,
 * and passes every event on. The dialog is dismissed in each case.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.activity.GalraniaPMInput;
import com.calnovik.general.kpcs.galrania.model.ClsPitstop;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitstopLoadCallback implements Callback<List<ClsPitstop>> {
    public final GalraniaPMInput input;
    public final ProgressDialog dialog;

    public PitstopLoadCallback(GalraniaPMInput input, ProgressDialog dialog) {
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<List<ClsPitstop>> call, Throwable t) {
        dialog.dismiss();
        input.showDialogIfo("Mohon periksa kembali koneksi anda");
    }

    @Override
    public void onResponse(Call<List<ClsPitstop>> call, Response<List<ClsPitstop>> response) {

        // Both a null body and an empty list lead to the "no data" branch.
        if (response.body() != null && response.body().size() > 0) {

            List<ClsPitstop> data = response.body();
            // Position 0 is the prompt, so spinner position i maps to data index i-1. Example:
            // with pitstops A and B, picking B gives position 2.
            List<String> pitstop_data = ViewUtils.listOfOne("Silahkan pilih Pitstop. . .");
            for (ClsPitstop s : data) {
                pitstop_data.add(s.getPitstop());
            }

            // itemNames gets only the names, without the prompt, appended after whatever it
            // already holds.
            for (int i = 0; i < data.size(); i++) {
                input.itemNames.add(data.get(i).getPitstop());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    input.getApplicationContext(),
                    android.R.layout.simple_spinner_item, pitstop_data) {

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    // Greys the prompt row and shows the real entries in black.
                    if (position == 0) {
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    // isEnabled is called for list entries, not only on selection; pitstopId is
                    // recorded by the spinner's item-selected listener instead.
                    // Disable the first item from Spinner
                    // position 0
                    return position != 0;
                }
            };

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Captured before replacement, so a listener the screen set earlier still receives
            // every event.
            final AdapterView.OnItemSelectedListener previous =
                    input.pitstopSpinner.getOnItemSelectedListener();
            input.pitstopSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the spinner position, not the data index, so 0 means the prompt.
                    input.pitstopId = position;
                    if (previous != null) {
                        previous.onItemSelected(parent, view, position, id);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    if (previous != null) {
                        previous.onNothingSelected(parent);
                    }
                }
            });
            // The listener is installed before the adapter, so the first selection after
            // setAdapter already goes through the wrapper.
            input.pitstopSpinner.setAdapter(adapter);

        } else {
            input.showDialogIfo("PITSTOP NO DATA");
        }

        dialog.dismiss();
    }
}
