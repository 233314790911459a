package com.app.core.modules.bemms.repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_sparepart;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.text.ViewUtils;

/**
 * The Sparepart tab of SparepartToolActivity: the spareparts the technician carries, as the module home's master
 * sync keeps them (tbl_zaldara_sparepart): name, quantity and photo; a no-data panel when there are none.
 */
public class SparepartFragment extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public SparepartAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring_sparepart_dibawa, container, false);
        recyclerView = view.findViewById(R.id.rv_sparepart_dibawa);
        noDataLayout = view.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<tbl_zaldara_sparepart> spareparts = SugarRecord.listAll(tbl_zaldara_sparepart.class);
        adapter = new SparepartAdapter(spareparts);
        recyclerView.setAdapter(adapter);
        noDataLayout.setVisibility(spareparts.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(spareparts.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    /** One row a sparepart: its photo, name and quantity. */
    public static class SparepartAdapter extends RecyclerView.Adapter<SparepartAdapter.SparepartViewHolder> {
        public final List<tbl_zaldara_sparepart> spareparts;

        public SparepartAdapter(List<tbl_zaldara_sparepart> spareparts) {
            this.spareparts = spareparts;
        }

        @Override
        public int getItemCount() {
            return spareparts.size();
        }

        @Override
        public SparepartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SparepartViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_sparepart_validated, parent, false));
        }

        @Override
        public void onBindViewHolder(SparepartViewHolder holder, int position) {
            tbl_zaldara_sparepart sparepart = spareparts.get(position);
            holder.name.setText(sparepart.sparepart_name);
            holder.quantity.setText(String.valueOf(sparepart.quantity));
            if (TextUtils.isEmpty(sparepart.photo_path)) {
                holder.photo.setImageResource(R.drawable.ic_zaldara_sparepart);
            } else {
                Picasso.with(holder.itemView.getContext()).load(sparepart.photo_path).placeholder(R.drawable.ic_zaldara_sparepart)
                        .error(R.drawable.ic_zaldara_sparepart).into(holder.photo);
            }
        }

        public static class SparepartViewHolder extends RecyclerView.ViewHolder {
            public final TextView name, quantity;
            public final ImageView photo;

            public SparepartViewHolder(View v) {
                super(v);
                name = v.findViewById(R.id.tv_part);
                quantity = v.findViewById(R.id.tv_quantity);
                photo = v.findViewById(R.id.iv_image_sparepart);
            }
        }
    }
}
