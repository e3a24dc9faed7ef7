/*
 * Abstract component, built on an AdContext, that declares how SuffixMetaEntity values are found,
 * fetched, updated, loaded asynchronously through SuffixMetaCallback, and cleared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapp.service.suffixmeta.SuffixMetaEntity;

public abstract class SuffixMetaRepository extends BaseComponent<AdContext> {
    public SuffixMetaRepository(AdContext context) {
        super(context);
    }

    public interface SuffixMetaCallback {

        void onSuccess(SuffixMetaEntity result);

        void onError(String errMsg);
    }

    public abstract void registerListener(SuffixMetaCallback callback);

    public abstract void unregisterListener(SuffixMetaCallback callback);

    /**
     * The annotations allow find to return null but not get, and mark both for worker threads
     * rather than the main thread.
     */
    @Nullable
    @WorkerThread
    public abstract SuffixMetaEntity findSuffixMeta(boolean useMemCache);

    @NonNull
    @WorkerThread
    public abstract SuffixMetaEntity getSuffixMeta(boolean useMemCache);

    public abstract void updateSuffixMeta(SuffixMetaEntity.Builder builder, boolean async);

    public abstract void loadAsync(SuffixMetaCallback callback);

    public abstract void clearCache();
}
