/*
 * Records one asset row in table TBLASTAKASSET through Sugar ORM, holding its intake data and, in
 * a second group of fields, its outgoing movement with separate approvals. A record can be built
 * empty and filled through setters, or built in one step through the long constructor, which
 * assigns each parameter to the field of the same name. Apart from three int fields, all values
 * are Strings, including coordinates and dates, so nothing here parses or validates them. Only
 * ACTIVE_CALVOTO has its column named explicitly.
 */
package com.calnovik.onepama.table.calvoto;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

@Table(name = "TBLASTAKASSET")
public class tbl_calvoto_asset extends SugarRecord {




    // table asset calvoto
    public String PID;
    /**
     * ID_ASSET and ID_ASSET_OUT are separate columns, so one row can hold both identifiers at
     * once.
     */
    public String ID_ASSET; //ID ASSET MASUK
    public String NO_ASSET;
    public String NAMA_ASSET;
    public String SERIAL_NO;
    public String NO_PO;
    public String LOKASI;
    public String SUBLOKASI;
    public String DEPT_PIC;
    public String TANGGAL;
    /**
     * LONGITUDE and LATITUDE are Strings; a caller that plots or compares positions has to parse
     * them, and null or empty values stay as stored.
     */
    public String LONGITUDE;
    public String LATITUDE;
    public String REMARKS;
    public String DISTRICT;
    public String CREATED_BY;
    public String CREATED_DATE;
    /**
     * Intake has two approval pairs, APV_PIC with APV_PIC_DATE and APV_FA with APV_FA_DATE; each
     * name and its date are separate fields, so setting one does not stamp the other.
     */
    public String APV_PIC;

    public String APV_PIC_DATE;
    public String APV_FA;
    public String APV_FA_DATE;
    /**
     * SUBMIT and UPLOADED are primitive ints, so a record made with the empty constructor starts
     * with both at 0.
     */
    public int SUBMIT;
    public int UPLOADED;

    // untuk CALVOTO OUT
    public String ID_ASSET_OUT; //ID ASSET KELUAR
    /**
     * MANIFEST is declared with the outgoing fields but is the constructor's seventh argument,
     * right after NO_PO.
     */
    public String MANIFEST;
    public String STATUSOUT;
    public String TUJUAN;
    public String ACTIONOUT;
    /**
     * The outgoing side has its own approvals, APV_WH_OUT and APV_FA_OUT, each with a date field,
     * kept apart from the intake approvals.
     */
    public String APV_WH_OUT;
    public String APV_WH_OUT_DATE;
    public String APV_FA_OUT;
    public String APV_FA_OUT_DATE;

    /**
     * Stored in column ACTIVEASTAK, so SQL text and where-clauses must use that name rather than
     * ACTIVE_CALVOTO.
     */
    @Column(name = "ACTIVEASTAK")
    public int ACTIVE_CALVOTO;

    /**
     * Leaves every String null and every int 0; Sugar ORM creates loaded rows through this
     * constructor by reflection, so it has to stay.
     */
    public tbl_calvoto_asset(){}

    /**
     * Arguments are positional and nearly all Strings, so the compiler cannot catch a swap; the
     * order runs PID, ID_ASSET, NO_ASSET, NAMA_ASSET, SERIAL_NO, NO_PO, MANIFEST, then the
     * location and intake fields through APV_FA_DATE, then APV_FA_OUT and APV_FA_OUT_DATE ahead of
     * ID_ASSET_OUT, STATUSOUT, TUJUAN, ACTIONOUT, APV_WH_OUT and APV_WH_OUT_DATE.
     */
    public tbl_calvoto_asset(String PID, String ID_ASSET, String NO_ASSET, String NAMA_ASSET, String SERIAL_NO, String NO_PO, String MANIFEST, String LOKASI, String SUBLOKASI, String DEPT_PIC, String TANGGAL, String LONGITUDE, String LATITUDE, String REMARKS, String DISTRICT, String CREATED_BY, String CREATED_DATE, String APV_PIC, String APV_PIC_DATE, String APV_FA, String APV_FA_DATE, String APV_FA_OUT, String APV_FA_OUT_DATE, String ID_ASSET_OUT, String STATUSOUT, String TUJUAN, String ACTIONOUT, String APV_WH_OUT, String APV_WH_OUT_DATE, int SUBMIT, int UPLOADED, int ACTIVE_CALVOTO) {
        this.PID = PID;
        this.ID_ASSET = ID_ASSET;
        this.NO_ASSET = NO_ASSET;
        this.NAMA_ASSET = NAMA_ASSET;
        this.SERIAL_NO = SERIAL_NO;
        this.NO_PO = NO_PO;
        this.LOKASI = LOKASI;
        this.SUBLOKASI = SUBLOKASI;
        this.DEPT_PIC = DEPT_PIC;
        this.TANGGAL = TANGGAL;
        this.LONGITUDE = LONGITUDE;
        this.LATITUDE = LATITUDE;
        this.REMARKS = REMARKS;
        this.DISTRICT = DISTRICT;
        this.CREATED_BY = CREATED_BY;
        this.CREATED_DATE = CREATED_DATE;
        this.APV_PIC = APV_PIC;
        this.APV_PIC_DATE = APV_PIC_DATE;
        this.APV_FA = APV_FA;
        this.APV_FA_DATE = APV_FA_DATE;
        // The three ints come last in the parameter list: SUBMIT, then UPLOADED, then
        // ACTIVE_CALVOTO.
        this.SUBMIT = SUBMIT;
        this.UPLOADED = UPLOADED;

        // Each line writes a distinct field, so assignment order has no effect; the outgoing group
        // is assigned together although its arguments are spread over the list.
        this.ID_ASSET_OUT = ID_ASSET_OUT;
        this.MANIFEST = MANIFEST;
        this.STATUSOUT = STATUSOUT;
        this.TUJUAN = TUJUAN;
        this.ACTIONOUT = ACTIONOUT;
        this.APV_WH_OUT = APV_WH_OUT;
        this.APV_WH_OUT_DATE = APV_WH_OUT_DATE;
        this.APV_FA_OUT = APV_FA_OUT;
        this.APV_FA_OUT_DATE = APV_FA_OUT_DATE;

        this.ACTIVE_CALVOTO = ACTIVE_CALVOTO;
    }

