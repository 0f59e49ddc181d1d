/*
 * Caches one boolean preference, stored in the owner's SharedPreferences under a fixed key with a
 * default. getValue reads storage at most once and afterwards serves the cached field. setValue
 * writes through with apply and updates the cache, so later reads skip storage.
 */
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class PreferenceBoolean {
   public final MeasurementPrefs owner;
   public final String key;
   public final boolean defaultValue;
   public boolean loaded;
   public boolean value;

   public PreferenceBoolean(MeasurementPrefs owner, String key, boolean defaultValue) {
      this.owner = owner;
      // The key is checked by Preconditions.e before it is stored.
      Preconditions.e(key);
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public final void setValue(boolean value) {
      SharedPreferences.Editor editor = this.owner.getPreferences().edit();
      editor.putBoolean(this.key, value);
      editor.apply();
      this.value = value;
   }

   public final boolean getValue() {
      // Reads the stored value only once
      if (!this.loaded) {
         this.loaded = true;
         // After this first read, changes made to storage by other code are not seen.
         this.value = this.owner.getPreferences().getBoolean(this.key, this.defaultValue);
      }

      return this.value;
   }
}
