/*
 * Shows subcategory rows that expand to reveal a nested list of checklist items handled by
 * ItemAdapter. A header tap goes to SubKategoriHeaderToggleListener, and expansion progress turns
 * the arrow through SubKategoriArrowRotateListener. The status given here is passed unchanged into
 * every nested ItemAdapter.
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

public class SubKategoriAdapter extends RecyclerView.Adapter {

    public List<ClsMargeKategori.outSubheader> items = new ArrayList<>();
    public Context context;
    public int status;

    public SubKategoriAdapter(Context context, List<ClsMargeKategori.outSubheader> items, int status) {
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
        final SubKategoriViewHolder kategoriViewHolder = (SubKategoriViewHolder) holder;
        kategoriViewHolder.titleText.setText(items.get(position).getKatagori());
        // Unlike KategoriAdapter, the nested list is built whatever the status; only a null
        // sub-list switches to the empty-data text.
        if (items.get(position).getSubKatagori() != null) {
            // A new ItemAdapter is made on every bind, and it also receives this row's own
            // position as its last argument.
            kategoriViewHolder.subAdapter = new ItemAdapter(context, items.get(position).getSubKatagori(), status, position);
            kategoriViewHolder.subList.setAdapter(kategoriViewHolder.subAdapter);
            kategoriViewHolder.noDataText.setVisibility(View.GONE);
            kategoriViewHolder.subList.setVisibility(View.VISIBLE);
        } else {
            // A null sub-list hides the nested list. A later bind with sub-items on the same holder
            // makes it visible again.
            kategoriViewHolder.noDataText.setVisibility(View.VISIBLE);
            kategoriViewHolder.subList.setVisibility(View.GONE);
        }

        // Both listeners are replaced on every bind and keep the holder, not the position, so they
        // act on whichever row the holder now shows.
        kategoriViewHolder.headerLayout.setOnClickListener(
                new SubKategoriHeaderToggleListener(this, kategoriViewHolder));

        kategoriViewHolder.expandableLayout.setOnExpansionUpdateListener(
                new SubKategoriArrowRotateListener(this, kategoriViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is the same one KategoriAdapter inflates, so both view holders look up
        // the same view ids.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_kategori_srgs, parent, false);
        return new SubKategoriViewHolder(view);
    }

    /**
     * Inner class, so the constructor can reach the adapter's context for the nested layout
     * manager.
     */
    public class SubKategoriViewHolder extends RecyclerView.ViewHolder {
        public ItemAdapter subAdapter;
        public TextView titleText;
        public TextView noDataText;
        public RecyclerView subList;
        public LinearLayout headerLayout;
        public ExpandableLayout expandableLayout;
        public ImageView arrowImage;

        public SubKategoriViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_name_katagori);
            subList = view.findViewById(R.id.rv_mechanic);
            headerLayout = view.findViewById(R.id.lnr_header_unit);
            expandableLayout = view.findViewById(R.id.exp_mechanic);
            noDataText = view.findViewById(R.id.tv_no_data);
            arrowImage = view.findViewById(R.id.img_arrow_down_mchl);

            // Set once per holder, so rebinding swaps only the nested adapter and not the layout
            // manager.
            subList.setHasFixedSize(true);
            subList.setLayoutManager(new LinearLayoutManager(context));
            subList.setNestedScrollingEnabled(false);
        }
    }

}
