/*
 * Lists production timesheet headers in a RecyclerView with their status, unit, date, shift,
 * location, hour-meter readings, input time and remarks, and filters them by production code. The
 * headers field is the list on screen and allHeaders is the full list; both start as the list
 * passed in. The filter replaces headers with a list built from allHeaders. Each bind reads the
 * header at its position from headers and wires edit, delete and whole-row click listeners to it.
 */
package app.times.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MyTimesheetHeaderAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsTimesVwProduksiHeader> headers;
    public List<ClsTimesVwProduksiHeader> allHeaders;
    public View currentView;
    public ProduksiSelectListener listener;

    /**
     * Both lists start as the same object, so until a filter runs the rows match the caller's
     * list.
     */
    public MyTimesheetHeaderAdapter(Context context, List<ClsTimesVwProduksiHeader> headers, ProduksiSelectListener listener) {
        this.context = context;
        this.headers = headers;
        this.allHeaders = headers;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String s = constraint.toString();
                ArrayList<ClsTimesVwProduksiHeader> filteredHeaders = new ArrayList<ClsTimesVwProduksiHeader>();

                // headers is assigned here and again in publishResults. An empty query sets it
                // back to the full list object, not a copy.
                if (s.isEmpty()) {
                    headers = allHeaders;

                }else{
                    for(ClsTimesVwProduksiHeader header : allHeaders){
                        // The match is case-insensitive and uses the production code alone: query
                        // "ab" keeps code "XAB1". A header whose code is empty never matches a
                        // non-empty query, since an empty string contains no non-empty text.
                        if(!TextUtils.isEmpty(header.getProduksiKode())){
                            if (header.getProduksiKode().toLowerCase().contains(s.toLowerCase())) filteredHeaders.add(header);
                        }else {
                            if (header.getProduksiKode().toLowerCase().contains(s.toLowerCase()) || header.getProduksiKode().toLowerCase().contains(s.toLowerCase()))
                                filteredHeaders.add(header);
                        }
                    }
                    headers = filteredHeaders;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = headers;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                headers = (ArrayList<ClsTimesVwProduksiHeader>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        if (headers != null) {
            return headers.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProduksiHeaderViewHolder packetHolder = (ProduksiHeaderViewHolder) holder;
        packetHolder.deleteLayout.setVisibility(View.VISIBLE);
        try{
            // sync_flag picks the status. A value of 2 shows submitted with the green indicator, 1
            // shows sent with the red one, and null or any other value shows drafted with the red
            // one. Each branch sets all five views, so a recycled row keeps no status from its
            // previous header.
            if(headers.get(position).getSync_flag() != null && headers.get(position).getSync_flag() == 2){
                packetHolder.draftedLayout.setVisibility(View.GONE);
                packetHolder.sentLayout.setVisibility(View.GONE);
                packetHolder.submittedLayout.setVisibility(View.VISIBLE);
                packetHolder.greenIndicator.setVisibility(View.VISIBLE);
                packetHolder.redIndicator.setVisibility(View.GONE);
            }else if(headers.get(position).getSync_flag() != null && headers.get(position).getSync_flag() == 1){
                packetHolder.draftedLayout.setVisibility(View.GONE);
                packetHolder.sentLayout.setVisibility(View.VISIBLE);
                packetHolder.submittedLayout.setVisibility(View.GONE);
                packetHolder.redIndicator.setVisibility(View.VISIBLE);
                packetHolder.greenIndicator.setVisibility(View.GONE);
            }else{
                packetHolder.draftedLayout.setVisibility(View.VISIBLE);
                packetHolder.sentLayout.setVisibility(View.GONE);
                packetHolder.submittedLayout.setVisibility(View.GONE);
                packetHolder.redIndicator.setVisibility(View.VISIBLE);
                packetHolder.greenIndicator.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }

        // The unit line joins code and unit with " / ", and the shift line appends the location
        // after " | Lokasi : ".
        packetHolder.unitText.setText(headers.get(position).getProduksiKode() +" / " +headers.get(position).getUnit());
        packetHolder.dateText.setText(headers.get(position).getTanggal());
        packetHolder.shiftText.setText(headers.get(position).getShift() + " | Lokasi : "+headers.get(position).getLokasi());

        // If any step in this block throws, the rest of it is skipped and the texts it had not
        // reached yet are left unchanged.
        try{
            String hm_awal_str = Double.toString(headers.get(position).getHm_awal());
            String hm_akhir_str = Double.toString(headers.get(position).getHm_akhir());

            packetHolder.hmStartText.setText(hm_awal_str);
            packetHolder.hmEndText.setText(hm_akhir_str);

            // Duration is end minus start as a float: start 1200.5 and end 1208.0 show "7.5".
            float duration = headers.get(position).getHm_akhir() - headers.get(position).getHm_awal();
            packetHolder.durationText.setText(duration+"");
        } catch (Exception e){

        }
        try{
            // Passes the sync date's string form to reformatDate with an input and an output
            // pattern. A null date or any failure there leaves the text unchanged.
            packetHolder.inputAtText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", headers.get(position).getSync_date().toString()));
        } catch (Exception e){

        }
        try{
            packetHolder.remarksText.setText(headers.get(position).getRemarks());
        } catch (Exception e){

        }


        // The edit and delete listeners get the bind-time position. The whole-row listener gets
        // the header object, which stays the same header even if the list is filtered later.
        packetHolder.masterLayout.setOnClickListener(new EditP2hClickListener(this, position));
        packetHolder.deleteLayout.setOnClickListener(new DeleteMyTimesheetClickListener(this, position));

        packetHolder.itemView.setOnClickListener(new MyTimesheetHeaderClickListener(this, listener, headers.get(position)));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // currentView is overwritten on each inflation, so it holds only the most recently created
        // row view.
        currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_my_timesheet, parent, false);
        return new ProduksiHeaderViewHolder(currentView);
    }

    /**
     * Declares no methods; the adapter only stores the given instance and passes it to each row's
     * click listener.
     */
    public interface ProduksiSelectListener{

    }

    public class ProduksiHeaderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout draftedLayout;
        public LinearLayout sentLayout;
        public LinearLayout submittedLayout;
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


        public ProduksiHeaderViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);
            unitText = itemView.findViewById(R.id.txt_unit);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            shiftText =  itemView.findViewById(R.id.txt_shift);
            hmStartText =  itemView.findViewById(R.id.txt_hm_awal);
            hmEndText = itemView.findViewById(R.id.txt_hm_akhir);
            durationText = itemView.findViewById(R.id.txt_durasi_hm);
            masterLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            deleteLayout = itemView.findViewById(R.id.rv_hapus);
            inputAtText = itemView.findViewById(R.id.txt_input_at);
            remarksText = itemView.findViewById(R.id.txt_remarks);
        }

    }

}
