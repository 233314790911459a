package app.main.common.docek.pm.input;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calnovik.general.kpcs.galrania.activity.Galrania2PmInput;
import com.calnovik.general.kpcs.galrania.model.ClsPitstop;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the PM input's pitstop spinner: a gray prompt that cannot be picked, then the server's pitstops
 * (getListPitstop). Picking a pitstop sets the form's pitstopId (its spinner position); the prompt clears it.
 */
public class PitstopCallback implements Callback<List<ClsPitstop>> {
    public static final String PROMPT = "Silahkan pilih Pitstop. . .";
    public final Galrania2PmInput input;
    public final ProgressDialog dialog;

    public PitstopCallback(Galrania2PmInput input, ProgressDialog dialog) {
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ClsPitstop>> call, Response<List<ClsPitstop>> response) {
        dialog.dismiss();
        if (response.body() == null || response.body().isEmpty()) {
            input.showDialogIfo("PITSTOP NO DATA");
            return;
        }
        List<String> names = new ArrayList<>();
        names.add(PROMPT);
        for (ClsPitstop pitstop : response.body()) {
            names.add(pitstop.getPitstop());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(input, android.R.layout.simple_spinner_item, names) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        input.pitstopSpinner.setAdapter(adapter);
        input.pitstopSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                input.pitstopId = position == 0 ? null : position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                input.pitstopId = null;
            }
        });
    }

    @Override
    public void onFailure(Call<List<ClsPitstop>> call, Throwable t) {
        dialog.dismiss();
        input.showDialogIfo("Mohon periksa kembali koneksi anda");
    }
}
