package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Out-of-app scene policy ("outside_scene_policy"): for the listed channels, the scenes to close
 * from closeVersion on.
 */
public class OutsideSceneConfig {

    @SerializedName("list")
    public List<SceneItem> scenes;

    public static class SceneItem {
        @SerializedName("channel")
        public List<String> channels;
        @SerializedName("closeVersion")
        public int closeVersion;
        @SerializedName("closeScene")
        public List<String> closeScenes;
    }
}
