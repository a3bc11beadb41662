/* Stand-in for the LayaAir engine's start-up config: reads key=value lines from config.ini. */
package layaair.game.config;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

public class config {
    private static config instance;
    private final Properties mProperties = new Properties();
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        if (instance == null) {
            instance = new config();
        }
        return instance;
    }

    public void init(InputStream is) {
        try {
            mProperties.load(is);
            is.close();
        } catch (Exception e) {
            Log.e("config", "cannot read config.ini", e);
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
