/*
 * Lists ClsCPEnvironment records in a RecyclerView with a text filter, using a two-list scheme:
 * items keeps every record, filteredItems holds the rows shown, and CpEnvironmentFilter rebuilds
 * filteredItems from items. Each row's edit view gets a listener chosen by mode: "review" attaches
 * CpEnvironmentEditClickListener and any other value attaches CpEnvironmentViewClickListener. Both
 * listeners start PengisianCPEnvironmentActivity with the same extras, so mode changes the
 * listener class but not what is launched.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsCPEnvironment;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class CpEnvironmentAdapter extends RecyclerView.Adapter implements Filterable
{
    public Context context;
    public List<ClsCPEnvironment> items;
    /**
     * Displayed rows, and the list that bind positions index into. It starts as the same object as
     * items and is reassigned only by publishResults.
     */
    public List<ClsCPEnvironment> filteredItems;
    /**
     * Compared with equals on every bind, so it must not be null; only the exact string "review"
     * selects the edit listener.
     */
    public String mode;

    public CpEnvironmentAdapter(Context context, List<ClsCPEnvironment> items, String mode)
    {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_cp_environment, parent, false);
        return new CpEnvironmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        CpEnvironmentViewHolder cpEnvHolder = (CpEnvironmentViewHolder) holder;

        ClsCPEnvironment item = filteredItems.get(position);

        cpEnvHolder.itemIdText.setText(item.getCP_PERFORMANCE_STANDARD_ID());
        // YEARS and MONTHS are joined with a slash, so "A" and "B" display as "A/B".
        cpEnvHolder.blbThnText.setText(item.getYEARS() + "/" + item.getMONTHS());
        cpEnvHolder.itemDescText.setText(item.getCP_KATEGORI_DESC());
        cpEnvHolder.criticalText.setText(item.getCRITICAL_CONTROL_DESC());
        cpEnvHolder.performenceText.setText(item.getPERFORMANCE_STANDARD_DESC());
        cpEnvHolder.verificationText.setText(item.getVERIFIKASI_PROSES());
        cpEnvHolder.scoreText.setText(item.getSCORE());
        // isUsed is a boolean, shown here as the literal "Yes" or "No".
        cpEnvHolder.isUsedText.setText(item.isUsed() ? "Yes" : "No");
        cpEnvHolder.verifikasiText.setText(item.getSH_VERIFIKASI_DESC());

        // Both branches make the edit view visible and differ only in the listener attached. A
        // fresh listener on each bind keeps a recycled holder from opening the previous row's
        // item.
        if (mode.equals("review"))
        {
            cpEnvHolder.editView.setVisibility(View.VISIBLE);
            cpEnvHolder.editView.setOnClickListener(new CpEnvironmentEditClickListener(this, item));
        }
        else
        {
            cpEnvHolder.editView.setVisibility(View.VISIBLE);
            cpEnvHolder.editView.setOnClickListener(new CpEnvironmentViewClickListener(this, item));
        }
    }

    @Override
    public int getItemCount()
    {
        // Sized by the filtered list, so an unmatched query shows no rows.
        return filteredItems.size();
    }

    public class CpEnvironmentViewHolder extends RecyclerView.ViewHolder
    {
        public View editView;
        public TextView itemIdText, blbThnText,
                verificationText, itemDescText, performenceText, criticalText, scoreText, isUsedText, verifikasiText;

        public CpEnvironmentViewHolder(@NonNull View itemView)
        {
            super(itemView);

            itemIdText = itemView.findViewById(R.id.txtItemId);
            itemDescText = itemView.findViewById(R.id.txtItemDesc);
            criticalText = itemView.findViewById(R.id.txtCritical);
            scoreText = itemView.findViewById(R.id.txtScore);
            performenceText = itemView.findViewById(R.id.txtPerformence);
            verificationText = itemView.findViewById(R.id.txtVerication);
            isUsedText = itemView.findViewById(R.id.txtIsUsed);
            verifikasiText = itemView.findViewById(R.id.txtVerifikasi);
            blbThnText = itemView.findViewById(R.id.txtBlbThn);
            editView = itemView.findViewById(R.id.right_edit);
        }
    }

    @Override
    public Filter getFilter()
    {
        // Each call returns a new filter bound to this adapter. Filtering runs off the UI thread
        // and publishing runs on it.
        return new CpEnvironmentFilter(this);
    }

    public class CpEnvironmentFilter extends Filter
    {
        public final CpEnvironmentAdapter adapter;

        public CpEnvironmentFilter(CpEnvironmentAdapter adapter)
        {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            String charString = constraint.toString();
            List<ClsCPEnvironment> resultItems;
            // An empty query returns items itself, which brings back the full list.
            if (charString.isEmpty())
            {
                resultItems = adapter.items;
            }
            else
            {
                ArrayList<ClsCPEnvironment> filteredList = new ArrayList<>();
                for (ClsCPEnvironment item : adapter.items)
                {
                    // Nine fields are tested as case-insensitive substrings; isUsed is not among
                    // them. YEARS and MONTHS are searched separately, so a query containing the
                    // slash as displayed, such as "A/B", cannot match through those two fields.
                    if (item.getCP_PERFORMANCE_STANDARD_ID().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getYEARS().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getMONTHS().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getPERFORMANCE_STANDARD_DESC().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getSCORE().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getCRITICAL_CONTROL_DESC().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getCP_KATEGORI_DESC().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getVERIFIKASI_PROSES().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getSH_VERIFIKASI_DESC().toLowerCase().contains(charString.toLowerCase()))
                    {
                        filteredList.add(item);
                    }
                }
                resultItems = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultItems;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            // The list object is replaced, so every visible row is rebound with
            // notifyDataSetChanged.
            adapter.filteredItems = (ArrayList<ClsCPEnvironment>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
