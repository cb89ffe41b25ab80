/*
 * Supplies fee-type codes, turns a code back into its label, and builds two filter lists whose
 * first entry is an all option with an empty code.
 */
package com.drametor.mucktransportapp.config;

import com.drametor.mucktransportapp.bean.Transport;

import java.util.ArrayList;
import java.util.List;

public class TransportConfig {
    public static final String PAYMENT="payment";//货款
    public static final String FREIGHT="freight";//运费
    public static final String PROCESSINGFEE="processingFee";//消纳费

    /**
     * The type must not be null, because equals is called on it; an unknown code returns the empty
     * string.
     */
    public static String getType(String type){
        if(type.equals(PAYMENT)){
            return "货款";
        }else if(type.equals(FREIGHT)){
            return "运费";
        }else if (type.equals(PROCESSINGFEE)){
            return "消纳费";
        }
        return "";
    }
    public static List<Transport> getTransport(){
        List<Transport> transportList = new ArrayList<>();
        // After the all entry this list offers only the payment and processing-fee codes, so
        // FREIGHT is not among its choices.
        transportList.add(new Transport("全部","",true));
        transportList.add(new Transport("货款",PAYMENT));
        transportList.add(new Transport("消纳费",PROCESSINGFEE));
        return transportList;
    }
    /**
     * Its codes are the strings 0 and 1, not fee codes, so passing them to getType(String) returns
     * the empty string.
     */
    public static List<Transport> getType(){
        List<Transport> transportList = new ArrayList<>();
        transportList.add(new Transport("全部","",true));
        transportList.add(new Transport("连场","0"));
        transportList.add(new Transport("出场","1"));
        return transportList;
    }

}
