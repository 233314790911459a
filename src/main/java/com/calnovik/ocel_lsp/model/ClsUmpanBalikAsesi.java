package com.calnovik.ocel_lsp.model;

/** A feedback statement (FR.AK.03) and the candidate's yes or no to it, null until answered. */
public class ClsUmpanBalikAsesi {
    public String umpan_balik;
    public Boolean yes_or_no;

    public ClsUmpanBalikAsesi(String umpan_balik) {
        this.umpan_balik = umpan_balik;
    }

    public String getUmpan_balik() {
        return umpan_balik;
    }

    public void setYes_or_no(boolean yes_or_no) {
        this.yes_or_no = yes_or_no;
    }
}
