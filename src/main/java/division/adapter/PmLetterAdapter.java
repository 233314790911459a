/*
 * Lists PM letters in a RecyclerView with the same row layout as the division policy list, one row
 * per letter showing its document number. Binding attaches a PmLetterClickListener for the row
 * position. That listener opens the letter's attachment URL in an external PDF viewer or shows a
 * toast if none is installed.
 */
package division.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.strategic_management_new.model.ClsStrategicMgt;

import java.util.List;

public class PmLetterAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsStrategicMgt.ClsPMLetter> letters;

    public PmLetterAdapter(Context context, List<ClsStrategicMgt.ClsPMLetter> letters) {
        this.context = context;
        this.letters = letters;
    }

    @Override
    public int getItemCount() {
        // The letters list passed to the constructor must be non-null.
        return letters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PmLetterViewHolder pmLetterViewHolder = (PmLetterViewHolder) holder;
        pmLetterViewHolder.noDokumenText.setText(this.letters.get(position).getNo_dokumen());
        // The listener captures the position at bind time and reads the letter from this adapter's
        // list when clicked.
        pmLetterViewHolder.container.setOnClickListener(new PmLetterClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_division_policy,
                parent, false);
        return new PmLetterViewHolder(v);
    }

    public class PmLetterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView noDokumenText;

        public PmLetterViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnr_master);
            ImageView menuImage = itemView.findViewById(R.id.img_menu);
            noDokumenText = itemView.findViewById(R.id.tv_no_dokumen);
        }
    }
}
