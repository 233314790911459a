/*
 * Lists ProblemProdDetail entries in item_view_detail_prod rows, showing each child problem's
 * description and frequency with a detail button. Each bind installs a ProblemDetailClickListener
 * that holds this adapter and the holder. A click reads the entry at the holder's current position
 * and returns it through the host's activity. The host field must be set before any click, because
 * the listener reads it then.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.ClsProblemDetailProd;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class ProblemDetailAdapter extends RecyclerView.Adapter {

     public Context context;
     public List<ClsProblemDetailProd.ProblemProdDetail> problemList;
    /**
     * The constructor does not set this, so it stays null until assigned;
     * ProblemDetailClickListener casts it to ActivityHolder.
     */
    public ProblemDetailHost host;

    public ProblemDetailAdapter(Context context, List<ClsProblemDetailProd.ProblemProdDetail> problemList) {
        this.context = context;
        this.problemList = problemList;

    }


    @Override
    public int getItemCount() {

        return problemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ProblemDetailHolder problemHolder = (ProblemDetailHolder) holder;

        problemHolder.descText.setText(problemList.get(position).getProblem_child_desc());
        // Frequency is numeric, so it is converted to text before display.
        problemHolder.frequencyText.setText(String.valueOf(problemList.get(position).getFrequency()));

        problemHolder.detailButton.setOnClickListener(
                new ProblemDetailClickListener(this, problemHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_view_detail_prod, parent, false);
        return new ProblemDetailHolder(view);
    }

    public class ProblemDetailHolder extends RecyclerView.ViewHolder {

        public Button detailButton;
        public TextView frequencyText, descText;

        public ProblemDetailHolder(@NonNull View itemView) {
            super(itemView);

            detailButton = itemView.findViewById(R.id.btn_detail);
            frequencyText = itemView.findViewById(R.id.tvFrec);
            descText = itemView.findViewById(R.id.tvDesc);

        }
    }


    /**
     * Declares no methods; the click listener relies on the object also being an ActivityHolder.
     */
    public interface ProblemDetailHost {

    }
}
