// Stand-in for the mini-app engine's launch stages (name lost; LaunchStages in
// unnamed/LaunchProgress): each stage's id, progress weight (summing to 100) and name; the first
// is the initial stage.
package unnamed;

public final class LaunchStages {
    public static final int initialStageIndex = 0;

    private static final LaunchStage[] STAGES = {
            new LaunchStage(0, 0, "launch_start"),
            new LaunchStage(1, 20, "meta_ready"),
            new LaunchStage(2, 40, "package_ready"),
            new LaunchStage(3, 20, "page_ready"),
            new LaunchStage(4, 20, "first_render"),
    };

    public static LaunchStage[] all() {
        return STAGES.clone();
    }

    public static class LaunchStage {
        public final int id;
        public final int weight;
        public final String name;

        public LaunchStage(int id, int weight, String name) {
            this.id = id;
            this.weight = weight;
            this.name = name;
        }
    }
}
