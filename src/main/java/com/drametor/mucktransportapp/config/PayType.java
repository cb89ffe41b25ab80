/*
 * Holds the payment-method codes and turns a code into its display label.
 */
package com.drametor.mucktransportapp.config;

//支付状态类型1余额2微信3支付宝
public class PayType {
    public static final int BALANCE = 1;
    public static final int WECHAT = 2;
    public static final int ALIPAY = 3;


    /**
     * Codes 1 to 3 map to their method; any other value, such as 0, gives the unpaid label 未支付.
     */
    public static String style(int status) {
        if (status == ALIPAY) {
            return "支付宝";
        } else if (status == WECHAT) {
            return "微信";
        } else if (status == BALANCE) {
            return "余额";
        } else {
            return "未支付";
        }
    }

}
