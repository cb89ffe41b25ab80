/*
 * A stateless static lookup from a key string to its display label.
 */
package com.drametor.mucktransportapp.event;

/**
 * Label of a money_type key: payment 货款, freight 运费, processingFee 消纳费; any other value
 * (null included) gives "".
 */
public class MoneyType {

    public static String typeStr(String moneyType) {
        // Calling equals on the literal, not on the argument, lets a null moneyType fall through
        // to the empty label instead of throwing.
        if ("payment".equals(moneyType)) {
            return "货款";
        } else if ("freight".equals(moneyType)) {
            return "运费";
        } else if ("processingFee".equals(moneyType)) {
            return "消纳费";
        }
        return "";
    }
}
