package com.calnovik.general.jiep.transport.model;

/**
 * Query of the asset list: search text and page.
 */
public class ClsAssetList {
    public String search;
    public int page;
    public int pageSize;

    public void setSearch(String search) {
        this.search = search;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
