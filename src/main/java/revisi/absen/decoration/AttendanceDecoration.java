/*
 * A RecyclerView item decoration whose constructor ignores its activity argument and whose
 * onDrawOver draws nothing over the list.
 */
package revisi.absen.decoration;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.revisi_absen.activity.RevisiAbsen;

public class AttendanceDecoration extends RecyclerView.ItemDecoration {

    public AttendanceDecoration(RevisiAbsen fa) {}

    @Override
    public void onDrawOver(Canvas c, RecyclerView p, RecyclerView.State s) {}
}
