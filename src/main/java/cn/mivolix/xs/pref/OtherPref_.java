/*
 * Backs the OtherPref declaration with a private SharedPreferences file named OtherPref. Reads go
 * through a typed field, and writes go through an editor bound to the same key.
 */
package cn.mivolix.xs.pref;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class OtherPref_ extends SharedPreferencesHelper {
  public OtherPref_(Context context) {
    // Mode 0 is MODE_PRIVATE, so only this app can read the file.
    super(context.getSharedPreferences("OtherPref", 0));
  }

  public OtherPrefEditor_ edit() {
    return new OtherPrefEditor_(getSharedPreferences());
  }

  public IntPrefField getAdSplashType() {
    // This key must match the editor's key below, or reads would keep returning the -1 default
    // after writes.
    return intField("adSplashType", -1);
  }

  public static final class OtherPrefEditor_ extends EditorHelper<OtherPrefEditor_> {
    OtherPrefEditor_(SharedPreferences sharedPreferences_) {
      super(sharedPreferences_);
    }

    public IntPrefEditorField<OtherPrefEditor_> adSplashTypeEditor() {
      return intField("adSplashType");
    }
  }
}
