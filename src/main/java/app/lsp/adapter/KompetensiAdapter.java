/*
 * Shows competency units, each with its own nested RecyclerView of elements. Every bind creates a
 * new AssesmentElementAdapter for the unit's element list. It passes down the level, mode and
 * editable values given to this adapter, so those settings apply to every nested row alike.
 */
package app.lsp.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsAssesment1_Kompetensi;
import com.calnovik.onepama.ocel_lsp.R;

import app.text.ViewUtils;

import java.util.List;

public class KompetensiAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsAssesment1_Kompetensi> items;
    /**
     * Passed unchanged to each nested element adapter; this class does not read them itself.
     */
    public int level, mode;
    public boolean editable;

    public KompetensiAdapter(Context context, List<ClsAssesment1_Kompetensi> items, int level, int mode, boolean editable) {
        this.items = items;
        this.context = context;
        this.level = level;
        this.mode = mode;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdder, int position) {
        KompetensiViewHolder holder = (KompetensiViewHolder) holdder;
        // The drawable is loaded and tinted on every bind; SRC_IN recolors its opaque pixels with
        // colorPrimary and keeps its shape.
        Drawable drawable = context.getResources().getDrawable(R.drawable.background166);
        drawable.setColorFilter(context.getResources()
                .getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        holder.container.setBackground(drawable);
        holder.judulUnit.setText(items.get(holder.getAdapterPosition()).getJudul_unit());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.elementList.setLayoutManager(manager);
        holder.elementList.setHasFixedSize(true);
        // Nested scrolling is turned off, so the inner list does not scroll by itself and the
        // outer list handles the gesture.
        holder.elementList.setNestedScrollingEnabled(false);
        // A new inner adapter and layout manager are created on each bind, so a recycled row does
        // not keep the previous unit's elements.
        RecyclerView.Adapter adapter = new AssesmentElementAdapter(context, items.get(holder.getAdapterPosition()).getList_element(), level, mode, editable);
        holder.elementList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_assesment1_kompetensi, parent, false);
        return new KompetensiViewHolder(view);
    }

    public class KompetensiViewHolder extends RecyclerView.ViewHolder {

        public TextView judulUnit;
        public RecyclerView elementList;
        public LinearLayout container;

        public KompetensiViewHolder(View view) {
            super(view);
            judulUnit = view.findViewById(R.id.tv_unit_kompetensi);
            elementList = view.findViewById(R.id.rv_list_element);
            container = view.findViewById(R.id.lnr_kompetensi);
        }
    }
}
