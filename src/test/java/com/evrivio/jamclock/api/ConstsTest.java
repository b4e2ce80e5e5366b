/*
 * Checks Consts by reflection and by parsing: no two String constants share text, the expiry is
 * one minute in milliseconds, and the default JSON holds every section.
 */
package com.evrivio.jamclock.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ConstsTest {

    @Test
    public void everyStringConstantHasItsOwnText() throws IllegalAccessException {
        Map<Object, String> namesByText = new HashMap<>();
        for (Field field : Consts.class.getFields()) {
            if (field.getType() == String.class) {
                // put returns the name already stored under the same text, so a non-null result
                // means two constants are equal; get(null) works because interface fields are
                // static.
                String earlier = namesByText.put(field.get(null), field.getName());
                assertNull(field.getName() + " repeats the text of " + earlier, earlier);
            }
        }
        // Keeps the test from passing with nothing to check when reflection finds at most one
        // String constant.
        assertTrue(namesByText.size() > 1);
    }

    @Test
    public void settingsExpireAfterOneMinuteInMilliseconds() {
        // TimeUnit gives 60000, so the threshold must be stored in milliseconds.
        assertEquals(TimeUnit.MINUTES.toMillis(1), Consts.SETTINGS_EXPIRE_THRESHOLD);
    }

    @Test
    public void defaultSettingsHoldEverySection() {
        JSONObject settings = new JSONObject(Consts.DEFAULT_SETTINGS_JSON);
        assertTrue(settings.getString("config_name").length() > 0);

        JSONObject advertising = settings.getJSONObject("advertising");
        JSONArray providers = advertising.getJSONArray("providers");
        assertTrue(providers.length() > 0);
        for (int i = 0; i < providers.length(); i++) {
            JSONObject provider = providers.getJSONObject(i);
            // The returned values are ignored because the getters throw JSONException on a missing
            // key or wrong type, and that fails the test.
            provider.getString("name");
            provider.getJSONObject("priority").getInt("start");
            provider.getJSONObject("priority").getInt("change");
        }
        // Each placement list must be non-empty, and every entry needs a string name and a boolean
        // enabled flag; the list name serves as the failure message.
        for (String placements : new String[] {"banners_on", "interstitials_on", "banners_enabled"}) {
            JSONArray entries = advertising.getJSONArray(placements);
            assertTrue(placements, entries.length() > 0);
            for (int i = 0; i < entries.length(); i++) {
                entries.getJSONObject(i).getString("name");
                entries.getJSONObject(i).getBoolean("enabled");
            }
        }

        assertTrue(settings.getJSONArray("buttons").length() > 0);
        assertTrue(settings.getJSONArray("social_networks").length() > 0);
        JSONArray wallpapers = settings.getJSONArray("wallpapers");
        assertTrue(wallpapers.length() > 0);
        for (int i = 0; i < wallpapers.length(); i++) {
            // Every wallpaper needs both its image and thumbnail URLs as strings.
            wallpapers.getJSONObject(i).getString("img_url");
            wallpapers.getJSONObject(i).getString("tmb_url");
        }
    }
}
