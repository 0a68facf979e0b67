// Stand-in for the AMap search SDK (it needs its servers): result of a forward geocode, which
// the app never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
