/*
 * Lists result entries in a RecyclerView, one row per item. Each row shows the entry's created
 * date, reformatted and followed by " - Result.pdf". Tapping the row hands the adapter and the row
 * position to PdfOpenClickListener, which reads the item's result URI from the adapter's context
 * and list.
 */
package app.mirivo.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.mirivo.model.ClsMirivo;
import com.calnovik.onepama.mirivo.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsMirivo.ClsMirivoResult> items;

    public ResultAdapter(Context context, List<ClsMirivo.ClsMirivoResult> items) {
        this.context = context;
        // The list is kept by reference, not copied; it must not be null, because getItemCount
        // calls size on it.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ResultViewHolder instances.
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        // Parses created_date with the first pattern and rewrites it as day, full month name and
        // year; the parsing itself is done in ApiContainer.
        String title = ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", items.get(position).getCreated_date());
        ViewUtils.setConcatTextView(title," - Result.pdf", resultViewHolder.titleView);

        // The listener keeps the position from bind time, so the list must not change without
        // rebinding, or a tap may open another item's PDF.
        resultViewHolder.contentLayout.setOnClickListener(new PdfOpenClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_mirivo_result, parent, false);
        return new ResultViewHolder(view);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout contentLayout;

        public ResultViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.txt_title);
            contentLayout = v.findViewById(R.id.lnr_content);
        }
    }
}
