package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Telephony;
import android.telecom.TelecomManager;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The security scan. It walks the installed apps that the user put on the phone (system apps and
 * this app are left out) and flags an app by the permissions it asks for: sending SMS, reading
 * SMS, reading the call log. These let an app charge the user or read codes and contacts, and
 * only the phone's default SMS and phone apps need them, so those two are not flagged. A flagged
 * app on the whitelist is kept apart and not reported. The scan runs on the calling thread; it
 * must not be the main thread.
 */
public class AppScanner {

    public static final String TAG = AppScanner.class.getSimpleName();

    /** The steps of a scan; the return values are not read. */
    public interface ScanCallback {
        int onScanStarted();

        int onVirusFound(AppScanInfo appScanInfo);

        int onScanResult(List<AppScanInfo> scannedApps, List<AppScanInfo> ignoredApps, List<AppScanInfo> riskyApps);

        int onScanFinished();
    }

    /** What one scan saw. */
    public static class Result {
        /** Every app walked. */
        public final List<AppScanInfo> scanInfos = new ArrayList<>();
        /** Flagged apps that the whitelist holds. */
        public final List<AppScanInfo> ignoredInfos = new ArrayList<>();
        /** Flagged apps that are reported. */
        public final List<AppScanInfo> appInfos = new ArrayList<>();
    }

    /** A risk: its name, the texts the screens show for it, and the permissions that raise it. */
    public static class Rule {
        public final String name;
        public final int displayNameRes;
        public final int categoryRes;
        public final int behaviorRes;
        public final String[] permissions;

        Rule(String name, int displayNameRes, int categoryRes, int behaviorRes, String... permissions) {
            this.name = name;
            this.displayNameRes = displayNameRes;
            this.categoryRes = categoryRes;
            this.behaviorRes = behaviorRes;
            this.permissions = permissions;
        }
    }

    /** Checked in this order; an app takes the first rule one of whose permissions it asks for. */
    public static final Rule[] RULES = {
            new Rule("Risk.Sms.Send", R.string.risk_sms_send_name, R.string.risk_category_charge,
                    R.string.risk_sms_send_behavior, Manifest.permission.SEND_SMS),
            new Rule("Risk.Sms.Read", R.string.risk_sms_read_name, R.string.risk_category_privacy,
                    R.string.risk_sms_read_behavior, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS),
            new Rule("Risk.CallLog.Read", R.string.risk_call_log_name, R.string.risk_category_privacy,
                    R.string.risk_call_log_behavior, Manifest.permission.READ_CALL_LOG),
    };

    private final Context context;
    private Result result = new Result();

    public AppScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Rule findRule(String name) {
        for (Rule rule : RULES) {
            if (rule.name.equals(name)) {
                return rule;
            }
        }
        return null;
    }

    private static Rule match(String[] requestedPermissions) {
        if (requestedPermissions == null) {
            return null;
        }
        for (Rule rule : RULES) {
            for (String permission : rule.permissions) {
                for (String requested : requestedPermissions) {
                    if (permission.equals(requested)) {
                        return rule;
                    }
                }
            }
        }
        return null;
    }

    /** The result of the last scan; empty before the first. */
    public Result getResult() {
        return result;
    }

    /** Scans now; the callback may be null. The walked apps go to ScanCache.saveScanApps. */
    public void scan(ScanCallback callback) {
        Result scan = new Result();
        if (callback != null) {
            callback.onScanStarted();
        }
        PackageManager pm = context.getPackageManager();
        List<String> whiteList = ScanCache.getWhiteList();
        Set<String> defaultApps = getDefaultSmsAndPhoneApps();
        Map<String, AppScanInfo> apps = new LinkedHashMap<>();
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            ApplicationInfo ai = pi.applicationInfo;
            if (ai == null || (ai.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
                    || pi.packageName.equals(context.getPackageName())) {
                continue;
            }
            AppScanInfo info = new AppScanInfo(pi.packageName, pm.getApplicationLabel(ai).toString());
            apps.put(pi.packageName, info);
            scan.scanInfos.add(info);
            Rule rule = defaultApps.contains(pi.packageName) ? null : match(pi.requestedPermissions);
            if (rule == null) {
                continue;
            }
            info.setVirus(rule.name, context.getString(rule.behaviorRes));
            if (whiteList.contains(pi.packageName)) {
                scan.ignoredInfos.add(info);
            } else {
                scan.appInfos.add(info);
                Logger2.d(TAG, "risk " + rule.name + " : " + pi.packageName);
                if (callback != null) {
                    callback.onVirusFound(info);
                }
            }
        }
        result = scan;
        ScanCache.saveScanApps(apps);
        if (callback != null) {
            callback.onScanResult(scan.scanInfos, scan.ignoredInfos, scan.appInfos);
            callback.onScanFinished();
        }
    }

    private Set<String> getDefaultSmsAndPhoneApps() {
        Set<String> packages = new HashSet<>();
        try {
            packages.add(Telephony.Sms.getDefaultSmsPackage(context));
        } catch (Exception e) {
            Logger2.d(TAG, "no default sms app : " + e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (telecom != null) {
                    packages.add(telecom.getDefaultDialerPackage());
                }
            } catch (Exception e) {
                Logger2.d(TAG, "no default phone app : " + e);
            }
        }
        return packages;
    }
}
