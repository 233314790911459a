/*
 * Lists mechanics in a RecyclerView, showing nrp and name, a status text and a green or red
 * indicator, and lets only active mechanics be selected. allItems keeps the constructor's list and
 * filteredItems holds the list shown; MekanikFilter replaces filteredItems and refreshes the view.
 * Tapping an active row hands its holder and item to MekanikSelectListener, which records the
 * selection on the mapping screen.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MekanikAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<ClsListMekanikQuarotix> allItems;
    public List<ClsListMekanikQuarotix> filteredItems;

    List<ClsListMekanikQuarotix> ganti = new ArrayList<>();

    /**
     * Each call makes a MekanikFilter bound to this adapter, and that filter writes filteredItems
     * directly.
     */
    public Filter getFilter() {
        return new MekanikFilter(this);
    }

    public MekanikAdapter(Context context, List<ClsListMekanikQuarotix> items) {
        this.allItems = items;
        this.filteredItems = items;
    }

    /**
     * filteredItems must be non-null; the constructor's list is used until a filter result is
     * published.
     */
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MekanikViewHolder mekanikViewHolder = (MekanikViewHolder)holder;
        ClsListMekanikQuarotix mekanikQuarotix = this.filteredItems.get(position);
        mekanikViewHolder.nameText.setText(new StringBuilder()
                .append(mekanikQuarotix.getNrp())
                .append(" - ")
                .append(mekanikQuarotix.getNamamek())
                .toString());
        mekanikViewHolder.statusText.setText(mekanikQuarotix.getStatus());

        // Both indicators are set on every bind, so a recycled holder never keeps the other state.
        if (mekanikQuarotix.getIsaktif()) {
            mekanikViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            mekanikViewHolder.redIndicator.setVisibility(View.GONE);
        } else {
            mekanikViewHolder.greenIndicator.setVisibility(View.GONE);
            mekanikViewHolder.redIndicator.setVisibility(View.VISIBLE);
        }

        if (mekanikQuarotix.getIsaktif()) {
            mekanikViewHolder.masterLayout.setOnClickListener(new MekanikSelectListener(this, mekanikViewHolder, mekanikQuarotix));
        } else {
            // Clearing the listener matters because a holder recycled from an active row would
            // otherwise still select that earlier mechanic when tapped.
            mekanikViewHolder.masterLayout.setOnClickListener(null);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MekanikViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_alter_penumpang, parent, false));
    }

    /**
     * Caches the row's views. backgroundLayout and masterLayout are package-visible so that
     * MekanikSelectListener can repaint the row and this adapter can attach the click handler.
     */
    public class MekanikViewHolder extends RecyclerView.ViewHolder {
        public View greenIndicator;
        public TextView info;
        LinearLayout backgroundLayout;
        public TextView nameText;
        RelativeLayout masterLayout;
        public View redIndicator;
        public TextView statusText;

        public MekanikViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nama_gl);
            info = itemView.findViewById(R.id.info);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            greenIndicator = itemView.findViewById(R.id.v_indicator_hijau);
            redIndicator = itemView.findViewById(R.id.v_indicator_merah);
            itemView.findViewById(R.id.v_indicator_kuning);
            statusText = itemView.findViewById(R.id.txt_status);
            backgroundLayout = itemView.findViewById(R.id.linear_ganti_background);
        }
    }
}
