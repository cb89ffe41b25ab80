// Stand-in for com.amap.api.services.help.Inputtips (AMap search SDK): input tips answered from the stand-in's place
// table (keyword in name, address or type), later, on the main thread.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Places.post(() -> {
            List<Tip> tips = new ArrayList<>();
            if (query.keyword != null && !query.keyword.isEmpty()) {
                // With cityLimit off the stub drops the city altogether rather than ranking tips
                // from that city first, so the city has no effect at all.
                for (Places.Place p : Places.find(query.keyword, query.cityLimit ? query.city : null, null, 0, false)) {
                    tips.add(new Tip(p.name, new LatLonPoint(p.lat, p.lng), p.province + p.city + p.district, p.address));
                }
            }
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
