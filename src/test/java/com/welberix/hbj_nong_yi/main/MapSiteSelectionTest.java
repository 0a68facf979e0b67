/*
 * Exercises the map site picker opened from the planting-cooperation form's latitude field.
 * PlaceNames shadows Geocoder: name search answers from a fixed table of three places, and reverse
 * lookup finds nothing. The first test presets a last GPS fix and checks that the map starts
 * there, that a search lists matching places, that picking one shows a distance, and that choosing
 * returns its coordinates to the form. The second test sets no fix and checks that choosing with
 * no place known shows a toast and leaves the map open.
 */
package com.welberix.hbj_nong_yi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.CreatePlantingCooperationActivity;
import com.welberix.hbj_nong_yi.land.PlantingCooperationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers the Geocoder shadow for every test in the class.
 */
@Config(shadows = MapSiteSelectionTest.PlaceNames.class)
public class MapSiteSelectionTest extends AppTestCase {

    @Test
    public void theMapStartsAtTheDeviceAndHandsTheSearchedPlaceToTheForm() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5928);
        here.setLongitude(114.3055);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Makes this fix the GPS provider's last known location, which the map then reads.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        PlantingCooperationActivity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "招商合作", PlantingCooperationActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePlantingCooperationActivity form = next(list, CreatePlantingCooperationActivity.class);
        form.findViewById(R.id.tv_north_latitude).performClick();
        MapSiteSelectionActivity map = openPicker(form, MapSiteSelectionActivity.class);
        TextView where = map.findViewById(R.id.tv_longitude_latitude);
        // The label shows longitude before latitude.
        waitFor("the device location", () -> "当前经纬度:114.3055，30.5928".equals(where.getText().toString()));
        // The bottom panel must start at or below the address block's bottom, so the two do not
        // overlap.
        assertTrue(map.findViewById(R.id.layout_behavior).getTop() >= map.findViewById(R.id.layout_address_info).getBottom());

        map.findViewById(R.id.tv_check).performClick();
        ((EditText) map.findViewById(R.id.et_search)).setText("黄鹤楼");
        RecyclerView places = map.findViewById(R.id.recycler_view);
        // The name search matches two of the three table entries, both containing the typed text,
        // and not the third.
        waitFor("the places found", () -> places.getAdapter().getItemCount() == 2);
        clickRow(places, "黄鹤楼公园");
        // Picking a place fills in a distance label, computed against the device fix.
        assertTrue(((TextView) map.findViewById(R.id.tv_distance)).getText().toString().startsWith("距离 "));
        map.findViewById(R.id.txt_right).performClick();
        // Hands the map's result back to the form that opened it.
        returnResult(form, map);

        // The form shows the picked place's table coordinates as given, with latitude in the north
        // field and longitude in the east field.
        assertEquals("30.5446", ((TextView) form.findViewById(R.id.tv_north_latitude)).getText().toString());
        assertEquals("114.3025", ((TextView) form.findViewById(R.id.tv_east_longitude)).getText().toString());
    }

    @Test
    public void choosingBeforeAnyPlaceIsKnownKeepsTheMapOpen() {
        PlantingCooperationActivity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "招商合作", PlantingCooperationActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePlantingCooperationActivity form = next(list, CreatePlantingCooperationActivity.class);
        form.findViewById(R.id.tv_north_latitude).performClick();
        MapSiteSelectionActivity map = openPicker(form, MapSiteSelectionActivity.class);
        map.findViewById(R.id.txt_right).performClick();
        assertEquals("请先选择位置", lastToast());
        assertFalse(map.isFinishing());
    }

    /** The device's geocoder service: it knows a few places by name. */
    @Implements(Geocoder.class)
    public static class PlaceNames {

        /**
         * Reports the geocoder as available, so the app does not skip lookups.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Address place : new Address[]{place("黄鹤楼公园", 30.5446, 114.3025),
                    place("黄鹤楼地铁站", 30.5467, 114.3049), place("东湖公园", 30.5583, 114.3863)}) {
                if (place.getFeatureName().contains(name) && found.size() < maxResults) {
                    found.add(place);
                }
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>();
        }

        /**
         * Builds an Address with the CHINA locale, one address line made of a fixed prefix plus
         * the name, and the given coordinates.
         */
        private static Address place(String name, double latitude, double longitude) {
            Address address = new Address(Locale.CHINA);
            address.setFeatureName(name);
            address.setAddressLine(0, "湖北省武汉市武昌区" + name);
            address.setLocality("武汉市");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return address;
        }
    }
}
