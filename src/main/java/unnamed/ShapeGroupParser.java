/*
 * Reads one shape-group object from a Lottie JSON stream into a ShapeGroup. It collects the
 * group's name, hidden flag and child items, handing each child to ContentParser.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {
  /**
   * Option indexes follow declaration order, so nm maps to case 0, hd to case 1 and it to case 2.
   * Reordering these names would mismatch the switch below.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

  /**
   * Does not call beginObject or endObject, so the caller must have opened the object and must
   * close it afterwards. Absent keys leave name null and hidden false.
   */
  public static ShapeGroup parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    boolean hidden = false;
    List<ContentModel> items = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
          case 0:
          name = reader.nextString();
          break;
          case 1:
          hidden = reader.nextBoolean();
          break;
          case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            ContentModel item = ContentParser.parse(reader, composition);
            // Child items that ContentParser returns as null are dropped, so the items list may
            // hold fewer entries than the JSON array.
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
          default:
         // Unrecognized keys are skipped with their whole value, so extra fields in the JSON do
         // not break parsing.
         reader.skipValue();
      }
    }

    return new ShapeGroup(name, items, hidden);
  }
}
