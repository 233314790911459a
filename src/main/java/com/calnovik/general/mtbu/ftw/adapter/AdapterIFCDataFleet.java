/*
 * Lists ClsFTWIFC entries by their fleet value in rv_fatiguecheckdata rows, clearing the second
 * text and giving each row a click handler with an empty body. Building any ViewHolder publishes
 * this adapter in the static instance field. Other code can use that field to call setGlOpr, which
 * overwrites one entry's fleet and redraws the list.
 */
package com.calnovik.general.mtbu.ftw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;

import java.util.List;

public class AdapterIFCDataFleet extends RecyclerView.Adapter<AdapterIFCDataFleet.ViewHolder> {
    public Context context;
    public List<ClsFTWIFC> list;

    /**
     * Stays null until the first ViewHolder is created. After that it points at whichever
     * AdapterIFCDataFleet created a holder most recently.
     */
    public static AdapterIFCDataFleet instance;
    public AdapterIFCDataFleet(Context context, List<ClsFTWIFC> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies only fleet from model into the existing entry. position must be between 0 and size -
     * 1, or get throws IndexOutOfBoundsException.
     */
    public void setGlOpr(ClsFTWIFC model, int position) {
        list.get(position).setFleet(model.getFleet());
        // Every row is redrawn, not just the changed one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // String.valueOf shows a null fleet as the text "null".
        holder.tv_jam.setText(String.valueOf(list.get(position).getFleet()));
        // The second text is cleared on each bind, so recycled rows never show stale content
        // there.
        holder.tv_egi.setText("");
        holder.rlt_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_fatiguecheckdata, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_plan;
        public TextView tv_egi;
        public TextView tv_jam;
        public TextView tv_tgl;
        public RelativeLayout rlt_master;
        public TextView tv_prodty;
        public View v_indicator;
        public ImageView img_read;

        public Context mcontext;

        public ViewHolder(View view) {
            super(view);
            // Records the outer adapter statically, so setGlOpr can be called without a direct
            // reference.
            instance = com.calnovik.general.mtbu.ftw.adapter.AdapterIFCDataFleet.this;
            mcontext = itemView.getContext();
            tv_plan = view.findViewById(R.id.tv_plan);
            tv_egi= view.findViewById(R.id.tv_egi);
            tv_jam = view.findViewById(R.id.tv_jam);
            rlt_master = view.findViewById(R.id.rlt_master);
            v_indicator = view.findViewById(R.id.v_indicator);
            img_read = view.findViewById(R.id.img_read);
            tv_tgl = view.findViewById(R.id.tv_tgl);
        }
    }

}
