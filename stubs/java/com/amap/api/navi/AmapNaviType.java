// Stand-in for com.amap.api.navi.AmapNaviType (AMap navigation SDK).
package com.amap.api.navi;

/**
 * Only DRIVER here; AMap's enum also has WALK and RIDE.
 */
public enum AmapNaviType { DRIVER }
