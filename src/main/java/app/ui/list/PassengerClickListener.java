/*
 * Adds a passenger to, or removes one from, the selection text kept on the shared InputUnitAlter
 * instance. If the passenger's click flag is "1", the click adds their "nrp - nama" label, tints
 * the row cyan and sets the flag to "0". Any other flag removes the label, tints the row white and
 * sets the flag back to "1".
 */
package app.ui.list;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.model.ClsAlterListPenumpang;
import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class PassengerClickListener implements View.OnClickListener{
    public final ClsAlterListPenumpang passenger;
    public final PassengerAdapter.PassengerViewHolder holder;

    public PassengerClickListener(PassengerAdapter passengerAdapter, ClsAlterListPenumpang penumpang, PassengerAdapter.PassengerViewHolder holder) {
        passenger = penumpang;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only nrp and nama are copied into a new object, which is used just to build the label.
        ClsAlterListPenumpang penumpang = new ClsAlterListPenumpang();
        penumpang.setNrp(passenger.getNrp());
        penumpang.setNama(passenger.getNama());
        if(passenger.getClick().equals("1"))
        {
            // The static instance is read directly, so if it has not been set, the next line fails
            // with a NullPointerException.
            InputUnitAlter mt = InputUnitAlter.instance;
            if(mt.detailId == "")
            {
                mt.detailId = mt.passengerField.getText()+ penumpang.getNrp() + " - " + penumpang.getNama();
                mt.meetingId = mt.detailId;
            }
            else if(mt.passengerField.getText().toString().contains(penumpang.getNrp() + " - " + penumpang.getNama()) == false)
            {
                // The label is appended only when the field text does not already contain it, so
                // repeat clicks do not add the same passenger twice.
                mt.meetingId = mt.detailId + mt.passengerField.getText().toString() + ", " + penumpang.getNrp() + " - " + penumpang.getNama();
            }

            holder.masterLayout.setBackgroundColor(Color.CYAN);

            passenger.setClick("0");
        }
        else
        {
            InputUnitAlter mt = InputUnitAlter.instance;
            // Removal deletes every occurrence of the label from detailId and stores the result in
            // meetingId; detailId itself is left unchanged.
            mt.meetingId = mt.detailId.replace("" + penumpang.getNrp() + " - " + penumpang.getNama(), "");

            mt.meetingId = mt.detailId.replace(penumpang.getNrp() + " - " + penumpang.getNama(), "");

            holder.masterLayout.setBackgroundColor(Color.WHITE);

            passenger.setClick("1");
        }
    }
}
