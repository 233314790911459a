/*
 * Holds the master reference data returned by GetDataMasterOCC, which Gson fills straight from the
 * response JSON into its public fields. Each JSON key must match a field name exactly, since no
 * names are overridden. A key missing from the response leaves its list null and leaves is_show
 * false. Getters and setters only read and write the fields, so the object is a plain data holder.
 */
package com.calnovik.occ.model;

import com.calnovik.onepama.table.occ.tbl_cluster;
import com.calnovik.onepama.table.occ.tbl_gl;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occ_department;
import com.calnovik.onepama.table.occ.tbl_occ_kategori_temuan;
import com.calnovik.onepama.table.occ.tbl_occ_kode_bahaya;
import com.calnovik.onepama.table.occ.tbl_occ_lokasi;
import com.calnovik.onepama.table.occ.tbl_occ_parameter;
import com.calnovik.onepama.table.occ.tbl_occ_problem;
import com.calnovik.onepama.table.occ.tbl_operator;

import java.util.List;

public class ClsOccDataMaster
{
  /**
   * Primitive, so it defaults to false when the response omits it, and an absent value cannot be
   * told apart from false.
   */
  public boolean is_show;
  /**
   * A single employee record rather than a list, unlike every other reference field here.
   */
  public tbl_occ_data_emp data_emp;
  public List<tbl_occ_kategori_temuan> kategori_temuan;
  public List<tbl_occ_kode_bahaya> kode_bahaya;
  public List<tbl_occ_parameter> parameter;
  public List<tbl_operator> data_operator;
  public List<tbl_occ_problem> problem;
  public List<tbl_occ_department> department;
  public List<tbl_occ_lokasi> lokasi;
  public List<tbl_gl> gl;
  /**
   * Plain strings rather than table objects, so each district carries no further attributes.
   */
  public List<String> district;
  public List<tbl_cluster> cluster;

  /**
   * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
   * object.
   */
  public List<tbl_cluster> getCluster() {
    return this.cluster;
  }

  public tbl_occ_data_emp getData_emp() {
    return this.data_emp;
  }

  public List<tbl_operator> getData_operator() {
    return this.data_operator;
  }

  public List<tbl_occ_department> getDepartment() {
    return this.department;
  }

  public List<String> getDistrict() {
    return this.district;
  }

  public List<tbl_gl> getGl() {
    return this.gl;
  }

  public List<tbl_occ_kategori_temuan> getKategori_temuan() {
    return this.kategori_temuan;
  }

  public List<tbl_occ_kode_bahaya> getKode_bahaya() {
    return this.kode_bahaya;
  }

  public List<tbl_occ_lokasi> getLokasi() {
    return this.lokasi;
  }

  public List<tbl_occ_parameter> getParameter() {
    return this.parameter;
  }

  public List<tbl_occ_problem> getProblem() {
    return this.problem;
  }

  /**
   * Named isIs_show after the field; Gson reads fields, not accessors, so renaming this method
   * does not affect parsing.
   */
  public boolean isIs_show() {
    return this.is_show;
  }

  public void setCluster(List<tbl_cluster> cluster) {
    this.cluster = cluster;
  }

  public void setData_emp(tbl_occ_data_emp data_emp) {
    this.data_emp = data_emp;
  }

  public void setData_operator(List<tbl_operator> data_operator) {
    this.data_operator = data_operator;
  }

  public void setDepartment(List<tbl_occ_department> department) {
    this.department = department;
  }

  public void setDistrict(List<String> district) {
    this.district = district;
  }

  public void setGl(List<tbl_gl> gl) {
    this.gl = gl;
  }

  public void setIs_show(boolean is_show) {
    this.is_show = is_show;
  }

  public void setKategori_temuan(List<tbl_occ_kategori_temuan> kategori_temuan) {
    this.kategori_temuan = kategori_temuan;
  }

  public void setKode_bahaya(List<tbl_occ_kode_bahaya> kode_bahaya) {
    this.kode_bahaya = kode_bahaya;
  }

  public void setLokasi(List<tbl_occ_lokasi> lokasi) {
    this.lokasi = lokasi;
  }

  public void setParameter(List<tbl_occ_parameter> parameter) {
    this.parameter = parameter;
  }

  public void setProblem(List<tbl_occ_problem> problem) {
    this.problem = problem;
  }
}
