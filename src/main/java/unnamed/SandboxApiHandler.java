/*
 * Adds nothing to BaseApiHandler; the constructor only passes the runtime and API info up.
 */
package unnamed;

/**
 * 一个极为简单的小程序 api handler
 */
public final class SandboxApiHandler extends BaseApiHandler {

  public SandboxApiHandler(
      FeatureContext sandboxAppApiRuntime,
      ApiInfoEntity apiInfoEntity) {
    super(sandboxAppApiRuntime, apiInfoEntity);
  }
}
