/*
 * Rebuilds the jenisInput text when the dialog's confirm button is pressed, joining the jenisList
 * names whose selectedJenis flag is checked with commas.
 */
package app.malam.dialog;

import android.content.DialogInterface;

import com.calnovik.general.jiep.menu_malam.activity.MenuMalam;

import java.util.ArrayList;

public class SelectionConfirmListener implements DialogInterface.OnClickListener
{
    public final MenuMalam activity;

    public SelectionConfirmListener(MenuMalam activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Cleared first because the loop below appends to whatever text the field already holds.
        activity.jenisInput.setText("");

        ArrayList<Integer> spinnerItem = new ArrayList<>();
        // Collects the indexes of checked flags in ascending order. jenisList is read with these
        // indexes, so it must line up with selectedJenis.
        for (int i = 0; i < activity.selectedJenis.length; i++) {
            Boolean isCkecked = activity.selectedJenis[i];
            if(isCkecked){
                spinnerItem.add(i);
            }
        }

        for (int i = 0; i < spinnerItem.size(); i++) {
            int pos = spinnerItem.get(i);
            // Every name but the last gets a trailing ", ". With names A, B, C and indexes 0 and 2
            // checked, the text becomes "A, C".
            if(i != spinnerItem.size()-1){
                activity.jenisInput.setText(activity.jenisInput.getText()+activity.jenisList.get(pos)+", ");
            }else {
                activity.jenisInput.setText(activity.jenisInput.getText()+activity.jenisList.get(pos));
            }
        }

    }
}
