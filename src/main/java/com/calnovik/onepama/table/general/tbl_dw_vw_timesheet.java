/*
 * Sugar ORM record for a timesheet row widened with sign-off details. It holds the work fields of
 * tbl_dw_timesheet, with status in place of status_dw, plus a PIC, the creator's name, iup text,
 * and four groups for checker, atasan, spv_customer and gl_customer. Each group stores a name, an
 * nrp, a date as text and a boolean flag, and the last three groups also store a position title.
 * Everything is plain state behind getters and setters, and no method checks that a flag and its
 * date agree, so a caller marking a stage done must set both. The class declares no constructor,
 * so Sugar uses Java's default one when loading rows.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_vw_timesheet extends SugarRecord {

    /**
     * status is read by getStatus and written by setStatus, so code copying values from
     * tbl_dw_timesheet has to map status_dw onto it itself.
     */
    public String id_dw, pid, tanggal_dw, jam_dw, status, lokasi, desk_pekerjaan, jenis_pekerjaan, district, PIC;
    public String created_by, created_date, created_name;
    /**
     * The checker group has no position title, and its date lives in tgl_validate_checker, which
     * two accessor pairs reach.
     */
    public String nama_checker;
    public String nrp_checker;
    public String tgl_validate_checker;
    /**
     * validate_checker and the three approve flags are primitive booleans that read false until
     * set, so a caller cannot tell an unset flag from one explicitly set to false.
     */
    public boolean validate_checker;
    public String nama_atasan;
    public String nrp_atasan;
    public String pos_title_atasan;
    public boolean approve_atasan;
    /**
     * This date uses the tanggal_ prefix while the other groups use tgl_, so its accessors are
     * getTanggal_approve_atasan and setTanggal_approve_atasan.
     */
    public String tanggal_approve_atasan;
    /**
     * The spv_customer and gl_customer groups repeat the atasan layout of name, nrp, position
     * title, flag and date.
     */
    public String nama_spv_customer;
    public String nrp_spv_customer;
    public String pos_title_spv_customer;
    public boolean approve_spv_customer;
    public String tgl_approve_spv_customer;
    public String nama_gl_customer;
    public String nrp_gl_customer;
    public String pos_title_gl_customer;
    public boolean approve_gl_customer;
    public String tgl_approve_gl_customer;
    /**
     * iup holds text next to iup_id, and nothing here keeps the two in step.
     */
    public String iup, iup_id;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreated_name() {
        return created_name;
    }

    public String getDesk_pekerjaan() {
        return desk_pekerjaan;
    }

    public String getDistrict() {
        return district;
    }

    public String getId_dw() {
        return id_dw;
    }

    public String getIup() {
        return iup;
    }

    public String getIup_id() {
        return iup_id;
    }

    public String getJam_dw() {
        return jam_dw;
    }

    public String getJenis_pekerjaan() {
        return jenis_pekerjaan;
    }

    public String getLokasi() {
        return lokasi;
    }

    /**
     * Returns nama_atasan as stored, so callers get null, not the text "null", when it was never
     * set; the other name, nrp, title and date getters of the four groups behave the same way.
     */
    public String getNama_atasan() {
        String.valueOf(nama_atasan);
        return nama_atasan;
    }

    public String getNama_checker() {
        String.valueOf(nama_checker);
        return nama_checker;
    }

    public String getNama_gl_customer() {
        String.valueOf(nama_gl_customer);
        return nama_gl_customer;
    }

    public String getNama_spv_customer() {
        String.valueOf(nama_spv_customer);
        return nama_spv_customer;
    }

    public String getNrp_atasan() {
        String.valueOf(nrp_atasan);
        return nrp_atasan;
    }

    public String getNrp_checker() {
        String.valueOf(nrp_checker);
        return nrp_checker;
    }

    public String getNrp_gl_customer() {
        String.valueOf(nrp_gl_customer);
        return nrp_gl_customer;
    }

    public String getNrp_spv_customer() {
        String.valueOf(nrp_spv_customer);
        return nrp_spv_customer;
    }

    public String getPIC() {
        return PIC;
    }

    public String getPid() {
        return pid;
    }

    public String getPos_title_atasan() {
        String.valueOf(pos_title_atasan);
        return pos_title_atasan;
    }

    public String getPos_title_gl_customer() {
        String.valueOf(pos_title_gl_customer);
        return pos_title_gl_customer;
    }

    public String getPos_title_spv_customer() {
        String.valueOf(pos_title_spv_customer);
        return pos_title_spv_customer;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal_approve_atasan() {
        String.valueOf(tanggal_approve_atasan);
        return tanggal_approve_atasan;
    }

    public String getTanggal_dw() {
        return tanggal_dw;
    }

    /**
     * getTbl_validate_checker and getTgl_validate_checker both return tgl_validate_checker, so
     * either name reads the same value.
     */
    public String getTbl_validate_checker() {
        return tgl_validate_checker;
    }

    public String getTgl_approve_gl_customer() {
        String.valueOf(tgl_approve_gl_customer);
        return tgl_approve_gl_customer;
    }

    public String getTgl_approve_spv_customer() {
        String.valueOf(tgl_approve_spv_customer);
        return tgl_approve_spv_customer;
    }

    public String getTgl_validate_checker() {
        return tgl_validate_checker;
    }

    /**
     * Reads only the stored flag and does not look at tanggal_approve_atasan.
     */
    public boolean isApprove_atasan() {
        return approve_atasan;
    }

    public boolean isApprove_gl_customer() {
        return approve_gl_customer;
    }

    public boolean isApprove_spv_customer() {
        return approve_spv_customer;
    }

    public boolean isValidate_checker() {
        return validate_checker;
    }

    /**
     * Changing a flag never clears or fills the matching date or the approver's name and nrp.
     */
    public void setApprove_atasan(boolean approve_atasan) {
        this.approve_atasan = approve_atasan;
    }

    public void setApprove_gl_customer(boolean approve_gl_customer) {
        this.approve_gl_customer = approve_gl_customer;
    }

    public void setApprove_spv_customer(boolean approve_spv_customer) {
        this.approve_spv_customer = approve_spv_customer;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCreated_name(String created_name) {
        this.created_name = created_name;
    }

    public void setDesk_pekerjaan(String desk_pekerjaan) {
        this.desk_pekerjaan = desk_pekerjaan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setIup_id(String iup_id) {
        this.iup_id = iup_id;
    }

    public void setJam_dw(String jam_dw) {
        this.jam_dw = jam_dw;
    }

    public void setJenis_pekerjaan(String jenis_pekerjaan) {
        this.jenis_pekerjaan = jenis_pekerjaan;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNama_atasan(String nama_atasan) {
        this.nama_atasan = nama_atasan;
    }

    public void setNama_checker(String nama_checker) {
        this.nama_checker = nama_checker;
    }

    public void setNama_gl_customer(String nama_gl_customer) {
        this.nama_gl_customer = nama_gl_customer;
    }

    public void setNama_spv_customer(String nama_spv_customer) {
        this.nama_spv_customer = nama_spv_customer;
    }

    public void setNrp_atasan(String nrp_atasan) {
        this.nrp_atasan = nrp_atasan;
    }

    public void setNrp_checker(String nrp_checker) {
        this.nrp_checker = nrp_checker;
    }

    public void setNrp_gl_customer(String nrp_gl_customer) {
        this.nrp_gl_customer = nrp_gl_customer;
    }

    public void setNrp_spv_customer(String nrp_spv_customer) {
        this.nrp_spv_customer = nrp_spv_customer;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPos_title_atasan(String pos_title_atasan) {
        this.pos_title_atasan = pos_title_atasan;
    }

    public void setPos_title_gl_customer(String pos_title_gl_customer) {
        this.pos_title_gl_customer = pos_title_gl_customer;
    }

    public void setPos_title_spv_customer(String pos_title_spv_customer) {
        this.pos_title_spv_customer = pos_title_spv_customer;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal_approve_atasan(String tanggal_approve_atasan) {
        this.tanggal_approve_atasan = tanggal_approve_atasan;
    }

    public void setTanggal_dw(String tanggal_dw) {
        this.tanggal_dw = tanggal_dw;
    }

    /**
     * Writes tgl_validate_checker, the same field that setTgl_validate_checker writes, so
     * whichever of the two is called later wins.
     */
    public void setTbl_validate_checker(String tbl_validate_checker) {
        this.tgl_validate_checker = tbl_validate_checker;
    }

    public void setTgl_approve_gl_customer(String tgl_approve_gl_customer) {
        this.tgl_approve_gl_customer = tgl_approve_gl_customer;
    }

    public void setTgl_approve_spv_customer(String tgl_approve_spv_customer) {
        this.tgl_approve_spv_customer = tgl_approve_spv_customer;
    }

    public void setTgl_validate_checker(String tgl_validate_checker) {
        this.tgl_validate_checker = tgl_validate_checker;
    }

    /**
     * Setting this flag leaves tgl_validate_checker untouched, so the date has to be set
     * separately.
     */
    public void setValidate_checker(boolean validate_checker) {
        this.validate_checker = validate_checker;
    }
}
