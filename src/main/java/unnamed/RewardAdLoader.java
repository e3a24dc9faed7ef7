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

    /**
     * The answer to one request: the host's loading dialog (shown when the request went out)
     * closes, a success is turned into the caller's result, a failure is passed on as it is.
     */
    private abstract static class Answer<R, T> extends RewardCallback<R> {
        private final LoadingDialog host;
        private final boolean loading;
        final RewardCallback<T> callback;

        Answer(LoadingDialog host, boolean loading, RewardCallback<T> callback) {
            this.host = host;
            this.loading = loading && host != null;
            this.callback = callback;
            if (this.loading) {
                host.displayLoadingDialog(LOADING);
            }
        }

        abstract T result(R response);

        private void done() {
            if (loading) {
                host.dismissLoadingDialog();
            }
        }

        @Override
        public void onSuccess(R response) {
            done();
            callback.onSuccess(result(response));
        }

        @Override
        public void onFailed(int code, String msg) {
            done();
            callback.onFailed(code, msg);
        }
    }

    /** The answer that brings the account: it is stored, then handed on. */
    private static class AccountAnswer extends Answer<UserInfo, UserInfo> {
        AccountAnswer(LoadingDialog host, boolean loading, RewardCallback<UserInfo> callback) {
            super(host, loading, callback);
        }

        @Override
        UserInfo result(UserInfo user) {
            if (user != null) {
                CoinManager.saveUser(user);
            }
            return user;
        }
    }

    /** Logs this device's visitor in (a new account gets initialCoin coins) and stores the account. */
    public static void login(LoadingDialog host, int initialCoin, long installedTime, boolean isRisky,
                             RewardCallback<UserInfo> callback) {
        TurboApiClient.getInstance().loginVisitor(context(), initialCoin, installedTime, isRisky,
                new AccountAnswer(host, true, callback));
    }

    /** Reads the account with its balance from the server and stores it. */
    public static void fetchUserInfo(LoadingDialog host, boolean showLoading, RewardCallback<UserInfo> callback) {
        TurboApiClient.getInstance().fetchCoinInfo(context(), new AccountAnswer(host, showLoading, callback));
    }

    /** Deletes the account on the server, then forgets it here. */
    public static void logout(LoadingDialog host, RewardCallback<LogoutResponse> callback) {
        TurboApiClient.getInstance().logout(context(), new Answer<LogoutResponse, LogoutResponse>(host, true, callback) {
            @Override
            LogoutResponse result(LogoutResponse response) {
                CoinManager.clear();
                TurboApiClient.getInstance().setUserId(null);
                return response;
            }
        });
    }

    /** Binds the account to the WeChat user of an auth code and stores the bound account. */
    public static void bindWechat(LoadingDialog host, String appId, String code, RewardCallback<UserInfo> callback) {
        TurboApiClient.getInstance().bindWechat(context(), appId, code, new AccountAnswer(host, true, callback));
    }

    /**
     * Withdraws through the pay mission missionId (e.g. "withdraw_0.3_for_all"). Once the server
     * has taken the coins, or says it already did today (-201, -202, -203), today's withdrawal
     * counts as done.
     */
    public static void withdraw(LoadingDialog host, boolean showLoading, String missionId, String remark,
                                RewardCallback<WithdrawResult> callback) {
        TurboApiClient.getInstance().payMission(context(), missionId, remark,
                new Answer<PayMissionResponse, WithdrawResult>(host, showLoading, callback) {
                    @Override
                    WithdrawResult result(PayMissionResponse response) {
                        WithdrawResult result = new WithdrawResult();
                        if (response.data != null) {
                            result.cost = response.data.cost;
                            result.coin = response.data.coin;
                            CoinManager.update(response.data.coin, response.data.cash);
                        }
                        CoinProgress.markWithdrawn();
                        return result;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (code == -201 || code == -202 || code == -203) {
                            CoinProgress.markWithdrawn();
                        }
                        super.onFailed(code, msg);
                    }
                });
    }

    /**
     * Claims coins for the task taskId: the server adds coins (less cost) to the balance. source
     * names the screen in the claim's report.
     */
    public static void requestReward(LoadingDialog host, final String taskId, int coins, int cost,
                                     final String source, RewardCallback<RewardResponse> callback) {
        TurboApiClient.getInstance().submitTask(context(), taskId, coins, cost,
                new Answer<SubmitTaskResponse, RewardResponse>(host, true, callback) {
                    @Override
                    RewardResponse result(SubmitTaskResponse response) {
                        RewardResponse result = new RewardResponse();
                        result.data = new RewardResponse.Data();
                        result.data.coin = response.data.bonus;
                        result.data.record = response.data.record;
                        AdTrackerReporter.getInstance().reportEventPairs("coin_reward", "task_id", taskId,
                                "source", source, "coin", String.valueOf(result.data.coin));
                        return result;
                    }
                });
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

    private static <T extends DoubleRewardResponse> void requestDouble(LoadingDialog host, final String taskId,
                                                                       String recordId, int multiple, final String source,
                                                                       final T result, RewardCallback<T> callback) {
        TurboApiClient.getInstance().completeDoubleTask(context(), taskId, recordId, multiple,
                new Answer<DoubleTaskResponse, T>(host, true, callback) {
                    @Override
                    T result(DoubleTaskResponse response) {
                        result.data = new DoubleRewardResponse.Data();
                        result.data.coin = response.data.bonus;
                        AdTrackerReporter.getInstance().reportEventPairs("coin_double_reward", "task_id", taskId,
                                "source", source, "coin", String.valueOf(result.data.coin));
                        return result;
                    }
                });
    }
}
