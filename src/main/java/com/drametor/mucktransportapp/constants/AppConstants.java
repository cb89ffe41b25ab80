/*
 * Collects app-wide constants: the image base address, string keys for extras, tables and fields,
 * two request codes, the page size and a set of numeric codes.
 */
package com.drametor.mucktransportapp.constants;

public class AppConstants {
    /**
     * Ends with a slash, so a relative image path can be appended directly to form the full
     * address.
     */
    public static final String IMAGE_URL ="http://image-bucket.example/image/";

    /**
     * auth and permission are the only keys named in lower case; they are plain strings like the
     * rest.
     */
    public static final String auth = "auth";
    public static final String CITY = "city";
    public static final String ADDRESS = "address";
    public static final String POSITION = "position";
    public static final String HINT = "hint";
    public static final String CONTACT = "contact";
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String EXTRA ="extra";
    /**
     * Each table key has a different string value, which keeps entries looked up by these keys
     * apart.
     */
    public static final String PLACE_TABLE= "place_table";
    public static final String JSON_TABLE= "json_table";
    public static final String COME_TABLE = "come_table";
    public static final String POST_NEED_TABLE = "post_need_table";
    public static final String GOODS_AUTH_TABLE = "goods_auth_table";
    public static final String CAR_AUTH_TABLE = "car_auth_table";
    public static final String ENTER_AUTH_TABLE = "enter_auth_table";
    public static final String DRIVER_AUTH_TABLE = "driver_auth_table";
    public static final String REAL_AUTH_TABLE = "real_auth_table";
    public static final String permission = "permission";
    /**
     * The two request codes differ, so a returned result can be told apart by its code.
     */
    public static final int SEARCHREQUESTCODE = 1001;//跳转请求码
    public static final int CONTACTPHONE = 1002;//跳转请求码
    /**
     * Number of items per page for paged lists.
     */
    public static final int pageSize = 10;//每页数量

    public static final int CODE_10010 = 10010;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1009 = 1009;

    /**
     * Keys for the route start and end, a place name and a status value.
     */
    public static final String START = "start";
    public static final String END = "end";
    public static final String POINAME = "poiname";
    public static final String STATUS = "status";
}
