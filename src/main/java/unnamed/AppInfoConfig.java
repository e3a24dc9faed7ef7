/*
 * Holds display settings whose defaults are empty strings, zero, -1 or an empty list, so no field
 * starts null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class AppInfoConfig {
    public String image = "";
    public int count = 0;
    public String title = "";
    public String buttonColor = "";
    public String buttonText = "";
    /**
     * Defaults to -1, which is outside every valid list index.
     */
    public int selectedIndex = -1;
    public ArrayList<String> blackList = new ArrayList<>();
    public int jumpIndex = 0;

    @NonNull
    @Override
    public String toString() {
        // selectedIndex and jumpIndex are left out of this text.
        return "{" +
                "image: " + image + "," +
                "count: " + count + "," +
                "title: " + title + "," +
                "buttonColor: " + buttonColor + "," +
                "buttonText: " + buttonText + "," +
                "blackList: " + blackList.toString() +
                "}";
    }
}
