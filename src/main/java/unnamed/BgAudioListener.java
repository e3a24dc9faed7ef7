/*
 * Callbacks for background audio preparation, errors, state changes and completion. Every method
 * is annotated @AnyThread, so implementations must not assume the main thread.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.audio.background.BgAudioModel;

public interface BgAudioListener {

    @AnyThread
    void onPrepared(@Nullable BgAudioModel model, boolean shouldPlay);

    @AnyThread
    void onPlayError(int what, @Nullable BgAudioModel model);

    @AnyThread
    void onPlayStateChanged(@NonNull String playState,
                            @Nullable BgAudioModel model, boolean hasChange);

    @AnyThread
    void onCompleted(@NonNull BgAudioModel model);
}
