/*
 * Opens a popup menu anchored to a form row's "more" icon. Edit starts LemonDetailActivity when
 * the choice is exactly "Buat Cuti", otherwise LemonBatalCutiActivity, and passes the form number
 * under "noform". Delete shows a spinner on the history activity and sends a delete request with
 * the form number, which DeleteCallback handles. The spinner is stored in activity.progressDialog
 * before the request is enqueued, because DeleteCallback dismisses it through that field.
 */
package app.lemon.list;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.jiep.cuti_lemon.activity.LemonHistoryActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonDetail;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonList;
import com.calnovik.onepama.general.R;

import app.lemon.history.DeleteCallback;
import app.data.remote.api.ApiClient;

public class ListMenuListener implements View.OnClickListener {

    public final LemonListAdapter.ViewHolder holder;
    public final ClsLemonList list;

    public ListMenuListener(LemonListAdapter.ViewHolder holder, ClsLemonList list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public void onClick(View v) {

        // Anchoring to holder.more places the menu next to the icon the user tapped.
        final PopupMenu menu = new PopupMenu(holder.adapter.context, holder.more);
        menu.inflate(R.menu.menu_list_cuti);

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.actionEdit:
                        Intent intent;
                        // The comparison is exact and case-sensitive, and it calls equals on
                        // getPilihan(), which therefore must not be null; any other text selects
                        // the second activity.
                        if (list.getPilihan().equals("Buat Cuti")) {
                            intent = new Intent(holder.adapter.context, LemonDetailActivity.class);
                        } else {
                            intent = new Intent(holder.adapter.context, LemonBatalCutiActivity.class);
                        }
                        // The form number travels under the extra key "noform", which is the only
                        // data the started activity receives.
                        intent.putExtra("noform", list.getNo_form());
                        holder.adapter.context.startActivity(intent);

                        break;
                    case R.id.actionDelete:

                        // Only the delete path needs the context to be a LemonHistoryActivity;
                        // edit works with any Context.
                        LemonHistoryActivity activity = (LemonHistoryActivity) holder.adapter.context;
                        String noForm = list.getNo_form();
                        // The delete body carries only the form number.
                        ClsLemonDetail detail = new ClsLemonDetail();
                        detail.setNo_form(noForm);
                        // A new dialog replaces the activity's field on each delete, so
                        // DeleteCallback dismisses the dialog from the most recent request.
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("Loading....");
                        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        activity.progressDialog.show();
                        ((ProgressBar) activity.progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                        // The token is read from sharedPrefs here, not from the sharedPreferences
                        // field that DetailClickListener uses; it is an empty string when none is
                        // stored.
                        ApiClient.getService().DeleteCuti(activity.sharedPrefs.getString("token", ""), detail)
                                .enqueue(new DeleteCallback(activity));

                        break;
                }
                // Returns false for both items, reporting the click to PopupMenu as not consumed.
                return false;
            }
        });
        menu.show();
    }
}
