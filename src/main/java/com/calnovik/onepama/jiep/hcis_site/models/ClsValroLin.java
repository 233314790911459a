/*
 * Holds plain data records and the response wrappers that nest them. ClsResponseValroLin holds one
 * ClsEmpDetail, one ClsIzinHeader, a list of ClsKategoriCuti and two lists of ClsPengajuan.
 * ClsResponseListIzin, ClsResponsekategori and ClsClsResponseHistory each pair a status flag and
 * remarks with a single list. Every method only reads or assigns one field, so nothing is
 * validated, converted or copied, and every field is also public, so callers can bypass the
 * accessors. All nested types are inner (non-static) classes, so each instance is tied to an
 * enclosing ClsValroLin and is created as outer.new Type(); fields never assigned keep Java
 * defaults: null, false or 0.
 */
package com.calnovik.onepama.jiep.hcis_site.models;

import java.util.List;

/**
 * Has no fields or methods of its own and serves only as the enclosing scope for the nested types.
 * Because none of them is static, an outer instance must exist first, for example new
 * ClsValroLin().new ClsPengajuan(). Each nested object then keeps a hidden reference to that outer
 * instance.
 */
public class ClsValroLin {

    /**
     * The only type here that references four other nested types: ClsEmpDetail, ClsIzinHeader,
     * ClsKategoriCuti and ClsPengajuan. Each is held by reference, so a response shares, and does
     * not copy, the objects assigned to it. A change made to a nested object after assignment is
     * visible through this response.
     */
    public class ClsResponseValroLin {
        /**
         * A boolean that starts false. A response whose status was never set therefore reads
         * exactly like one explicitly set to false, and callers cannot tell the two cases apart.
         */
        public boolean status;
        /**
         * There is also a pid inside data and inside data_header. These are three separate fields,
         * and nothing in these types keeps them equal, so each must be set on its own.
         */
        public String pid;
        /**
         * Held as a plain String with no parsing or format check. Each ClsPengajuan row also has
         * its own tgl_akhir, which is a separate field that this one does not update.
         */
        public String tgl_akhir;
        /**
         * Holds one ClsEmpDetail. Its field names differ from those of data_header, so the two
         * cannot be copied into each other by matching names alone.
         */
        public ClsEmpDetail data;
        /**
         * Holds one ClsIzinHeader. Its fields are set independently of data, and nothing here
         * fills one from the other.
         */
        public ClsIzinHeader data_header;
        public List<ClsKategoriCuti> list_kategori;
        /**
         * Has the same element type as list_item but is an independent list. A row appears in both
         * only if the same ClsPengajuan object is added to each, and then a change to it shows in
         * both lists.
         */
        public List<ClsPengajuan> list_detail;
        public List<ClsPengajuan> list_item;
        /**
         * Named remarks, with an s, while ClsEmpDetail and ClsIzinHeader use remark. Any binding
         * that matches by property name treats these as different properties.
         */
        public String remarks;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTgl_akhir(String tgl_akhir) {
            this.tgl_akhir = tgl_akhir;
        }

        public void setData(ClsEmpDetail data) {
            this.data = data;
        }

        public void setData_header(ClsIzinHeader data_header) {
            this.data_header = data_header;
        }

        /**
         * Stores the caller's list reference without copying it. Later changes the caller makes to
         * that list are seen through getList_kategori, and changes made through the getter reach
         * the caller's list.
         */
        public void setList_kategori(List<ClsKategoriCuti> list_kategori) {
            this.list_kategori = list_kategori;
        }

        public void setList_detail(List<ClsPengajuan> list_detail) {
            this.list_detail = list_detail;
        }

        public void setList_item(List<ClsPengajuan> list_item) {
            this.list_item = list_item;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * A boolean getter with the is prefix. Under JavaBeans naming it exposes a property called
         * status, the same as the field, and pairs with setStatus.
         */
        public boolean isStatus() {
            return status;
        }

        public String getPid() {
            return pid;
        }

        /**
         * Under JavaBeans decapitalization, Tgl_akhir becomes the property tgl_akhir. The same
         * holds for every accessor pair in this file, so each property name matches its field name
         * exactly, underscores included.
         */
        public String getTgl_akhir() {
            return tgl_akhir;
        }

        public ClsEmpDetail getData() {
            return data;
        }

        public ClsIzinHeader getData_header() {
            return data_header;
        }

        public List<ClsKategoriCuti> getList_kategori() {
            return list_kategori;
        }

        public List<ClsPengajuan> getList_detail() {
            return list_detail;
        }

        public List<ClsPengajuan> getList_item() {
            return list_item;
        }

        public String getRemarks() {
            return remarks;
        }
    }

