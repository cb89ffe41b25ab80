// Stand-in for com.amap.api.navi.model.AMapNaviLocation (AMap navigation SDK): a position reported by the navigation page.
package com.amap.api.navi.model;

/**
 * No fields or getters here, unlike AMap's class.
 */
public class AMapNaviLocation {
}
