/*
 * Shows open Evvivia items in a RecyclerView, inflating rv_evvivia_open rows and binding each
 * item's title, district and deadline text. It has no filter, so rows are read straight from items
 * and the row count is items.size().
 */
package app.evvivia.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;

import app.evvivia.model.Evvivia;
import app.util.ApiContainer;

import java.util.ArrayList;

public class EvviviaOpenAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held by reference; changes to it appear only after the owner calls one
     * of the adapter's notify methods.
     */
    public ArrayList<Evvivia> items;

    public EvviviaOpenAdapter(ArrayList<Evvivia> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_evvivia_open, parent, false);
        return new OpenHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an OpenHolder.
        OpenHolder holder = (OpenHolder) viewHolder;
        Evvivia model = items.get(position);
        holder.titleView.setText(ApiContainer.nullToBlank(model.getJudul()));
        holder.districtView.setText(ApiContainer.nullToBlank(model.getDistrict()));
        holder.deadlineView.setText(ApiContainer.nullToBlank(model.getDeadline()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one rv_evvivia_open row; unlike the closed row it has no signed-at view.
     */
    public class OpenHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView districtView;
        public TextView deadlineView;
        public CardView cardView;

        /**
         * Views are looked up once here, so binding a recycled row does no findViewById work.
         */
        public OpenHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            titleView = itemView.findViewById(R.id.tv_judul);
            districtView = itemView.findViewById(R.id.tv_district);
            deadlineView = itemView.findViewById(R.id.tv_deadline);
        }
    }
}
