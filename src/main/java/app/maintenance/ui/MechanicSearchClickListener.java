/*
 * Opens the ListSearch screen to pick a mechanic. It passes a header, the mechanic currently typed
 * in edtMechanic, and an activity extra set to rfu_action.
 */
package app.maintenance.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omp.activity.ListSearch;
import com.calnovik.omp.activity.ReadyRFU;

public class MechanicSearchClickListener implements View.OnClickListener {
    private final ReadyRFU readyRfuScreen;

    public MechanicSearchClickListener(ReadyRFU readyRfuScreen) {
        this.readyRfuScreen = readyRfuScreen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(readyRfuScreen, ListSearch.class);
        intent.putExtra("header", "List Mechanic");
        intent.putExtra("mechanic_pilihan", readyRfuScreen.edtMechanic.getText().toString());
        intent.putExtra("activity", "rfu_action");
        readyRfuScreen.startActivity(intent);
    }
}
