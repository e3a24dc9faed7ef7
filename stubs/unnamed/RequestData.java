// Stand-in for the mini-app engine's request record (name lost; RequestData in unnamed/ResponseData).
package unnamed;

public class RequestData {
}
