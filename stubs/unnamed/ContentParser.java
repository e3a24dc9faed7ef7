// Stand-in for Lottie's content-model parser (com.airbnb.lottie.parser.ContentModelParser, which
// Lottie keeps package-private) under its lost name. It hands the reader to Lottie's own parser.
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ContentParser {
    public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        try {
            Method parse = Class.forName("com.airbnb.lottie.parser.ContentModelParser")
                    .getDeclaredMethod("parse", JsonReader.class, LottieComposition.class);
            parse.setAccessible(true);
            return (ContentModel) parse.invoke(null, reader, composition);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            // Lottie's unchecked parse errors reach callers wrapped in IOException here, while a
            // direct call to Lottie's parser lets them propagate unchanged.
            throw new IOException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