    /**
     * The element type of ClsResponseValroLin.list_kategori and ClsResponsekategori.data. Both
     * hold references, so one category object can be shared by both lists.
     */
    public class ClsKategoriCuti {
        public String kategori_id;
        public String deskripsi;
        /**
         * A String here but an int in ClsPengajuan. Moving a value from this type to that one
         * needs a conversion such as Integer.parseInt: "3" gives 3, while null, "" or "3.5" throw
         * NumberFormatException.
         */
        public String jml_hari;
        /**
         * An int that defaults to 0. A category never given a value therefore sorts together with
         * categories explicitly set to 0; comparing two of these with Integer.compare avoids the
         * overflow that subtraction can cause at extreme values.
         */
        public int urutan;
        public boolean is_perjalanan;
        /**
         * An int here but a String in ClsPengajuan. Going from this type to that one needs
         * String.valueOf, which turns 2 into "2"; going the other way needs parsing.
         */
        public int jml_perjalanan;
        /**
         * A boolean that starts false. A category whose flag was never assigned reads the same as
         * one set to false.
         */
        public boolean is_need_attachment;

        public void setKategori_id(String kategori_id) {
            this.kategori_id = kategori_id;
        }

        public void setDeskripsi(String deskripsi) {
            this.deskripsi = deskripsi;
        }

        public void setJml_hari(String jml_hari) {
            this.jml_hari = jml_hari;
        }

        public void setUrutan(int urutan) {
            this.urutan = urutan;
        }

        public void setIs_perjalanan(boolean is_perjalanan) {
            this.is_perjalanan = is_perjalanan;
        }

        public void setJml_perjalanan(int jml_perjalanan) {
            this.jml_perjalanan = jml_perjalanan;
        }

        public void setIs_need_attachment(boolean is_need_attachment) {
            this.is_need_attachment = is_need_attachment;
        }

        public String getKategori_id() {
            return kategori_id;
        }

        public String getDeskripsi() {
            return deskripsi;
        }

        public String getJml_hari() {
            return jml_hari;
        }

        public int getUrutan() {
            return urutan;
        }

        /**
         * The is prefix stacked on a field that already starts with is_. JavaBeans introspection
         * still derives the property is_perjalanan, which matches setIs_perjalanan, so the two
         * methods form one read and write property.
         */
        public boolean isIs_perjalanan() {
            return is_perjalanan;
        }

        public int getJml_perjalanan() {
            return jml_perjalanan;
        }

        public boolean isIs_need_attachment() {
            return is_need_attachment;
        }
    }

    /**
     * Reached through ClsResponseValroLin.data. It shares these field names with ClsIzinHeader:
     * nrp, pid, dept_desc, pos_title, gender_desc, hire_date, masa_kerja, hari_off,
     * cuti_besar_sisa, pengganti_hari_off, kompen_cuti and remark. Fields such as name, dept_code,
     * position_id, dstrct_code and the cuti_thn and periode fields have no same-named field there.
     * A name-based copy between the two types therefore leaves those fields unmatched at their
     * defaults.
     */
    public class ClsEmpDetail {
        /**
         * Separate from ClsResponseValroLin.status. The two booleans are set independently and can
         * disagree.
         */
        public boolean status;
        public String nrp;
        public String pid;
        public String name;
        public String dept_code;
        public String dept_desc;
        public String position_id;
        public String pos_title;
        public String gender_desc;
        /**
         * Held as text, exactly as assigned. Nothing in this type parses, orders or checks a
         * format, so comparing two values chronologically needs parsing by the caller.
         */
        public String hire_date;
        public String masa_kerja;
        public String hari_off;
        public String dstrct_code;
        /**
         * A single int here, while ClsIzinHeader and ClsHistory carry cuti_tahunan_1_sisa and
         * cuti_tahunan_2_sisa as separate ints. Copying between them needs an explicit rule for
         * how the values map.
         */
        public int cuti_thn_sisa;
        /**
         * This field and the three after it are paired _awal and _akhir Strings. Nothing checks
         * that one comes before the other or that either is non-null.
         */
        public String cuti_thn1_periode_awal;
        public String cuti_thn1_periode_akhir;
        public String cuti_thn2_periode_awal;
        public String cuti_thn2_periode_akhir;
        /**
         * An int that defaults to 0. A value never received cannot be told apart from a real zero,
         * unlike the String fields, which stay null when unset.
         */
        public int cuti_besar_sisa;
        public String cuti_besar_periode_awal;
        public String cuti_besar_periode_akhir;
        public String cuti_extend_periode_awal;
        public String cuti_extend_periode_akhir;
        public int pengganti_hari_off;
        /**
         * An int that defaults to 0, like pengganti_hari_off above. Both read as 0 until assigned.
         */
        public int kompen_cuti;
        /**
         * Singular remark, a String. ClsHistory declares the same name as Object.
         */
        public String remark;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setDept_desc(String dept_desc) {
            this.dept_desc = dept_desc;
        }

        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }

