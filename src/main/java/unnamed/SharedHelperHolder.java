/*
 * Holds one ManagerProvider, created when this class is first used and reached through the public
 * static helper field; any code may reassign that field.
 */
package unnamed;

public class SharedHelperHolder
{

    public static ManagerProvider helper = new ManagerProvider();
}
