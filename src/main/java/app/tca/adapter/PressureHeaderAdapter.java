/*
 * Lists pressure check headers, each row holding a nested RecyclerView of the tyre pressure
 * records stored locally for that header's pid. Binding a row runs a Sugar query, builds a
 * TyrePressureAdapter over the result and attaches it to the row's inner list, then fills unit and
 * date and tints the upload frame and progress bar. The context field starts as the constructor
 * argument and is overwritten by each new view holder with its item view's context.
 * pressureAdapter refers only to the inner adapter of the row bound most recently.
 */
package app.tca.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.tca.model.ClsPressureHeader;

import java.util.List;

public class PressureHeaderAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsPressureHeader> headers;
    public TyrePressureAdapter pressureAdapter;

    public PressureHeaderAdapter(Context context, List<ClsPressureHeader> headers) {
        this.context = context;
        this.headers = headers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.tca.R.layout.rv_tca_tyre_pressure_local_header, parent, false);
        RecyclerView.ViewHolder viewHolder = new PressureHeaderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PressureHeaderViewHolder headerHolder = (PressureHeaderViewHolder)holder;
        // Nested scrolling is switched off on the inner list so it does not take part in nested
        // scroll handling with the outer scrolling container.
        headerHolder.detailList.setNestedScrollingEnabled(false);

        String pid = headers.get(position).getPid();
        // Selects only rows whose updatedetailsaving column is '0' and whose pid equals this
        // header's pid, bound as the single ? argument, ordered by the position column so the
        // tyres appear in that order.
        String query = "SELECT * FROM Tblmtyrepressure" +
                        " WHERE updatedetailsaving ='0' and pid = ?" +
                        " ORDER BY position";

        List<Tbl_m_tyre_pressure> pressures = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class, query, String.valueOf(pid));
        // Every bind creates a new inner adapter and layout manager, so a recycled row never shows
        // the previous header's tyres.
        pressureAdapter = new TyrePressureAdapter(context, pressures);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        headerHolder.detailList.setLayoutManager(layoutManager);
        ViewUtils.setNoAnimator(headerHolder.detailList);
        headerHolder.detailList.setAdapter(pressureAdapter);
        pressureAdapter.notifyDataSetChanged();

        // Unit and date come from the first pressure row. With no rows, both are cleared.
        if(pressures.size() > 0){
            headerHolder.unitText.setText(pressures.get(0).getUnit_number());
            headerHolder.dateText.setText(pressures.get(0).getDate_created());
        } else {
            headerHolder.unitText.setText("");
            headerHolder.dateText.setText("");
        }

        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_rounded);
        drawable.setColorFilter(context.getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        headerHolder.uploadFrame.setBackground(drawable);
        // The indeterminate drawable is mutated before tinting, so the primary colour filter
        // applies to this bar's own copy; that tinted drawable is then also set as the progress
        // drawable.
        Drawable progressDrawable = headerHolder.uploadProgress.getIndeterminateDrawable().mutate();
        progressDrawable.setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        headerHolder.uploadProgress.setProgressDrawable(progressDrawable);
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    public class PressureHeaderViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView detailList;
        public TextView unitText, dateText;
        public FrameLayout uploadFrame;
        public ProgressBar uploadProgress;
        public PressureHeaderViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            detailList = itemView.findViewById(com.calnovik.onepama.tca.R.id.rv_backlog);
            unitText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_unit_number);
            dateText = itemView.findViewById(com.calnovik.onepama.tca.R.id.tv_tanggal);
            uploadFrame = itemView.findViewById(com.calnovik.onepama.tca.R.id.frame_btn_upload);
            ImageView uploadIcon = itemView.findViewById(com.calnovik.onepama.tca.R.id.iv_btn_upload);
            uploadProgress = itemView.findViewById(com.calnovik.onepama.tca.R.id.progress_bar_upload);
        }
    }
}
