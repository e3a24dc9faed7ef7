// Stand-in for the rewards SDK's mission result (name lost; MissionResult in
// unnamed/MissionResultCallback): the data handed on to the caller.
package unnamed;

public class MissionResult {
    public Object data;
}
