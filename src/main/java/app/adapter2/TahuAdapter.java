package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.cdo.model.qr.TAHU;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * Evidence adapter for TAHU items that shows one placeholder row when the list is empty.
 */
public class TahuAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TAHU> tahuList;
    public boolean isEmpty = false;

    public TahuAdapter(Context context, List<TAHU> tahuList) {
        this.context = context;
        this.tahuList = tahuList;
    }

    @Override
    public int getItemCount() {

        // An empty list still reports one row, with isEmpty set so the bind shows the no-data
        // layout.
        if (tahuList.size() == 0) {

            isEmpty = true;
            return 1;
        } else {

            isEmpty = false;
            return tahuList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TahuHolder tahuHolder = (TahuHolder) holder;

        // Relies on isEmpty having been set by the last getItemCount call.
        if (isEmpty) {
            tahuHolder.noDataLayout.setVisibility(View.VISIBLE);
            tahuHolder.dataLayout.setVisibility(View.GONE);
        } else {
            tahuHolder.noDataLayout.setVisibility(View.GONE);
            tahuHolder.dataLayout.setVisibility(View.VISIBLE);
        }

        // Rows are numbered from 1, for example position 0 shows as 1.
        ViewUtils.setSumText(position, 1, tahuHolder.numberText);
        // The text is cleared before attaching the new watcher, but older watchers on a recycled
        // view still fire with an empty string.
        tahuHolder.evidenceInput.setText("");
        tahuHolder.evidenceInput.addTextChangedListener(new TahuEvidenceWatcher(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new TahuHolder(view);
    }

    public class TahuHolder extends RecyclerView.ViewHolder {

        public LinearLayout dataLayout, noDataLayout;
        public TextView numberText;
        public EditText evidenceInput;

        public TahuHolder(@NonNull View itemView) {
            super(itemView);

            dataLayout = itemView.findViewById(R.id.lData);
            noDataLayout = itemView.findViewById(R.id.lNoData);
            numberText = itemView.findViewById(R.id.tvNumber);
            evidenceInput = itemView.findViewById(R.id.edtDeviasi);

        }
    }
}
