/*
 * Serves as the shared JSON response envelope for most endpoints of InterfaceBrcb, and each
 * response fills only the fields whose keys it carries. The inner row types History, Validasi,
 * Akses and HcNoi are non-static inner classes, so creating one in code needs an enclosing
 * instance, as in resp.new History(). List fields stay null unless the server sends their key, so
 * callers should check for null before iterating.
 */
package com.calnovik.onepama.brcb.dckk.model;

import com.calnovik.onepama.table.belnetra.tbl_dckk_pertanyaan;
import com.calnovik.onepama.table.belnetra.tbl_dckk_unit;

import java.util.Date;
import java.util.List;

public class GetResponData {
    /**
     * messages, remarks, remark and error are separate JSON keys; a response may fill any of them
     * or none.
     */
    public String messages;
    public String remarks;
    public String remark;
    public String error;
    /**
     * Primitive flags, so both read as false when the server leaves them out.
     */
    public boolean status;
    public boolean siapBerangkat;
    /**
     * Holds History rows, and the JSON key is "data".
     */
    public List<History> data;
    public List<Validasi> listDataValid;
    public List<HcNoi> listApprovalHcnoi;
    /**
     * Row types come from the belnetra table package, so their JSON must match those table
     * classes.
     */
    public List<tbl_dckk_unit> unit;
    /**
     * Row type comes from the belnetra table package, so the JSON must match that table class.
     */
    public List<tbl_dckk_pertanyaan> pertanyaan;
    public List<Akses> listCekAkses;

    public List<Akses> getListCekAkses() {
        return listCekAkses;
    }

