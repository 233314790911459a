/*
 * Opens the screen for one tool row, picking the target activity by the owning adapter's label
 * text. The label is compared by exact, case-sensitive equality against four fixed strings in
 * turn, and any other label falls through to TcalAjukanWelneza. Every branch passes a header
 * string plus the tool's pid and sn. All but the input branch also pass the tool's measurement,
 * validation and certification times.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalAjukanWelneza;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiBaru;

public class ToolActionClickListener implements View.OnClickListener {
    public final TcalListAlatAdapter owner;
    public final int position;

    /**
     * position is fixed when the listener is built and is read against owner.items when the click
     * happens, so it must still point at the same tool then.
     */
    public ToolActionClickListener(TcalListAlatAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // owner.label must be non-null, since equals is called on it. Example: "Pilih Alat Input"
        // opens TcalInputKalibrasiBaru with the header "Form Input Kalibrasi" and only pid and sn.
        if (owner.label.equals("Pilih Alat Input")) {
            Intent intent = new Intent(owner.context, TcalInputKalibrasiBaru.class);
            intent.putExtra("header", "Form Input Kalibrasi");
            intent.putExtra("pid", owner.items.get(position).getPid());
            intent.putExtra("sn", owner.items.get(position).getSn());
            owner.context.startActivity(intent);
        } else {
            if (owner.label.equals("Pilih Alat Hasil")) {
                Intent intent = new Intent(owner.context, TcalHasilKalibrasiBaru.class);
                intent.putExtra("header", "Form Hasil Kalibrasi");
                intent.putExtra("pid", owner.items.get(position).getPid());
                intent.putExtra("sn", owner.items.get(position).getSn());
                // Extra keys differ from the getter names: waktuukur goes out as
                // tanggalpengukuran, waktuvalidasi as tanggalvalidasi, and waktusertifikasi as
                // tanggalapprove. Every branch below uses the same mapping.
                intent.putExtra("tanggalpengukuran", owner.items.get(position).getWaktuukur());
                intent.putExtra("tanggalvalidasi", owner.items.get(position).getWaktuvalidasi());
                intent.putExtra("tanggalapprove", owner.items.get(position).getWaktusertifikasi());
                owner.context.startActivity(intent);
            } else {
                if (owner.label.equals("Validasi Kalibrasi Untuk")) {
                    Intent intent = new Intent(owner.context, TcalApproveValidasiBaru.class);
                    intent.putExtra("header", "Form Validasi Pengukuran");
                    intent.putExtra("pid", owner.items.get(position).getPid());
                    intent.putExtra("sn", owner.items.get(position).getSn());
                    intent.putExtra("tanggalpengukuran", owner.items.get(position).getWaktuukur());
                    intent.putExtra("tanggalvalidasi", owner.items.get(position).getWaktuvalidasi());
                    intent.putExtra("tanggalapprove", owner.items.get(position).getWaktusertifikasi());
                    owner.context.startActivity(intent);
                } else {
                    if (owner.label.equals("Approve Welneza Untuk")) {
                        Intent intent = new Intent(owner.context, TcalApproveWelnezaBaru.class);
                        intent.putExtra("header", "Form Approve Welneza");
                        intent.putExtra("pid", owner.items.get(position).getPid());
                        intent.putExtra("sn", owner.items.get(position).getSn());
                        intent.putExtra("tanggalpengukuran", owner.items.get(position).getWaktuukur());
                        intent.putExtra("tanggalvalidasi", owner.items.get(position).getWaktuvalidasi());
                        intent.putExtra("tanggalapprove", owner.items.get(position).getWaktusertifikasi());
                        owner.context.startActivity(intent);
                    } else {
                        // Reached for every label not matched above, including ones that differ
                        // only in case or spacing; for example, "pilih alat input" lands here.
                        Intent intent = new Intent(owner.context, TcalAjukanWelneza.class);
                        intent.putExtra("header", "Form Welneza Alat");
                        intent.putExtra("pid", owner.items.get(position).getPid());
                        intent.putExtra("sn", owner.items.get(position).getSn());
                        intent.putExtra("tanggalpengukuran", owner.items.get(position).getWaktuukur());
                        intent.putExtra("tanggalvalidasi", owner.items.get(position).getWaktuvalidasi());
                        intent.putExtra("tanggalapprove", owner.items.get(position).getWaktusertifikasi());
                        owner.context.startActivity(intent);
                    }
                }
            }
        }
    }
}
