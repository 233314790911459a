package app.elvavik.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.calnovik.general.adro.elvavik.model.ClsReportTakeupBd;
import com.calnovik.onepama.general.R;

/**
 * One row of the sarana breakdown report in a dialog: the breakdown (date, reporter, unit, supplier,
 * position, breakdown, source) and, once taken up, the replacement unit and driver sent with phone, remark
 * and who took it up when. Ok closes it.
 */
public class ReportTakeupBdDialog extends Dialog {
    public final ClsReportTakeupBd breakdown;

    public ReportTakeupBdDialog(Context context, ClsReportTakeupBd breakdown) {
        super(context);
        this.breakdown = breakdown;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_takeup_bd);
        ((TextView) findViewById(R.id.tanggal)).setText(breakdown.getTanggal().split("T")[0]);
        ((TextView) findViewById(R.id.pelapor)).setText(String.format("%s/%s, %s", breakdown.getNrp(), breakdown.getName(), breakdown.getDistrict()));
        ((TextView) findViewById(R.id.no_lambung)).setText(String.format("%s - %s", breakdown.getNo_lambung(), breakdown.getNama_supplier()));
        ((TextView) findViewById(R.id.posisi)).setText(breakdown.getPosisi());
        ((TextView) findViewById(R.id.keperluan)).setText(String.format("%s (%s)", breakdown.getBreakdown(), breakdown.getSources()));
        if (breakdown.getIstakeup() == 1) {
            ((TextView) findViewById(R.id.estimasi)).setText(breakdown.getNo_lambung_takeup());
            ((TextView) findViewById(R.id.driver)).setText(breakdown.getDriver());
            ((TextView) findViewById(R.id.no_telp)).setText(breakdown.getNo_telp_driver());
            ((TextView) findViewById(R.id.keterangan)).setText(breakdown.getKeterangan());
            String when = breakdown.getTanggal_takeup() == null ? "" : breakdown.getTanggal_takeup().replace('T', ' ');
            ((TextView) findViewById(R.id.nrp_takeup)).setText(String.format("%s %s", breakdown.getNrp_takeup(), when).trim());
        }
        Button ok = findViewById(R.id.btn_ok);
        ok.setOnClickListener(v -> dismiss());
    }
}
