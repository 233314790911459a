/*
 * Task menu dialog for one blastcode, offering validasi lokasi, aksesoris, charging sheet,
 * validasi after and report. Each card starts its activity through the dialog's context with a
 * "header" title plus the blastcode and lokasi; some cards also pass the validasi_after value as
 * "isProses" or the whole blastcode object as "clsBlastcode". After the listeners are wired, card
 * visibility is set from the access groups stored in the local tbl_jalvafen_access table and then
 * narrowed by the blastcode's progress flags. The dialog stays open while a started activity runs,
 * and only Cancel dismisses it.
 */
package jalvafen.aksesoris.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.calnovik.general.adro.blast.activity.JalvafenAksesoris;
import com.calnovik.general.adro.blast.activity.JalvafenReport;
import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.adro.blast.activity.JalvafenValidasiBlasting;
import com.calnovik.general.adro.blast.activity.JalvafenValidasiLokasi;
import com.calnovik.general.adro.blast.model.ClsJalvafenBlastcode;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_jalvafen_access;

import java.util.List;

public class JalvafenTaskDialog extends Dialog {

    public Context context;
    /**
     * Blastcode whose code, lokasi and flags feed every intent extra and the visibility checks at
     * the end of onCreate.
     */
    public ClsJalvafenBlastcode blastcode;

    public JalvafenTaskDialog(Context context, ClsJalvafenBlastcode blastcode) {
        super(context);
        this.context = context;
        this.blastcode = blastcode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvafen_task);

        CardView
                mValidasiLokasi = findViewById(R.id.menu_validasilokasi),
                mAksesoris = findViewById(R.id.menu_aksesorisblasting),
                mChargingSheet = findViewById(R.id.menu_chargingsheet),
                mValidasiAfter = findViewById(R.id.menu_validasiafter),
                mReport = findViewById(R.id.menu_report);

        Button mCancel = findViewById(R.id.btn_cancel);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        mValidasiLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent attActivity = new Intent(context, JalvafenValidasiLokasi.class);
                attActivity.putExtra("header", "Validasi Lokasi");
                attActivity.putExtra("blastcode", blastcode.getBlastcode());
                attActivity.putExtra("lokasi", blastcode.getLokasi());
                context.startActivity(attActivity);
            }
        });

        mAksesoris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent attActivity = new Intent(context, JalvafenAksesoris.class);
                attActivity.putExtra("header", "Aksesoris Blast");
                attActivity.putExtra("blastcode", blastcode.getBlastcode());
                attActivity.putExtra("lokasi", blastcode.getLokasi());
                attActivity.putExtra("isProses", blastcode.getValidasi_after());
                context.startActivity(attActivity);
            }
        });

        mChargingSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent attActivity = new Intent(context, JalvafenUnitBlasting.class);
                attActivity.putExtra("header", "Unit Blasting");
                attActivity.putExtra("blastcode", blastcode.getBlastcode());
                attActivity.putExtra("lokasi", blastcode.getLokasi());
                // Passing the whole object as an extra requires ClsJalvafenBlastcode to be
                // Serializable or Parcelable; the unit blasting and report screens receive it this
                // way.
                attActivity.putExtra("clsBlastcode", blastcode);
                attActivity.putExtra("isProses", blastcode.getValidasi_after());
                context.startActivity(attActivity);
            }
        });

        mValidasiAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent attActivity = new Intent(context, JalvafenValidasiBlasting.class);
                attActivity.putExtra("header", "Validasi After Blast");
                attActivity.putExtra("blastcode", blastcode.getBlastcode());
                attActivity.putExtra("lokasi", blastcode.getLokasi());
                context.startActivity(attActivity);
            }
        });

        mReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent attActivity = new Intent(context, JalvafenReport.class);
                attActivity.putExtra("header", "Blast Report");
                attActivity.putExtra("blastcode", blastcode.getBlastcode());
                attActivity.putExtra("lokasi", blastcode.getLokasi());
                attActivity.putExtra("clsBlastcode", blastcode);
                context.startActivity(attActivity);
            }
        });

        // A null where clause makes Sugar return every access row.
        List<tbl_jalvafen_access> listAccess = com.orm.SugarRecord.find(tbl_jalvafen_access.class,null);

        // The four gated cards start hidden. Report is not reset here, so with no access rows it
        // keeps the visibility set in the layout.
        mValidasiLokasi.setVisibility(View.GONE);
        mAksesoris.setVisibility(View.GONE);
        mChargingSheet.setVisibility(View.GONE);
        mValidasiAfter.setVisibility(View.GONE);
        // Rows only ever turn cards on, so with several rows the result is their union. Group "1"
        // shows all five cards, "2" shows aksesoris, charging sheet and report, and any other
        // value shows only report. For example, rows "2" and "3" together give aksesoris, charging
        // sheet and report.
        for (tbl_jalvafen_access t : listAccess) {
            if(t.getAccess_group().equals("1")){
                mValidasiLokasi.setVisibility(View.VISIBLE);
                mAksesoris.setVisibility(View.VISIBLE);
                mChargingSheet.setVisibility(View.VISIBLE);
                mValidasiAfter.setVisibility(View.VISIBLE);
                mReport.setVisibility(View.VISIBLE);
            }else if(t.getAccess_group().equals("2")){
                mAksesoris.setVisibility(View.VISIBLE);
                mChargingSheet.setVisibility(View.VISIBLE);
                mReport.setVisibility(View.VISIBLE);
            }else{
                mReport.setVisibility(View.VISIBLE);
            }
        }

        // These checks run after the access loop and override it. The flags are compared by equals
        // with the boxed values 1 and 0, so a blastcode with validasi_lokasi 1 never shows that
        // card, whatever the access group.
        if(blastcode.getValidasi_lokasi().equals(1)){
            mValidasiLokasi.setVisibility(View.GONE);
        }

        // Validasi after is hidden once validasi_after is 1, or while aksesoris_peledakan or
        // charging_sheet is still 0. With flags 0, 1, 1 the card keeps what the access group set;
        // with charging_sheet 0 it is hidden.
        if(blastcode.getValidasi_after().equals(1) || blastcode.getAksesoris_peledakan().equals(0) || blastcode.getCharging_sheet().equals(0)) {
            mValidasiAfter.setVisibility(View.GONE);
        }

    }
}
