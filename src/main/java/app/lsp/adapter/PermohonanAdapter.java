/*
 * Shows request cards with district, NRP and name, scheme title, position and planned date. The
 * click action depends on the stored "lsp_profile" value. For profile 2, a card gets
 * PermohonanClickListener only when its NRP matches a stored string. For any other profile, every
 * card gets WelnezaClickListener.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsValidasiPermohonan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class PermohonanAdapter extends RecyclerView.Adapter<PermohonanAdapter.PermohonanViewHolder> {
    public List<ClsValidasiPermohonan> permohonan;
    public Context context;
    /**
     * Both preference objects are built from the same context in the constructor.
     */
    public SecurePreferences userPrefs, profilePrefs;

    public PermohonanAdapter(Context context, List<ClsValidasiPermohonan> permohonan) {
        this.permohonan = permohonan;
        this.context = context;
        userPrefs = new SecurePreferences(context);
        profilePrefs = new SecurePreferences(context);
    }

    @Override
    public int getItemCount() {
        return permohonan.size();
    }

    @Override
    public PermohonanAdapter.PermohonanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_permohonan, parent, false);

        return new PermohonanAdapter.PermohonanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PermohonanAdapter.PermohonanViewHolder holder, int position) {
        holder.nrpNama.setText(permohonan.get(position).getDstrct_code()
                + " | " + permohonan.get(position).getNrp()
                + " | " + permohonan.get(position).getNama());

        holder.judulWelneza.setText(permohonan.get(position).getJudul_skema());

        holder.jabatan.setText(permohonan.get(position).getPosisi());

        // Turns an ISO-8601 timestamp with an offset into just its year-month-day part.
        String jadwal = DateFormatter.format("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd", permohonan.get(position).getPlan_jadwal());
        holder.jadwal.setText(jadwal);

        // Read on every bind; a non-numeric stored value makes parseInt throw
        // NumberFormatException.
        int userProfile = Integer.parseInt(profilePrefs.getString("lsp_profile"));

        if (userProfile == 2) {
            String nrp = userPrefs.getString("");
            // A card whose NRP does not match gets no listener in this bind.
            if (nrp.equals(permohonan.get(position).getNrp())) {
                holder.card.setOnClickListener(new PermohonanClickListener(this, position));
            }
        } else {
            holder.card.setOnClickListener(new WelnezaClickListener(this, position));
        }
    }

    public class PermohonanViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNama, judulWelneza, jabatan, jadwal;
        public CardView card;

        public PermohonanViewHolder(View itemView) {
            super(itemView);

            nrpNama = itemView.findViewById(R.id.tv_nrp_nama);
            judulWelneza = itemView.findViewById(R.id.tv_judul_welneza);
            jabatan = itemView.findViewById(R.id.tv_jabatan);
            TextView departemen = itemView.findViewById(R.id.tv_departement);
            jadwal = itemView.findViewById(R.id.tv_jadwal);
            CheckBox approvalCheckBox = itemView.findViewById(R.id.cb_approval);
            card = itemView.findViewById(R.id.cv_permohonan);
        }
    }

}
