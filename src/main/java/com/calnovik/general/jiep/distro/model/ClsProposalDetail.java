/*
 * Holds one detail row of a proposal as public fields: tyre descriptors, the strings patch1 to
 * patch4, separation, spot, chunking and minor, requested and received class and package values,
 * people and date strings, a waybill number, several int counters and flags, and one boolean. The
 * nested ProposalRequestDetailR wraps a ClsProposalRequest with its list of detail rows and the
 * ClsClass and ClsPackage option lists, so one object carries both the rows and the options. Every
 * accessor only reads or writes its own field.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsProposalDetail {
    /**
     * Declared in comma lists, so every name on a line shares one type; all of these are strings,
     * including numeric-looking ones such as hours_meter and rtd on the next line, which callers
     * must parse themselves.
     */
    public String pid_request_detail,pid_request,tyre_status,size,brand,compound,pattern;
    /**
     * patch1 to patch4 are four separate fields with four accessor pairs and no array or count, so
     * a fifth one would need a new field and new accessors.
     */
    public String serial_number,hours_meter,rtd,patch1,patch2,patch3,patch4,separation;
    /**
     * class_req, class_recv, package_req and package_recv hold plain strings, unlike ClsFormItem
     * which holds ClsClass and ClsPackage objects; the package ids sit separately in
     * pid_package_req and pid_package_recv.
     */
    public String spot,chunking,minor,reason,class_req,class_recv, package_req, package_recv;
    /**
     * received_by and received_date are separate from receive_by and receive_date on the next
     * line; each has its own getter and setter, and writing one never updates the other.
     */
    public String request_number,district,keterangan,request_by,request_date,received_by,received_date;
    /**
     * last_modified is a string here, as in ClsPackage, so any ordering by it depends on its text
     * format.
     */
    public String receive_date,receive_by,pid_package_req,pid_package_recv,last_modified;
    public String recheck_by;
    public String waybill_number;
    /**
     * Unset ints read as zero, so for total, receive_status and status_request_id a zero cannot be
     * told apart from a value that never arrived.
     */
    public int total,receive_status,status_request_id;
    /**
     * submit is an int, so whatever values callers use for it must be agreed outside this class.
     */
    public int submit;
    /**
     * The only boolean field here, read through isWaybill_complete rather than a get prefix.
     */
    public boolean waybill_complete;
    public int radial, axial;
    /**
     * status_finish is another int flag beside submit and receive_status; this class assigns no
     * meaning to any of their values.
     */
    public int status_finish;

    public int getAxial() {
        return axial;
    }

    public String getBrand() {
        return brand;
    }

    public String getChunking() {
        return chunking;
    }

    public String getClass_recv() {
        return class_recv;
    }

    public String getClass_req() {
        return class_req;
    }

    public String getCompound() {
        return compound;
    }

    public String getDistrict() {
        return district;
    }

    public String getHours_meter() {
        return hours_meter;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getMinor() {
        return minor;
    }

    public String getPackage_recv() {
        return package_recv;
    }

    public String getPackage_req() {
        return package_req;
    }

    public String getPatch1() {
        return patch1;
    }

    public String getPatch2() {
        return patch2;
    }

    public String getPatch3() {
        return patch3;
    }

    public String getPatch4() {
        return patch4;
    }

    public String getPattern() {
        return pattern;
    }

    public String getPid_package_recv() {
        return pid_package_recv;
    }

    public String getPid_package_req() {
        return pid_package_req;
    }

    public String getPid_request() {
        return pid_request;
    }

    public String getPid_request_detail() {
        return pid_request_detail;
    }

    public int getRadial() {
        return radial;
    }

    public String getReason() {
        return reason;
    }

    public String getReceive_by() {
        return receive_by;
    }

    public String getReceive_date() {
        return receive_date;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public String getReceived_by() {
        return received_by;
    }

    public String getReceived_date() {
        return received_date;
    }

    public String getRecheck_by() {
        return recheck_by;
    }

    public String getRequest_by() {
        return request_by;
    }

    public String getRequest_date() {
        return request_date;
    }

    public String getRequest_number() {
        return request_number;
    }

    public String getRtd() {
        return rtd;
    }

    public String getSeparation() {
        return separation;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getSize() {
        return size;
    }

    public String getSpot() {
        return spot;
    }

    public int getStatus_finish() {
        return status_finish;
    }

    public int getStatus_request_id() {
        return status_request_id;
    }

    public int getSubmit() {
        return submit;
    }

    public int getTotal() {
        return total;
    }

    public String getTyre_status() {
        return tyre_status;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public boolean isWaybill_complete() {
        return waybill_complete;
    }

    public void setAxial(int axial) {
        this.axial = axial;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChunking(String chunking) {
        this.chunking = chunking;
    }

    public void setClass_recv(String class_recv) {
        this.class_recv = class_recv;
    }

    public void setClass_req(String class_req) {
        this.class_req = class_req;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHours_meter(String hours_meter) {
        this.hours_meter = hours_meter;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setPackage_recv(String package_recv) {
        this.package_recv = package_recv;
    }

    public void setPackage_req(String package_req) {
        this.package_req = package_req;
    }

    public void setPatch1(String patch1) {
        this.patch1 = patch1;
    }

    public void setPatch2(String patch2) {
        this.patch2 = patch2;
    }

    public void setPatch3(String patch3) {
        this.patch3 = patch3;
    }

    public void setPatch4(String patch4) {
        this.patch4 = patch4;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setPid_package_recv(String pid_package_recv) {
        this.pid_package_recv = pid_package_recv;
    }

    public void setPid_package_req(String pid_package_req) {
        this.pid_package_req = pid_package_req;
    }

    public void setPid_request(String pid_request) {
        this.pid_request = pid_request;
    }

    public void setPid_request_detail(String pid_request_detail) {
        this.pid_request_detail = pid_request_detail;
    }

    public void setRadial(int radial) {
        this.radial = radial;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceive_by(String receive_by) {
        this.receive_by = receive_by;
    }

    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public void setReceived_by(String received_by) {
        this.received_by = received_by;
    }

    public void setReceived_date(String received_date) {
        this.received_date = received_date;
    }

    public void setRecheck_by(String recheck_by) {
        this.recheck_by = recheck_by;
    }

    public void setRequest_by(String request_by) {
        this.request_by = request_by;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }

    public void setRtd(String rtd) {
        this.rtd = rtd;
    }

    public void setSeparation(String separation) {
        this.separation = separation;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public void setStatus_finish(int status_finish) {
        this.status_finish = status_finish;
    }

    public void setStatus_request_id(int status_request_id) {
        this.status_request_id = status_request_id;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTyre_status(String tyre_status) {
        this.tyre_status = tyre_status;
    }

    public void setWaybill_complete(boolean waybill_complete) {
        this.waybill_complete = waybill_complete;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    /**
     * Non-static inner class, so it needs an enclosing ClsProposalDetail to be created. Its row
     * list is named detail_request, while ClsInsertProposal calls the same kind of list
     * request_detail, so code moving rows between them must map the name.
     */
    public class ProposalRequestDetailR{
        public ClsProposalRequest request;
        /**
         * setDetail_request stores the given list and getDetail_request returns that same list, so
         * edits made by either holder are shared.
         */
        public List<ClsProposalDetail> detail_request;
        public List<ClsClass> data_class;
        public List<ClsPackage> data_package;
        public String remarks;
        /**
         * Read through isStatus, as in ClsNumberRequest, not getStatus as in ListClassR and
         * ListPackageR.
         */
        public boolean status;

        public List<ClsClass> getData_class() {
            return data_class;
        }

        public List<ClsPackage> getData_package() {
            return data_package;
        }

        public List<ClsProposalDetail> getDetail_request() {
            return detail_request;
        }

        public String getRemarks() {
            return remarks;
        }

        public ClsProposalRequest getRequest() {
            return request;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData_class(List<ClsClass> data_class) {
            this.data_class = data_class;
        }

        public void setData_package(List<ClsPackage> data_package) {
            this.data_package = data_package;
        }

        public void setDetail_request(List<ClsProposalDetail> detail_request) {
            this.detail_request = detail_request;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setRequest(ClsProposalRequest request) {
            this.request = request;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
