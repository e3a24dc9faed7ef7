// Stand-in for the image pipeline's decoded image (the role of Fresco's CloseableImage) under its
// lost name.
package unnamed;

public abstract class ImageContent {
}
