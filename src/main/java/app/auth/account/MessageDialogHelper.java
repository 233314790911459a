/*
 * Shows progress-style SweetAlertDialogs for one context. Each show call builds a new dialog with
 * a title and a message, stores it in _dialog and shows it, while dismiss and close dismiss the
 * dialog stored last. Exceptions thrown while building, showing or dismissing are caught and do
 * not reach the caller.
 */
package app.auth.account;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class MessageDialogHelper {
    public Context _ctx;
    public SweetAlertDialog _dialog;

    public MessageDialogHelper(Context ctx){
        _ctx = ctx;
    }
    public void showMessage(String header, String message){
        try{
            // The new dialog replaces the stored one, so a dialog shown earlier can no longer be
            // dismissed through this helper.
            _dialog = new SweetAlertDialog(_ctx, SweetAlertDialog.PROGRESS_TYPE);
            _dialog.setTitleText(header);
            _dialog.setContentText(message);
            // The dialog can't be cancelled, so it stays open until dismiss or close is called.
            _dialog.setCancelable(false);
            _dialog.show();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    public void show(String header, String message){
        showMessage(header, message);
    }
    public void showMessageCancelable(String header, String message, boolean isCancelableDlgMessage){
        try{
            _dialog = new SweetAlertDialog(_ctx, SweetAlertDialog.PROGRESS_TYPE);
            _dialog.setTitleText(header);
            _dialog.setContentText(message);
            _dialog.setCancelable(isCancelableDlgMessage);
            _dialog.show();
        }catch(Exception ex){

        }
    }
    public void dismiss(){
        try{
            // Guards calls made before any show call, when no dialog has been stored yet.
            if(_dialog!=null){
                _dialog.dismiss();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void close(){
        dismiss();
    }

}
