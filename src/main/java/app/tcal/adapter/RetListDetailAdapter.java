/*
 * Shows the steps of a repair job in a RecyclerView and lets a text search narrow them. allItems
 * holds the full data and items the rows shown; both start as the same list until
 * RetListDetailFilter replaces items. Binding and the row-count call read items only. Each bind
 * attaches a RetDetailClickListener to the whole row and a RetJobClickListener to the master
 * layout, and the latter opens a step screen chosen by the row's step name.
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
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlatDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RetListDetailAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Rows currently shown. RetJobClickListener indexes this list by the bound position when
     * clicked.
     */
    public List<ClsRetListAlatDetail> items;
    /**
     * Full data that the filter searches. Filtering never replaces it, so an empty search restores
     * every row.
     */
    public List<ClsRetListAlatDetail> allItems;
    public View rowView;
    /**
     * Stays null when the two-argument constructor is used. RetDetailClickListener throws on click
     * when it is null.
     */
    public RetListDetailListener listener;

    public RetListDetailAdapter(Context context, List<ClsRetListAlatDetail> dataModel, String headerTitle, RetListDetailListener listener) {

        ViewUtils.createDates();

        this.context = context;
        this.items = dataModel;
        this.allItems = dataModel;
        this.listener = listener;
    }

    public RetListDetailAdapter(Context context, List<ClsRetListAlatDetail> dataModel) {

        ViewUtils.createDates();

        this.context = context;
        this.items = dataModel;
        this.allItems = dataModel;
    }


    @Override
    public Filter getFilter() {
        return new RetListDetailFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search only the matching steps are bound.
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_ret_listalatdua, parent, false);
        return new RetListDetailViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RetListDetailViewHolder
        // instances.
        RetListDetailViewHolder itemHolder = (RetListDetailViewHolder) holder;

        // The inspection number fills both the signature and district views. The sequence number
        // is turned into text, and a null number throws.
        itemHolder.signatureText.setText(items.get(position).getNo_inspeksi());
        itemHolder.districtText.setText(items.get(position).getNo_inspeksi());
        itemHolder.jenisToolsText.setText(items.get(position).getWo_repair());
        itemHolder.brandText.setText(items.get(position).getNo_urut().toString());
        itemHolder.snText.setText(items.get(position).getLangkah());
        // Joins the mechanic's number and name with " - ". For example, 1001 and Tech give "1001 -
        // Tech"; a null part prints as "null".
        itemHolder.posisiText.setText(items.get(position).getNrp_mechanic() + " - " + items.get(position).getNama_mechanic());
        itemHolder.overdueText.setText(items.get(position).getNrp_mechanic());

        // Labelled text: "Create By: " followed by the creator, and "Status: " followed by the
        // row's status.
        itemHolder.tglKalibrasiText.setText(ViewUtils.newBuilder("Create By: ").append(items.get(position).getCreated_by()).toString());
        itemHolder.nextKalibrasiText.setText(ViewUtils.newBuilder("Status: ").append(items.get(position).getStatus()).toString());

        ClsRetListAlatDetail dataModel = items.get(position);
        RetDetailClickListener retDetailClick = new RetDetailClickListener(this, listener, dataModel);
        // Attached to the row view of this holder, so the click lands on the bound row.
        itemHolder.itemView.setOnClickListener(retDetailClick);

        // Passes the position rather than the model, so the step screen gets the row found in
        // items at click time.
        itemHolder.masterLayout.setOnClickListener(new RetJobClickListener(this, position));

    }

    /**
     * Holds a row's views, found once per holder so that binding only sets text and listeners.
     */
    public class RetListDetailViewHolder extends RecyclerView.ViewHolder {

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
         * If an id is missing from rv_ret_listalatdua, findViewById leaves the field null, and the
         * matching call in onBindViewHolder then throws.
         */
        public RetListDetailViewHolder(View itemView) {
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
     * Declares no methods. It only types the listener that RetDetailClickListener casts and
     * checks.
     */
    public interface RetListDetailListener{

    }
}
