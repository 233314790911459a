package app.elvavik.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.calnovik.general.adro.elvavik.model.ClsReportTakeupRequest;
import com.calnovik.onepama.general.R;

/**
 * One row of the sarana request report in a dialog: the request (date, requester, destination, time
 * estimate with passengers, pick-up point, purpose, status) and, once taken up, the unit and driver sent
 * with phone, pick-up point and remark. Ok closes it.
 */
public class ReportTakeupRequestDialog extends Dialog {
    public final ClsReportTakeupRequest request;

    public ReportTakeupRequestDialog(Context context, ClsReportTakeupRequest request) {
        super(context);
        this.request = request;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_takeup_request);
        ((TextView) findViewById(R.id.tanggal)).setText(request.getTanggal().split("T")[0]);
        ((TextView) findViewById(R.id.pelapor)).setText(String.format("%s, %s", request.getNrp(), request.getDistrict()));
        ((TextView) findViewById(R.id.tujuan)).setText(request.getTujuan());
        ((TextView) findViewById(R.id.estimasi)).setText(String.format("%s - %s / %s Orang", request.getEst_time_from(), request.getEst_time_to(), request.getPenumpang()));
        ((TextView) findViewById(R.id.titik_jemput)).setText(request.getTitik_jemput());
        ((TextView) findViewById(R.id.keperluan)).setText(request.getKeperluan());
        ((TextView) findViewById(R.id.status)).setText(request.getStatus());
        if (request.getIstakeup() == 1) {
            ((TextView) findViewById(R.id.no_lambung)).setText(request.getNo_lambung());
            ((TextView) findViewById(R.id.driver)).setText(request.getDriver());
            ((TextView) findViewById(R.id.no_telp)).setText(request.getNo_telp());
            ((TextView) findViewById(R.id.keterangan)).setText(String.format("%s %s", request.getTitik_jemput_takeup(), request.getKeterangan()).trim());
        }
        Button ok = findViewById(R.id.btn_ok);
        ok.setOnClickListener(v -> dismiss());
    }
}
