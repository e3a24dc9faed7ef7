package com.torsavio.security.clean.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ActiveTimeStore;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.UserInfo;

/** What the earn screens' tests share: a logged-in coin account and running the main looper. */
public final class EarnTests {

    private EarnTests() {
    }

    /** Runs the main looper (and the coin server's answers) until cond holds, at most 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs this device in on the stand-in coin server, as the app does at its first start. */
    public static UserInfo login(int initialCoins) {
        final UserInfo[] user = new UserInfo[1];
        final int[] failed = {0};
        RewardAdLoader.login(null, initialCoins, ActiveTimeStore.getFirstActiveTime(), true, new RewardCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                user[0] = result;
            }

            @Override
            public void onFailed(int code, String msg) {
                failed[0] = code == 0 ? -1 : code;
            }
        });
        waitFor(() -> user[0] != null || failed[0] != 0);
        assertEquals(0, failed[0]);
        return user[0];
    }
}