        public void setGender_desc(String gender_desc) {
            this.gender_desc = gender_desc;
        }

        public void setHire_date(String hire_date) {
            this.hire_date = hire_date;
        }

        public void setMasa_kerja(String masa_kerja) {
            this.masa_kerja = masa_kerja;
        }

        public void setHari_off(String hari_off) {
            this.hari_off = hari_off;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setCuti_thn_sisa(int cuti_thn_sisa) {
            this.cuti_thn_sisa = cuti_thn_sisa;
        }

        public void setCuti_thn1_periode_awal(String cuti_thn1_periode_awal) {
            this.cuti_thn1_periode_awal = cuti_thn1_periode_awal;
        }

        public void setCuti_thn1_periode_akhir(String cuti_thn1_periode_akhir) {
            this.cuti_thn1_periode_akhir = cuti_thn1_periode_akhir;
        }

        public void setCuti_thn2_periode_awal(String cuti_thn2_periode_awal) {
            this.cuti_thn2_periode_awal = cuti_thn2_periode_awal;
        }

        public void setCuti_thn2_periode_akhir(String cuti_thn2_periode_akhir) {
            this.cuti_thn2_periode_akhir = cuti_thn2_periode_akhir;
        }

        public void setCuti_besar_sisa(int cuti_besar_sisa) {
            this.cuti_besar_sisa = cuti_besar_sisa;
        }

        public void setCuti_besar_periode_awal(String cuti_besar_periode_awal) {
            this.cuti_besar_periode_awal = cuti_besar_periode_awal;
        }

        public void setCuti_besar_periode_akhir(String cuti_besar_periode_akhir) {
            this.cuti_besar_periode_akhir = cuti_besar_periode_akhir;
        }

        public void setCuti_extend_periode_awal(String cuti_extend_periode_awal) {
            this.cuti_extend_periode_awal = cuti_extend_periode_awal;
        }

        public void setCuti_extend_periode_akhir(String cuti_extend_periode_akhir) {
            this.cuti_extend_periode_akhir = cuti_extend_periode_akhir;
        }

        public void setPengganti_hari_off(int pengganti_hari_off) {
            this.pengganti_hari_off = pengganti_hari_off;
        }

        public void setKompen_cuti(int kompen_cuti) {
            this.kompen_cuti = kompen_cuti;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The employee-level flag, read independently of the response-level isStatus.
         */
        public boolean isStatus() {
            return status;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getDept_code() {
            return dept_code;
        }

        public String getDept_desc() {
            return dept_desc;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getPos_title() {
            return pos_title;
        }

        public String getGender_desc() {
            return gender_desc;
        }

        public String getHire_date() {
            return hire_date;
        }

        public String getMasa_kerja() {
            return masa_kerja;
        }

        public String getHari_off() {
            return hari_off;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public int getCuti_thn_sisa() {
            return cuti_thn_sisa;
        }

        public String getCuti_thn1_periode_awal() {
            return cuti_thn1_periode_awal;
        }

        public String getCuti_thn1_periode_akhir() {
            return cuti_thn1_periode_akhir;
        }

        public String getCuti_thn2_periode_awal() {
            return cuti_thn2_periode_awal;
        }

        public String getCuti_thn2_periode_akhir() {
            return cuti_thn2_periode_akhir;
        }

        public int getCuti_besar_sisa() {
            return cuti_besar_sisa;
        }

        public String getCuti_besar_periode_awal() {
            return cuti_besar_periode_awal;
        }

        public String getCuti_besar_periode_akhir() {
            return cuti_besar_periode_akhir;
        }

        public String getCuti_extend_periode_awal() {
            return cuti_extend_periode_awal;
        }

        public String getCuti_extend_periode_akhir() {
            return cuti_extend_periode_akhir;
        }

        public int getPengganti_hari_off() {
            return pengganti_hari_off;
        }

        public int getKompen_cuti() {
            return kompen_cuti;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * Reached through ClsResponseValroLin.data_header. ClsHistory declares every field of this
     * type under the same name, and with the same type except remark, plus four more fields. A
     * copy from this type into ClsHistory by field name therefore fills all of them; the reverse
     * direction needs a cast for remark.
     */
    public class ClsIzinHeader {
        /**
         * A String identifier held as given. Nothing here enforces that it is unique or non-null.
         */
        public String id_dokumen;
        public String nrp;
        public String pid;
        public String nama;
        /**
         * ClsHistory carries this field alongside jenis_transaksi_desc, and status_doc alongside
         * status_doc_desc. This type holds only the two fields without the _desc partner.
         */
        public String jenis_transaksi;
        public String status_doc;
        /**
         * Like every date-like field here, a plain String with no parsing. Ordering by it is only
         * as correct as the text format the caller supplies.
         */
        public String modified_date;
        public String modified_by;
        /**
         * Named modified_by_name, while its created counterpart below is created_name, not
         * created_by_name. Code that derives one field name from the other by pattern will miss.
         */
        public String modified_by_name;
        public String created_date;
        public String created_by;
        public String created_name;
        public String dept;
        public String dept_desc;
        public String pos_id;
        public String pos_title;
        public String distrik;
        public String gender_desc;
        public String hire_date;
        public String masa_kerja;
        public String hari_off;
        /**
         * The sisa fields are ints that default to 0. Each _awal and _akhir pair beside them is a
         * String that stays null when unset.
         */
        public int cuti_tahunan_1_sisa;
        public String cuti_tahunan_1_awal;
        public String cuti_tahunan_1_akhir;
        public int cuti_tahunan_2_sisa;
        public String cuti_tahunan_2_awal;
        public String cuti_tahunan_2_akhir;
        /**
         * The ex group follows the same int-plus-two-Strings layout as the tahunan_1 and tahunan_2
         * groups. Each group is set independently.
         */
        public int cuti_tahunan_ex_sisa;
        public String cuti_tahunan_ex_awal;
        public String cuti_tahunan_ex_akhir;
        public int cuti_besar_sisa;
        public String cuti_besar_awal;
        public String cuti_besar_akhir;
        public int pengganti_hari_off;
        public int kompen_cuti;
        /**
         * A String here. Assigning it into ClsHistory.remark works directly because that field is
         * an Object, but reading it back from there needs a cast.
         */
        public String remark;

        public void setId_dokumen(String id_dokumen) {
            this.id_dokumen = id_dokumen;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setJenis_transaksi(String jenis_transaksi) {
            this.jenis_transaksi = jenis_transaksi;
        }

        public void setStatus_doc(String status_doc) {
            this.status_doc = status_doc;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }

        public void setModified_by_name(String modified_by_name) {
            this.modified_by_name = modified_by_name;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_name(String created_name) {
            this.created_name = created_name;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setDept_desc(String dept_desc) {
            this.dept_desc = dept_desc;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setGender_desc(String gender_desc) {
            this.gender_desc = gender_desc;
        }

        public void setHire_date(String hire_date) {
            this.hire_date = hire_date;
        }

        public void setMasa_kerja(String masa_kerja) {
            this.masa_kerja = masa_kerja;
        }

        public void setHari_off(String hari_off) {
            this.hari_off = hari_off;
        }

        public void setCuti_tahunan_1_sisa(int cuti_tahunan_1_sisa) {
            this.cuti_tahunan_1_sisa = cuti_tahunan_1_sisa;
        }

        public void setCuti_tahunan_1_awal(String cuti_tahunan_1_awal) {
            this.cuti_tahunan_1_awal = cuti_tahunan_1_awal;
        }

        public void setCuti_tahunan_1_akhir(String cuti_tahunan_1_akhir) {
            this.cuti_tahunan_1_akhir = cuti_tahunan_1_akhir;
        }

        public void setCuti_tahunan_2_sisa(int cuti_tahunan_2_sisa) {
            this.cuti_tahunan_2_sisa = cuti_tahunan_2_sisa;
        }

        public void setCuti_tahunan_2_awal(String cuti_tahunan_2_awal) {
            this.cuti_tahunan_2_awal = cuti_tahunan_2_awal;
        }

        public void setCuti_tahunan_2_akhir(String cuti_tahunan_2_akhir) {
            this.cuti_tahunan_2_akhir = cuti_tahunan_2_akhir;
        }

        public void setCuti_tahunan_ex_sisa(int cuti_tahunan_ex_sisa) {
            this.cuti_tahunan_ex_sisa = cuti_tahunan_ex_sisa;
        }

        public void setCuti_tahunan_ex_awal(String cuti_tahunan_ex_awal) {
            this.cuti_tahunan_ex_awal = cuti_tahunan_ex_awal;
        }

        public void setCuti_tahunan_ex_akhir(String cuti_tahunan_ex_akhir) {
            this.cuti_tahunan_ex_akhir = cuti_tahunan_ex_akhir;
        }

        public void setCuti_besar_sisa(int cuti_besar_sisa) {
            this.cuti_besar_sisa = cuti_besar_sisa;
        }

        public void setCuti_besar_awal(String cuti_besar_awal) {
            this.cuti_besar_awal = cuti_besar_awal;
        }

        public void setCuti_besar_akhir(String cuti_besar_akhir) {
            this.cuti_besar_akhir = cuti_besar_akhir;
        }

        public void setPengganti_hari_off(int pengganti_hari_off) {
            this.pengganti_hari_off = pengganti_hari_off;
        }

        public void setKompen_cuti(int kompen_cuti) {
            this.kompen_cuti = kompen_cuti;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId_dokumen() {
            return id_dokumen;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPid() {
            return pid;
        }

        public String getNama() {
            return nama;
        }

        public String getJenis_transaksi() {
            return jenis_transaksi;
        }

        public String getStatus_doc() {
            return status_doc;
        }

        public String getModified_date() {
            return modified_date;
        }

        public String getModified_by() {
            return modified_by;
        }

        public String getModified_by_name() {
            return modified_by_name;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_name() {
            return created_name;
        }

        public String getDept() {
            return dept;
        }

        public String getDept_desc() {
            return dept_desc;
        }

        public String getPos_id() {
            return pos_id;
        }

        public String getPos_title() {
            return pos_title;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getGender_desc() {
            return gender_desc;
        }

        public String getHire_date() {
            return hire_date;
        }

        public String getMasa_kerja() {
            return masa_kerja;
        }

        public String getHari_off() {
            return hari_off;
        }

        public int getCuti_tahunan_1_sisa() {
            return cuti_tahunan_1_sisa;
        }

        public String getCuti_tahunan_1_awal() {
            return cuti_tahunan_1_awal;
        }

        public String getCuti_tahunan_1_akhir() {
            return cuti_tahunan_1_akhir;
        }

        public int getCuti_tahunan_2_sisa() {
            return cuti_tahunan_2_sisa;
        }

        public String getCuti_tahunan_2_awal() {
            return cuti_tahunan_2_awal;
        }

        public String getCuti_tahunan_2_akhir() {
            return cuti_tahunan_2_akhir;
        }

        public int getCuti_tahunan_ex_sisa() {
            return cuti_tahunan_ex_sisa;
        }

        public String getCuti_tahunan_ex_awal() {
            return cuti_tahunan_ex_awal;
        }

        public String getCuti_tahunan_ex_akhir() {
            return cuti_tahunan_ex_akhir;
        }

        public int getCuti_besar_sisa() {
            return cuti_besar_sisa;
        }

        public String getCuti_besar_awal() {
            return cuti_besar_awal;
        }

        public String getCuti_besar_akhir() {
            return cuti_besar_akhir;
        }

        public int getPengganti_hari_off() {
            return pengganti_hari_off;
        }

        public int getKompen_cuti() {
            return kompen_cuti;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * The element type of list_detail and list_item in ClsResponseValroLin, and of
     * ClsResponseListIzin.data. One row object may be referenced from several of these lists at
     * once.
     */
    public class ClsPengajuan {
        public String pid;
        /**
         * Separate from pid. Nothing here links or checks the two values.
         */
        public String pid_ijin;
        public String nrp;
        public String created_name;
        public String created_by;
        public String created_date;
        public String modified_by;
        public String modified_date;
        public String modified_by_name;
        public String tgl_awal;
        public String tgl_akhir;
        /**
         * This field and tgl_akhir_filter are independent of tgl_awal and tgl_akhir. Setting one
         * pair leaves the other pair unchanged.
         */
        public String tgl_awal_filter;
        public String tgl_akhir_filter;
        public String kategori_id;
        public String kategori_deskripsi;
        public String catatan;
        public String attachment_name;
        public String attachment_path;
        /**
         * An int here, while ClsKategoriCuti.jml_hari is a String. The row keeps whatever number
         * was assigned and computes nothing from tgl_awal or tgl_akhir.
         */
        public int jml_hari;
        /**
         * A String here, while ClsKategoriCuti.jml_perjalanan is an int, so numeric use needs
         * parsing. For example, "2" parses to 2, and null throws NumberFormatException.
         */
        public String jml_perjalanan;
        /**
         * Read through isIs_perjalanan and, like every field here, also writable directly because
         * it is public.
         */
        public boolean is_perjalanan;
        /**
         * is_batal and pid_batal are independent. Setting is_batal to true does not fill
         * pid_batal, and a pid_batal value does not change is_batal.
         */
        public boolean is_batal;
        public String pid_batal;
        public String status_ijin;
        /**
         * A boolean that starts false on each new row. Its value is whatever the last writer
         * assigned; nothing here derives it from other fields.
         */
        public boolean check;

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPid_ijin(String pid_ijin) {
            this.pid_ijin = pid_ijin;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setCreated_name(String created_name) {
            this.created_name = created_name;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        public void setModified_by_name(String modified_by_name) {
            this.modified_by_name = modified_by_name;
        }

        public void setTgl_awal(String tgl_awal) {
            this.tgl_awal = tgl_awal;
        }

        public void setTgl_akhir(String tgl_akhir) {
            this.tgl_akhir = tgl_akhir;
        }

        public void setTgl_awal_filter(String tgl_awal_filter) {
            this.tgl_awal_filter = tgl_awal_filter;
        }

        public void setTgl_akhir_filter(String tgl_akhir_filter) {
            this.tgl_akhir_filter = tgl_akhir_filter;
        }

        public void setKategori_id(String kategori_id) {
            this.kategori_id = kategori_id;
        }

        public void setKategori_deskripsi(String kategori_deskripsi) {
            this.kategori_deskripsi = kategori_deskripsi;
        }

        public void setCatatan(String catatan) {
            this.catatan = catatan;
        }

        public void setAttachment_name(String attachment_name) {
            this.attachment_name = attachment_name;
        }

        public void setAttachment_path(String attachment_path) {
            this.attachment_path = attachment_path;
        }

        /**
         * Takes an int. Callers holding the String from ClsKategoriCuti.jml_hari must parse it
         * before calling.
         */
        public void setJml_hari(int jml_hari) {
            this.jml_hari = jml_hari;
        }

        public void setJml_perjalanan(String jml_perjalanan) {
            this.jml_perjalanan = jml_perjalanan;
        }

        public void setIs_batal(boolean is_batal) {
            this.is_batal = is_batal;
        }

        public void setPid_batal(String pid_batal) {
            this.pid_batal = pid_batal;
        }

        public void setStatus_ijin(String status_ijin) {
            this.status_ijin = status_ijin;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getPid() {
            return pid;
        }

        public String getPid_ijin() {
            return pid_ijin;
        }

        public String getNrp() {
            return nrp;
        }

        public String getCreated_name() {
            return created_name;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getModified_by() {
            return modified_by;
        }

        public String getModified_date() {
            return modified_date;
        }

        public String getModified_by_name() {
            return modified_by_name;
        }

        public String getTgl_awal() {
            return tgl_awal;
        }

        public String getTgl_akhir() {
            return tgl_akhir;
        }

        public String getTgl_awal_filter() {
            return tgl_awal_filter;
        }

        public String getTgl_akhir_filter() {
            return tgl_akhir_filter;
        }

        public String getKategori_id() {
            return kategori_id;
        }

        public String getKategori_deskripsi() {
            return kategori_deskripsi;
        }

        public String getCatatan() {
            return catatan;
        }

        public String getAttachment_name() {
            return attachment_name;
        }

        public String getAttachment_path() {
            return attachment_path;
        }

        public int getJml_hari() {
            return jml_hari;
        }

        public String getJml_perjalanan() {
            return jml_perjalanan;
        }

        /**
         * Follows the same doubled-prefix naming as ClsKategoriCuti.isIs_perjalanan and yields the
         * property is_perjalanan.
         */
        public boolean isIs_perjalanan() {
            return is_perjalanan;
        }

        public boolean isIs_batal() {
            return is_batal;
        }

        public String getPid_batal() {
            return pid_batal;
        }

        public String getStatus_ijin() {
            return status_ijin;
        }

        public boolean isCheck() {
            return check;
        }
    }

    /**
     * Pairs a status flag and remarks with a list of ClsPengajuan rows. data stays null until
     * setData is called, so callers that iterate it need a null check.
     */
    public class ClsResponseListIzin {
        public boolean status;
        public String remarks;
        public List<ClsPengajuan> data;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setData(List<ClsPengajuan> data) {
            this.data = data;
        }

        public boolean isStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<ClsPengajuan> getData() {
            return data;
        }
    }

    /**
     * The same status, remarks and list shape as ClsResponseListIzin, but the list holds
     * ClsKategoriCuti. Note the lowercase k in the class name when referring to it.
     */
    public class ClsResponsekategori {
        public boolean status;
        public String remarks;
        public List<ClsKategoriCuti> data;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setData(List<ClsKategoriCuti> data) {
            this.data = data;
        }

        public boolean isStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<ClsKategoriCuti> getData() {
            return data;
        }
    }

    /**
     * The same three-field shape again, holding ClsHistory rows. Its getters come before its
     * setters, which does not change behavior.
     */
    public class ClsClsResponseHistory {
        public boolean status;
        public String remarks;
        public List<ClsHistory> data;

        public boolean isStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<ClsHistory> getData() {
            return data;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setData(List<ClsHistory> data) {
            this.data = data;
        }
    }

    /**
     * Repeats every ClsIzinHeader field and adds jenis_transaksi_desc, status_doc_desc, jml_hari
     * and jml_ijin. Only remark differs in type.
     */
    public class ClsHistory {
        public String id_dokumen;
        public String nrp;
        public String pid;
        public String nama;
        public String jenis_transaksi;
        /**
         * Held next to jenis_transaksi with no link between them. Each must be assigned on its
         * own.
         */
        public String jenis_transaksi_desc;
        public String status_doc;
        public String status_doc_desc;
        public String modified_date;
        public String modified_by;
        public String modified_by_name;
        public String created_date;
        public String created_by;
        public String created_name;
        public String dept;
        public String dept_desc;
        public String pos_id;
        public String pos_title;
        public String distrik;
        public String gender_desc;
        public String hire_date;
        public String masa_kerja;
        public String hari_off;
        public int cuti_tahunan_1_sisa;
        public String cuti_tahunan_1_awal;
        public String cuti_tahunan_1_akhir;
        public int cuti_tahunan_2_sisa;
        public String cuti_tahunan_2_awal;
        public String cuti_tahunan_2_akhir;
        public int cuti_tahunan_ex_sisa;
        public String cuti_tahunan_ex_awal;
        public String cuti_tahunan_ex_akhir;
        public int cuti_besar_sisa;
        public String cuti_besar_awal;
        public String cuti_besar_akhir;
        public int pengganti_hari_off;
        public int kompen_cuti;
        /**
         * Declared as Object, unlike the String remark elsewhere. It accepts any value, so readers
         * should test instanceof before casting: (String) getRemark() succeeds only if a String
         * was stored and otherwise throws ClassCastException.
         */
        public Object remark;
        /**
         * jml_hari and jml_ijin are ints that default to 0. Their accessors sit at the end of the
         * class, which does not affect how they behave.
         */
        public int jml_hari;
        public int jml_ijin;

        public void setId_dokumen(String id_dokumen) {
            this.id_dokumen = id_dokumen;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setJenis_transaksi(String jenis_transaksi) {
            this.jenis_transaksi = jenis_transaksi;
        }

        public void setJenis_transaksi_desc(String jenis_transaksi_desc) {
            this.jenis_transaksi_desc = jenis_transaksi_desc;
        }

        public void setStatus_doc(String status_doc) {
            this.status_doc = status_doc;
        }

        public void setStatus_doc_desc(String status_doc_desc) {
            this.status_doc_desc = status_doc_desc;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }

        public void setModified_by_name(String modified_by_name) {
            this.modified_by_name = modified_by_name;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_name(String created_name) {
            this.created_name = created_name;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setDept_desc(String dept_desc) {
            this.dept_desc = dept_desc;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setGender_desc(String gender_desc) {
            this.gender_desc = gender_desc;
        }

        public void setHire_date(String hire_date) {
            this.hire_date = hire_date;
        }

        public void setMasa_kerja(String masa_kerja) {
            this.masa_kerja = masa_kerja;
        }

        public void setHari_off(String hari_off) {
            this.hari_off = hari_off;
        }

        public void setCuti_tahunan_1_sisa(int cuti_tahunan_1_sisa) {
            this.cuti_tahunan_1_sisa = cuti_tahunan_1_sisa;
        }

        public void setCuti_tahunan_1_awal(String cuti_tahunan_1_awal) {
            this.cuti_tahunan_1_awal = cuti_tahunan_1_awal;
        }

        public void setCuti_tahunan_1_akhir(String cuti_tahunan_1_akhir) {
            this.cuti_tahunan_1_akhir = cuti_tahunan_1_akhir;
        }

        public void setCuti_tahunan_2_sisa(int cuti_tahunan_2_sisa) {
            this.cuti_tahunan_2_sisa = cuti_tahunan_2_sisa;
        }

        public void setCuti_tahunan_2_awal(String cuti_tahunan_2_awal) {
            this.cuti_tahunan_2_awal = cuti_tahunan_2_awal;
        }

        public void setCuti_tahunan_2_akhir(String cuti_tahunan_2_akhir) {
            this.cuti_tahunan_2_akhir = cuti_tahunan_2_akhir;
        }

        public void setCuti_tahunan_ex_sisa(int cuti_tahunan_ex_sisa) {
            this.cuti_tahunan_ex_sisa = cuti_tahunan_ex_sisa;
        }

        public void setCuti_tahunan_ex_awal(String cuti_tahunan_ex_awal) {
            this.cuti_tahunan_ex_awal = cuti_tahunan_ex_awal;
        }

        public void setCuti_tahunan_ex_akhir(String cuti_tahunan_ex_akhir) {
            this.cuti_tahunan_ex_akhir = cuti_tahunan_ex_akhir;
        }

        public void setCuti_besar_sisa(int cuti_besar_sisa) {
            this.cuti_besar_sisa = cuti_besar_sisa;
        }

        public void setCuti_besar_awal(String cuti_besar_awal) {
            this.cuti_besar_awal = cuti_besar_awal;
        }

        public void setCuti_besar_akhir(String cuti_besar_akhir) {
            this.cuti_besar_akhir = cuti_besar_akhir;
        }

        public void setPengganti_hari_off(int pengganti_hari_off) {
            this.pengganti_hari_off = pengganti_hari_off;
        }

        public void setKompen_cuti(int kompen_cuti) {
            this.kompen_cuti = kompen_cuti;
        }

        /**
         * Accepts any object, including a String copied from ClsIzinHeader.remark. Whatever is
         * passed is stored as given.
         */
        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getId_dokumen() {
            return id_dokumen;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPid() {
            return pid;
        }

        public String getNama() {
            return nama;
        }

        public String getJenis_transaksi() {
            return jenis_transaksi;
        }

        public String getJenis_transaksi_desc() {
            return jenis_transaksi_desc;
        }

        public String getStatus_doc() {
            return status_doc;
        }

        public String getStatus_doc_desc() {
            return status_doc_desc;
        }

        public String getModified_date() {
            return modified_date;
        }

        public String getModified_by() {
            return modified_by;
        }

        public String getModified_by_name() {
            return modified_by_name;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_name() {
            return created_name;
        }

        public String getDept() {
            return dept;
        }

        public String getDept_desc() {
            return dept_desc;
        }

        public String getPos_id() {
            return pos_id;
        }

        public String getPos_title() {
            return pos_title;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getGender_desc() {
            return gender_desc;
        }

        public String getHire_date() {
            return hire_date;
        }

        public String getMasa_kerja() {
            return masa_kerja;
        }

        public String getHari_off() {
            return hari_off;
        }

        public int getCuti_tahunan_1_sisa() {
            return cuti_tahunan_1_sisa;
        }

        public String getCuti_tahunan_1_awal() {
            return cuti_tahunan_1_awal;
        }

        public String getCuti_tahunan_1_akhir() {
            return cuti_tahunan_1_akhir;
        }

        public int getCuti_tahunan_2_sisa() {
            return cuti_tahunan_2_sisa;
        }

        public String getCuti_tahunan_2_awal() {
            return cuti_tahunan_2_awal;
        }

        public String getCuti_tahunan_2_akhir() {
            return cuti_tahunan_2_akhir;
        }

        public int getCuti_tahunan_ex_sisa() {
            return cuti_tahunan_ex_sisa;
        }

        public String getCuti_tahunan_ex_awal() {
            return cuti_tahunan_ex_awal;
        }

        public String getCuti_tahunan_ex_akhir() {
            return cuti_tahunan_ex_akhir;
        }

        public int getCuti_besar_sisa() {
            return cuti_besar_sisa;
        }

        public String getCuti_besar_awal() {
            return cuti_besar_awal;
        }

        public String getCuti_besar_akhir() {
            return cuti_besar_akhir;
        }

        public int getPengganti_hari_off() {
            return pengganti_hari_off;
        }

        public int getKompen_cuti() {
            return kompen_cuti;
        }

        /**
         * Returns the stored Object unchanged. Calling toString on it throws NullPointerException
         * when nothing was set, so String.valueOf, which yields "null" in that case, is the
         * null-tolerant choice.
         */
        public Object getRemark() {
            return remark;
        }

        public int getJml_hari() {
            return jml_hari;
        }

        /**
         * The setter follows its getter here rather than sitting with the other setters. The pair
         * still forms the jml_hari bean property.
         */
        public void setJml_hari(int jml_hari) {
            this.jml_hari = jml_hari;
        }

        public int getJml_ijin() {
            return jml_ijin;
        }

        /**
         * Sets the int jml_ijin, which has no counterpart in ClsIzinHeader. A copy from a header
         * therefore leaves it at 0 unless it is assigned separately.
         */
        public void setJml_ijin(int jml_ijin) {
            this.jml_ijin = jml_ijin;
        }
    }

}
