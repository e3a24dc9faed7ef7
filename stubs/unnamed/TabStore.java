// Stand-in for the mini-app engine's tab-bar store (name lost; TabStore in unnamed/MiniAppFacade,
// which forwards it to serviceHost.v()).
package unnamed;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface TabStore {
    wp getNavigator();

    tu3.b getTabByName(String name);

    Set<tu3.b> getTabSetByKey(String key, Set<tu3.b> validTabs);

    List<tu3.b> getAllTabs();

    void refresh();

    void parseTabs(JSONObject data, int state, boolean initial) throws JSONException;

    void updateFromJson(JSONObject data) throws JSONException;

    void setCurrentIndex(int index);

    tu3.b getTabAt(int index);

    void setTabEnabled(int index, boolean enabled);
}
