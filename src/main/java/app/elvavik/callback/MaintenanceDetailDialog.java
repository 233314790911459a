/*
 * Dialog that shows one ClsMaintenanceSarana record read-only. onCreate inflates the layout and
 * copies the record's fields into its text views. It picks which date and remark fields to fill
 * from the record's status, loads the evidence image through Glide and makes the Ok button dismiss
 * the dialog. The record is read only in onCreate, so replacing the field later does not change a
 * dialog that is already created.
 */
package app.elvavik.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.model.ClsMaintenanceSarana;
import com.calnovik.onepama.general.R;

public class MaintenanceDetailDialog extends Dialog {

    /**
     * Record shown by this dialog; onCreate reads it with no null check, so it must be set before
     * the dialog is shown.
     */
    public ClsMaintenanceSarana maintenance;

    public MaintenanceDetailDialog(Context context, ClsMaintenanceSarana maintenance) {
        super(context);
        this.maintenance = maintenance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_maintenance_sarana);

        Button btnOk = findViewById(R.id.btn_ok);
        TextView tanggal_plan = findViewById(R.id.tanggal_plan);
        TextView nomor_lambung = findViewById(R.id.nolambung);
        TextView departemen = findViewById(R.id.dept);
        TextView vendor = findViewById(R.id.vendor);
        TextView due_date = findViewById(R.id.duedate);
        TextView status = findViewById(R.id.status);
        TextView tanggal_start = findViewById(R.id.tanggal_start);
        TextView tanggal_finish = findViewById(R.id.tanggal_finish);
        TextView keterangan = findViewById(R.id.keterangan);
        ImageView image = findViewById(R.id.imgDetail);

        // Keeps only the text before the first T, so a timestamp in the form yyyy-MM-ddTHH:mm:ss
        // shows as yyyy-MM-dd; a value with no T is shown whole.
        tanggal_plan.setText(maintenance.getTanggal_plan().split("T")[0]);

        nomor_lambung.setText(maintenance.getNo_lambung());
        departemen.setText(maintenance.getDept_sarana());
        vendor.setText(maintenance.getNama_supplier());
        // The due date is a count shown with a days suffix, for example 7 becomes "7 days".
        due_date.setText(maintenance.getDuedate() + " days");
        status.setText(maintenance.getStatus());

        // Only MAINTENANCE and RFU carry actual dates. MAINTENANCE fills the start only and leaves
        // finish and remark as the layout set them. RFU fills start, finish and remark, and any
        // other status shows a dash in all three.
        if (maintenance.getStatus().equals("MAINTENANCE")) {
            tanggal_start.setText(maintenance.getTanggal_aktual().split("T")[0] + " " + maintenance.getTime_start());
        } else if (maintenance.getStatus().equals("RFU")) {
            tanggal_start.setText(maintenance.getTanggal_aktual().split("T")[0] + " " + maintenance.getTime_start());
            tanggal_finish.setText(maintenance.getTanggal_finish().split("T")[0] + " " + maintenance.getTime_finish());
            keterangan.setText(maintenance.getRemark());
        } else {
            tanggal_start.setText("-");
            tanggal_finish.setText("-");
            keterangan.setText("-");
        }
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The image address is fileBaseUrl followed by /files/ and the record's evidence name.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(getContext())
                            .load(ServerConfig.ApiUrls.fileBaseUrl + "/files/" + maintenance.getEvidence());
        ViewUtils.applyDefaults(request);
        // The vector placeholder, built with VectorDrawableCompat from a drawable resource, stays
        // in the image view until the evidence image arrives.
        request.placeholder(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getContext().getResources(), R.drawable.temp_ic_placeholder_menu_home, null))
                            .into(image);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
