// Stand-in for the RichOX SDK's floating scene (com.richox.sdk, not served by any registry): a
// scene the stand-in never loads.
package com.richox.sdk.core.scene;

public class FloatScene {
}