    public void setListCekAkses(List<Akses> listCekAkses) {
        this.listCekAkses = listCekAkses;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isSiapBerangkat() {
        return siapBerangkat;
    }

    public void setSiapBerangkat(boolean siapBerangkat) {
        this.siapBerangkat = siapBerangkat;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list without copying, and returns null when the response lacked "data".
     */
    public List<History> getData() {
        return data;
    }

    public void setData(List<History> data) {
        this.data = data;
    }

    public List<Validasi> getListDataValid() {
        return listDataValid;
    }

    public void setListDataValid(List<Validasi> listDataValid) {
        this.listDataValid = listDataValid;
    }

    public List<HcNoi> getListApprovalHcnoi() {
        return listApprovalHcnoi;
    }

    public void setListApprovalHcnoi(List<HcNoi> listApprovalHcnoi) {
        this.listApprovalHcnoi = listApprovalHcnoi;
    }

    public List<tbl_dckk_unit> getUnit() {
        return unit;
    }

    public void setUnit(List<tbl_dckk_unit> unit) {
        this.unit = unit;
    }

    public List<tbl_dckk_pertanyaan> getPertanyaan() {
        return pertanyaan;
    }

    public void setPertanyaan(List<tbl_dckk_pertanyaan> pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    /**
     * Every History field is a String, including hm, jam and status, so any numeric or time
     * handling must parse the text.
     */
    public class History {
        public String pid_p2h;
        public String hm;
        public String tgl_str;
        public String unit;
        public String jam;
        public String lokasi;
        public String status;
        public String district;
        public String created_by;
        public String jenis;

        public History() {
        }

        public String getPid_p2h() {
            return pid_p2h;
        }

        public void setPid_p2h(String pid_p2h) {
            this.pid_p2h = pid_p2h;
        }

        public String getHm() {
            return hm;
        }

        public void setHm(String hm) {
            this.hm = hm;
        }

        public String getTgl_str() {
            return tgl_str;
        }

        public void setTgl_str(String tgl_str) {
            this.tgl_str = tgl_str;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getJam() {
            return jam;
        }

        public void setJam(String jam) {
            this.jam = jam;
        }

        public String getLokasi() {
            return lokasi;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getJenis() {
            return jenis;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }
    }

    /**
     * Validasi mirrors GetValidasi but lacks validasi_date, remarks, listDataValid and istatus.
     */
    public class Validasi {

        public String pid_p2h;
        public String validasi_by;
        public String validasi_status;
        public String hm;
        public String tgl_str;
        public String periode;
        public String unit;
        public String jam;
        public String lokasi;
        public String status;
        public String district;
        public String created_by;
        public String jenis;
        public String shift;
        /**
         * A Date parsed by Gson with its configured date format; text that format cannot read
         * makes Gson fail on the whole response.
         */
        public Date tanggal;

        public Validasi() {
        }

        public String getPid_p2h() {
            return pid_p2h;
        }

        public String getValidasi_by() {
            return validasi_by;
        }

        public String getValidasi_status() {
            return validasi_status;
        }

        public String getHm() {
            return hm;
        }

        public String getTgl_str() {
            return tgl_str;
        }

        public String getPeriode() {
            return periode;
        }

        public String getUnit() {
            return unit;
        }

        public String getJam() {
            return jam;
        }

        public String getLokasi() {
            return lokasi;
        }

        public String getStatus() {
            return status;
        }

        public String getDistrict() {
            return district;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getJenis() {
            return jenis;
        }

        public String getShift() {
            return shift;
        }

        public Date getTanggal() {
            return tanggal;
        }

        public void setPid_p2h(String pid_p2h) {
            this.pid_p2h = pid_p2h;
        }

        public void setValidasi_by(String validasi_by) {
            this.validasi_by = validasi_by;
        }

        public void setValidasi_status(String validasi_status) {
            this.validasi_status = validasi_status;
        }

        public void setHm(String hm) {
            this.hm = hm;
        }

        public void setTgl_str(String tgl_str) {
            this.tgl_str = tgl_str;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setJam(String jam) {
            this.jam = jam;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setTanggal(Date tanggal) {
            this.tanggal = tanggal;
        }
    }

    /**
     * Holds one employee row of listCekAkses as returned by the server.
     */
    public class Akses {
        public String employee_id;
        public String nrp;
        public String pos_title;
        public String nama;
        public String dstrct_code;

        public Akses() {
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getPos_title() {
            return pos_title;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }
    }

    /**
     * HcNoi mirrors ClsApproveDeklarasi without remarks, istatus or the nested list, and
     * approve_pm is an Integer here.
     */
    public class HcNoi {
        public String pid;
        public String requestor;
        public String nomorpp;
        public String keperluan;
        public String amount;
        public String amount_desc;
        public String resource_from_site;
        public String departemen;
        public String keterangan;
        public String district;
        public String created_date_str;
        public String body_str;
        public String approve_ket;
        /**
         * A boxed Integer, so it is null when the key is absent, and unboxing it into an int then
         * throws a NullPointerException.
         */
        public Integer approve_pm;

        public HcNoi() {
        }

        public String getPid() {
            return pid;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getNomorpp() {
            return nomorpp;
        }

        public String getKeperluan() {
            return keperluan;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmount_desc() {
            return amount_desc;
        }

        public String getResource_from_site() {
            return resource_from_site;
        }

        public String getDepartemen() {
            return departemen;
        }

        public String getKeterangan() {
            return keterangan;
        }

        public String getDistrict() {
            return district;
        }

        public String getCreated_date_str() {
            return created_date_str;
        }

        public String getBody_str() {
            return body_str;
        }

        public String getApprove_ket() {
            return approve_ket;
        }

        /**
         * Returns the boxed value and may return null.
         */
        public Integer getApprove_pm() {
            return approve_pm;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public void setNomorpp(String nomorpp) {
            this.nomorpp = nomorpp;
        }

        public void setKeperluan(String keperluan) {
            this.keperluan = keperluan;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmount_desc(String amount_desc) {
            this.amount_desc = amount_desc;
        }

        public void setResource_from_site(String resource_from_site) {
            this.resource_from_site = resource_from_site;
        }

        public void setDepartemen(String departemen) {
            this.departemen = departemen;
        }

        public void setKeterangan(String keterangan) {
            this.keterangan = keterangan;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setCreated_date_str(String created_date_str) {
            this.created_date_str = created_date_str;
        }

        public void setBody_str(String body_str) {
            this.body_str = body_str;
        }

        public void setApprove_ket(String approve_ket) {
            this.approve_ket = approve_ket;
        }

        public void setApprove_pm(Integer approve_pm) {
            this.approve_pm = approve_pm;
        }
    }
}
