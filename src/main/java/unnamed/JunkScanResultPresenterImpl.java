package unnamed;

import android.content.Context;

import com.torsavio.security.clean.data.junk.base.JunkType;
import com.torsavio.security.clean.ui.junkclean.item.MultiCheckJunkScanResultItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Groups the result JunkCacheHelper keeps by kind (everything ticked), shows its size and the
 * ticked size on the clean button, and cleans the ticked entries: the files are deleted off the
 * main thread while the animation plays, and the bytes freed are reported once both are done.
 */
public class JunkScanResultPresenterImpl implements JunkScanResultPresenter {
    /** How long the clean animation plays. */
    public static final long CLEAN_ANIMATION_MILLIS = 3000;

    public final Context context;
    public final List<MultiCheckJunkScanResultItem> items = new ArrayList<>();
    public JunkScanResultView view;
    public Single<Long> cleaning;
    public Disposable disposable;

    public JunkScanResultPresenterImpl(Context context) {
        this.context = context;
        JunkCacheHelper helper = JunkCacheHelper.getInstance(context);
        for (JunkType type : JunkType.values()) {
            List<JunkItem> junk = helper.getJunkItems(type);
            if (!junk.isEmpty()) {
                MultiCheckJunkScanResultItem group =
                        new MultiCheckJunkScanResultItem(context.getString(JunkScanAdapter.getTitleRes(type)), junk);
                group.setChecked(group.allChecked());
                items.add(group);
            }
        }
    }

    @Override
    public void attach(JunkScanResultView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // The list shows the scan's result; nothing to refresh when the page comes back.
    }

    @Override
    public void scan() {
        long total = 0;
        for (MultiCheckJunkScanResultItem group : items) {
            total += group.getTotalSize();
        }
        view.showJunkSize(MemoryUtils.formatSize(total));
        if (items.isEmpty()) {
            view.hideCleanButton();
            return;
        }
        long checked = getCheckedSize(items);
        view.updateCleanButton(checked > 0, MemoryUtils.formatSize(checked));
    }

    /** Starts once; later calls (a second tap, the auto clean) do nothing. */
    @Override
    public void clean() {
        if (cleaning != null) {
            return;
        }
        final List<JunkItem> ticked = new ArrayList<>();
        for (MultiCheckJunkScanResultItem group : items) {
            for (JunkItem item : group.items) {
                if (item.isChecked()) {
                    ticked.add(item);
                }
            }
        }
        SettingsStore.getInstance().markLastJunkCleanTime();
        cleaning = Single.fromCallable(() -> JunkCacheHelper.getInstance(context).clean(ticked))
                .subscribeOn(Schedulers.io())
                .cache();
        cleaning.subscribe(freed -> { }, throwable -> Logger2.log("JunkScanResult", String.valueOf(throwable)));
        view.startCleanAnimation(CLEAN_ANIMATION_MILLIS);
    }

    @Override
    public void onCleanFinished() {
        if (cleaning == null) {
            return;
        }
        disposable = cleaning.observeOn(AndroidSchedulers.mainThread())
                .subscribe(freed -> {
                    if (view != null) {
                        view.onScanComplete(MemoryUtils.formatSize(freed));
                    }
                }, throwable -> Logger2.log("JunkScanResult", String.valueOf(throwable)));
    }

    @Override
    public List<MultiCheckJunkScanResultItem> getItems() {
        return items;
    }

    /** The bytes of the ticked entries of the groups. */
    public static long getCheckedSize(List<MultiCheckJunkScanResultItem> groups) {
        long size = 0;
        for (MultiCheckJunkScanResultItem group : groups) {
            for (JunkItem item : group.items) {
                if (item.isChecked()) {
                    size += item.getSize();
                }
            }
        }
        return size;
    }
}
