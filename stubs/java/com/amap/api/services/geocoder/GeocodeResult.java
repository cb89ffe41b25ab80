// Stand-in for com.amap.api.services.geocoder.GeocodeResult (AMap search SDK): named in the listener; the app makes no forward geocoding request.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
