/*
 * Adds a list of rows to the inherited remarks and status, where each row is a fixed grid of
 * numbers. The actual, amount_plan and persentase groups each have four weeks plus an outlook
 * column, and the outlook group has the four weeks only. Every value is a double stored as given,
 * and the getters hand each one back without any arithmetic.
 */
package com.calnovik.executive_report.model;

import java.util.List;

public class ClsEarlyWarning extends BaseReturn {
    public List<EarlyWarning> data;

    public List<ClsEarlyWarning.EarlyWarning> getData() {
        return data;
    }

    /**
     * Nineteen double fields in four groups; as a non-static inner class, each instance is bound
     * to an enclosing ClsEarlyWarning.
     */
    public class EarlyWarning {
        /**
         * Actual values: the outlook column first, then weeks one to four.
         */
        public double actual_outlook;
        public double actual_week1;
        public double actual_week2;
        public double actual_week3;
        public double actual_week4;
        /**
         * Plan amounts, laid out the same way as the actual group above.
         */
        public double amount_plan_outlook;
        public double amount_plan_week1;
        public double amount_plan_week2;
        public double amount_plan_week3;
        public double amount_plan_week4;
        /**
         * Only four fields here, one per week; this group has no separate outlook column.
         */
        public double outlook_week1;
        public double outlook_week2;
        public double outlook_week3;
        public double outlook_week4;
        /**
         * persentase values are stored as given and are not derived from the actual and plan
         * groups in this class.
         */
        public double persentase_outlook;
        public double persentase_week1;
        public double persentase_week2;
        public double persentase_week3;
        public double persentase_week4;

        public double getActual_outlook() {
            return actual_outlook;
        }

        public double getActual_week1() {
            return actual_week1;
        }

        public double getActual_week2() {
            return actual_week2;
        }

        public double getActual_week3() {
            return actual_week3;
        }

        public double getActual_week4() {
            return actual_week4;
        }

        public double getAmount_plan_outlook() {
            return amount_plan_outlook;
        }

        public double getAmount_plan_week1() {
            return amount_plan_week1;
        }

        public double getAmount_plan_week2() {
            return amount_plan_week2;
        }

        public double getAmount_plan_week3() {
            return amount_plan_week3;
        }

        public double getAmount_plan_week4() {
            return amount_plan_week4;
        }

        public double getOutlook_week1() {
            return outlook_week1;
        }

        public double getOutlook_week2() {
            return outlook_week2;
        }

        public double getOutlook_week3() {
            return outlook_week3;
        }

        public double getOutlook_week4() {
            return outlook_week4;
        }

        public double getPersentase_outlook() {
            return persentase_outlook;
        }

        public double getPersentase_week1() {
            return persentase_week1;
        }

        public double getPersentase_week2() {
            return persentase_week2;
        }

        public double getPersentase_week3() {
            return persentase_week3;
        }

        public double getPersentase_week4() {
            return persentase_week4;
        }
    }
}
