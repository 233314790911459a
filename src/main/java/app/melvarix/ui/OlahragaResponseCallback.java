package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.calnovik.melvarix.activity.SegarBugarCreateOlahraga;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;
import com.calnovik.onepama.melvarix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sports of the exercise form (ReadListOlahraga): their names fill the form's spinner, and the chosen sport's
 * picture is shown (any sport without its own picture shows the default one), as the review screen shows a saved one.
 */
public class OlahragaResponseCallback implements Callback<List<ClsSegarBugarOlahraga>> {
    private final SegarBugarCreateOlahraga form;

    public OlahragaResponseCallback(SegarBugarCreateOlahraga form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<List<ClsSegarBugarOlahraga>> call, Response<List<ClsSegarBugarOlahraga>> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        List<String> sports = new ArrayList<>();
        for (ClsSegarBugarOlahraga sport : response.body()) sports.add(sport.getJenis_olahraga());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(form, R.layout.temp_item_spinner_melvarix, sports);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
        form.spinner.setAdapter(adapter);
        form.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showPicture(sports.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showPicture(String sport) {
        String[] names = {"Tenis", "Bulu Tangkis", "Ping Pong", "Lari", "Treadmill", "Gym", "Golf"};
        ImageView[] pictures = {form.tenis, form.bultang, form.pingpong, form.lari, form.treadmill, form.gym, form.golf};
        boolean known = false;
        for (int i = 0; i < names.length; i++) {
            boolean chosen = names[i].equals(sport);
            known |= chosen;
            pictures[i].setVisibility(chosen ? View.VISIBLE : View.GONE);
        }
        form.defaults.setVisibility(known ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(Call<List<ClsSegarBugarOlahraga>> call, Throwable t) {
    }
}
