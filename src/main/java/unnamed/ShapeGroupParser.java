package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {
  /**
   * Keys pair with the case numbers below by position: nm is 0, hd is 1 and it is 2. Reordering
   * the keys without reordering the cases mismatches fields.
   */
  public static JsonReader.a NAMES = JsonReader.a.a("nm", "hd", "it");

  public static ShapeGroup parse(JsonReader reader, CompositionBuilder composition)
      throws IOException {
    // If a key is absent, name stays null and hidden stays false.
    String name = null;
    boolean hidden = false;
    List<ContentModel> items = new ArrayList<>();

    while (reader.p0()) {
      switch (reader.y0(NAMES)) {
          case 0:
          name = reader.u0();
          break;
          case 1:
          hidden = reader.q0();
          break;
          case 2:
          reader.l0();
          while (reader.p0()) {
            ContentModel item = ContentParser.parse(reader, composition);
            // Null items are dropped, so the ShapeGroup never receives a null entry from this
            // loop.
            if (item != null) {
              items.add(item);
            }
          }
          reader.n0();
          break;
          default:
         reader.A0();
      }
    }

    return new ShapeGroup(name, items, hidden);
  }
}
