// Stand-in for an obfuscated okio source wrapper (lost name az4) that IoUtils puts between a
// source and its buffer. Here it passes every read through unchanged.
package unnamed;

import okio.ForwardingSource;
import okio.Source;

public class az4 extends ForwardingSource {
    public az4(Source delegate) {
        super(delegate);
    }
}
