/*
 * Handles a tap on a menu entry by reading the navactivity string of the entry at the stored
 * position in visibleMenus and choosing what to open. A first chain picks at most one of three
 * actions: a web viewer for downloads, an approval redirect for entries starting with "*", or a
 * Wi-Fi confirmation dialog for entries starting with "http". A second, separate check then either
 * launches a module for entries starting with "CLC" or tries to start an activity whose class name
 * is the navactivity string.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.WifiSettingsListener;
import app.auth.account.ModuleLauncher;
import app.callbacks.ServerConfig;
import com.calnovik.general.IMPocket;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.impage.activity.ImPageApprovalRedirect;
import com.calnovik.onepama.general.R;

public class NavItemClickListener implements View.OnClickListener {
    public final MenuListAdapter adapter;
    public final int position;

    public NavItemClickListener(MenuListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This test reads the item's toString(), not navactivity. The viewer URL is docsViewerUrl
        // with navactivity appended.
        if(adapter.visibleMenus.get(position).toString().contains("Download")){
            Intent intent = new Intent(adapter.context.getApplicationContext(), WebViewActivity.class);
            intent.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl + adapter.visibleMenus.get(position).getNavactivity().toString());
            intent.putExtra("header", adapter.visibleMenus.get(position).getNavdesc().toString());
            adapter.context.startActivity(intent);
        }else if (adapter.visibleMenus.get(position).getNavactivity().startsWith("*")) {
            Intent intent = new Intent(adapter.context, ImPageApprovalRedirect.class);
            try {
                // Expects "*header;method" with an optional ";params". For example,
                // "*Leave;getList" gives header "Leave", method "getList" and params "". With
                // fewer than two parts, parts[1] throws and the catch shows the toast.
                String[] parts = adapter.visibleMenus.get(position).getNavactivity().split(";");
                intent.putExtra("header", parts[0].toString().replace("*", ""));
                intent.putExtra("method", parts[1].toString());
                if (parts.length>2){
                    intent.putExtra("params", parts[2].toString());
                }else {
                    intent.putExtra("params", "");
                }
                adapter.context.startActivity(intent);
            }catch (Exception e){
                Toast.makeText(adapter.context, "Invalid URL", Toast.LENGTH_LONG).show();
            }

        }else if(adapter.visibleMenus.get(position).getNavactivity().startsWith("http")){
            IMPocket pocket = IMPocket.instance;
            // The dialog is built on the IMPocket.instance context, not the adapter's context. Yes
            // goes to WifiSettingsListener, and No only dismisses.
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(pocket, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.setTitle("Confirmation");
            dialog.setMessage("Sebelum Mengakses Acme Web, pastikan koneksi wifi anda terkoneksi ke SSID Local");
            dialog.setPositiveButton("Yes", new WifiSettingsListener(pocket));
            dialog.setNegativeButton("No", null);
            dialog.show();
        }
        // This check is not part of the chain above, so every tap reaches it. replace drops every
        // "CLC" in the string, not just the prefix.
        if(adapter.visibleMenus.get(position).getNavactivity().startsWith("CLC")){
            String modulename = adapter.visibleMenus.get(position).getNavactivity().replace("CLC","");
            new ModuleLauncher(adapter.context, modulename);
        }else {
            //normal activity
            try{
                String activityname = adapter.visibleMenus.get(position).getNavactivity().toString();
                // A string that names no loadable class lands in the empty catch, and nothing
                // further happens.
                Class<?> clazz = Class.forName(activityname) ;
                Intent intent = new Intent(adapter.context, clazz);
                intent.putExtra("header", "Info");
                adapter.context.startActivity(intent);
            }catch (ClassNotFoundException e){
            }
        }
    }
}
