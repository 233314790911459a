/*
 * Opens the TambahVisitor screen pre-filled with one visitor from a VisitorAdapter so it can be
 * edited. On click it builds an Intent carrying the user's nrp from SecurePreferences and the hour
 * ids and descriptions shared by the static ZalveViaCreate instance. It then copies every field of
 * the visitor at the stored position into extras. Finally it starts the screen from the adapter's
 * context, which must be an Activity, with a slide-up transition.
 */
package app.zalvevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;
import com.calnovik.general.jiep.surat_tugas.activity.TambahVisitor;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;

public class EditVisitorListener implements View.OnClickListener {

    public final VisitorAdapter adapter;
    public final int position;

    public EditVisitorListener(VisitorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // A new SecurePreferences is built on each click just to read the logged-in user's nrp.
        SecurePreferences prefs = new SecurePreferences(adapter.context);

        Intent intent = new Intent(adapter.context, TambahVisitor.class);
        intent.putExtra("nrp", prefs.getString("nrp"));
        // The casts require jamIds and jamDescs to be ArrayList instances at runtime; any other
        // List type throws ClassCastException here.
        intent.putStringArrayListExtra("jam", (ArrayList<String>) ZalveViaCreate.instance.jamIds);
        intent.putStringArrayListExtra("jam_desc", (ArrayList<String>) ZalveViaCreate.instance.jamDescs);

        // Each visitor field is copied into its own extra, and TambahVisitor reads them back under
        // these same keys.
        intent.putExtra("nama", adapter.visitors.get(position).getNAMA());
        intent.putExtra("jenis_kelamin", adapter.visitors.get(position).getJENIS_KELAMIN());
        intent.putExtra("jabatan", adapter.visitors.get(position).getJABATAN());
        intent.putExtra("perusahaan", adapter.visitors.get(position).getPERUSAHAAN());
        intent.putExtra("hp", adapter.visitors.get(position).getHP());
        // Transport and mess flags travel as booleans, unlike the string fields around them.
        intent.putExtra("is_transport", adapter.visitors.get(position).isIS_TRANSPORT());
        intent.putExtra("is_mess", adapter.visitors.get(position).isIS_MESS());
        intent.putExtra("tgl_berangkat", adapter.visitors.get(position).getTGL_BERANGKAT());
        intent.putExtra("tgl_kembali", adapter.visitors.get(position).getTGL_KEMBALI());
        intent.putExtra("keterangan", adapter.visitors.get(position).getKETERANGAN());
        intent.putExtra("ktp_no", adapter.visitors.get(position).getKTP_NO());
        intent.putExtra("ktp_path", adapter.visitors.get(position).getKTP_PATH());

        // Departure ticket details come as date, hour id and destination; the hour id matches the
        // ids in the "jam" list above.
        intent.putExtra("tiket_brgkt_date", adapter.visitors.get(position).getTIKET_BRGKT_DATE());
        intent.putExtra("tiket_brgkt_jam_id", adapter.visitors.get(position).getTIKET_BRGKT_JAM_ID());
        intent.putExtra("tiket_brgkt_tujuan", adapter.visitors.get(position).getTIKET_BRGKT_TUJUAN());

        // Return ticket details use the same three-part shape as the departure ticket.
        intent.putExtra("tiket_kmbl_date", adapter.visitors.get(position).getTIKET_KMBL_DATE());
        intent.putExtra("tiket_kmbl_jam_id", adapter.visitors.get(position).getTIKET_KMBL_JAM_ID());
        intent.putExtra("tiket_kmbl_tujuan", adapter.visitors.get(position).getTIKET_KMBL_TUJUAN());

        // The cast fails unless the adapter was created with an Activity context.
        Activity activity = (Activity) adapter.context;
        activity.startActivity(intent);
        // Called right after startActivity so the new screen slides up while the current one stays
        // still.
        activity.overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
    }
}
