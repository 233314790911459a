/*
 * Opens the SAPDetailReview screen for one pencapaian detail ticket when its row is tapped,
 * starting the activity from the adapter's context with a fixed header and the ticket's ID as
 * extras.
 */
package app.sap.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.sap.activity.SAPDetailReview;
import com.calnovik.sap.models.ClsSAPReport;

public class DetailClickListener implements View.OnClickListener {

    public final PencapaianDetailAdapter adapter;
    public final ClsSAPReport.ClsReportPencapaianDetail detail;

    public DetailClickListener(PencapaianDetailAdapter adapter, ClsSAPReport.ClsReportPencapaianDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SAPDetailReview.class);
        intent.putExtra("header", "Ticket Detail");
        intent.putExtra("ticketID", detail.getID_TICKET());
        adapter.context.startActivity(intent);
    }
}
