/*
 * Resolves and persists the API host in one SharedPreferences file, which also keeps a set of
 * accepted hosts. getBaseUrl picks the saved URL first, then the system property with a trailing
 * slash added, then DEFAULT_URL. environment() classifies that URL by substring, and the three
 * environment getters and isProduction all delegate to it. getVersionName reads the installed
 * package's version name and falls back to an empty string.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The API host in use. The choice made on the environment screen (saved here) wins; then the
 * system property "app.baseUrl"; then the production host.
 */
public class BaseUrlStore {
  public static final String PREFS = "blt_baseUrl";
  public static final String KEY_URL = "baseUrl";
  public static final String DEFAULT_URL = "https://api.rentals.example/";

  private final Context context;
  private final SharedPreferences prefs;

  public BaseUrlStore(Context context) {
    // Keeps the application context when there is one, so the store does not hold on to an
    // activity.
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public String getBaseUrl() {
    String saved = prefs.getString(KEY_URL, null);
    if (!TextUtils.isEmpty(saved)) return saved;
    String prop = System.getProperty("app.baseUrl");
    // For example, a property "abc" becomes "abc/", while a saved value is returned exactly as
    // saved.
    if (!TextUtils.isEmpty(prop)) return prop.endsWith("/") ? prop : prop + "/";
    return DEFAULT_URL;
  }

  public void saveBaseUrl(String url) {
    prefs.edit().putString(KEY_URL, url).apply();
  }

  /** 0 production, 2 pre-production, 1 test/dev and anything else. */
  public int environment() {
    String url = getBaseUrl();
    // This is a substring match, so any URL containing the production host counts as 0. Production
    // is checked before pre-production.
    if (url.contains("api.rentals.example")) return 0;
    if (url.contains("api.lodging.vendor.example")) return 2;
    return 1;
  }

  public int getEnvironment() {
    return environment();
  }

  public int getEnvironmentIndex() {
    return environment();
  }

  public int getEnvType() {
    return environment();
  }

  public boolean isProduction() {
    return environment() == 0;
  }

  /** Hosts the backend accepts; null clears them. */
  public void saveHosts(Set<String> hosts) {
    if (hosts == null) prefs.edit().remove("hosts").apply();
    else prefs.edit().putStringSet("hosts", new HashSet<>(hosts)).apply();
  }

  public Set<String> getHosts() {
    return prefs.getStringSet("hosts", new HashSet<>());
  }

  public String getVersionName() {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionName == null ? "" : info.versionName;
    } catch (Exception e) {
      return "";
    }
  }
}
