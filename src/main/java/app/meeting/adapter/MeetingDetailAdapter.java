/*
 * Shows the sessions of an online meeting as cards in a RecyclerView, one per ClsDetailMeeting.
 * Location, category, date range and the creator flag are given once to the constructor and shared
 * by every row. Each row binds three separate listeners: tapping the card opens a preview screen,
 * while the more button or a long press opens an options dialog when the user is the creator.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.meeting.dialog.MeetingOptionsDialog;
import app.text.ViewUtils;
import app.util.DateFormatter;

public class MeetingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsDetailMeeting> meetings;
    public MeetingOptionsDialog bottomSheet;
    /**
     * Shared by all rows; the listeners copy kategori and the two dates into the dialog arguments,
     * and location is shown on every card.
     */
    public String startDate,endDate,location,kategori;
    /**
     * 1 means the user created the meeting; it shows the more button and enables both dialog
     * listeners.
     */
    public int isCreator;

    public MeetingDetailAdapter(Context context, List<ClsDetailMeeting> meetings,String startdate,String enddate,int creator, String location, String kategori){
        this.context = context;
        this.meetings = meetings;
        this.startDate = startdate;
        this.endDate = enddate;
        this.isCreator = creator;
        this.location = location;
        this.kategori = kategori;
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeetingDetailViewHolder viewHolder = (MeetingDetailViewHolder) holder;
        // The meeting date is parsed with the dd/MM/yyyy pattern and split into day, abbreviated
        // month (MMM) and year for the three date views.
        viewHolder.dateDay.setText(DateFormatter.convert("dd/MM/yyyy" ,"dd", meetings.get(position).getMeeting_date()));
        viewHolder.dateMonth.setText(DateFormatter.convert("dd/MM/yyyy" ,"MMM", meetings.get(position).getMeeting_date()));
        viewHolder.dateYear.setText(DateFormatter.convert("dd/MM/yyyy" ,"yyyy", meetings.get(position).getMeeting_date()));
        viewHolder.startTime.setText(meetings.get(position).getMeeting_start());
        viewHolder.endTime.setText(meetings.get(position).getMeeting_end());
        viewHolder.timezoneText.setText(meetings.get(position).getTimezone());
        viewHolder.locationText.setText(location);
        // Compares each row's own category, not the adapter's kategori field, and ignores case;
        // only this category shows the theme text.
        if (meetings.get(position).getMeeting_kategori().equalsIgnoreCase("Safety Talk - Safety Leadership")){
            viewHolder.temaLayout.setVisibility(View.VISIBLE);
            viewHolder.temaText.setText(meetings.get(position).getTema_safety_talk());
        }
        else{
            // Hidden explicitly so a recycled card from a themed row does not keep its theme.
            viewHolder.temaLayout.setVisibility(View.GONE);
        }
        // Only the last card hides its divider; with 3 meetings that is index 2.
        if(position == meetings.size()-1){
            viewHolder.divider.setVisibility(View.GONE);
        }
        else{
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        if (isCreator==1){
            viewHolder.moreLayout.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.moreLayout.setVisibility(View.GONE);
        }

        // The card tap opens the preview for every user, while the two listeners below only act
        // when isCreator is 1.
        viewHolder.cardBody.setOnClickListener(new MeetingPreviewClickListener(this, position)); //clicklistener as separate object

        viewHolder.moreLayout.setOnClickListener(new MeetingDetailClickListener(this, position)); //clicklistener as separate object

        viewHolder.cardBody.setOnLongClickListener(new MeetingDetailLongClickListener(this, position)); //longclicklistener as separate object

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v0 = ViewUtils.inflateLayout(parent,R.layout.rv_detail_event_online,parent,false);
        return new MeetingDetailViewHolder(v0);
    }

    public class MeetingDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView dateDay,dateMonth,dateYear,
                startTime,endTime,timezoneText,locationText,temaText;
        public LinearLayout moreLayout,temaLayout;
        public CardView cardBody;
        public View divider;

        public MeetingDetailViewHolder(View view) {
            super(view);
            Context context = itemView.getContext();

            LinearLayout masterLayout = view.findViewById(R.id.lnr_master);
            dateDay = view.findViewById(R.id.tv_tgl);
            dateMonth = view.findViewById(R.id.tv_bln);
            dateYear = view.findViewById(R.id.tv_thn);
            startTime = view.findViewById(R.id.tv_jam_mulai);
            endTime = view.findViewById(R.id.tv_selesai);
            timezoneText = view.findViewById(R.id.tv_timezone);
            locationText = view.findViewById(R.id.tv_lokasi);
            View verticalLine = view.findViewById(R.id.v_line1);
            divider = view.findViewById(R.id.v_line2);
            cardBody = view.findViewById(R.id.cv_body);
            moreLayout = view.findViewById(R.id.lnr_more);
            temaLayout = view.findViewById(R.id.lnr_tema);
            temaText = view.findViewById(R.id.tv_tema);
        }
    }

}
