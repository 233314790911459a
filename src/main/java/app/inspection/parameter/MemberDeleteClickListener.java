/*
 * Sends a delete request for one member once the confirmation dialog's button is pressed. It shows
 * a loading dialog first and leaves the response to DeleteMemberCallback, which is given the host
 * ListMember.
 */
package app.inspection.parameter;

import com.calnovik.sap.activity.ins_obs.ListMember;
import com.calnovik.sap.api.ServiceSAP;

import app.sap.callback.member.DeleteMemberCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.HashMap;

public class MemberDeleteClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final MemberAdapter adapter;
    public final int position;

    public MemberDeleteClickListener(MemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        ListMember host = (ListMember) adapter.context;
        String id = adapter.items.get(position).getPid();

        host.loadingDialog.show("Mohon tunggu", "Menghapus member...");
        // The body carries only the member's pid. The token read from the host's prefs is passed
        // as the call's first argument.
        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", id);
        ServiceSAP.getClientSAP().DeleteMember(host.prefs.getString("token"), body).enqueue(new DeleteMemberCallback(host));
    }
}
