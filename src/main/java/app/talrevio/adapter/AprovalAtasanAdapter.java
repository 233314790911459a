/*
 * Shows a list of approvers, one row each with a name, a document number and a document status,
 * and opens a detail screen when the body of a row is tapped. The adapter keeps the caller's list
 * as given, and each bind reads its three texts from the item at that position. The tap handler
 * does not read the item back from the list. It takes the number from the row's number text and
 * starts the detail activity from the static instance held by AprovalAtasanHrga, so that screen
 * must be live whenever a row can be tapped.
 */
package app.talrevio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.activity.AprovalAtasanHrga;
import com.calnovik.onepama.aria.hrga.activity.DetailAprovalHRGA;
import com.calnovik.onepama.aria.hrga.model.ClsGetDetailAprovalHRGA;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;

import java.util.List;

public class AprovalAtasanAdapter extends RecyclerView.Adapter<AprovalAtasanAdapter.AprovalAtasanViewHolder> {

    private static final String APP_USERS = "opage";

    public Context context;
    public List<ClsGetDetailAprovalHRGA> approverList;

    public AprovalAtasanAdapter(Context context, List<ClsGetDetailAprovalHRGA> dataApprover) {
        this.context = context;
        this.approverList = dataApprover;
        SecurePreferences pref = new SecurePreferences(context, APP_USERS);
    }

    @Override
    public int getItemCount() {
        // Every item in the list is counted, with no filtering; the list passed to the constructor
        // must not be null, or this call throws a NullPointerException.
        return approverList.size();
    }

    @Override
    public AprovalAtasanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_aprover_list_hrga, parent, false);
        return new AprovalAtasanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AprovalAtasanViewHolder holder, int position) {
        // All three texts are set on every bind, so a recycled holder never keeps values from the
        // row it showed before.
        holder.namaScText.setText(approverList.get(position).getName());
        holder.noStText.setText(approverList.get(position).getNomorst());
        holder.prosesDocText.setText(approverList.get(position).getStatus_doc());
    }

    public class AprovalAtasanViewHolder extends RecyclerView.ViewHolder {
        public TextView namaScText;
        public TextView noStText;
        public TextView prosesDocText;
        public LinearLayout bodyLinear;

        public AprovalAtasanViewHolder(View itemView) {
            super(itemView);
            Context mContext = itemView.getContext();
            namaScText = itemView.findViewById(R.id.txt_nama_sc);
            noStText = itemView.findViewById(R.id.txt_no_st);
            prosesDocText = itemView.findViewById(R.id.txt_proses_doc);
            bodyLinear = itemView.findViewById(R.id.body_linear);
            bodyLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number comes from the text set by the latest bind, so a recycled holder
                    // always sends the number of the row it currently shows.
                    String noSt = noStText.getText().toString();
                    Activity aprovalAtasanHrga = AprovalAtasanHrga.instance;
                    Intent detailAtasan = new Intent(aprovalAtasanHrga, DetailAprovalHRGA.class);
                    // The detail screen receives the number under the key "nost" and a fixed title
                    // under "header".
                    detailAtasan.putExtra("nost", noSt);
                    detailAtasan.putExtra("header", "Aproval Detail");
                    aprovalAtasanHrga.startActivity(detailAtasan);
                }
            });
        }

    }
}
