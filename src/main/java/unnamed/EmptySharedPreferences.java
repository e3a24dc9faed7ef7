/*
 * Stands in for SharedPreferences where nothing is ever stored. Reads return the caller's default,
 * contains is false, and the editor discards every write. Listeners are neither kept nor called,
 * since no value ever changes.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link SharedPreferences SharedPreferences}空实现
 */
public class EmptySharedPreferences implements SharedPreferences {

    @Override
    public Map<String, ?> getAll() {
        // Returns a new empty map on each call, so changes a caller makes to it affect nothing.
        return new HashMap<>();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return defValue;
    }

    /**
     * Returns defValues, like the other getters.
     */
    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        return defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        return defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        return defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return defValue;
    }

    @Override
    public boolean contains(String key) {
        // false for every key, which matches getters that always fall back to their defaults.
        return false;
    }

    @Override
    public Editor edit() {
        // Returns a new stateless editor per call, so edits made through different editors never
        // combine.
        return new EmptyEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    }

    /**
     * {@link Editor SharedPreferences.Editor}空实现
     */
    public class EmptyEditor implements Editor {

        /**
         * Every put, remove and clear returns this, so call chains still compile and run, with no
         * effect.
         */
        @Override
        public Editor putString(String key, @Nullable String value) {
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return this;
        }

        @Override
        public Editor remove(String key) {
            return this;
        }

        @Override
        public Editor clear() {
            return this;
        }

        @Override
        public boolean commit() {
            // Reports that nothing was written, so a caller that checks commit sees a failure.
            return false;
        }

        /**
         * apply returns nothing, so unlike commit this no-op is invisible to callers.
         */
        @Override
        public void apply() {
        }
    }
}
