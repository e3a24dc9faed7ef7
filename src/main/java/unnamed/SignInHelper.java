package unnamed;

import android.content.Context;

/** The daily sign-in state that the sign-in dialogs keep. */
public class SignInHelper {

    /** True once the user has signed in today (the sign-in dialogs store the day signed). */
    public static boolean isTodaySignDone(Context context) {
        String date = SettingsStore.getInstance().getString("sp_sign_in_date", "");
        return date.equals(DateUtils.format(DateUtils.DAY_PATTERN));
    }
}
