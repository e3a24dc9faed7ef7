// Stand-in for the ad SDK's image-library file-descriptor rewinder under its lost name: hands out
// the descriptor positioned at its start.
package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

public final class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor parcel;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor parcel) {
        this.parcel = parcel;
    }

    public ParcelFileDescriptor rewindAndGet() {
        try {
            Os.lseek(parcel.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException ignored) {
            // not seekable: handed on where it is
        }
        return parcel;
    }
}
