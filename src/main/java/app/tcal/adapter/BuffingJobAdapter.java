package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The damage spots of a buffing job (RetMyBuffingJobActivity, MyBuffingJobListCallback): each row the inspection
 * number with its axial, radial and depth, in BookingDetailAdapter's row; its scan button opens the spot's buffing
 * form (RetBaffingClickListener), its submit button and the row do nothing (PlaceholderClickListener,
 * EmptyClickListener). Written from its callers, as BookingDetailAdapter, the curing job's list, stands.
 */
public class BuffingJobAdapter extends RecyclerView.Adapter {

    public List<ClsRetListLuka> alatList;
    public Context context;
    public BuffingJobClickListener listener;
    public View inflatedView;

    public interface BuffingJobClickListener {

    }

    public BuffingJobAdapter(Context context, List<ClsRetListLuka> alatList, String url, String token, BuffingJobClickListener listener) {
        this.context = context;
        this.alatList = alatList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_detail_booking, parent, false);
        return new BuffingJobViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuffingJobViewHolder row = (BuffingJobViewHolder) holder;
        row.scanButton.setVisibility(View.VISIBLE);
        row.spotText.setText(ViewUtils.newBuilder(alatList.get(position).getNo_inspeksi())
                .append(" - Axial ").append(alatList.get(position).getAxial())
                .append(", Radial ").append(alatList.get(position).getRadial())
                .append(", Depth ").append(alatList.get(position).getDepth())
                .toString());
        row.scanButton.setOnClickListener(new RetBaffingClickListener(this, position));
        row.submitButton.setOnClickListener(new PlaceholderClickListener(this));
        inflatedView.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public int getItemCount() {
        return alatList == null ? 0 : alatList.size();
    }

    public class BuffingJobViewHolder extends RecyclerView.ViewHolder {
        public TextView spotText;
        public Button scanButton;
        public Button submitButton;

        public BuffingJobViewHolder(View itemView) {
            super(itemView);
            spotText = itemView.findViewById(R.id.txt_bus_seat);
            scanButton = itemView.findViewById(R.id.btn_scan);
            submitButton = itemView.findViewById(R.id.btn_submit);
        }
    }
}
