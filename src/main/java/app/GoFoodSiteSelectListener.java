/*
 * Dialog button listener that rebuilds the site screen's jenisEdit text from the checked flags in
 * selectedJenis. It joins the matching jenisLemburList entries with commas, so the two must line
 * up by index.
 */
package app;

import android.content.DialogInterface;

import com.calnovik.general.GoFoodSite;

import java.util.ArrayList;

public class GoFoodSiteSelectListener implements DialogInterface.OnClickListener {
    public final GoFoodSite site;

    public GoFoodSiteSelectListener(GoFoodSite site) {
        this.site = site;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        site.jenisEdit.setText("");
        // Checked indices are collected first so that the last one is known and gets no trailing
        // separator; for example, flags true, false, true with entries A, B, C give "A, C", and no
        // checked flags leave the field empty.
        ArrayList<Integer> mLjenis = new ArrayList<>();

        for (int i = 0; i < site.selectedJenis.length; i++) {
            boolean checked = site.selectedJenis[i];
            if (checked) {
                mLjenis.add(i);
            }
        }

        for (int j = 0; j < mLjenis.size(); j++) {
            if(j != mLjenis.size() - 1) {
                site.jenisEdit.setText(site.jenisEdit.getText() + site.jenisLemburList.get(mLjenis.get(j)) + ", ");
            }
            else{
                site.jenisEdit.setText(site.jenisEdit.getText() + site.jenisLemburList.get(mLjenis.get(j)));
            }
        }
    }
}
