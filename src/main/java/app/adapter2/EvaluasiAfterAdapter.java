/*
 * Shows evaluation rows in read-only form, using the same row layout as EvaluasiBeforeAdapter.
 * Each bind fills the description, the deviation text and the three month labels from the Evaluasi
 * item at that position. It also resets the three month inputs to "0" and disables them along with
 * the after input, so the user can read every field but edit none. The list is held by reference,
 * so the caller's list is the one displayed and counted.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.Evaluasi;
import com.calnovik.onepama.cdo.R;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluasiAfterAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor replaces this initial empty list with its argument. A null argument
     * therefore leaves the field null, and getItemCount would throw.
     */
    public List<Evaluasi> evaluasiList = new ArrayList<>();

    public EvaluasiAfterAdapter(Context context, List<Evaluasi> evaluasiList) {
        this.context = context;
        this.evaluasiList = evaluasiList;
    }

    public class EvaluasiAfterHolder extends RecyclerView.ViewHolder {
        public TextView descText;
        public EditText afterInput;
        public EditText month1Input, month2Input,month3Input;
        public TextView month1Label, month2Label, month3Label;
        public TextView deviationText;

        public EvaluasiAfterHolder(View itemView) {
            super(itemView);
            // The description goes into the view with id tvBefore and the deviation text into
            // tvPerilaku, because the layout is shared with the before-stage adapter.
            descText = itemView.findViewById(R.id.tvBefore);
            month1Input = itemView.findViewById(R.id.edtBulan1);
            month2Input = itemView.findViewById(R.id.edtBulan2);
            month3Input = itemView.findViewById(R.id.edtBulan3);
            month1Label = itemView.findViewById(R.id.tvBulan1);
            month2Label = itemView.findViewById(R.id.tvBulan2);
            month3Label = itemView.findViewById(R.id.tvBulan3);
            afterInput = itemView.findViewById(R.id.edtAfter);
            deviationText = itemView.findViewById(R.id.tvPerilaku);
        }
    }

    @Override
    public EvaluasiAfterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_evaluasi, parent, false);
        return new EvaluasiAfterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EvaluasiAfterHolder evaluasiAfterHolder = (EvaluasiAfterHolder) holder;
        evaluasiAfterHolder.descText.setText(evaluasiList.get(position).getEVALUASI_DESC());
        // The inputs are reset on every bind, so a recycled row never shows values left over from
        // another item.
        evaluasiAfterHolder.month1Input.setText("0");
        evaluasiAfterHolder.month2Input.setText("0");
        evaluasiAfterHolder.month3Input.setText("0");
        // Labels 1 to 3 show getTOTAL_OBJEK_BERUBAH_BLN1, BLN2 and BLN3 in turn, turned into text
        // through a ViewUtils builder.
        evaluasiAfterHolder.month1Label.setText(ViewUtils.newBuilder("").append(evaluasiList.get(position).getTOTAL_OBJEK_BERUBAH_BLN1()).toString());
        evaluasiAfterHolder.month2Label.setText(ViewUtils.newBuilder("").append(evaluasiList.get(position).getTOTAL_OBJEK_BERUBAH_BLN2()).toString());
        evaluasiAfterHolder.month3Label.setText(ViewUtils.newBuilder("").append(evaluasiList.get(position).getTOTAL_OBJEK_BERUBAH_BLN3()).toString());
        evaluasiAfterHolder.month1Input.setEnabled(false);
        evaluasiAfterHolder.month2Input.setEnabled(false);
        evaluasiAfterHolder.month3Input.setEnabled(false);
        evaluasiAfterHolder.afterInput.setEnabled(false);
        // The after input shows the same EVALUASI_DESC text as the description view. It is
        // disabled, so the text cannot be changed.
        evaluasiAfterHolder.afterInput.setText(evaluasiList.get(position).getEVALUASI_DESC());
        evaluasiAfterHolder.deviationText.setText(evaluasiList.get(position).getDEVIASI_DESC());
    }




    @Override
    public int getItemCount() {
        return evaluasiList.size();
    }


}
