package com.calnovik.general.jiep.new_points.model;

import java.util.List;

/**
 * One assessment group of the suggestion (SS) master: its description and the items to score,
 * each with the options a scorer picks from. Same keys as ClsDataSS.LstPenilaian.
 */
public class ClsMasterPenilaian {
    public int category_id;
    public String category_desc;
    public List<Category> category;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_desc() {
        return category_desc;
    }

    public List<Category> getCategory() {
        return category;
    }

    /**
     * One scored item of the group: its weight, its options, and whether its checkbox is ticked
     * and may be cleared.
     */
    public static class Category {
        public int items_id;
        public String items_desc;
        public int bobot;
        public List<Item> items;
        public boolean is_cbx_checked;
        public boolean can_deactived;

        public int getItems_id() {
            return items_id;
        }

        public String getItems_desc() {
            return items_desc;
        }

        public int getBobot() {
            return bobot;
        }

        public List<Item> getItems() {
            return items;
        }

        public boolean isIs_cbx_checked() {
            return is_cbx_checked;
        }

        public boolean isCan_deactived() {
            return can_deactived;
        }

        /**
         * One option of an item: its label and value; is_selected marks the option already chosen.
         */
        public static class Item {
            public String text;
            public int value;
            public boolean is_selected;

            public String getText() {
                return text;
            }

            public int getValue() {
                return value;
            }

            public boolean isIs_selected() {
                return is_selected;
            }
        }
    }
}
