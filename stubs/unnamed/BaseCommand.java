// Stand-in for the mini-app engine's command callback base (name lost; the unnamed mini-app files
// call it BaseCommand): run, fail, and the permission outcomes, each a no-op until overridden.
package unnamed;

public abstract class BaseCommand {
    public void execute() {
    }

    public void onFailed(String message) {
    }

    public void onGranted() {
    }

    public void onDenied(String permission) {
    }
}
