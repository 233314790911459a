/*
 * Lists production-header timesheets in a RecyclerView, showing each row's sync status, unit,
 * date, shift and location, HM start, end and duration, input time and remarks. allItems keeps the
 * full list and filteredItems the rows on screen, and the Filter from getFilter swaps
 * filteredItems by production-code search. Each bind wires three click targets per row:
 * NewDayClickListener on the master layout, NewDayProduksiDeleteListener on the delete button, and
 * HeaderClickListener on the whole item view. The first two receive this adapter and the row
 * position.
 */
package app.times.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MyTimesheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    /**
     * Full list the filter searches; an empty search shows this list object again.
     */
    public List<ClsTimesVwProduksiHeader> allItems;
    /**
     * Rows on screen; it starts as the same list object as allItems. getItemCount accepts null
     * here and then reports zero rows.
     */
    public List<ClsTimesVwProduksiHeader> filteredItems;
    /**
     * Passed unchanged to every row's HeaderClickListener.
     */
    public ItemListener listener;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently inflated row
     * layout.
     */
    public View rootView;

    public MyTimesheetAdapter(Context context, List<ClsTimesVwProduksiHeader> items, ItemListener listener){
        this.context = context;
        this.allItems = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_my_timesheet, parent, false);
        return new MyTimesheetViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ((MyTimesheetViewHolder)holder).deleteLayout.setVisibility(View.VISIBLE);

        // sync_flag selects one of three status panels. A value of 2 shows the submitted panel
        // with the green indicator, and 1 shows the sent-to-server panel with the red indicator.
        // Any other value, including null, shows the drafted panel with red. Each case puts
        // sync_remark into the visible panel's text. An exception is swallowed, leaving the status
        // views as the recycled holder last had them.
        try{
            // The null check comes first because comparing a null boxed flag with 2 would unbox it
            // and throw.
            if(filteredItems.get(position).getSync_flag() != null && filteredItems.get(position).getSync_flag() == 2){
                ((MyTimesheetViewHolder)holder).draftedLayout.setVisibility(View.GONE);
                ((MyTimesheetViewHolder)holder).sentLayout.setVisibility(View.GONE);
                ((MyTimesheetViewHolder)holder).submittedLayout.setVisibility(View.VISIBLE);
                ((MyTimesheetViewHolder)holder).submittedText.setText(filteredItems.get(position).getSync_remark());
                ((MyTimesheetViewHolder)holder).greenIndicator.setVisibility(View.VISIBLE);
                ((MyTimesheetViewHolder)holder).redIndicator.setVisibility(View.GONE);

            }
            else if(filteredItems.get(position).getSync_flag() != null && filteredItems.get(position).getSync_flag() == 1){
                ((MyTimesheetViewHolder)holder).draftedLayout.setVisibility(View.GONE);
                ((MyTimesheetViewHolder)holder).sentLayout.setVisibility(View.VISIBLE);
                ((MyTimesheetViewHolder)holder).sentText.setText(filteredItems.get(position).getSync_remark());
                ((MyTimesheetViewHolder)holder).submittedLayout.setVisibility(View.GONE);
                ((MyTimesheetViewHolder)holder).redIndicator.setVisibility(View.VISIBLE);
                ((MyTimesheetViewHolder)holder).greenIndicator.setVisibility(View.GONE);
            }
            else{
                ((MyTimesheetViewHolder)holder).draftedLayout.setVisibility(View.VISIBLE);
                ((MyTimesheetViewHolder)holder).draftedText.setText(filteredItems.get(position).getSync_remark());
                ((MyTimesheetViewHolder)holder).sentLayout.setVisibility(View.GONE);
                ((MyTimesheetViewHolder)holder).submittedLayout.setVisibility(View.GONE);
                ((MyTimesheetViewHolder)holder).redIndicator.setVisibility(View.VISIBLE);
                ((MyTimesheetViewHolder)holder).greenIndicator.setVisibility(View.GONE);
            }
        } catch (Exception e){}
        ((MyTimesheetViewHolder)holder).unitText.setText(filteredItems.get(position).getProduksiKode() + " / " +filteredItems.get(position).getUnit());
        ((MyTimesheetViewHolder)holder).dateText.setText(filteredItems.get(position).getTanggal());
        ((MyTimesheetViewHolder)holder).shiftText.setText(filteredItems.get(position).getShift() + " | Lokasi : " + filteredItems.get(position).getLokasi());

        try{
            // HM readings are shown as their number text. With start 1200.0 and end 1208.5, the
            // row shows "1200.0", "1208.5" and a duration of 8.5.
            String hmawal = Double.toString(filteredItems.get(position).getHm_awal());
            String hmakhir = Double.toString(filteredItems.get(position).getHm_akhir());

            ((MyTimesheetViewHolder)holder).hmStartText.setText(hmawal);
            ((MyTimesheetViewHolder)holder).hmEndText.setText(hmakhir);

            // Duration is end minus start. If either reading is null the unboxing throws, and the
            // catch leaves the three HM texts as they were.
            Float hmdurasi =  filteredItems.get(position).getHm_akhir() - filteredItems.get(position).getHm_awal();

            ((MyTimesheetViewHolder)holder).durationText.setText(hmdurasi + "");
        } catch (Exception e){}

        // sync_date's string form is parsed with the first pattern and shown with the second,
        // day-month-year with time. Any exception, such as from a null sync_date, is swallowed and
        // the old text stays.
        try{
            ((MyTimesheetViewHolder)holder).inputAtText.setText(
                    ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", filteredItems.get(position).getSync_date().toString()));
        } catch (Exception e){}

        // Remarks are set in their own try, so a failure here cannot skip the listener wiring
        // below.
        try{
            ((MyTimesheetViewHolder)holder).remarksText.setText(filteredItems.get(position).getRemarks());

        } catch (Exception e){}

        ((MyTimesheetViewHolder)holder).masterLayout.setOnClickListener(new NewDayClickListener(this, position));
        ((MyTimesheetViewHolder)holder).deleteLayout.setOnClickListener(new NewDayProduksiDeleteListener(this, position));

        ClsTimesVwProduksiHeader header = filteredItems.get(position);
        // Each bind creates new listeners tied to the current position and header. They replace
        // those left from the holder's previous row, so a recycled view never acts on an old row.
        holder.itemView.setOnClickListener(new HeaderClickListener(this, listener, header));
    }

    @Override
    public int getItemCount() {
        // A null filteredItems counts as an empty list.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created per call. It reads this adapter's allItems and writes its
        // filteredItems.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // Empty search text restores allItems itself, not a copy.
                if (charString.isEmpty()) {
                    filterResults.values = allItems;
                } else {
                    ArrayList<ClsTimesVwProduksiHeader> filteredList = new ArrayList<>();
                    // A row is kept when its production code contains the search text, ignoring
                    // case; "pr01" keeps a code "PR012". Rows whose code is null or empty never
                    // match a non-empty search.
                    for (ClsTimesVwProduksiHeader row : allItems) {
                        if(TextUtils.isEmpty(row.getProduksiKode())){
                            if (row.getProduksiKode() != null && row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else if (row.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())
                        ) {
                            filteredList.add(row);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread once filtering ends; notifyDataSetChanged rebinds every
                // visible row against the new list.
                filteredItems = (ArrayList<ClsTimesVwProduksiHeader>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Declares no methods; the adapter only passes its instance on to each HeaderClickListener.
     */
    public interface ItemListener {
    }

    /**
     * Caches the views of one rv_list_my_timesheet row, so binding needs no lookups.
     */
    public class MyTimesheetViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout draftedLayout;
        public LinearLayout sentLayout;
        public LinearLayout submittedLayout;
        public TextView draftedText;
        public TextView sentText;
        public TextView submittedText;
        public TextView unitText;
        public TextView dateText;
        public TextView shiftText;
        public TextView hmStartText;
        public TextView hmEndText;
        public TextView durationText;
        public LinearLayout masterLayout;
        public View greenIndicator;
        public View redIndicator;
        public RelativeLayout deleteLayout;
        public TextView inputAtText;
        public TextView remarksText;

        public MyTimesheetViewHolder(View itemView) {
            super(itemView);
            Context vc = itemView.getContext();
            this.draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            this.sentLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            this.submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);
            this.draftedText = itemView.findViewById(R.id.txt_status_drafted);
            this.sentText = itemView.findViewById(R.id.txt_status_sent_to_server);
            this.submittedText = itemView.findViewById(R.id.txt_status_submitted);
            this.unitText = itemView.findViewById(R.id.txt_unit);
            this.dateText = itemView.findViewById(R.id.txt_tanggal);
            this.shiftText = itemView.findViewById(R.id.txt_shift);
            this.hmStartText = itemView.findViewById(R.id.txt_hm_awal);
            this.hmEndText = itemView.findViewById(R.id.txt_hm_akhir);
            this.durationText = itemView.findViewById(R.id.txt_durasi_hm);
            this.masterLayout = itemView.findViewById(R.id.rv_master);
            this.greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            this.redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            this.deleteLayout = itemView.findViewById(R.id.rv_hapus);
            this.inputAtText = itemView.findViewById(R.id.txt_input_at);
            this.remarksText = itemView.findViewById(R.id.txt_remarks);

        }

    }
}
