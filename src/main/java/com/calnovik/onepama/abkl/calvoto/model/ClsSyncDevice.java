/*
 * Carries the lists of calvoto, asset, employee and image rows exchanged with the sync endpoints,
 * where it is both the posted body and the decoded reply. Gson maps the public fields by name and,
 * under its default setting, leaves out null lists when writing. So a caller that sets only
 * list_t_asset sends just that list and status.
 */
package com.calnovik.onepama.abkl.calvoto.model;

import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_calvoto;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_employee;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import java.util.List;

public class ClsSyncDevice {

    /**
     * Defaults to false, and a reply that omits status leaves it false.
     */
    public boolean status;
    public List<tbl_calvoto_calvoto> list_t_calvoto;
    public List<tbl_calvoto_asset> list_t_asset;
    public List<tbl_calvoto_employee> list_t_emp_calvoto;
    public List<tbl_calvoto_image> list_t_images;


    public List<tbl_calvoto_calvoto> getList_t_calvoto() {
        return list_t_calvoto;
    }

    public List<tbl_calvoto_asset> getList_t_asset() {
        return list_t_asset;
    }

    public List<tbl_calvoto_employee> getList_t_emp_calvoto() {
        return list_t_emp_calvoto;
    }

    public List<tbl_calvoto_image> getList_t_images() {
        return list_t_images;
    }

    public void setList_t_asset(List<tbl_calvoto_asset> list_t_asset) {
        this.list_t_asset = list_t_asset;
    }

    public void setList_t_calvoto(List<tbl_calvoto_calvoto> list_t_calvoto) {
        this.list_t_calvoto = list_t_calvoto;
    }

    public void setList_t_emp_calvoto(List<tbl_calvoto_employee> list_t_emp_calvoto) {
        this.list_t_emp_calvoto = list_t_emp_calvoto;
    }

    public void setList_t_images(List<tbl_calvoto_image> list_t_images) {
        this.list_t_images = list_t_images;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
