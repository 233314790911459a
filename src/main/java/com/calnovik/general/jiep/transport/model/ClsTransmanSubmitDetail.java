/*
 * Extends ClsTaskListPjo with a Data payload that pairs one ClsTaskListPjo.Header with a list of
 * ClsTaskListPjo.Item, reusing the parent's nested types.
 */
package com.calnovik.general.jiep.transport.model;

import com.calnovik.general.model.ClsTaskListPjo;

import java.util.List;

public class ClsTransmanSubmitDetail  extends ClsTaskListPjo {

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Because this class is static, it can be built and filled with setHeader and setItems on its
     * own before setData attaches it.
     */
    public static class Data{
        public ClsTaskListPjo.Header header;
        public List<ClsTaskListPjo.Item> items;

        public ClsTaskListPjo.Header getHeader() {
            return header;
        }

        public List<ClsTaskListPjo.Item> getItems() {
            return items;
        }

        public void setHeader(ClsTaskListPjo.Header header) {
            this.header = header;
        }

        public void setItems(List<ClsTaskListPjo.Item> items) {
            this.items = items;
        }
    }
}
