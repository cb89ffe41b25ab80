// Stand-in for com.amap.api.navi.AmapNaviParams (AMap navigation SDK): what the navigation page is opened with.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapCarInfo;

import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final Poi end;

    /**
     * Drops ways, naviType and pageType, which AMap's params keep.
     */
    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.end = end;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public void setCarInfo(AMapCarInfo carInfo) {
    }
}
