package app.ui.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.text.ViewUtils;
import com.calnovik.general.model.ClsLogtroubleOpen;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * TermoLogtrouble's rows: the district's log troubles not closed yet (Servicekitermo/Getdatalogtrouble), each its id,
 * asset, place, issue date, problem and status. An open one offers its take-up (Servicekitermo/takeuplogtrouble,
 * answered by TakeUpResponseCallback), one taken up its solve form (SolveClickListener).
 */
public class SolveAdapter extends RecyclerView.Adapter<SolveAdapter.SolveViewHolder> {
    public final Context context;
    public final List<ClsLogtroubleOpen> items;

    public SolveAdapter(Context context, List<ClsLogtroubleOpen> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SolveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SolveViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_termo_logtrouble, parent, false));
    }

    @Override
    public void onBindViewHolder(SolveViewHolder holder, final int position) {
        ClsLogtroubleOpen trouble = items.get(position);
        holder.idText.setText(trouble.getLog_trouble_id());
        holder.assetText.setText(trouble.getAsset_number() + " - " + trouble.getLocation());
        holder.issuedText.setText(trouble.getIssued_date());
        holder.problemText.setText(trouble.getProblem() + ": " + trouble.getDesc_problem());
        holder.statusText.setText(trouble.getStatus_log_trouble());
        boolean open = "Open".equalsIgnoreCase(trouble.getStatus_log_trouble());
        holder.takeUpButton.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.solveButton.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.takeUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeUp(position);
            }
        });
        holder.solveButton.setOnClickListener(new SolveClickListener(this, position));
    }

    /** Sends the take-up of the row's log trouble by the phone's user, now. */
    public void takeUp(int position) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Take up...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("log_trouble_id", items.get(position).getLog_trouble_id());
        params.put("district", prefs.getString("district", ""));
        params.put("assigne", prefs.getString("username", ""));
        params.put("take_up_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date()));
        ApiClient.getService().takeUpLogTrouble(prefs.getString("token", ""), params)
                .enqueue(new TakeUpResponseCallback(this, progressDialog));
    }

    public static class SolveViewHolder extends RecyclerView.ViewHolder {
        public final TextView idText, assetText, issuedText, problemText, statusText;
        public final Button takeUpButton, solveButton;

        public SolveViewHolder(View view) {
            super(view);
            idText = view.findViewById(R.id.txt_log_trouble_id);
            assetText = view.findViewById(R.id.txt_log_asset);
            issuedText = view.findViewById(R.id.txt_log_issued);
            problemText = view.findViewById(R.id.txt_log_problem);
            statusText = view.findViewById(R.id.txt_log_status);
            takeUpButton = view.findViewById(R.id.btn_take_up);
            solveButton = view.findViewById(R.id.btn_solve);
        }
    }
}
