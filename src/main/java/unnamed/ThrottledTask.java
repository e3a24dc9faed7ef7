/*
 * Runs doRun at most once per intervalMillis, 30 seconds by default.
 */
package unnamed;

public abstract class ThrottledTask {
  public long intervalMillis = 30000;
  public long lastRunTime;
  public static boolean debugEnabled = false;

  public ThrottledTask() {
  }

  public ThrottledTask(long intervalMillis) {
    this.intervalMillis = intervalMillis;
  }

  public abstract void doRun();

  public void runIfDue() {
    long now = System.currentTimeMillis();
    if (now - this.lastRunTime < this.intervalMillis) {
      return;
    }

    // The first call runs because lastRunTime starts at 0. It is updated before doRun, so a run
    // that throws still counts.
    this.lastRunTime = now;
    this.doRun();
  }
  
}
