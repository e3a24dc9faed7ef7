package unnamed;

import android.content.Context;

import com.torsavio.security.clean.SecurityApp;

/**
 * What the screens call to use the coin account: log in, read, bind, claim, double, withdraw and
 * log out, each through TurboApiClient. The local account (CoinManager) follows each answer. A
 * screen passed as host shows a loading dialog while its request runs (for fetchUserInfo and
 * withdraw only when asked to); results arrive on the main thread.
 */
public class RewardAdLoader {

    private static final String LOADING = "正在加载...";

    private static Context context() {
        return SecurityApp.getContext();
    }

    private static void showLoading(LoadingDialog host, boolean show) {
        if (host != null && show) {
            host.displayLoadingDialog(LOADING);
        }
    }

    private static void hideLoading(LoadingDialog host, boolean shown) {
        if (host != null && shown) {
            host.dismissLoadingDialog();
        }
    }

    /** Logs this device's visitor in (a new account gets initialCoin coins) and stores the account. */
    public static void login(final LoadingDialog host, int initialCoin, long installedTime, boolean isRisky,
                             final RewardCallback<UserInfo> callback) {
        showLoading(host, true);
        TurboApiClient.getInstance().loginVisitor(context(), initialCoin, installedTime, isRisky, new RewardCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                hideLoading(host, true);
                if (user != null) {
                    CoinManager.saveUser(user);
                }
                callback.onSuccess(user);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading(host, true);
                callback.onFailed(code, msg);
            }
        });
    }

    /** Reads the account with its balance from the server and stores it. */
    public static void fetchUserInfo(final LoadingDialog host, final boolean showLoading,
                                     final RewardCallback<UserInfo> callback) {
        showLoading(host, showLoading);
        TurboApiClient.getInstance().fetchCoinInfo(context(), new RewardCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                hideLoading(host, showLoading);
                if (user != null) {
                    CoinManager.saveUser(user);
                }
                callback.onSuccess(user);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading(host, showLoading);
                callback.onFailed(code, msg);
            }
        });
    }

    /** Deletes the account on the server, then forgets it here. */
    public static void logout(final LoadingDialog host, final RewardCallback<LogoutResponse> callback) {
        showLoading(host, true);
        TurboApiClient.getInstance().logout(context(), new RewardCallback<LogoutResponse>() {
            @Override
            public void onSuccess(LogoutResponse response) {
                hideLoading(host, true);
                CoinManager.clear();
                TurboApiClient.getInstance().setUserId(null);
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading(host, true);
                callback.onFailed(code, msg);
            }
        });
    }

    /** Binds the account to the WeChat user of an auth code and stores the bound account. */
    public static void bindWechat(final LoadingDialog host, String appId, String code,
                                  final RewardCallback<UserInfo> callback) {
        showLoading(host, true);
        TurboApiClient.getInstance().bindWechat(context(), appId, code, new RewardCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                hideLoading(host, true);
                if (user != null) {
                    CoinManager.saveUser(user);
                }
                callback.onSuccess(user);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading(host, true);
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Withdraws through the pay mission missionId (e.g. "withdraw_0.3_for_all"). Once the server
     * has taken the coins, or says it already did today (-201, -202, -203), today's withdrawal
     * counts as done.
     */
    public static void withdraw(final LoadingDialog host, final boolean showLoading, String missionId, String remark,
                                final RewardCallback<WithdrawResult> callback) {
        showLoading(host, showLoading);
        TurboApiClient.getInstance().payMission(context(), missionId, remark, new RewardCallback<PayMissionResponse>() {
            @Override
            public void onSuccess(PayMissionResponse response) {
                hideLoading(host, showLoading);
                WithdrawResult result = new WithdrawResult();
                if (response.data != null) {
                    result.cost = response.data.cost;
                    result.coin = response.data.coin;
                    CoinManager.update(response.data.coin, response.data.cash);
                }
                CoinProgress.markWithdrawn();
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading(host, showLoading);
                if (code == -201 || code == -202 || code == -203) {
                    CoinProgress.markWithdrawn();
                }
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Claims coins for the task taskId: the server adds coins (less cost) to the balance. source
     * names the screen in the claim's report.
     */
    public static void requestReward(final LoadingDialog host, final String taskId, int coins, int cost,
                                     final String source, final RewardCallback<RewardResponse> callback) {
        showLoading(host, true);
        TurboApiClient.getInstance().submitTask(context(), taskId, coins, cost, new RewardCallback<SubmitTaskResponse>() {
            @Override
            public void onSuccess(SubmitTaskResponse response) {
                hideLoading(host, true);
                RewardResponse result = new RewardResponse();
                result.data = new RewardResponse.Data();
                result.data.coin = response.data.bonus;
                result.data.record = response.data.record;
                AdTrackerReporter.getInstance().reportEventPairs("coin_reward", "task_id", taskId,
                        "source", source, "coin", String.valueOf(result.data.coin));
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading(host, true);
                callback.onFailed(code, msg);
            }
        });
    }

    public static void requestAward(LoadingDialog host, String taskId, int coins, int cost, String source,
                                    RewardCallback<RewardResponse> callback) {
        requestReward(host, taskId, coins, cost, source, callback);
    }

    public static void requestRewardAd(LoadingDialog host, String taskId, int coins, int cost, String source,
                                       RewardCallback<RewardResponse> callback) {
        requestReward(host, taskId, coins, cost, source, callback);
    }

    public static void loadRewardAd(LoadingDialog host, String taskId, int coins, int cost, String source,
                                    RewardCallback<RewardResponse> callback) {
        requestReward(host, taskId, coins, cost, source, callback);
    }

    /**
     * Doubles an earlier claim of taskId, named by its record id: the server adds the claim's
     * coins (multiple - 1) times more, once per claim.
     */
    public static void requestDoubleReward(LoadingDialog host, String taskId, String recordId, int multiple,
                                           String source, RewardCallback<DoubleRewardResponse> callback) {
        requestDouble(host, taskId, recordId, multiple, source, new DoubleRewardResponse(), callback);
    }

    public static void requestDoubleAward(LoadingDialog host, String taskId, String recordId, int multiple,
                                          String source, RewardCallback<DoubleCoinResponse> callback) {
        requestDouble(host, taskId, recordId, multiple, source, new DoubleCoinResponse(), callback);
    }

    private static <T extends DoubleRewardResponse> void requestDouble(final LoadingDialog host, final String taskId,
                                                                       String recordId, int multiple, final String source,
                                                                       final T result, final RewardCallback<T> callback) {
        showLoading(host, true);
        TurboApiClient.getInstance().completeDoubleTask(context(), taskId, recordId, multiple, new RewardCallback<DoubleTaskResponse>() {
            @Override
            public void onSuccess(DoubleTaskResponse response) {
                hideLoading(host, true);
                result.data = new DoubleRewardResponse.Data();
                result.data.coin = response.data.bonus;
                AdTrackerReporter.getInstance().reportEventPairs("coin_double_reward", "task_id", taskId,
                        "source", source, "coin", String.valueOf(result.data.coin));
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading(host, true);
                callback.onFailed(code, msg);
            }
        });
    }
}
