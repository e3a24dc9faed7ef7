// Stand-in for the mini-app engine's obfuscated host-UI interface g40 (serviceHost.z() in
// unnamed/MiniAppFacade: toasts, modals, pickers, previews) and its listener types.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public interface g40 {
    interface a<T> {
    }

    interface b {
    }

    interface c<T> {
    }

    interface e {
    }

    interface f<T> {
    }

    interface g {
    }

    void c0(Activity activity, String imageUrl, g listener);

    Dialog O(Activity activity, String imageUrl);

    void l(Activity activity, String title, int duration, List<String> actionItemList, c<String> listener);

    void Q(Activity activity, String videoUrl);

    void u0(Activity activity, String content, String showCancel, String cancelText, boolean cancelColorStr,
            String confirmText, String confirmColorStr, String title, String align, d34.a<Integer> listener);

    void r(Activity activity, String title, String[] itemList, e listener);

    void U(Activity activity, String title, List<List<String>> multiList, int[] value, b listener);

    void V0(Activity activity, String itemColor, String itemList, int year, int month, int day, int startYear,
            int endYear, int currentHour, int currentMinute, int currentMonth, int currentDate, a<String> listener);

    Dialog N(Activity activity, Set<Integer> actionItemList, LinkedHashMap<Integer, String> actionItemTitleList,
             ia0 func, HashMap<String, String> extraData);

    void s(Context context);

    void X0();

    void S0();

    void E0(Activity activity, String tip);

    void z(Activity activity, String content, boolean cancelable);

    void y0(Context context, String msg, String iconType, long duration, String align);

    void E(Context context, String uri, String[] filter, d34.a<Integer> listener);

    k24 H(String appId);

    void n(Activity activity, String title, int vibrato, int notes, int pitch, int loudness, int likeness,
           int percussion, f<String> listener);
}
