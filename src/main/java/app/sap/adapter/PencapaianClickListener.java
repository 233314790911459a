/*
 * Opens ReportPencapaianDetail for one tapped pencapaian row, passing the row's month, year and
 * finding type. The three types "KONDISI TIDAK AMAN", "TINDAKAN TIDAK AMAN" and "TINDAKAN AMAN"
 * are sent with mode 1 and every other type with mode 2; otherwise both paths build the same
 * intent. When the launching ReportPencapaian is in its own mode 1, its district, date range and
 * pic values and an isBigdata flag of 1 are added too.
 */
package app.sap.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.sap.activity.ReportPencapaian;
import com.calnovik.sap.activity.ReportPencapaianDetail;
import com.calnovik.sap.models.ClsSAPReport;

public class PencapaianClickListener implements View.OnClickListener {

    public final PencapaianAdapter adapter;
    public final ClsSAPReport.ClsReportPencapaian pencapaian;

    public PencapaianClickListener(PencapaianAdapter adapter, ClsSAPReport.ClsReportPencapaian pencapaian) {
        this.adapter = adapter;
        this.pencapaian = pencapaian;
    }

    @Override
    public void onClick(View view) {
        // This is an exact, case-sensitive match; a type spelled any other way falls to the mode 2
        // branch.
        if (pencapaian.getTEMUAN_JENIS().equals("KONDISI TIDAK AMAN") ||
                pencapaian.getTEMUAN_JENIS().equals("TINDAKAN TIDAK AMAN") ||
                pencapaian.getTEMUAN_JENIS().equals("TINDAKAN AMAN")) {

            // The adapter's context must be a ReportPencapaian, or this cast throws
            // ClassCastException.
            ReportPencapaian activity = (ReportPencapaian) adapter.context;
            Intent intent = new Intent(activity, ReportPencapaianDetail.class);
            intent.putExtra("header", "Report Pencapaian");
            intent.putExtra("bulan", pencapaian.getBULAN_DESC());
            intent.putExtra("tahun", pencapaian.getTAHUN());
            intent.putExtra("jenis", pencapaian.getTEMUAN_JENIS());
            intent.putExtra("mode", 1);
            // The filter extras are copied from the activity's fields at click time, so they carry
            // whatever filter it holds then.
            if (activity.mode == 1) {
                intent.putExtra("distrik", activity.district);
                intent.putExtra("start", activity.startDate);
                intent.putExtra("end", activity.endDate);
                intent.putExtra("", activity.pic);
                intent.putExtra("isBigdata", 1);
            }
            activity.startActivity(intent);

        } else {
            ReportPencapaian activity = (ReportPencapaian) adapter.context;
            Intent intent = new Intent(activity, ReportPencapaianDetail.class);
            intent.putExtra("header", "Report Pencapaian");
            intent.putExtra("bulan", pencapaian.getBULAN_DESC());
            intent.putExtra("tahun", pencapaian.getTAHUN());
            intent.putExtra("jenis", pencapaian.getTEMUAN_JENIS());
            intent.putExtra("mode", 2);
            if (activity.mode == 1) {
                intent.putExtra("distrik", activity.district);
                intent.putExtra("start", activity.startDate);
                intent.putExtra("end", activity.endDate);
                intent.putExtra("", activity.pic);
                intent.putExtra("isBigdata", 1);
            }
            activity.startActivity(intent);
        }
    }
}
