package app.lanrenex.listener.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.three_ci.activity.ReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsReportNilai;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The GL picker's list of ReportNilai (name, NRP and FLOR position), filtered by the popup's search
 * (FilterTask); the GL tapped becomes the report's GL and its report loads.
 */
public class FilterableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ClsReportNilai.ClsGLInstructor> items;
    public List<ClsReportNilai.ClsGLInstructor> shownItems;
    public final ReportNilai report;

    public FilterableAdapter(List<ClsReportNilai.ClsGLInstructor> items, ReportNilai report) {
        this.items = items;
        this.shownItems = items;
        this.report = report;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_oji_gl_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClsReportNilai.ClsGLInstructor gl = shownItems.get(position);
        String shown = gl.getNRP() + " - " + gl.getPOSITION_FLOR();
        ((TextView) holder.itemView.findViewById(R.id.tv_header)).setText(gl.getNAME());
        ((TextView) holder.itemView.findViewById(R.id.tv_info)).setText(shown);
        holder.itemView.findViewById(R.id.cb_check).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view -> {
            report.glNrp = gl.getNRP();
            report.nameText.setText(gl.getNAME());
            report.nrpText.setText(shown);
            report.pickGlText.setVisibility(View.GONE);
            report.glNameLayout.setVisibility(View.VISIBLE);
            report.popupWindow.dismiss();
            report.loadReport();
        });
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    /** Keeps the GLs whose NRP, name or FLOR position holds the search text. */
    public static class FilterTask extends Filter {
        public final FilterableAdapter adapter;

        public FilterTask(FilterableAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence search) {
            String wanted = search.toString().toLowerCase(Locale.ROOT).trim();
            List<ClsReportNilai.ClsGLInstructor> kept = new ArrayList<>();
            for (ClsReportNilai.ClsGLInstructor gl : adapter.items) {
                String text = (gl.getNRP() + " " + gl.getNAME() + " " + gl.getPOSITION_FLOR()).toLowerCase(Locale.ROOT);
                if (text.contains(wanted)) kept.add(gl);
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence search, FilterResults results) {
            adapter.shownItems = (List<ClsReportNilai.ClsGLInstructor>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
