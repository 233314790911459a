/*
 * Binds category headers as expandable rows that can each hold a nested list of checklist entries
 * shown by SubheaderAdapter. A header tap reaches KategoriHeaderToggleListener, which expands or
 * collapses the row, and each expansion update turns the row's arrow through
 * KategoriArrowRotateListener. The context and status given to this adapter are passed on to every
 * nested adapter it creates.
 */
package app.srgs.checklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.srgs.model.ClsMargeKategori;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class KategoriAdapter extends RecyclerView.Adapter {

    public List<ClsMargeKategori.HeaderKatagori> items = new ArrayList<>();
    public Context context;
    /**
     * Decides whether nested lists are built at all; in this adapter only the value 2 does so.
     */
    public int status;

    public KategoriAdapter(Context context, List<ClsMargeKategori.HeaderKatagori> items, int status) {
        this.context = context;
        this.items = items;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final KategoriViewHolder kategoriViewHolder = (KategoriViewHolder) holder;
        kategoriViewHolder.titleText.setText(items.get(position).getKatagori());
        // With any other status, no nested adapter is set, and the empty-data text and nested list
        // keep whatever visibility they already had.
        if (status == 2) {
            if (items.get(position).getSubKatagori() != null) {
                // A new nested adapter is made on every bind, so a recycled holder drops the one
                // from its previous row.
                kategoriViewHolder.subAdapter = new SubheaderAdapter(context, items.get(position).getSubKatagori(), status);
                kategoriViewHolder.subList.setAdapter(kategoriViewHolder.subAdapter);
                kategoriViewHolder.noDataText.setVisibility(View.GONE);
                kategoriViewHolder.subList.setVisibility(View.VISIBLE);
            } else {
                // A null sub-list shows the empty-data text instead of a list. A later bind with
                // data restores the list on a reused holder.
                kategoriViewHolder.noDataText.setVisibility(View.VISIBLE);
                kategoriViewHolder.subList.setVisibility(View.GONE);
            }
        }

        // These listeners hold the holder rather than a position, and new ones replace the old
        // ones on every bind.
        kategoriViewHolder.headerLayout.setOnClickListener(
                new KategoriHeaderToggleListener(this, kategoriViewHolder));

        kategoriViewHolder.expandableLayout.setOnExpansionUpdateListener(
                new KategoriArrowRotateListener(this, kategoriViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the same row layout that SubKategoriAdapter uses, so both holders look up
        // the same view ids.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_kategori_srgs, parent, false);
        return new KategoriViewHolder(view);
    }

    /**
     * Inner class, so its constructor can use the adapter's context for the nested
     * LinearLayoutManager.
     */
    public class KategoriViewHolder extends RecyclerView.ViewHolder {
        public SubheaderAdapter subAdapter;
        public TextView titleText;
        public TextView noDataText;
        public RecyclerView subList;
        public LinearLayout headerLayout;
        public ExpandableLayout expandableLayout;
        public ImageView arrowImage;

        public KategoriViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_name_katagori);
            subList = view.findViewById(R.id.rv_mechanic);
            headerLayout = view.findViewById(R.id.lnr_header_unit);
            expandableLayout = view.findViewById(R.id.exp_mechanic);
            noDataText = view.findViewById(R.id.tv_no_data);
            arrowImage = view.findViewById(R.id.img_arrow_down_mchl);

            // Configured once per holder; rebinding swaps only the nested adapter.
            subList.setHasFixedSize(true);
            subList.setLayoutManager(new LinearLayoutManager(context));
            subList.setNestedScrollingEnabled(false);
        }
    }

}
