/*
 * Sends a tap on an approval-task row to the screen for the adapter's appId. onClick first screens
 * out some appIds and statuses. It then walks an if-else chain in which the first matching appId
 * builds an Intent on the adapter's context, fills extras from the task and the adapter, and
 * starts the activity. An appId with no branch does nothing, and so does a task whose status_doc
 * leaves its branch with no screen to open. Any exception inside is swallowed, so a failed tap
 * simply leaves the user on the list.
 */
package app.ui.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.callbacks.ServerConfig;

import com.calnovik.general.AprovalJaminanRS;
import com.calnovik.general.DetailApprovalSt;
import com.calnovik.general.DetailLembur;
import com.calnovik.general.DetailTaskItem;
import com.calnovik.general.HasilJaminanRS;
import com.calnovik.general.InfoNotification;
import com.calnovik.general.KipoolWaiting;
import com.calnovik.general.SsLevelDua;
import com.calnovik.general.SsLevelTiga;
import com.calnovik.general.TcalMenu;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.baya.daywork.activity.DayworkCreate;
import com.calnovik.general.baya.phd.activity.PHDActionTugas;
import com.calnovik.general.brcb.quanenia.activity.ApproveSafetyLeader;
import com.calnovik.general.brcb.quanenia.activity.VaksinApprove;
import com.calnovik.general.jiep.garsato.activity.GarsatoAttendance;
import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;
import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaListSirine;
import com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksi;
import com.calnovik.general.mtbu.quavatra.activity.QuavatraPengecekanValidasi;

public class TaskItemClickListener implements View.OnClickListener{

    /**
     * The holder supplies the adapter, and that adapter's appId, status, context and prefs steer
     * every branch.
     */
    public final ApprovalTaskAdapter.TaskHolder holder;
    /**
     * Fixed when the listener is built, so the tap opens the task that was bound to this row.
     */
    public final ClsDetailTask task;

    public TaskItemClickListener(ApprovalTaskAdapter.TaskHolder holder, ClsDetailTask task) {
        this.holder = holder;
        this.task = task;
    }


