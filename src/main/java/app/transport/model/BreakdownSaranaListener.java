package app.transport.model;

import android.content.Intent;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.activity.CloseBreakdownActivity;
import com.calnovik.general.jiep.transport.activity.DetailUpdateProgessActivity;
import com.calnovik.general.jiep.transport.activity.FollowUpBreakdownSaranaActivity;
import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;

import app.transport.adapter.BreakdownSaranaAdapter;

/**
 * A breakdown row's tap (its body was lost in decompilation; written from the screens that read the record): the
 * record goes as JSON under "detailData" to the screen of its tab: a Task List breakdown (status 1) to its follow-up
 * (FollowUpBreakdownSaranaActivity), a Progress one (2) to its progress update and closing (DetailUpdateProgessActivity),
 * a Closed one (3) to its read-only summary (CloseBreakdownActivity).
 */
public class BreakdownSaranaListener implements BreakdownSaranaAdapter.BreakdownAdapterListener
{
    public final BreakdownFragment fragment;
    public BreakdownSaranaListener(BreakdownFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void breakdownList(ClsResponseBreakdownSarana.Datum datumList) {
        if (fragment.getActivity() == null) return;
        Class<?> screen;
        if (fragment.breakdownStatus == 1) screen = FollowUpBreakdownSaranaActivity.class;
        else if (fragment.breakdownStatus == 2) screen = DetailUpdateProgessActivity.class;
        else screen = CloseBreakdownActivity.class;
        Intent intent = new Intent(fragment.getActivity(), screen);
        intent.putExtra("detailData", new Gson().toJson(datumList));
        fragment.startActivity(intent);
    }
}
