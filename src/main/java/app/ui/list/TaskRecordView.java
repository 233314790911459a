package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.model.ClsTasklistDefaultItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The plain record view of the screens that TaskItemClickListener opens (layout activity_task_record): loading,
 * the record's lines, or the failed panel with its retry. The task's lines are the task list's own item detail
 * (ServiceHome/getItemDetailKategoryById, as TasklistDefaultItem reads them).
 */
public class TaskRecordView {
    public final SharedPreferences prefs;
    public final View progress, failed, content;
    public final TextView title, record;
    public final EditText note;
    public final Button approve, reject, revise, close, retry;

    public TaskRecordView(AppCompatActivity activity, String header) {
        activity.setContentView(R.layout.activity_task_record);
        prefs = activity.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(header);
        }
        progress = activity.findViewById(R.id.prgs_task_record);
        failed = activity.findViewById(R.id.lnr_task_record_failed);
        content = activity.findViewById(R.id.lnr_task_record);
        title = activity.findViewById(R.id.txt_task_record_title);
        record = activity.findViewById(R.id.txt_task_record);
        note = activity.findViewById(R.id.edt_task_record_note);
        approve = activity.findViewById(R.id.btn_task_record_approve);
        reject = activity.findViewById(R.id.btn_task_record_reject);
        revise = activity.findViewById(R.id.btn_task_record_revise);
        close = activity.findViewById(R.id.btn_task_record_close);
        retry = activity.findViewById(R.id.btn_task_record_retry);
        close.setOnClickListener(v -> activity.finish());
    }

    public void loading() {
        progress.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        failed.setVisibility(View.GONE);
    }

    /** The record shown: a title and its lines. */
    public void show(String heading, CharSequence lines) {
        title.setText(heading);
        record.setText(lines);
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    public void failed() {
        progress.setVisibility(View.GONE);
        failed.setVisibility(View.VISIBLE);
    }

    /** The task's lines ("subject: body", then its footer), under the heading; the failed panel when none come. */
    public void loadLines(String heading, String appId, String id, String notifKey) {
        loading();
        ApiContainer.createCoreService().getDefaultItemDetail(prefs.getString("token", ""), notifKey, id, appId)
                .enqueue(new Callback<List<ClsTasklistDefaultItem>>() {
                    @Override
                    public void onResponse(Call<List<ClsTasklistDefaultItem>> call, Response<List<ClsTasklistDefaultItem>> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                            failed();
                            return;
                        }
                        StringBuilder lines = new StringBuilder();
                        for (ClsTasklistDefaultItem item : response.body()) {
                            if (lines.length() > 0) lines.append('\n');
                            lines.append(item.getSubject()).append(": ").append(item.getBody());
                            if (item.getFooter() != null && !item.getFooter().isEmpty()) lines.append(" (").append(item.getFooter()).append(')');
                        }
                        show(heading, lines);
                    }

                    @Override
                    public void onFailure(Call<List<ClsTasklistDefaultItem>> call, Throwable t) {
                        failed();
                    }
                });
    }
}
