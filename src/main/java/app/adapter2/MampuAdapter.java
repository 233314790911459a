/*
 * Binds MAMPU entries into numbered item_deviasi rows whose text field edits each entry's
 * INTERVENSI_MAMPU_EVIDENCE, and shows one no-data row when the list is empty. getItemCount sets
 * isEmpty. onBindViewHolder reads that flag to pick the layout and to choose between an empty
 * string and the entry's evidence. Each bind gives the input a new MampuEvidenceWatcher for that
 * position, which writes edits back into mampuList and copies the list into the hosting activity.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.cdo.model.qr.MAMPU;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class MampuAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MAMPU> mampuList;
    /**
     * Reflects the list size at the last getItemCount call, and binding depends on it being
     * current.
     */
    public boolean isEmpty = false;

    public MampuAdapter(Context context, List<MAMPU> mampuList){
        this.context = context;
        this.mampuList = mampuList;
    }

    @Override
    public int getItemCount() {

        // Size 0 reports one item for the placeholder; size 4 reports 4.
        if(mampuList.size() == 0){
            isEmpty = true;
            return 1;
        }else{
            isEmpty = false;
            return mampuList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final MampuHolder mampuHolder = (MampuHolder) holder;

        // Only the flag decides the layout here; the list size is not checked again.
        if(isEmpty){
            mampuHolder.noDataLayout.setVisibility(View.VISIBLE);
            mampuHolder.dataLayout.setVisibility(View.GONE);
        }else{
            mampuHolder.noDataLayout.setVisibility(View.GONE);
            mampuHolder.dataLayout.setVisibility(View.VISIBLE);
        }

        ViewUtils.setSumText(position,1, mampuHolder.numberText);
        // The watcher from the previous bind is removed and the input shows the row's own evidence
        // before the new watcher is added, so setting it does not write to any position.
        if(mampuHolder.evidenceWatcher != null){
            mampuHolder.evidenceInput.removeTextChangedListener(mampuHolder.evidenceWatcher);
        }
        // When the list is empty, position 0 has no entry, so the empty string avoids reading the
        // list.
        mampuHolder.evidenceInput.setText(isEmpty ? "" : mampuList.get(position).getINTERVENSI_MAMPU_EVIDENCE());
        mampuHolder.evidenceWatcher = new MampuEvidenceWatcher(this, position);
        mampuHolder.evidenceInput.addTextChangedListener(mampuHolder.evidenceWatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new MampuHolder(view);
    }

    public class MampuHolder extends RecyclerView.ViewHolder{

        public LinearLayout dataLayout, noDataLayout;
        public TextView numberText;
        public EditText evidenceInput;
        /**
         * Stays with the recycled holder so the next bind can detach it; null until the first
         * bind.
         */
        public TextWatcher evidenceWatcher;

        public MampuHolder(@NonNull View itemView) {
            super(itemView);

            dataLayout = itemView.findViewById(R.id.lData);
            noDataLayout = itemView.findViewById(R.id.lNoData);
            numberText = itemView.findViewById(R.id.tvNumber);
            evidenceInput = itemView.findViewById(R.id.edtDeviasi);
        }
    }
}