    @Override
    public void onClick(View v) {
        // The adapter is read through the holder at tap time, so any change to its appId or status
        // after binding is seen here.
        ApprovalTaskAdapter adapter = holder.adapter;
        ClsDetailTask task =  this.task;
        // The catch covers every branch. A null appId or status_doc makes equals throw
        // NullPointerException, and the tap then ends with no screen and no message.
        try{
            // Guard: taps do nothing for ap09, ap11 and ap17. For ap07 and ap20 they go on only when
            // the adapter status is 3, 4, 20, 22 or 24. Every other appId passes and falls to the
            // branches below.
            if(!adapter.appId.equals("ap09")
                    && !adapter.appId.equals("ap11")
                    && !adapter.appId.equals("ap17")
                    && (!adapter.appId.equals("ap07") || adapter.status == 3 || adapter.status == 4 || adapter.status == 20 || adapter.status == 22 || adapter.status == 24)
                    && (!adapter.appId.equals("ap20") || adapter.status == 3 || adapter.status == 4 || adapter.status == 20 || adapter.status == 22||adapter.status == 24)) {
                // ap06 opens DetailLembur only when status_doc is exactly "2", and it sends
                // text_sub_header as "id_doc". Any other status leaves the tap with no effect.
                if (adapter.appId.equals("ap06")) {
                    if(task.getStatus_doc().equals("2")){
                        Intent intent = new Intent(adapter.context, DetailLembur.class);
                        intent.putExtra("header",task.getText_header());
                        intent.putExtra("appid",adapter.appId);
                        // ap06 sends the task id under the key id_task, not id as ap07 and ap08
                        // do, so each screen must read the key its branch writes.
                        intent.putExtra("id_task",task.getId());
                        intent.putExtra("notifKey",task.getNotif_key());
                        intent.putExtra("status_doc",task.getStatus_doc());
                        intent.putExtra("id_doc",task.getText_sub_header());
                        adapter.context.startActivity(intent);
                    }
                } else if (adapter.appId.equals("ap07")) {
                    // This is the same status set as the guard, so every ap07 tap that gets here
                    // opens the screen. For example, status 22 passes and is sent as status_appr
                    // 22, while status 5 was already stopped by the guard. ap20 also passes the
                    // guard for these statuses but has no branch below.
                    if(adapter.status == 3 || adapter.status == 4 || adapter.status == 20 || adapter.status == 22 || adapter.status == 24){
                        Intent intent = new Intent(adapter.context, DetailApprovalSt.class);
                        intent.putExtra("appid",adapter.appId);
                        intent.putExtra("id",task.getId());
                        intent.putExtra("notifKey",task.getNotif_key());
                        intent.putExtra("status_appr",adapter.status);
                        intent.putExtra("body",task.getText_body());
                        intent.putExtra("header",task.getText_header());
                        adapter.context.startActivity(intent);
                    }
                }else if(adapter.appId.equals("ap08")){
                    Intent intent = new Intent(adapter.context, DetailTaskItem.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("notifKey",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ap13")){
                    // A status_doc of exactly "0" opens the result screen. Any other value opens
                    // the approval screen with the same four extras.
                    if(task.getStatus_doc().equals("0")){
                        Intent intent = new Intent(adapter.context, HasilJaminanRS.class);
                        intent.putExtra("appid",adapter.appId);
                        intent.putExtra("id",task.getId());
                        intent.putExtra("notifKey",task.getNotif_key());
                        intent.putExtra("status_doc",task.getStatus_doc());
                        adapter.context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(adapter.context, AprovalJaminanRS.class);
                        intent.putExtra("appid",adapter.appId);
                        intent.putExtra("id",task.getId());
                        intent.putExtra("notifKey",task.getNotif_key());
                        intent.putExtra("status_doc",task.getStatus_doc());
                        adapter.context.startActivity(intent);
                    }
                }else if(adapter.appId.equals("ap12") || adapter.appId.equals("ap21")){
                    Intent intent = new Intent(adapter.context, SsLevelDua.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ap15") || adapter.appId.equals("ap16")){
                    Intent intent = new Intent(adapter.context, SsLevelTiga.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ap14")){
                    Intent intent = new Intent(adapter.context, InfoNotification.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("notifKey",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("a29")){
                    Intent intent = new Intent(adapter.context, KipoolWaiting.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ca08")){
                    // ca08, ca09, ca19, ca20, ca21 and a112 each send the notif key twice, as
                    // notifKey and as pid, so it is available under both keys.
                    Intent intent = new Intent(adapter.context, FTWFollowupPrediksi.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("pid",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ca09")){
                    Intent intent = new Intent(adapter.context, TcalMenu.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("pid",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ca19")){
                    Intent intent = new Intent(adapter.context, PeltenexAreaListSirine.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("pid",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ca20") || adapter.appId.equals("ca21")){
                    Intent intent = new Intent(adapter.context, QuavatraPengecekanValidasi.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("pid",task.getNotif_key());
                    // Only the ca20 and ca21 route adds the task's main view text.
                    intent.putExtra("textmainview",task.getText_main_view());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equalsIgnoreCase("a112")) {
                    Intent intent = new Intent(adapter.context, PHDActionTugas.class);
                    intent.putExtra("appid",adapter.appId);
                    intent.putExtra("id",task.getId());
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("pid",task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ca13")){
                    // ca13 and ca17 send the task id as id_task instead of id, and add subject and
                    // status_doc.
                    Intent intent = new Intent(adapter.context, VaksinApprove.class);
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("appid", adapter.appId);
                    intent.putExtra("id_task", task.getId());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("status_doc",task.getStatus_doc());
                    intent.putExtra("id_doc",task.getText_sub_header());
                    intent.putExtra("subject",task.getSubject());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ca17")){
                    Intent intent = new Intent(adapter.context, ApproveSafetyLeader.class);
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("appid", adapter.appId);
                    intent.putExtra("id_task", task.getId());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("status_doc",task.getStatus_doc());
                    intent.putExtra("id_doc",task.getText_sub_header());
                    intent.putExtra("subject",task.getSubject());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("ap31")){
                    // ap31 uses the same id_task and id_doc keys but sends no subject.
                    Intent intent = new Intent(adapter.context, TaskSSActivity.class);
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("appid", adapter.appId);
                    intent.putExtra("id_task", task.getId());
                    intent.putExtra("notifKey",task.getNotif_key());
                    intent.putExtra("status_doc",task.getStatus_doc());
                    intent.putExtra("id_doc",task.getText_sub_header());
                    adapter.context.startActivity(intent);
                }else if(adapter.appId.equals("a186")){
                    Intent intent = new Intent(adapter.context, WebViewActivity.class);
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("appid", adapter.appId);
                    intent.putExtra("id_task", task.getId());
                    // The URL is reportUrl followed by the Detail path, with token, pid_user and
                    // the notif key as query values. The preferences are read at tap time, and a
                    // missing key adds an empty value rather than failing.
                    intent.putExtra("urls", ServerConfig.ApiUrls.reportUrl+"DashboardJarvis/Detail?token="+adapter.prefs.getString("token", "")+"&user="+adapter.prefs.getString("pid_user", "")+"&id="+task.getNotif_key());
                    adapter.context.startActivity(intent);
                }else if (adapter.appId.equalsIgnoreCase("AP23") || adapter.appId.equalsIgnoreCase("AP27")) {
                    if (TextUtils.isEmpty(task.getExtra_field2()))
                        Toast.makeText(adapter.context, "No evidence available", Toast.LENGTH_SHORT).show();
                    else if (task.getExtra_field2().contains("https")){
                        Intent intent = new Intent(adapter.context, WebViewActivity.class);
                        intent.putExtra("header", "Preview");
                        // docsViewerUrl is used as a prefix, so the whole extra_field2 value, link
                        // included, becomes the tail of the preview URL.
                        intent.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl+task.getExtra_field2());
                        adapter.context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(adapter.context, GarsatoAttendance.class);
                        intent.putExtra("nrp", task.getExtra_field2());
                        adapter.context.startActivity(intent);
                    }
                }else if(adapter.appId.equals("a75")){
                    // a75 opens DayworkCreate with tag "VIEW" and passes the notif key as
                    // no_daywork.
                    Intent intent = new Intent(adapter.context, DayworkCreate.class);
                    intent.putExtra("header",task.getText_header());
                    intent.putExtra("appid", adapter.appId);
                    intent.putExtra("id_task", task.getId());
                    intent.putExtra("no_daywork",task.getNotif_key());
                    intent.putExtra("status_doc",task.getStatus_doc());
                    intent.putExtra("id_doc",task.getText_sub_header());
                    intent.putExtra("tag","VIEW");
                    adapter.context.startActivity(intent);
                }
            }
        }catch (Exception ignored){}
    }
}
