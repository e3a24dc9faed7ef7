// Stand-in for the mini-app engine's API description (name lost; ApiInfoEntity in the unnamed API
// handlers): the API's name.
package unnamed;

public class ApiInfoEntity {
    public String apiName;
}
