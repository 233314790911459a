/*
 * Binds document rows into a RecyclerView: each row shows the document number and id, unit
 * subject, description, submitter, last status and next status, and colors its indicator and code
 * block by the next step id. mItems is what is displayed and counted, while DocumentFilter swaps
 * it for a filtered list drawn from mItemsAll. Tapping a row opens the history screen for that
 * document through HistoryClickListener.
 */
package app.melvinia.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.melvinia.model.ClsDocument;

import app.text.ViewUtils;

import java.util.List;

/**
 * Adapter for the list of {@link ClsDocument} items; {@code mItemsAll} keeps the unfiltered list.
 */
public class DocumentAdapter extends RecyclerView.Adapter {

    /**
     * Also used by HistoryClickListener to start the history activity.
     */
    public Context context;
    public List<ClsDocument> mItems;
    public List<ClsDocument> mItemsAll;

    /**
     * Both fields start as the same list object, so until a filter runs, changes made through one
     * are seen through the other.
     */
    public DocumentAdapter(Context context, List<ClsDocument> cars) {
        this.context = context;
        mItems = cars;
        mItemsAll = cars;
    }

    /**
     * Holds the row views, looked up once per inflated row, so that binding only sets text and
     * backgrounds.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder {

        public TextView docNameIdView;
        public TextView subjectView;
        public TextView descriptionView;
        public TextView submitByView;
        public TextView lastStatusView;
        public TextView nextStatusView;
        public LinearLayout codeLayout;
        public View indicatorView;

        public LinearLayout masterLayout;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // Each id must exist in the rv_melvinia_listcomm layout inflated in
            // onCreateViewHolder, since onBindViewHolder uses every one of these fields without a
            // null check.
            docNameIdView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.tv_docname_docid);
            subjectView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.tv_subject);
            descriptionView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.tv_desc);
            submitByView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.tv_submitby);
            TextView submitDateView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.tv_submit_date);
            lastStatusView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.tv_last_status);
            codeLayout = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.lnr_kode);
            nextStatusView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.tv_next_status);
            masterLayout = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.lnr_master);
            indicatorView = itemView.findViewById(com.calnovik.onepama.melvinia.R.id.v_indicator);
        }
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.melvinia.R.layout.rv_melvinia_listcomm, viewGroup, false);

        return new DocumentViewHolder(v);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only returns DocumentViewHolder.
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;

        // Row ids use the melvinia module's R, while the drawables below use the onepama R.
        documentViewHolder.docNameIdView.setText(mItems.get(position).getDOC_NUMBER() + " - " + mItems.get(position).getDOC_ID());
        // The same "UNIT : " prefix is added to the subject extra sent by HistoryClickListener, so
        // both screens show the same label.
        documentViewHolder.subjectView.setText(ViewUtils.newBuilder("UNIT : ").append(mItems.get(position).getDOC_SUBJECT()).toString());
        documentViewHolder.descriptionView.setText(mItems.get(position).getDOC_DESCRIPTION());
        documentViewHolder.submitByView.setText(ViewUtils.newBuilder("Submit By : ").append(mItems.get(position).getSUBMIT_BY()).toString());
        documentViewHolder.lastStatusView.setText(ViewUtils.newBuilder("Last Status : ").append(mItems.get(position).getSTEP_DESC()).toString());
        documentViewHolder.nextStatusView.setText(mItems.get(position).getNextstep_desc());

        // Colors follow the next step id: 1 gets bg_text_biru, 2 and 4 share bg_status_kuning, 3
        // gets bg_status_more, 5 gets bg_status_hijau, 100 gets back_btn_approve, and any other
        // id, e.g. 7, gets bg_btn_hijau. Ids 1 to 5 also set the next status text to black; the
        // remaining branches leave its color as previously set on that recycled view.
        if (mItems.get(position).getNextstep_id() == 1) {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.bg_text_biru);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.bg_text_biru);
            ViewUtils.setTextViewColor(context, android.R.color.black, documentViewHolder.nextStatusView);
        } else if (mItems.get(position).getNextstep_id() == 2) {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.bg_status_kuning);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.bg_status_kuning);
            ViewUtils.setTextViewColor(context, android.R.color.black, documentViewHolder.nextStatusView);
        } else if (mItems.get(position).getNextstep_id() == 3) {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.bg_status_more);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.bg_status_more);
            ViewUtils.setTextViewColor(context, android.R.color.black, documentViewHolder.nextStatusView);
        } else if (mItems.get(position).getNextstep_id() == 4) {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.bg_status_kuning);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.bg_status_kuning);
            ViewUtils.setTextViewColor(context, android.R.color.black, documentViewHolder.nextStatusView);
        } else if (mItems.get(position).getNextstep_id() == 5) {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.bg_status_hijau);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.bg_status_hijau);
            ViewUtils.setTextViewColor(context, android.R.color.black, documentViewHolder.nextStatusView);
        } else if (mItems.get(position).getNextstep_id() == 100) {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.back_btn_approve);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.back_btn_approve);
        } else if (mItems.get(position).getNextstep_id() == 5) {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.back_btn_reject);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.back_btn_reject);
        } else {
            documentViewHolder.indicatorView.setBackgroundResource(R.drawable.bg_btn_hijau);
            documentViewHolder.codeLayout.setBackgroundResource(R.drawable.bg_btn_hijau);
        }

        // The listener captures this bind's position; notifyDataSetChanged after filtering rebinds
        // the rows, so the position refers to the current mItems.
        documentViewHolder.masterLayout.setOnClickListener(new HistoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counting mItems rather than mItemsAll makes the list show only the filtered rows.
        return mItems.size();
    }
}
