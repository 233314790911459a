/*
 * Shows one row per trendline table entry: the period reformatted to a month pattern, plus the
 * salary, overtime and allowance achievement values. The context argument is accepted but not
 * kept, because binding needs no resources. Rows read the constructor's list by position, and the
 * count is its size.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.util.List;

public class TrendlineEmcoAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; binding and the item count read it directly.
     */
    public List<ClsHcMetricsDashboardMain.TrendlineTable> items ;

    public TrendlineEmcoAdapter(Context context, List<ClsHcMetricsDashboardMain.TrendlineTable> items){
        this.items = items ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_trendline_emco, parent, false);
        return new TrendlineEmcoAdapter.TrendlineEmcoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrendlineEmcoAdapter.TrendlineEmcoViewHolder h = (TrendlineEmcoAdapter.TrendlineEmcoViewHolder) holder ;

        // The period goes to DateFormatter with the patterns "yyyyMM" and "MMM". In java.text
        // date-pattern letters these are a four-digit year with a two-digit month, such as 202403,
        // and an abbreviated month name, so the shown text carries no year.
        h.periodeText.setText(DateFormatter.formatPeriod("yyyyMM", "MMM", items.get(position).getPeriode()));
        // String.valueOf makes each number display as text instead of being taken as a string
        // resource id.
        h.salaryText.setText(String.valueOf(items.get(position).getSalary_ach_period()));
        h.overtimeText.setText(String.valueOf(items.get(position).getOvertime_ach_period()));
        h.allowanceText.setText(String.valueOf(items.get(position).getAllowance_ach_periode()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the period, salary, overtime and allowance cells of rv_trendline_emco.
     */
    public class TrendlineEmcoViewHolder extends RecyclerView.ViewHolder {
        public TextView periodeText, salaryText, overtimeText, allowanceText ;

        public TrendlineEmcoViewHolder(@NonNull View itemView) {
            super(itemView);

            periodeText    = itemView.findViewById(R.id.tv_periode);
            salaryText = itemView.findViewById(R.id.tv_salary);
            overtimeText     = itemView.findViewById(R.id.tv_overtime);
            allowanceText     = itemView.findViewById(R.id.tv_allowance);
        }
    }
}
