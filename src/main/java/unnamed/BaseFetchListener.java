/*
 * No-op defaults for FetchListener: no extra map, nothing done on completion, and events always
 * propagate, so subclasses override only what they need.
 */
package unnamed;

import java.util.Map;

import javax.annotation.Nullable;

public abstract class BaseFetchListener<FETCH_STATE extends FetchState> implements FetchListener<FETCH_STATE> {
   @Override
   @Nullable
   public Map<String, String> getExtraMap(FETCH_STATE fetchState, int i) {
      return null;
   }

   @Override
   public void onFetchCompletion(FETCH_STATE fetchState, int i) {
   }

   @Override
   public boolean shouldPropagate(FETCH_STATE fetchState) {
      return true;
   }
}
