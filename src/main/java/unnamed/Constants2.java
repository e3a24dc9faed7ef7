/*
 * Supplies fixed values through static methods: a feature switch that is hard-coded off, and a
 * nested set of identifier strings, each behind its own getter. No method reads state or takes
 * input, so every call to a given getter returns the same literal.
 */
package unnamed;

public class Constants2 {
  /**
   * Returns the literal false on every call. No field or setter backs it, so enabling it means
   * editing this body.
   */
  public static boolean isEnabled() {
    return false;
  }
  /** 固定的 UUID 字符串 */
  public static class UuidConstants {
    /**
     * Each return is a string literal, so repeated calls yield the same interned String instance.
     * Identity comparison between getters that share a literal also holds.
     */
    public static String getUuid1()  { return "7f7f6aad-ecb4-4a9d-843e-e2a7095f1eec"; }
    public static String getUuid2()  { return "612b279e-abc2-4357-a571-c65b0310b5e6"; }
    public static String getUuid3()  { return "73638d4a-8eba-4eee-9978-cd68ab7e3f39"; }
    public static String getUuid4()  { return "a2ce0a61-7c11-4446-b2d1-767d4e6e1285"; }
    public static String getUuid5()  { return "67ecca39-27e2-4f3e-94e8-5ca1238c93aa"; }
    public static String getUuid6()  { return "79b5ef9a-c2e1-40ca-86f8-39643c524c83"; }
    public static String getUuid7()  { return ""; }
    public static String getUuid8()  { return "a84d5af0-9449-453d-b56f-c32d75a922e3"; }
    public static String getUuid9()  { return "c9ee3329-8cfc-49ee-9b02-ef37c6ce7530"; }
    public static String getUuid10()  { return "1e9302d7-88cf-4dd5-a7e0-7647b1912dda"; }
    public static String getUuid11()  { return "1e25ec75-ed20-445e-b662-73d4cbf45424"; }
    public static String getUuid12()  { return "951d2d87-62a6-405a-b4cf-781dab267be3"; }
    public static String getUuid13()  { return ""; }
    public static String getUuid14()  { return ""; }
    public static String getUuid15()  { return "7888ad26-682e-443d-bbf8-53d3986ba2be"; }
    /**
     * Shares its literal with getUuid15; updating one without the other splits the pair.
     */
    public static String getUuid16()  { return "7888ad26-682e-443d-bbf8-53d3986ba2be"; }
    public static String getUuid17()  { return "951d2d87-62a6-405a-b4cf-781dab267be3"; }
    public static String getUuid18()  { return ""; }
    public static String getUuid19()  { return "b419456a-fbf6-4dce-bcc9-adb0c222d55b"; }
    public static String getUuid20()  { return ""; }
    public static String getUuid21()  { return "79b5ef9a-c2e1-40ca-86f8-39643c524c83"; }
    public static String getUuid22()  { return "c9ee3329-8cfc-49ee-9b02-ef37c6ce7530"; }
    public static String getUuid23()  { return "0467fdd4-9aec-4695-8fc7-6c358ba08fc2"; }
    public static String getUuid24()  { return "b419456a-fbf6-4dce-bcc9-adb0c222d55b"; }
    public static String getUuid25()  { return "2e274cd4-1eb9-4b73-9883-58666cd328e2"; }
    public static String getUuid26()  { return "86ddeeef-5c18-462f-a552-cc578a2bae64"; }
    public static String getUuid27()  { return ""; }
    public static String getUuid28()  { return "b419456a-fbf6-4dce-bcc9-adb0c222d55b"; }
    public static String getUuid29()  { return "c9ee3329-8cfc-49ee-9b02-ef37c6ce7530"; }
    public static String getUuid30()  { return "67ecca39-27e2-4f3e-94e8-5ca1238c93aa"; }
    public static String getUuid31()  { return "2e274cd4-1eb9-4b73-9883-58666cd328e2"; }
    public static String getUuid32()  { return "1e9302d7-88cf-4dd5-a7e0-7647b1912dda"; }
    public static String getUuid33()  { return "1e25ec75-ed20-445e-b662-73d4cbf45424"; }
    public static String getUuid34()  { return "6de3945a-075c-4621-8288-2b678094964f"; }
    public static String getUuid35()  { return "bb2d15e3-5cb8-4057-a012-69efff537571"; }
    public static String getUuid36()  { return ""; }
    }
}
