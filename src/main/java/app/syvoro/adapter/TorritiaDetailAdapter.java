/*
 * Shows one row per employee record from ClsListPakcdDetail, with date, nrp, name, department,
 * employee status, shift and one cell per meal. Binding copies each field into its matching
 * TextView from rv_torritia_detail and joins every meal value with its location. The holder
 * resolves the nine views once, when a row is inflated.
 */
package app.syvoro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.syvoro.R;
import com.calnovik.syvoro.model.ClsListPakcdDetail;

import app.text.ViewUtils;

import java.util.List;

public class TorritiaDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and must be non-null; changes to it show only after the RecyclerView is
     * notified.
     */
    public List<ClsListPakcdDetail.listPackDetail> details;

    public TorritiaDetailAdapter(List<ClsListPakcdDetail.listPackDetail> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_torritia_detail, viewGroup, false);
        return new TorritiaDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TorritiaDetailViewHolder holderI = (TorritiaDetailViewHolder) holder;

        // Requires a non-null date of at least 10 characters, or substring throws; longer values
        // keep only their first 10.
        holderI.tanggal.setText(details.get(position).getTanggal().substring(0, 10));
        // Nrp, name, department, status and shift are passed unchanged, with no default for empty
        // values.
        holderI.nrp.setText(details.get(position).getNrp());
        holderI.nama.setText(details.get(position).getNama());
        holderI.dept.setText(details.get(position).getDepartemen());
        holderI.status.setText(details.get(position).getStatus_karyawan());
        holderI.shift.setText(details.get(position).getShift());
        // Each meal cell is the value, a hyphen, then the location, so a breakfast value of 1 at
        // location A shows "1-A". String concatenation writes a null part as "null".
        holderI.breakfast.setText(details.get(position).getBreakfast() + "-" + details.get(position).getLokasi_breakfast());
        holderI.lunch.setText(details.get(position).getLunch() + "-" + details.get(position).getLokasi_lunch());
        holderI.dinner.setText(details.get(position).getDinner() + "-" + details.get(position).getLokasi_dinner());

    }

    public class TorritiaDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView nrp, nama, tanggal, status, shift, breakfast, lunch, dinner, dept;


        public TorritiaDetailViewHolder(View itemView) {
            super(itemView);

            nrp = itemView.findViewById(R.id.txv_nrp);
            nama = itemView.findViewById(R.id.txv_nama);
            tanggal = itemView.findViewById(R.id.txv_tanggal);
            status = itemView.findViewById(R.id.txv_status);
            shift = itemView.findViewById(R.id.txv_shift);
            breakfast = itemView.findViewById(R.id.txv_breakfast);
            lunch = itemView.findViewById(R.id.txv_lunch);
            dinner = itemView.findViewById(R.id.txv_dinner);
            dept = itemView.findViewById(R.id.txv_dept);

        }
    }
}
