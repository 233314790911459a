/*
 * Opens the scheme picker with the candidate screen's scheme list passed as JSON under
 * "detailData". It waits for a result using the sessionSource request code.
 */
package app.assessment.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.ocel_lsp.activity.InputUsulanKandidat;
import com.calnovik.ocel_lsp.activity.SkemaWelnezaActivity;

public class SkemaLaunchClickListener implements View.OnClickListener {

    public final InputUsulanKandidat kandidat;

    public SkemaLaunchClickListener(InputUsulanKandidat kandidat) {
        this.kandidat = kandidat;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(kandidat, SkemaWelnezaActivity.class);
        // Gson turns the whole list into one JSON string so it fits into the intent as a String
        // extra.
        intent.putExtra("detailData", new Gson().toJson(kandidat.skemaList));
        kandidat.startActivityForResult(intent, InputUsulanKandidat.sessionSource);
    }

}
