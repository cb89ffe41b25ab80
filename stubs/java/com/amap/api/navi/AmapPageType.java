// Stand-in for com.amap.api.navi.AmapPageType (AMap navigation SDK).
package com.amap.api.navi;

/**
 * Only ROUTE here; AMap's enum also has NAVI.
 */
public enum AmapPageType { ROUTE }
