/*
 * Maps a numeric order status code to its display label; for DELIVER and TAKE the label also
 * depends on the second type argument.
 */
package com.drametor.mucktransportapp.config;

public class OrderStatus {
    public final static int ALL = 0;     //全部
    public final static int ARRIVE = 1;
    public final static int TAKE = 2;
    public final static int COMPLETE = 3; //已完成
    public final static int CANCLE = 4;  //已取消
    public final static int DELIVER = 11;

    /**
     * Codes with no branch, ALL included, return the empty string. For example, getStatus(2, 1)
     * gives 待送达 and getStatus(2, 0) gives 待收货.
     */
    public static String getStatus(int id, int type) {
        String text = "";
        if (id == ARRIVE) {
            text = "待到达";
        } else if (id == DELIVER) {
            // DELIVER has labels only for types 0, 1 and 2; any other type leaves the empty
            // string.
            if (type == 0) {
                text = "待发货";
            } else if (type == 1) {
                text = "待装货";
            } else if (type == 2) {
                text = "待卸货";
            }
        } else if (id == TAKE) {
                text = type == 1 ? "待送达" : "待收货";
        } else if (id == COMPLETE) {
            text = "已完成";
        } else if (id == CANCLE) {
            text = "已取消";
        }
        return text;
    }
}
