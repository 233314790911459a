/*
 * Lists technician users in a RecyclerView, with a filter on their WELNEZA value and a per-row
 * status indicator. fullList and filteredList start as the same caller-supplied list.
 * TeknisiFilter searches fullList off the main thread, and its publishResults replaces
 * filteredList, which getItemCount and onBindViewHolder read. onBindViewHolder compares the
 * adapter's creation time with the start of the current day to choose the green or red look. It
 * also attaches a UserClickListener to the row and a DokumenClickListener to its root layout.
 */
package app.tcal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeknisiAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Receives the user captured when the row was bound; UserClickListener calls it when the row
     * is clicked.
     */
    public interface OnUserClickListener {
        void onUserSelected(ClsTcallUser user);
    }

    /**
     * Builds the result list inside performFiltering, which runs off the main thread;
     * publishResults then assigns it to the adapter's filteredList.
     */
    public class TeknisiFilter extends Filter {
        /**
         * Matches case-insensitively on WELNEZA only; name, NRP and district are not searched.
         * Example: the query "lev" keeps a user whose WELNEZA is "Level 2" and drops one whose
         * WELNEZA is empty or null. An empty query returns fullList itself.
         */
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();

            // The result is kept local; the shown list is replaced in publishResults
            List<ClsTcallUser> result;
            if (charString.isEmpty()) {
                result = fullList;
            } else {
                // This local list hides the adapter's filteredList field, which is unchanged until
                // publishResults runs.
                ArrayList<ClsTcallUser> filteredList = new ArrayList<>();
                for (ClsTcallUser user : fullList) {
                    // A technician without a certification value matches no query.
                    if (!TextUtils.isEmpty(user.getWELNEZA())
                            && user.getWELNEZA().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(user);
                    }
                }

                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        /**
         * The raw ArrayList cast holds for the filtered branch. For an empty query it requires the
         * list given to the constructor to be an ArrayList.
         */
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredList = (ArrayList) filterResults.values;
            notifyDataSetChanged();
        }
    }

    /**
     * onBindViewHolder uses only the views stored in fields. The others are looked up into locals
     * that go out of scope when the constructor returns.
     */
    public class TeknisiViewHolder extends RecyclerView.ViewHolder {
        public TextView approvedText;
        public TextView districtText;
        public TextView jabatanText;
        public TextView namaText;
        public View redIndicator;
        public RelativeLayout rootLayout;
        public TextView welnezaText;
        public RelativeLayout statusLayout;
        public RelativeLayout statusLayout2;
        public View greenIndicator;

        public TeknisiViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            TextView signatureText = itemView.findViewById(R.id.txt_signature);
            this.districtText = itemView.findViewById(R.id.tv_district);
            this.namaText = itemView.findViewById(R.id.tv_nama);
            this.welnezaText = itemView.findViewById(R.id.tv_welneza);
            TextView nrpText = itemView.findViewById(R.id.tv_nrp);
            this.jabatanText = itemView.findViewById(R.id.tv_jabatan);
            TextView brandText = itemView.findViewById(R.id.txt_brand);
            TextView overdueText = itemView.findViewById(R.id.txt_overdue);
            TextView snText = itemView.findViewById(R.id.txt_sn);
            this.rootLayout = itemView.findViewById(R.id.rv_master);
            TextView posisiText = itemView.findViewById(R.id.txt_posisi);

            this.greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            this.redIndicator = itemView.findViewById(R.id.v_indicatormerah);

            this.statusLayout = itemView.findViewById(R.id.lnr_status);
            this.statusLayout2 = itemView.findViewById(R.id.lnr_status2);
            this.approvedText = itemView.findViewById(R.id.txt_approved);

            TextView textView = itemView.findViewById(R.id.tv_tgl);
            TextView textView2 = itemView.findViewById(R.id.tv_bln);
            TextView textView3 = itemView.findViewById(R.id.tv_thn);

            TextView tglKalibrasiText = itemView.findViewById(R.id.txt_tgl_kalibrasi);
            TextView nextKalibrasiText = itemView.findViewById(R.id.txt_next_kalibrasi);
            TextView statusWelnezaText = itemView.findViewById(R.id.txt_statussertifikatsi);
        }
    }

    public Context context;
    /**
     * Set once when the adapter is built and never reassigned in this class, so it records the
     * construction time.
     */
    public Date dateflootoday = new Date();
    public SimpleDateFormat dateformatnew;
    public List<ClsTcallUser> fullList;
    public List<ClsTcallUser> filteredList;
    public OnUserClickListener listener;
    public String pageTitle;
    public View rowView;
    /**
     * Starts as the construction time and is overwritten with the start of the current day on each
     * bind. If parsing fails, it keeps its previous value.
     */
    public Date tdy = new Date();

    public Filter getFilter() {
        return new TeknisiFilter();
    }

    public int getItemCount() {
        return this.filteredList.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeknisiAdapter.TeknisiViewHolder teknisiViewHolder = (TeknisiAdapter.TeknisiViewHolder) holder;

        // Joins NRP and name with " - "; for example, NRP "123" and name "Andi" give "123 - Andi".
        teknisiViewHolder.namaText.setText(filteredList.get(position).getNRP()+" - "+filteredList.get(position).getNAME());
        teknisiViewHolder.jabatanText.setText(filteredList.get(position).getJABATAN());
        teknisiViewHolder.districtText.setText(filteredList.get(position).getDISTRICT());
        teknisiViewHolder.welnezaText.setText(filteredList.get(position).getWELNEZA());

        Date ddateensttoday = new Date();
        // A new formatter is built on every bind and uses the default locale for month names.
        // Formatting and parsing go through the same instance, so the month text round-trips.
        this.dateformatnew = new SimpleDateFormat("dd-MMM-yyyy");
        String dateenstnewday = this.dateformatnew.format(ddateensttoday);
        try {
            // Today's date without the time of day
            this.tdy = this.dateformatnew.parse(dateenstnewday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Chooses the red state when the adapter was built on an earlier day than this bind.
        // Example: built at 23:50 and bound at 00:10 the next day, tdy is 00:00 of that day and
        // dateflootoday is before it, so the red indicator and statusLayout2 show. Built and bound
        // on the same day, dateflootoday is at or after midnight, so the green branch runs.
        if (this.dateflootoday.before(this.tdy)) {
            // Only this branch clears approvedText. The green branch leaves it alone, so a
            // recycled row keeps whatever text it last had.
            teknisiViewHolder.approvedText.setText("");
            teknisiViewHolder.greenIndicator.setVisibility(View.GONE);
            teknisiViewHolder.redIndicator.setVisibility(View.VISIBLE);
            teknisiViewHolder.statusLayout.setVisibility(View.GONE);
            teknisiViewHolder.statusLayout2.setVisibility(View.VISIBLE);
        } else {

            teknisiViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            teknisiViewHolder.redIndicator.setVisibility(View.GONE);
            teknisiViewHolder.statusLayout.setVisibility(View.VISIBLE);
            teknisiViewHolder.statusLayout2.setVisibility(View.GONE);
        }


        // The click handler goes on the row bound here.
        teknisiViewHolder.itemView.setOnClickListener(new UserClickListener(this, this.listener, filteredList.get(position)));
        // The root layout's listener captures the position index, while the row listener captures
        // the user object.
        teknisiViewHolder.rootLayout.setOnClickListener(new DokumenClickListener(this, position));
    }

    /**
     * Stores the inflated row in rowView.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each call, so it refers only to the latest row created.
        this.rowView = ViewUtils.inflateLayout(parent, R.layout.rv_tcal_list_daftar_teknisi, parent, false);
        return new TeknisiViewHolder(this.rowView);
    }

    /**
     * Stores the statusPage argument into the pageTitle field; the pageTitle argument itself is
     * not kept. The list is shared with the caller, not copied.
     */
    public TeknisiAdapter(Context context, List<ClsTcallUser> users, String pageTitle, OnUserClickListener listener, String statusPage) {
        this.context = context;
        filteredList = users;
        fullList = users;
        this.listener = listener;
        this.pageTitle = statusPage;

    }

    /**
     * listener stays null with this constructor, and that null is handed to every row's
     * UserClickListener.
     */
    public TeknisiAdapter(Context context, List<ClsTcallUser> users) {
        this.context = context;
        filteredList = users;
        fullList = users;

    }
}
