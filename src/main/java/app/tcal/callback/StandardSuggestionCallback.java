package app.tcal.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the tool form's standard field with the suggestions for the typed text: the serial numbers of the
 * calibrators (the standards a tool is calibrated against) whose serial number or name holds the text.
 */
public class StandardSuggestionCallback implements Callback<List<ClsTcalListAlat>> {
    public final TcalInputAlatBaru activity;
    public final String query;

    public StandardSuggestionCallback(TcalInputAlatBaru activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        String typed = query.toLowerCase();
        List<String> suggestions = new ArrayList<>();
        for (ClsTcalListAlat standard : response.body()) {
            String sn = standard.getSn() == null ? "" : standard.getSn();
            String name = standard.getNama_alat() == null ? "" : standard.getNama_alat();
            if ((sn.toLowerCase().contains(typed) || name.toLowerCase().contains(typed)) && !suggestions.contains(sn)) {
                suggestions.add(sn);
            }
        }
        activity.standard.setAdapter(new ArrayAdapter<>(activity, R.layout.temp_spinner_dropdown_item, suggestions));
        if (activity.standard.hasFocus() && !suggestions.isEmpty()) {
            activity.standard.showDropDown();
        }
    }

    @Override
    public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
    }
}
