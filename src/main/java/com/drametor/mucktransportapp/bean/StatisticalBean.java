/*
 * Groups one page of finance rows with nine money totals, five on the income side and four on the
 * spending side, each wrapped in a MoneyBean. Every field is reached through a getter only and
 * nothing here assigns it, so a missing total stays null and callers must check it before calling
 * getMoney.
 */
package com.drametor.mucktransportapp.bean;

import java.util.List;

/**
 * Finance statistics (app/bank/statistical): one page of detail rows plus income and spending
 * totals per money type.
 */
public class StatisticalBean {

    /**
     * totalRow counts rows across all pages, so it can exceed the list's size. For example, a
     * second page of 10 rows may report a totalRow of 35.
     */
    private DetailsBean details;
    private MoneyBean income_payment;
    private MoneyBean income_freight;
    private MoneyBean income_processingFee;
    private MoneyBean income_statistics;
    private MoneyBean income_return;
    private MoneyBean spending_payment;
    private MoneyBean spending_freight;
    private MoneyBean spending_processingFee;
    private MoneyBean spending_statistics;

    public DetailsBean getDetails() {
        return details;
    }

    public MoneyBean getIncome_payment() {
        return income_payment;
    }

    public MoneyBean getIncome_freight() {
        return income_freight;
    }

    public MoneyBean getIncome_processingFee() {
        return income_processingFee;
    }

    public MoneyBean getIncome_statistics() {
        return income_statistics;
    }

    public MoneyBean getIncome_return() {
        return income_return;
    }

    public MoneyBean getSpending_payment() {
        return spending_payment;
    }

    public MoneyBean getSpending_freight() {
        return spending_freight;
    }

    public MoneyBean getSpending_processingFee() {
        return spending_processingFee;
    }

    public MoneyBean getSpending_statistics() {
        return spending_statistics;
    }

    /**
     * One page of finance rows and the number of rows in all pages.
     */
    public static class DetailsBean {

        private List<FinanceEntity> list;
        private int totalRow;

        public List<FinanceEntity> getList() {
            return list;
        }

        public int getTotalRow() {
            return totalRow;
        }
    }

    /**
     * A money total.
     */
    public static class MoneyBean {

        /**
         * A double amount that stays 0.0 if never set.
         */
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
