/*
 * Fills the history screen's origin spinner from the server's area list once the request succeeds.
 * The list starts with "ALL", followed by each area name in the order the server sent them. The
 * stored "div" preference picks the initial selection. A failed call leaves the spinner untouched.
 */
package app.attendance.qr;

import android.graphics.PorterDuff;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.aria.mesio.activity.MesioHistory;
import com.calnovik.general.aria.mesio.model.ClsMesioAreaFrom;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaSpinnerCallback implements Callback<ClsMesioAreaFrom>
{
    public final MesioHistory history;

    public AreaSpinnerCallback(MesioHistory activity)
    {
        this.history = activity;
    }

    @Override
    public void onResponse(Call<ClsMesioAreaFrom> call, Response<ClsMesioAreaFrom> response)
    {
        if (response.isSuccessful()) {
            List<ClsMesioAreaFrom> areaFroms = response.body().getMesio_area_from();
            // With areas "A" and "B" the list becomes ALL, A, B, so the area at index i lands at
            // spinner position i + 1.
            List<String> arraylist = ViewUtils.listOfOne("ALL");
            for (int i = 0; i < areaFroms.size(); i++)  {   arraylist.add(areaFroms.get(i).area);    }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(history, R.layout.temp_item_spinner, arraylist);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            history.originSpinner.setAdapter(dataAdapter);
            // Tints the spinner background with colorPrimary, drawn over the existing background.
            history.originSpinner.getBackground().setColorFilter(history.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            // The selection is the saved area's position in the built list: in the example above,
            // a saved "div" of "B" selects index 2.
            history.originSpinner.setSelection(arraylist.indexOf(history.prefs.getString("div", "")));
        }
    }

    @Override
    public void onFailure(Call<ClsMesioAreaFrom> call, Throwable throwable)
    {

    }
}
