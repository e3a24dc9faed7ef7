/*
 * Abstract command whose subclasses must handle a string-array result.
 */
package unnamed;

public abstract class PermissionCommand extends BaseCommand {
    public abstract void onPermissionsResult(String[] param);
}
