/*
 * Shows candidate proposals for approval in a RecyclerView, one row per item, and in selectable
 * mode lets the user tick rows. The checked state lives in the selectedIds and selected
 * collections of ApprovalUsulanKandidat.instance. KandidatCheckListener updates those collections
 * on click, and onBindViewHolder reads them back so a recycled row shows the right tick. That
 * activity instance must exist before any row is bound in selectable mode.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.activity.ApprovalUsulanKandidat;
import com.calnovik.ocel_lsp.model.ClsApprovalKandidat;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class ApprovalKandidatAdapter extends RecyclerView.Adapter {

    public List<ClsApprovalKandidat> items;
    /**
     * When false, rows hide the checkbox and attach no click listener to it.
     */
    public boolean selectable;

    public ApprovalKandidatAdapter(Context context, List<ClsApprovalKandidat> items, boolean selectable) {
        this.items = items;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdder, int position) {
        ApprovalKandidatViewHolder holder = (ApprovalKandidatViewHolder) holdder;
        // The first line joins district, NRP and name with " | " between them.
        holder.nrpNama.setText(items.get(position).getDstrict() + " | " + items.get(position).getNrp() + " | " +
                items.get(position).getNama());
        holder.judulWelneza.setText(items.get(position).getJudul_skema());
        holder.jabatan.setText(items.get(position).getPosisi());
        holder.departemen.setText(items.get(position).getDep_desc());
        // Turns an ISO-8601 timestamp with a zone offset into a date-only string in yyyy-MM-dd
        // form, dropping the time and offset.
        holder.jadwal.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd", items.get(position).getJadwal()));

        if (selectable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind, so it carries the position from the latest
            // bind of this row.
            holder.checkBox.setOnClickListener(new KandidatCheckListener(ApprovalKandidatAdapter.this, position));
            // The checked state is set from the shared id set rather than left to the view,
            // because a recycled checkbox would otherwise keep the tick of the row it last showed.
            if (ApprovalUsulanKandidat.instance.selectedIds.contains(items.get(position).getPid_usulan())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_approval_kandidat,
                parent, false);
        return new ApprovalKandidatViewHolder(view);
    }

    public class ApprovalKandidatViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpNama, judulWelneza, jabatan, departemen, jadwal;
        public CheckBox checkBox;

        public ApprovalKandidatViewHolder(View view) {
            super(view);
            nrpNama = view.findViewById(R.id.tv_nrp_nama);
            judulWelneza = view.findViewById(R.id.tv_judul_welneza);
            jabatan = view.findViewById(R.id.tv_jabatan);
            departemen = view.findViewById(R.id.tv_departement);
            jadwal = view.findViewById(R.id.tv_jadwal);
            checkBox = view.findViewById(R.id.cb_approval);
        }
    }
}
