/*
 * Displays DataMom entries, one per row, with number, description, due date, progress status,
 * decision and the people attached to each entry. Each text passes through
 * ApiContainer.emptyToBlank, and person fields are built as NRP, then " - ", then name. The
 * adapter only reads the list it was given, so callers that change it must notify the adapter.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.jiep.presensi_mobile.model.DataMom;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MomAdapter extends RecyclerView.Adapter {

    public List<DataMom> moms;

    public MomAdapter(Context ctx, List<DataMom> list){
        this.moms = list;
    }
    @Override
    public int getItemCount() {
        return moms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MomViewHolder Vholder = (MomViewHolder) holder;
        Vholder.momNoView.setText(ApiContainer.emptyToBlank(moms.get(position).getMOMNO()));
        Vholder.momDescView.setText(ApiContainer.emptyToBlank(ViewUtils.newBuilder("").append(moms.get(position).getMOMDESC()).toString()));
        // The due date is blanked first and then handed to DateFormatter with the "yyyy-MM-dd"
        // pattern argument, so an empty date reaches the formatter already in its blanked form.
        Vholder.dueDateView.setText(DateFormatter.format("yyyy-MM-dd","", ApiContainer.emptyToBlank(moms.get(position).getDUEDATE())));
        // The tv_pic view receives the NOTULEN NRP and name; the PIC fields go to pic1View below.
        Vholder.picView.setText(ApiContainer.emptyToBlank(ViewUtils.newBuilder("").append(moms.get(position).getNOTULENNRP()).append(" - ").append(moms.get(position).getNOTULENNAME()).toString()));
        Vholder.decisionView.setText(ApiContainer.emptyToBlank(ViewUtils.newBuilder("").append(moms.get(position).getMOMDECISION()).toString()));
        Vholder.progressView.setText(ApiContainer.emptyToBlank(moms.get(position).getMOMSTATUSDESC()));
        // Issuer and first PIC are joined first and blanked only as a whole string.
        Vholder.issuerView.setText(ApiContainer.emptyToBlank(ViewUtils.newBuilder("").append(moms.get(position).getISSUEDNRP()).append(" - ").append(moms.get(position).getISSUEDNAME()).toString()));
        Vholder.pic1View.setText(ApiContainer.emptyToBlank(ViewUtils.newBuilder("").append(moms.get(position).getPICNRP()).append(" - ").append(moms.get(position).getPICNAME()).toString()));
        // For the second and third PIC each part is blanked on its own before joining, so the " -
        // " separator is always present on these lines.
        Vholder.pic2View.setText(ViewUtils.newBuilder("").append(ApiContainer.emptyToBlank(moms.get(position).getPICNRP2())).append(" - ").append(ApiContainer.emptyToBlank(moms.get(position).getPICNAME2())).toString());
        Vholder.pic3View.setText(ViewUtils.newBuilder("").append(ApiContainer.emptyToBlank(moms.get(position).getPICNRP3())).append(" - ").append(ApiContainer.emptyToBlank(moms.get(position).getPICNAME3())).toString());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.view_list_meeting_mom,parent,false);
        return new MomViewHolder(view);
    }


    /**
     * Holds the ten text views found once per inflated row, so binding needs no view lookups.
     */
    public class MomViewHolder extends RecyclerView.ViewHolder{
        public TextView momNoView, momDescView, dueDateView, picView, progressView, decisionView, issuerView, pic1View, pic2View, pic3View;

        public MomViewHolder(@NonNull View itemView) {
            super(itemView);
            momNoView = itemView.findViewById(R.id.tv_mom_no);
            momDescView = itemView.findViewById(R.id.tv_mom_desc);
            dueDateView = itemView.findViewById(R.id.tv_tgl_selesai);
            picView = itemView.findViewById(R.id.tv_pic);
            progressView = itemView.findViewById(R.id.tv_progress);
            decisionView = itemView.findViewById(R.id.tv_mom_keputusan);
            issuerView = itemView.findViewById(R.id.tv_issuer);
            pic1View = itemView.findViewById(R.id.tv_pic_1);
            pic2View = itemView.findViewById(R.id.tv_pic_2);
            pic3View = itemView.findViewById(R.id.tv_pic_3);
        }
    }
}
