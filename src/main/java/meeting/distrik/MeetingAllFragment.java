/*
 * Shows the hosting MeetingOnline's allMeetingList as a vertical list, with a no-data layout when
 * it is empty. onCreateView only finds the views and sets the layout manager. Data is bound in
 * onResume, which reads the activity's list and builds a new MeetingAdapter tagged "all" on every
 * resume, so changes the activity makes to that list appear on the next resume.
 */
package meeting.distrik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.meeting.adapter.MeetingAdapter;

import com.calnovik.general.jiep.presensi_mobile.activity.MeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingAllFragment extends Fragment{

    public LinearLayout LNRnoData;
    public RecyclerView RVListMap;

    public MeetingAdapter adapter;
    public List<ClsMeeting> meetingList = new ArrayList<>();

    /**
     * Shows the list for a positive count and the no-data layout for zero or less.
     */
    public void no_data(int count) {
        if (count > 0) {
            RVListMap.setVisibility(View.VISIBLE);
            LNRnoData.setVisibility(View.GONE);
        } else {
            RVListMap.setVisibility(View.GONE);
            LNRnoData.setVisibility(View.VISIBLE);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,    @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_meeting_distrik_other_new, container, false);

        LNRnoData = v.findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        TextView TVdetail = v.findViewById(R.id.tv_timeStart);

        RelativeLayout RLNListData = v.findViewById(R.id.rln_list_data);
        RVListMap = v.findViewById(R.id.rv_list_data);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
        RVListMap.setLayoutManager(lm);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host must be MeetingOnline and its list non-null; the fragment shares that list
        // object rather than copying it.
        meetingList = ((MeetingOnline) getActivity()).allMeetingList;

        // A new adapter on each resume rebinds the list from scratch; no_data then picks which
        // view is visible.
        adapter = new MeetingAdapter(getActivity(), meetingList, "all");
        RVListMap.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        no_data(meetingList.size());
    }

}
