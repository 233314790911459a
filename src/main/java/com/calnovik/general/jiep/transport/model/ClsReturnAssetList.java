/*
 * Carries one page of asset results: currentPage, pageSize and lastPage describe the page,
 * listData holds its DataList rows, and status with remarks report the outcome. Every field on
 * both levels has a matching getter and setter, so the same object serves for parsed replies and
 * for values built in code.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsReturnAssetList {

    /**
     * Nothing here ties currentPage or pageSize to listData.size(); the three values are set
     * independently.
     */
    public int currentPage;

    /**
     * A primitive boolean, so it reads false until set or parsed.
     */
    public boolean lastPage;

    /**
     * Null until set, so check it before iterating.
     */
    public List<ClsReturnAssetList.DataList> listData;

    public int pageSize;

    public String remarks;

    public boolean status;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DataList> getListData() {
        return listData;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setListData(List<DataList> listData) {
        this.listData = listData;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so a row built in code needs an enclosing ClsReturnAssetList, as in
     * page.new DataList(). Every value, activation_date included, is kept as a String, so any date
     * or number parsing is left to the caller.
     */
    public class DataList{

        public String activation_date;
        public String asset_name;
        public String asset_location_detail;
        public String assets_number;
        public String brand;
        public String brand_detail;
        public String dstrct_code;

        public String getActivation_date() {
            return activation_date;
        }

        public String getAsset_location_detail() {
            return asset_location_detail;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public String getAssets_number() {
            return assets_number;
        }

        public String getBrand() {
            return brand;
        }

        public String getBrand_detail() {
            return brand_detail;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setActivation_date(String activation_date) {
            this.activation_date = activation_date;
        }

        public void setAsset_location_detail(String asset_location_detail) {
            this.asset_location_detail = asset_location_detail;
        }

        public void setAsset_name(String asset_name) {
            this.asset_name = asset_name;
        }

        public void setAssets_number(String assets_number) {
            this.assets_number = assets_number;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrand_detail(String brand_detail) {
            this.brand_detail = brand_detail;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }
    }
}
