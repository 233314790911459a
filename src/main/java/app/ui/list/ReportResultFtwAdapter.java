/*
 * Shows ClsReportResultFTWHSCS rows with name, unit and attendance status, coloured by status
 * strings, and supports filtering through ReportResultFilter. allItems is the full list and
 * filteredItems is the one the rows show; the filter's publishResults replaces filteredItems. When
 * a row is bound, status_fatigue sets the name and unit backgrounds, while status_absen,
 * changeshift and status_fatigue together set the status background. Each row's click goes to a
 * ReportResultRowClickListener holding this adapter, the listener and the row's model.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTWHSCS;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ReportResultFtwAdapter extends RecyclerView.Adapter implements Filterable
{
    /**
     * Null when the adapter is built with the context constructor.
     */
    public ReportResultListener listener;

    public List<ClsReportResultFTWHSCS> filteredItems;
    public List<ClsReportResultFTWHSCS> allItems;

    public View rowView;

    public ReportResultFtwAdapter(List<ClsReportResultFTWHSCS> list, ReportResultListener listener)
    {
        this.filteredItems = this.allItems = list;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so rows bound by this instance pass a null listener on.
     */
    public ReportResultFtwAdapter(Context context, List<ClsReportResultFTWHSCS> list)
    {
        this.allItems = this.filteredItems = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_report_result_ftw_hscs, parent, false);
        return new ReportResultViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        ReportResultViewHolder item = (ReportResultViewHolder) holder;

        // Example: nrp "123" and nama "ABC" show as "123 - ABC".
        item.nameText.setText(this.filteredItems.get(position).getNrp()+" - "+this.filteredItems.get(position).getNama());
        item.unitText.setText(this.filteredItems.get(position).getUnit());
        item.statusText.setText(this.filteredItems.get(position).getStatus_absen());

        ClsReportResultFTWHSCS model = this.filteredItems.get(position);
        // The click listener goes on holder.itemView, the row being bound.
        holder.itemView.setOnClickListener(new ReportResultRowClickListener(this, listener, model));

        //warna fatigue
        if (this.filteredItems.get(position).getStatus_fatigue().contains("BELUM"))
        {
            // Tests run in order and the first match wins: "BELUM", then "FATIGUE", then
            // "PENGAWASAN", with green when none matches; a status_fatigue of "BELUM FATIGUE" is
            // gray because BELUM is tested first, and a null status_fatigue throws.
            item.unitText.setBackgroundColor(Color.GRAY);
            item.nameText.setBackgroundColor(Color.GRAY);
        }
        else if (this.filteredItems.get(position).getStatus_fatigue().contains("FATIGUE"))
        {
            item.unitText.setBackgroundColor(Color.RED);
            item.nameText.setBackgroundColor(Color.RED);
        }
        else if (this.filteredItems.get(position).getStatus_fatigue().contains("PENGAWASAN"))
        {
            item.unitText.setBackgroundColor(Color.YELLOW);
            item.nameText.setBackgroundColor(Color.YELLOW);
        }
        else
        {
            item.unitText.setBackgroundColor(Color.GREEN);
            item.nameText.setBackgroundColor(Color.GREEN);
        }

        //warna absen
        if (this.filteredItems.get(position).getStatus_absen().contains("BELUM FTW"))
        {
            // Status background is gray when status_absen contains "BELUM FTW" or status_fatigue
            // contains "BELUM ABSEN"; when status_absen equals changeshift it follows the same
            // fatigue colours as the name and unit; any other case gets the fixed colour #E86100.
            item.statusText.setBackgroundColor(Color.GRAY);
        }
        else if (this.filteredItems.get(position).getStatus_fatigue().contains("BELUM ABSEN"))
        {
            item.statusText.setBackgroundColor(Color.GRAY);
        }
        else if (this.filteredItems.get(position).getStatus_absen().equals(filteredItems.get(position).getChangeshift()))
        {
            // Example: status_absen "A" equal to changeshift "A" with status_fatigue "FATIGUE"
            // gives red, matching the name and unit.
            if (this.filteredItems.get(position).getStatus_fatigue().contains("BELUM"))
            {
                item.statusText.setBackgroundColor(Color.GRAY);
            }
            else if (this.filteredItems.get(position).getStatus_fatigue().contains("FATIGUE"))
            {
                item.statusText.setBackgroundColor(Color.RED);
            }
            else if (this.filteredItems.get(position).getStatus_fatigue().contains("PENGAWASAN"))
            {
                item.statusText.setBackgroundColor(Color.YELLOW);
            }
            else
            {
                item.statusText.setBackgroundColor(Color.GREEN);
            }
        }
        else
        {
            // Reached when status_absen matches neither gray case nor changeshift, for example
            // status_absen "X" with changeshift "Y".
            item.statusText.setBackgroundColor(Color.parseColor("#E86100"));
        }
    }

    @Override
    public int getItemCount()
    {
        // Counts filteredItems, so the count shrinks while a filter is applied.
        return this.filteredItems.size();
    }

    @Override
    public Filter getFilter()
    {
        return new ReportResultFilter(this);
    }

    public class ReportResultViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;
        public TextView unitText;
        public TextView statusText;

        public ReportResultViewHolder(View itemView)
        {
            super(itemView);

            Context context = itemView.getContext();

            nameText = itemView.findViewById(R.id.txt_nama);
            unitText = itemView.findViewById(R.id.txt_unit);
            statusText = itemView.findViewById(R.id.txt_status_fatigue);
        }
    }

    public interface ReportResultListener
    {
        /** A row tapped (ReportResultRowClickListener); nothing by default. */
        default void onItemClick(ClsReportResultFTWHSCS item)
        {
        }
    }
}
