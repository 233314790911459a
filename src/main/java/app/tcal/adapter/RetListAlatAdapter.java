/*
 * Shows repair records in a RecyclerView and lets a text search narrow them. The adapter holds two
 * lists: allItems, the full data, and items, the rows shown. Both start as the same list, and
 * RetListAlatFilter later replaces items with a filtered list. getItemCount and onBindViewHolder
 * read only items, so they follow the current filter. Each bind attaches new click listeners: one
 * on the whole row carrying the row's model, and one on the master layout carrying its position.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RetListAlatAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Rows currently shown. Positions used by binding and by the click listeners index this list,
     * not allItems.
     */
    public List<ClsRetListAlat> items;
    /**
     * Full data that the filter searches. Filtering never replaces it, so clearing the search
     * brings every row back.
     */
    public List<ClsRetListAlat> allItems;
    public View rowView;
    /**
     * Stays null when the two-argument constructor is used. It is handed unchanged to each row's
     * click listener.
     */
    public RetListAlatListener listener;

    public RetListAlatAdapter(Context context, List<ClsRetListAlat> dataModel, String headerTitle, RetListAlatListener listener) {

        ViewUtils.createDates();

        this.context = context;
        this.items = dataModel;
        this.allItems = dataModel;
        this.listener = listener;
    }

    public RetListAlatAdapter(Context context, List<ClsRetListAlat> dataModel) {

        ViewUtils.createDates();

        this.context = context;
        this.items = dataModel;
        this.allItems = dataModel;
    }


    @Override
    public Filter getFilter() {
        return new RetListAlatFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search RecyclerView only binds that many rows.
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rowView is overwritten by each new holder.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_ret_list_alat, parent, false);
        return new RetListAlatViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RetListAlatViewHolder instances.
        RetListAlatViewHolder itemHolder = (RetListAlatViewHolder) holder;

        // The tyre id fills both the signature and brand views, and the last activity fills both
        // the serial and position views. The position field goes to the overdue view.
        itemHolder.signatureText.setText(items.get(position).getTyre_id());
        itemHolder.districtText.setText(items.get(position).getTanggal());
        itemHolder.jenisToolsText.setText(items.get(position).getWo_repair());
        itemHolder.brandText.setText(items.get(position).getTyre_id());
        itemHolder.snText.setText(items.get(position).getLast_activity());
        itemHolder.posisiText.setText(items.get(position).getLast_activity());
        itemHolder.overdueText.setText(items.get(position).getPosisi());

        // Builds labelled text: "Create By: " followed by the creator, and "District: " followed
        // by the district code.
        itemHolder.tglKalibrasiText.setText(ViewUtils.newBuilder("Create By: ").append(items.get(position).getCreate_by()).toString());
        itemHolder.nextKalibrasiText.setText(ViewUtils.newBuilder("District: ").append(items.get(position).getDstrct_code()).toString());

        ClsRetListAlat dataModel = items.get(position);
        // A new listener is made on every bind so it carries the model now at this position.
        // Without this, a recycled holder would keep the previous row's listener.
        ApprovalListClickListener approvalList = new ApprovalListClickListener(this, listener, dataModel);
        // Sets the click on the row view of the holder being bound.
        itemHolder.itemView.setOnClickListener(approvalList);

        // This listener gets the bound position rather than the model.
        itemHolder.masterLayout.setOnClickListener(new ApprovalStatusClickListener(this, position));

    }

    /**
     * Holds a row's views, found once when the holder is created so that binding only sets text
     * and listeners.
     */
    public class RetListAlatViewHolder extends RecyclerView.ViewHolder {

        private TextView signatureText;
        private TextView districtText;
        private TextView jenisToolsText;
        private TextView brandText;
        private TextView overdueText;
        private TextView snText;
        private RelativeLayout masterLayout;
        private TextView posisiText;

        private TextView tglKalibrasiText;
        private TextView nextKalibrasiText;
        private TextView statusSertifikatText;

        /**
         * If an id is missing from rv_ret_list_alat, findViewById leaves the field null, and the
         * setText or setOnClickListener call in onBindViewHolder then throws.
         */
        public RetListAlatViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            signatureText = itemView.findViewById(R.id.txt_signature);
            districtText = itemView.findViewById(R.id.txt_district);
            jenisToolsText = itemView.findViewById(R.id.txt_jenistools);
            brandText = itemView.findViewById(R.id.txt_brand);
            overdueText = itemView.findViewById(R.id.txt_overdue);
            snText = itemView.findViewById(R.id.txt_sn);
            masterLayout = itemView.findViewById(R.id.rv_master);
            posisiText = itemView.findViewById(R.id.txt_posisi);

            RelativeLayout v_indicatorhijau;
            v_indicatorhijau = (RelativeLayout) ViewUtils.findViewsChain(itemView,
                            R.id.v_indicatorhijau, R.id.v_indicatormerah, R.id.lnr_status);

            RelativeLayout lnr_status2 = itemView.findViewById(R.id.lnr_status2);
            TextView txt_approved = itemView.findViewById(R.id.txt_approved);


            TextView tv_tgl, tv_bln, tv_thn;
            tv_tgl = itemView.findViewById(R.id.tv_tgl);
            tv_bln = itemView.findViewById(R.id.tv_bln);
            tv_thn = itemView.findViewById(R.id.tv_thn);

            tglKalibrasiText = itemView.findViewById(R.id.txt_tgl_kalibrasi);
            nextKalibrasiText = itemView.findViewById(R.id.txt_next_kalibrasi);
            statusSertifikatText = itemView.findViewById(R.id.txt_statussertifikatsi);



        }
    }

    /**
     * Declares no methods. It only types the listener passed from the adapter to each row's click
     * listener.
     */
    public interface RetListAlatListener{

    }
}
