package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A spinner or scratch-card sequence: one item per play, each value a comma-separated action such
 * as "1,1,-1".
 */
public class SequenceConfig {

    @SerializedName("act_config")
    public List<Item> items;

    public static class Item {
        @SerializedName("k")
        public String value;
    }
}
