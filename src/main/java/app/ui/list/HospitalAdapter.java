/*
 * Shows ClsListRS hospitals with name, address and email, and filters them through HospitalFilter.
 * hospitals is the full list that the filter searches, and filteredHospitals is the list that
 * getItemCount and onBindViewHolder read. Both start as the same list, and HospitalFilter replaces
 * filteredHospitals when a result is published.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsListRS;
import com.calnovik.onepama.general.R;

import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ClsListRS> hospitals;
    public List<ClsListRS> filteredHospitals;

    public HospitalAdapter(Context context, List<ClsListRS> hospitals) {
        this.hospitals = hospitals;
        // The list must be non-null because getItemCount calls size on it directly.
        this.filteredHospitals = hospitals;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; every one reads and writes this adapter's public
        // lists.
        return new HospitalFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredHospitals.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_rumah_sakit, parent, false);
        return new HospitalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HospitalViewHolder viewHolder = (HospitalViewHolder) holder;
        // The row is taken from filteredHospitals, so after filtering the position follows the
        // filtered order, and the click listener gets that same hospital object.
        ClsListRS hospital = filteredHospitals.get(position);

        viewHolder.namaText.setText(hospital.getNama_rs());
        viewHolder.alamatText.setText(hospital.getAlamat_rs());
        viewHolder.emailText.setText(hospital.getEmail_rs());

        viewHolder.container.setOnClickListener(new JaminanRsClickListener(this, hospital));
    }

    public class HospitalViewHolder extends RecyclerView.ViewHolder {

        public TextView namaText;
        public TextView alamatText;
        public TextView emailText;
        public RelativeLayout container;

        public HospitalViewHolder(View view) {
            super(view);
            this.namaText = view.findViewById(R.id.nama_rs);
            this.alamatText = view.findViewById(R.id.alamat_rs);
            this.emailText = view.findViewById(R.id.email);
            this.container = view.findViewById(R.id.rlt_master);
        }
    }
}
