/*
 * Parses the default settings JSON and prints its config name, each advertising provider with its
 * starting priority, the wallpaper count and the settings expiry; org.json throws if a key is
 * missing, which ends the run.
 */
import com.evrivio.jamclock.api.Consts;
import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the default settings the way an app that implements Consts does. */
public class DefaultSettings implements Consts {

    public static void main(String[] args) {
        // DEFAULT_SETTINGS_JSON and SETTINGS_EXPIRE_THRESHOLD need no prefix because the class
        // implements Consts.
        JSONObject settings = new JSONObject(DEFAULT_SETTINGS_JSON);
        System.out.println("config: " + settings.getString("config_name"));
        JSONArray providers = settings.getJSONObject("advertising").getJSONArray("providers");
        for (int i = 0; i < providers.length(); i++) {
            JSONObject provider = providers.getJSONObject(i);
            System.out.println("provider " + provider.getString("name") + " starts at "
                    + provider.getJSONObject("priority").getInt("start"));
        }
        System.out.println("wallpapers: " + settings.getJSONArray("wallpapers").length());
        System.out.println("settings expire after " + SETTINGS_EXPIRE_THRESHOLD + " ms");
    }
}
