/*
 * Opens PenilaianManagerialActivity for the tapped person. It passes the header's pid, a fixed
 * screen title, and the presentation and CV file values as extras under the keys "pid", "header",
 * "materi" and "cv".
 */
package evaluation.adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.penilaian_presentasi.activity.PenilaianManagerialActivity;
import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianHeader;

public class UserClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final ClsPenilaianHeader header;

    public UserClickListener(UserListAdapter adapter, ClsPenilaianHeader header) {
        this.adapter = adapter;
        this.header = header;
    }

    @Override
    public void onClick(View view) {

        // The header was captured when the row was bound, so the tap opens that person even if the
        // shown list is filtered afterwards.
        Intent i = new Intent(adapter.context, PenilaianManagerialActivity.class);
        i.putExtra("pid", header.getPid_user());
        i.putExtra("header", "Evaluasi Presentasi Managerial");

        i.putExtra("materi", header.getUpload_file_presentasi());
        i.putExtra("cv", header.getUpload_file_cv());

        adapter.context.startActivity(i);

    }
}
