/*
 * Loads ads for every placement parsed from one placement spec at the same time and picks which
 * one to show. Each load callback counts down a latch sized to the placement count. A background
 * task waits on the latch and then decides. If the placement at the `jad_cp.jad_fs.AN` index
 * succeeded, it was already shown in `handleEvent`. If no other placement filled, the listener
 * gets "All No Fill". Otherwise the last recorded event is shown on the main thread. `lastEvent`,
 * `jdWon` and `errorMessage` are written by the callbacks and read by that task.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.jd.ad.sdk.work.JadPlacementParams;

import jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp;
import jad_an.jad_bo.jad_an.jad_an.jad_na.jad_mz;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiAdLoader implements AdLoaderCallback {
    /**
     * Last successful event from a placement other than the `AN`-index one; each later success
     * overwrites it.
     */
    public BaseAd lastEvent = null;
    /**
     * Sized to the placement count; every load path must count down exactly once, or the waiting
     * task never finishes.
     */
    public CountDownLatch loadLatch;
    /**
     * Set when the `AN`-index placement loads, and cleared when it fails.
     */
    public AtomicBoolean jdWon = new AtomicBoolean(false);

    /**
     * Failure message from the `AN`-index placement; emptied again when it succeeds.
     */
    public String errorMessage = "";
    public Map<String, SelectionItem> placementInsMap;

    @Override
    public void onLoadFailed(AdSlot2 slot, String placementId, String errorMessage) {
        Logger.info("[work] fail "  + placementId +  ", count: " + loadLatch.getCount());
        if (TextUtils.isEmpty(placementId)) {
            loadLatch.countDown();
            return;
        }
        SelectionItem ins = placementInsMap.get(placementId);
        if (ins == null) {
            Logger.info("[work] fail ins null  " + placementId);
            loadLatch.countDown();
            return;
        }
        // Placements are matched by comparing the enum ordinal with the item's index.
        if (jad_cp.jad_fs.AN.ordinal() == ins.getIndex()) {
            jdWon.set(false);
            this.errorMessage = errorMessage;
        }
        loadLatch.countDown();
    }

    @Override
    public void onLoadSuccess(final AdSlot2 slot, final String placementId, final BaseAd event) {
        Logger.info("[work] success ");
        // A null event or empty id goes through onLoadFailed, which does the single count-down.
        if (event == null || TextUtils.isEmpty(placementId)) {
            onLoadFailed(slot, placementId, "ad ins is null");
            return;
        }
        // State is updated before the count-down, so the waiting task sees it once the latch hits
        // zero.
        handleEvent(slot, placementId, event);
        loadLatch.countDown();
    }

    /**
     * The `AN`-index event is shown at once on the main thread without waiting for the others; any
     * other event is only recorded.
     */
    public final void handleEvent(final AdSlot2 slot, final String placementId, final BaseAd event) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        SelectionItem ins = placementInsMap.get(placementId);
        if (ins == null) {
            Logger.info("[work] fail ins null  "  + placementId);
            return;
        }
        if (jad_cp.jad_fs.AN.ordinal() == ins.getIndex()) {
            jdWon.set(true);
            errorMessage = "";
            Logger.info("[work] jd load & w ");
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    event.jad_an();
                }
            });
            return;
        }
        lastEvent = event;
    }

    public void loadAds(Activity activity, JadPlacementParams spec, final jad_mz.b listener, AdSlot2 adSlot) {
        // A null or empty map ends the load with code 20036 before any request is made.
        placementInsMap = AdUtils.parsePlacements(spec.getPlacementId());
        Logger.info("[work] Load ins's size: " + (placementInsMap == null ? 0 : placementInsMap.size()));
        if (placementInsMap == null || placementInsMap.size() <= 0) {
            listener.b(20036, "no matched ad");
            return;
        }
        // The latch exists before any `loadAd` call, so callbacks fired synchronously from
        // `loadAd` still count against it.
        loadLatch = new CountDownLatch(placementInsMap.size());
        Iterator it = placementInsMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, SelectionItem> entry = (Map.Entry) it.next();
            SelectionItem ins = entry.getValue();
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.setLabel(ins.getLabel());
            builder.setDescription(ins.getDescription());
            builder.setSize(spec.getWidth(), spec.getHeight());
            builder.setCloseOption(spec.isHideClose());
            builder.setLoadTimeout(spec.getTolerateTime());
            builder.setDisplayDuration(spec.getSkipTime());
            AdRequest request = builder.build();
            lastEvent = null;
            BaseAd event = AdEventFactory.create(ins);
            if (event != null) {
                Logger.info("[work] event start: " + request.getPlacementId());
                event.loadAd(activity, request, this, adSlot);
            } else {
                Logger.info("[work] event [null] placementId: " + request.getPlacementId());
                // A placement with no event still counts down, through onLoadFailed.
                onLoadFailed(adSlot, request.getPlacementId(), "no event for placement id");
            }
        }

        // wait off the main thread until every placement has reported back
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // `await` has no timeout and returns only after every placement has reported
                    // back.
                    loadLatch.await();
                    Logger.info("[work] load finish");
                    // The winning event was already shown in `handleEvent`, so nothing more is
                    // done.
                    if (jdWon.get()) {
                        Logger.info("[work] load finish jd w");
                        return;
                    }
                    // Code 20002 is sent from this background thread, not the main thread.
                    if (lastEvent == null) {
                        Logger.info("[work] load finish all fail");
                        listener.b(20002, "All No Fill");
                        return;
                    }
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.info("[work] load finish they w");
                            lastEvent.jad_an();
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupted wait sends code 20011 to the listener and records the same
                    // failure through `AdLogger`.
                    listener.b(20011, e.getMessage());
                    AdLogger.report(AdLogger.EVENT_LOAD_FAIL, AdLogger.SOURCE_WORK, 20011, e.getMessage());
                }
            }
        });
    }
}
