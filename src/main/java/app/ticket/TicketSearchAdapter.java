/*
 * Shows search-result tickets as cards and narrows them by their trouble text. The adapter renders
 * displayedTickets, which is the caller's own list, while allTickets is a copy taken at
 * construction. The public filter field rebuilds displayedTickets in place from that copy. Each
 * bound card gets a TicketSearchClickListener made from this adapter and the row position.
 */
package app.ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.models.ClsListTicket;

import java.util.ArrayList;
import java.util.List;

public class TicketSearchAdapter
        extends RecyclerView.Adapter<TicketSearchAdapter.TicketViewHolder> {
    public List<ClsListTicket> displayedTickets;
    /**
     * Set only at construction and every search starts from it, so tickets added to the caller's
     * list later are not searched.
     */
    public List<ClsListTicket> allTickets; // Holds the complete list
    public Context context;

    public class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView trouble, unit, correctionDate, component, componentSection, symptomProblem, creator;
        public CardView cardMaster;

        public TicketViewHolder(View v) {
            super(v);
            trouble = v.findViewById(R.id.tTrouble);
            unit = v.findViewById(R.id.tUnit);
            correctionDate = v.findViewById(R.id.tTglCorrection);
            component = v.findViewById(R.id.tComponent);
            componentSection = v.findViewById(R.id.tCompSection);
            symptomProblem = v.findViewById(R.id.tSymptomProblem);
            creator = v.findViewById(R.id.tCreator);

            LinearLayout statusLayout = v.findViewById(R.id.lnr_status);
            cardMaster = v.findViewById(R.id.cv_master);
        }
    }

    public TicketSearchAdapter(Context context, List<ClsListTicket> tickets ) {
        this.displayedTickets = tickets;
        this.context = context;
        // The copy is required because publishResults clears displayedTickets; without it,
        // clearing would also wipe the source the next search reads.
        this.allTickets = new ArrayList<>(displayedTickets); // Keep a copy of all tickets
    }

    /**
     * Callers reach the filter through this field and call filter on it with the query text.
     */
    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ClsListTicket> filteredList = new ArrayList<>();
            // A null or empty query restores every ticket.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allTickets);
            } else {
                for (ClsListTicket item : allTickets) {
                    // Matching is case-insensitive on getTrouble only, with the query trimmed; for
                    // example, a query of Leak with spaces around it becomes leak and matches Oil
                    // leak.
                    if (item.getTrouble().toLowerCase().contains(constraint.toString().toLowerCase().trim())) {

                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();

            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The list is emptied and refilled in place, so the list passed to the constructor
            // changes along with the display.
            displayedTickets.clear();
            displayedTickets.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_tsr_ticket, parent, false);
        return new TicketViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.displayedTickets.size();
    }


    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        holder.unit.setText(displayedTickets.get(position).getCodeNumber());
        // Shows only the first ten characters of createdAt, which must be at least that long.
        holder.correctionDate.setText(displayedTickets.get(position).getCreatedAt().substring(0, 10));
        holder.creator.setText(displayedTickets.get(position).getCreatedBy());
        holder.component.setText(displayedTickets.get(position).getComponentCode());
        holder.componentSection.setText(displayedTickets.get(position).getCodeComponentSection());
        holder.symptomProblem.setText(displayedTickets.get(position).getSymptomProblem());
        holder.trouble.setText(displayedTickets.get(position).getTrouble());

        holder.cardMaster.setOnClickListener(new TicketSearchClickListener(this, position));
    }

}