    public String getPID() {
        return PID;
    }

    public String getID_ASSET() {
        return ID_ASSET;
    }

    public String getNO_ASSET() {
        return NO_ASSET;
    }

    public String getNAMA_ASSET() {
        return NAMA_ASSET;
    }

    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public String getNO_PO() {
        return NO_PO;
    }


    public String getLOKASI() {
        return LOKASI;
    }

    public String getSUBLOKASI() {
        return SUBLOKASI;
    }

    public String getDEPT_PIC() {
        return DEPT_PIC;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getAPV_PIC() {
        return APV_PIC;
    }

    public String getAPV_PIC_DATE() {
        return APV_PIC_DATE;
    }

    public String getAPV_FA() {
        return APV_FA;
    }

    public String getAPV_FA_DATE() {
        return APV_FA_DATE;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public String getAPV_FA_OUT() {
        return APV_FA_OUT;
    }

    public String getAPV_FA_OUT_DATE() {
        return APV_FA_OUT_DATE;
    }

    public String getID_ASSET_OUT() {
        return ID_ASSET_OUT;
    }

    public String getMANIFEST() {
        return MANIFEST;
    }

    public String getSTATUSOUT() {
        return STATUSOUT;
    }

    public String getTUJUAN() {
        return TUJUAN;
    }

    public String getACTIONOUT() {
        return ACTIONOUT;
    }

    public String getAPV_WH_OUT() {
        return APV_WH_OUT;
    }

    public String getAPV_WH_OUT_DATE() {
        return APV_WH_OUT_DATE;
    }

    public int getACTIVE_CALVOTO() {
        return ACTIVE_CALVOTO;
    }

    public int getUPLOADED() {
        return UPLOADED;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setID_ASSET(String ID_ASSET) {
        this.ID_ASSET = ID_ASSET;
    }

    public void setNO_ASSET(String NO_ASSET) {
        this.NO_ASSET = NO_ASSET;
    }


    public void setNAMA_ASSET(String NAMA_ASSET) {
        this.NAMA_ASSET = NAMA_ASSET;
    }

    public void setSERIAL_NO(String SERIAL_NO) {
        this.SERIAL_NO = SERIAL_NO;
    }


    public void setNO_PO(String NO_PO) {
        this.NO_PO = NO_PO;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setSUBLOKASI(String SUBLOKASI) {
        this.SUBLOKASI = SUBLOKASI;
    }

    public void setDEPT_PIC(String DEPT_PIC) {
        this.DEPT_PIC = DEPT_PIC;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public void setUPLOADED(int UPLOADED) {
        this.UPLOADED = UPLOADED;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setAPV_PIC(String APV_PIC) {
        this.APV_PIC = APV_PIC;
    }

    public void setAPV_PIC_DATE(String APV_PIC_DATE) {
        this.APV_PIC_DATE = APV_PIC_DATE;
    }

    public void setAPV_FA(String APV_FA) {
        this.APV_FA = APV_FA;
    }

    public void setAPV_FA_DATE(String APV_FA_DATE) {
        this.APV_FA_DATE = APV_FA_DATE;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setID_ASSET_OUT(String ID_ASSET_OUT) {
        this.ID_ASSET_OUT = ID_ASSET_OUT;
    }

    public void setMANIFEST(String MANIFEST) {
        this.MANIFEST = MANIFEST;
    }

    public void setSTATUSOUT(String STATUSOUT) {
        this.STATUSOUT = STATUSOUT;
    }

    public void setTUJUAN(String TUJUAN) {
        this.TUJUAN = TUJUAN;
    }

    public void setACTIONOUT(String ACTIONOUT) {
        this.ACTIONOUT = ACTIONOUT;
    }

    public void setAPV_WH_OUT(String APV_WH_OUT) {
        this.APV_WH_OUT = APV_WH_OUT;
    }

    public void setAPV_WH_OUT_DATE(String APV_WH_OUT_DATE) {
        this.APV_WH_OUT_DATE = APV_WH_OUT_DATE;
    }

    public void setAPV_FA_OUT(String APV_FA_OUT) {
        this.APV_FA_OUT = APV_FA_OUT;
    }

    public void setAPV_FA_OUT_DATE(String APV_FA_OUT_DATE) {
        this.APV_FA_OUT_DATE = APV_FA_OUT_DATE;
    }

    /**
     * Changing this only alters the object; Sugar writes the value to ACTIVEASTAK when the record
     * is saved.
     */
    public void setACTIVE_CALVOTO(int ACTIVE_CALVOTO) {
        this.ACTIVE_CALVOTO = ACTIVE_CALVOTO;
    }
}
