package app.elvavik.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.calnovik.general.adro.elvavik.model.ClsReportTakeupNoDriver;
import com.calnovik.onepama.general.R;

/**
 * One row of the no-driver take-up report in a dialog: the report (date, reporter, unit, supplier,
 * position) and, once taken up, the driver sent with phone, remark and who took it up when. Ok closes it.
 */
public class ReportTakeupNoDriverDialog extends Dialog {
    public final ClsReportTakeupNoDriver report;

    public ReportTakeupNoDriverDialog(Context context, ClsReportTakeupNoDriver report) {
        super(context);
        this.report = report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_takeup_no_driver);
        ((TextView) findViewById(R.id.tanggal)).setText(report.getTanggal().split("T")[0]);
        ((TextView) findViewById(R.id.pelapor)).setText(String.format("%s/%s, %s", report.getNrp(), report.getName(), report.getDept()));
        ((TextView) findViewById(R.id.no_lambung)).setText(String.format("%s - %s", report.getNo_lambung(), report.getNama_supplier()));
        ((TextView) findViewById(R.id.posisi)).setText(report.getPosisi());
        TextView status = findViewById(R.id.status);
        if (report.getIstakeup() == 1) {
            status.setText("Complete");
            ((TextView) findViewById(R.id.driver)).setText(report.getDriver());
            ((TextView) findViewById(R.id.no_telp)).setText(report.getNo_telp());
            ((TextView) findViewById(R.id.keterangan)).setText(report.getKeterangan());
            String when = report.getTanggal_takeup() == null ? "" : report.getTanggal_takeup().replace('T', ' ');
            ((TextView) findViewById(R.id.nrp_takeup)).setText(String.format("%s %s", report.getNrp_takeup(), when).trim());
        } else {
            status.setText("Waiting");
        }
        Button ok = findViewById(R.id.btn_ok);
        ok.setOnClickListener(v -> dismiss());
    }
}
