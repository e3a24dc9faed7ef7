/*
 * Routes calls from many host-service interfaces to two backing objects: a cd3 delegate supplied
 * through attach, and an h44 serviceHost whose accessor methods (w, z, q, l, u, v and others) each
 * return a handler for one area. One shared instance is reached through getInstance, and attach
 * has to run before any method that goes through getDelegate, because the delegate starts out
 * null. For some accessors the forwarder checks for null and falls back to a fixed value, a no-op
 * or the i44 superclass implementation; the rest call the accessor's result directly. The network
 * request methods wrap their handler call with timing, turning an exception into an error
 * response, replacing a null response, and reporting through g24.d.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.plugin.panga.annotation.Inject;
import com.tt.miniapp.titlemenu.item.IMenuItem;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.DisableStateEntity;
import com.tt.miniapphost.util.TimeMeter;
import com.tt.option.ad.AdType;
import com.tt.option.hostdata.HostOptionCallHandlerDepend;
import com.tt.option.share.ShareInfoModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements each listed interface by forwarding. The superclass i44 supplies the fallback used by
 * most l()-based methods when serviceHost has no handler for that area.
 */
@com.tt.miniapp.plugin.panga.annotation.Runtime
public class MiniAppFacade extends i44 implements cd3, d40, b70, q80, HostOptionCallHandlerDepend, cw, ma0, w44, a54, bt, g40, k54, ew, TabStore, xs, p44, go, f70, l54, na0, o50, kr, gj, aw, ActivityCallback, zs {
    /**
     * Starts as a fresh h44, so accessor calls have an object to reach even before attach; attach
     * replaces it only when given a non-null host.
     */
    @NonNull
    public h44 serviceHost = new h44();
    /**
     * Null until attach runs. L, Z, a0, M0, shareImage, Y0, b1, m0 and T all dereference it
     * through getDelegate without a check, so calling any of them before attach throws a
     * NullPointerException.
     */
    public cd3 delegate = null;

    /**
     * Passing null as serviceHost keeps the current host, which lets a caller swap only the
     * delegate; the delegate itself is stored even if null.
     */
    public void attach(@NonNull cd3 delegate, @Nullable h44 serviceHost) {
        this.delegate = delegate;
        if (serviceHost != null) {
            this.serviceHost = serviceHost;
        }
    }

    /**
     * The holder-class pattern creates the instance when SingletonHolder is first initialized,
     * normally on the first call here, and the JVM's class initialization runs that creation once
     * even under concurrent first calls.
     */
    public static MiniAppFacade getInstance() {
        return SingletonHolder.instance;
    }

    @NonNull
    @Inject
    public cd3 getDelegate() {
        return this.delegate;
    }

    /**
     * Activity results are split: L and Z go to the delegate, while s1, X and h0 go to serviceHost
     * handlers (l(), w() and q() respectively).
     */
    @Override
    @NonNull
    public boolean L(int requestCode, int resultCode, Intent data) {
        return getDelegate().L(requestCode, resultCode, data);
    }

    @Override
    public boolean Z(int requestCode, int resultCode, Intent data) {
        return getDelegate().Z(requestCode, resultCode, data);
    }

    @Override
    public boolean a0(@NonNull Activity hostActivity, HashMap<String, Object> params) {
        return getDelegate().a0(hostActivity, params);
    }

    @Override
    public void M0(@NonNull Context context, dd3 dto) {
        getDelegate().M0(context, dto);
    }

    /**
     * Convenience form of M0 that builds the dd3 itself: the Uri goes into the constructor, the
     * ImageView is attached through f, and the result is sent to the delegate rather than to
     * serviceHost.
     */
    public void shareImage(@NonNull Context context, ImageView imageView, Uri imgUrl) {
        dd3 dto = new dd3(imgUrl);
        dto.f(imageView);
        getDelegate().M0(context, dto);
    }

    @Override
    public boolean Y0(@NonNull Activity hostActivity, ShareInfoModel shareInfo, i54 action) {
        return getDelegate().Y0(hostActivity, shareInfo, action);
    }

    @Override
    public boolean b1(@NonNull Activity activity, @Nullable String authGroupName, @Nullable List<String> keySet, int displayType) {
        return getDelegate().b1(activity, authGroupName, keySet, displayType);
    }

    @Override
    public j24 m0() {
        return getDelegate().m0();
    }

    @Override
    public void T(@NonNull Activity activity, h54 pay) {
        getDelegate().T(activity, pay);
    }

    /* ----------------------------------------------- service ----------------------------------------------------- */
    @Override
    @NonNull
    public p24 s1(int requestCode, int resultCode, Intent data) {
        // When l() yields no handler, a new p24 is returned instead, so the @NonNull contract
        // still holds; l() is called a second time for the forward.
        if (serviceHost.l() != null)
            return serviceHost.l().s1(requestCode, resultCode, data);
        return new p24();
    }

    @Override
    public void c1(@NonNull Context context, String sdk, String errorMsg, boolean checkException) {
        // The w() forwarders have no null check, so serviceHost must provide a w() handler before
        // any of them is used.
        serviceHost.w().c1(context, sdk, errorMsg, checkException);
    }

    @Override
    public boolean j0(@NonNull Context context, @NonNull Intent intent) {
        return serviceHost.w().j0(context, intent);
    }

    @Override
    public boolean d(@NonNull Context context, String scene) {
        return serviceHost.w().d(context, scene);
    }

    @Override
    public boolean W0(@Nullable Context context, String scene) {
        return serviceHost.w().W0(context, scene);
    }

    @Override
    public boolean R0(@NonNull Context context, @NonNull String phoneNum) {
        return serviceHost.w().R0(context, phoneNum);
    }

    @Override
    public boolean R(Activity activity, String url) {
        return serviceHost.w().R(activity, url);
    }

    @Override
    public boolean I(@NonNull Context context, @NonNull Intent intent) {
        return serviceHost.w().I(context, intent);
    }

    @Override
    public boolean G(Context context, String originUrl) {
        return serviceHost.w().G(context, originUrl);
    }

    @Override
    public boolean C(@NonNull Context context, String originUrl, boolean checkException) {
        return serviceHost.w().C(context, originUrl, checkException);
    }

    @Override
    public boolean l0(@NonNull Context context, @NonNull String originUrl, @Nullable String packageName) {
        return serviceHost.w().l0(context, originUrl, packageName);
    }

    @Override
    public boolean B(@NonNull Activity activity, @Nullable String phoneNum) {
        return serviceHost.w().B(activity, phoneNum);
    }

    @Override
    public boolean Y(Activity activity, int requestCode, String phoneNum) {
        return serviceHost.w().Y(activity, requestCode, phoneNum);
    }

    @Override
    public void k(@NonNull Activity activity, int leftVerticalCode, int rightVerticalCode, int leftHorizontalCode) {
        serviceHost.w().k(activity, leftVerticalCode, rightVerticalCode, leftHorizontalCode);
    }

    @Override
    public boolean T0() {
        return serviceHost.w().T0();
    }

    @Override
    public boolean H0() {
        return serviceHost.w().H0();
    }

    /**
     * i and c read their strings from the j() handler, also without a null check.
     */
    @Override
    public String i() {
        return serviceHost.j().i();
    }

    @Override
    public String c() {
        return serviceHost.j().c();
    }

    @Override
    public boolean b0(@NonNull Activity activity, @NonNull String appKey, @Nullable String phoneNum) {
        return serviceHost.w().b0(activity, appKey, phoneNum);
    }

    @Override
    public boolean X(int requestCode, int resultCode, Intent data, hr3.c l) {
        return serviceHost.w().X(requestCode, resultCode, data, l);
    }

    /**
     * The z() handler serves the dialog, picker, toast and similar UI calls below; none of those
     * forwarders check it for null.
     */
    @Override
    public void c0(Activity activity, String imageUrl, g40.g listener) {
        serviceHost.z().c0(activity, imageUrl, listener);
    }

    /**
     * D0, t0, a1, M and h0 all go to q() without a null check.
     */
    @Override
    public void D0(@NonNull Activity activity, int barStyle, boolean showSplashIcon, boolean splashAnim, ma0.c listener) {
        serviceHost.q().D0(activity, barStyle, showSplashIcon, splashAnim, listener);
    }

    @Override
    public void t0(final @NonNull Activity activity, int barStyle, boolean showSplashIcon, boolean splashAnim, ma0.b listener,
                    @NonNull ma0.a enableAppBrandTitle) {
        serviceHost.q().t0(activity, barStyle, showSplashIcon, splashAnim, listener, enableAppBrandTitle);
    }

    /**
     * Same request as t0, but the caller does not pass an ma0.a. A fixed one is built here that
     * hands each l40 it receives to c on the object that nd3.o().s().a(x20.class) returns.
     */
    public void requestWithListener(@NonNull Activity activity, int barStyle, boolean showSplashIcon, boolean splashAnim, ma0.b listener) {
        serviceHost.q().t0(activity, barStyle, showSplashIcon, splashAnim, listener, new ma0.a() {
            @Override
            public void a(l40 param) {
                nd3.o().s().a(x20.class).c(param);
            }
        });
    }

    @Override
    public boolean a1(@NonNull Activity activity, @NonNull ma0.d listener) {
        return serviceHost.q().a1(activity, listener);
    }

    /**
     * Does nothing when k() is null.
     */
    @Override
    public void V() {
        if (serviceHost.k() != null)
            serviceHost.k().V();
    }

    @Override
    public fk0 s0(Context context) {
        if (serviceHost.k() != null) {
            return serviceHost.k().s0(context);
        }
        // With no k() handler, builds an fk0 from a fresh fk0.b builder for the given context, so
        // the caller still gets an object.
        return new fk0.b(context).a();
    }

    /**
     * True when c() is present; this is the same check requestAuth uses to decide between
     * forwarding and answering with code -2.
     */
    public boolean hasFeatureSupport() {
        return serviceHost.c() != null;
    }

    /**
     * Mirrors the check in F0, which silently does nothing when m() is null; callers can test this
     * first to know whether sharing will happen.
     */
    public boolean hasShareHandler() {
        return serviceHost.m() != null;
    }

    @Override
    public void F0(Activity activity, ShareInfoModel shareInfo, h54 shareAction) {
        if (serviceHost.m() == null) return;
        serviceHost.m().F0(activity, shareInfo, shareAction);
    }

    /**
     * The f() fallbacks differ by method: S answers false, v0 and P answer true, and m, h and i0
     * return null.
     */
    @Override
    public boolean S() {
        if (serviceHost.f() != null) {
            return serviceHost.f().S();
        }
        return false;
    }

    @Override
    public boolean v0(String url) {
        if (serviceHost.f() != null) {
            return serviceHost.f().v0(url);
        }
        return true;
    }

    @Override
    public boolean P(View view) {
        if (serviceHost.f() != null) {
            return serviceHost.f().P(view);
        }
        return true;
    }

    @Override
    public bg3 m(String url, int forbidState, int visibleState, d14 exitListener, e14 vb, kd3 activityStatus) {
        if (serviceHost.f() != null) {
            return serviceHost.f().m(url, forbidState, visibleState, exitListener, vb, activityStatus);
        }
        return null;
    }

    @Override
    public com.bytedance.bdp.wk h(Context context) {
        if (serviceHost.f() != null) {
            return serviceHost.f().h(context);
        }
        return null;
    }

    @Override
    public fm0 i0(Context context) {
        if (serviceHost.f() != null) {
            return serviceHost.f().i0(context);
        }
        return null;
    }

    @Override
    @Nullable
    public zb0 M(Activity activity) {
        return serviceHost.q().M(activity);
    }

    @Override
    public Dialog O(@NonNull Activity activity, String imageUrl) {
        return serviceHost.z().O(activity, imageUrl);
    }

    @Override
    @Nullable
    public bc0 o(Context context, String id) {
        return serviceHost.A().o(context, id);
    }

    @Override
    public void l(@NonNull Activity activity, @Nullable String title, int duration, @NonNull List<String> actionItemList, @NonNull g40.c<String> listener) {
        serviceHost.z().l(activity, title, duration, actionItemList, listener);
    }

    @Override
    public void Q(Activity activity, String videoUrl) {
        serviceHost.z().Q(activity, videoUrl);
    }

    @Override
    public void u0(@NonNull Activity activity, @Nullable String content, @Nullable
            String showCancel, @Nullable String cancelText, boolean cancelColorStr, @Nullable
                           String confirmText, @Nullable String confirmColorStr, @Nullable String title, @Nullable String align, @NonNull d34.a<Integer> listener) {
        serviceHost.z().u0(activity, content, showCancel, cancelText, cancelColorStr, confirmText, confirmColorStr, title, align, listener);
    }

    @Override
    public void r(@NonNull Activity activity, @Nullable String title, @Nullable String[] itemList, @NonNull g40.e listener) {
        serviceHost.z().r(activity, title, itemList, listener);
    }

    @Override
    public void U(@NonNull Activity activity, @Nullable String title, @Nullable List<List<String>> multiList, @Nullable int[] value, @NonNull g40.b listener) {
        serviceHost.z().U(activity, title, multiList, value, listener);
    }

    @Override
    public void V0(@NonNull Activity activity, @Nullable String itemColor, String itemList, int year, int month, int day, int startYear, int endYear, int currentHour, int currentMinute, int currentMonth, int currentDate, @NonNull g40.a<String> listener) {
        serviceHost.z().V0(activity, itemColor, itemList, year, month, day, startYear, endYear, currentHour, currentMinute, currentMonth, currentDate, listener);
    }

    @Override
    @Nullable
    public Dialog N(@NonNull Activity activity, @NonNull Set<Integer> actionItemList, @NonNull LinkedHashMap<Integer, String> actionItemTitleList, @NonNull ia0 func, HashMap<String, String> extraData) {
        return serviceHost.z().N(activity, actionItemList, actionItemTitleList, func, extraData);
    }

    @Override
    public void s(Context context) {
        serviceHost.z().s(context);
    }

    /**
     * The && short-circuits, so handler.p0 runs only when o() returned a handler; a null item is
     * passed through unchanged.
     */
    @Override
    public boolean p0(@Nullable fo.a item) {
        zs handler = serviceHost.o();
        return handler != null && handler.p0(item);
    }

    @Override
    public void X0() {
        serviceHost.z().X0();
    }

    @Override
    public void S0() {
        serviceHost.z().S0();
    }

    @Override
    public void E0(Activity activity, String tip) {
        serviceHost.z().E0(activity, tip);
    }

    @Override
    public void z(Activity activity, String content, boolean cancelable) {
        serviceHost.z().z(activity, content, cancelable);
    }

    @Override
    public boolean Q0(Activity activity, mo0 option) {
        // Q0 answers false when there is no i() handler.
        if (serviceHost.i() != null) {
            return serviceHost.i().Q0(activity, option);
        }
        return false;
    }

    @Override
    public boolean u(AdType type) {
        // The ad methods read a() once into a local, so the null check and the call use the same
        // object; with no ad handler, u gives false and b, Z0, I0 and g0 give null.
        p44 iBdpAd = serviceHost.a();
        if (iBdpAd != null) return iBdpAd.u(type);
        return false;
    }

    @Nullable
    @Override
    public te0 b() {
        p44 iBdpAd = serviceHost.a();
        if (iBdpAd != null) return iBdpAd.b();
        return null;
    }

    @Override
    public g54 g(g54.a extParams) {
        // g and j use u() without a null check, unlike the wrapped request methods below, which
        // still fail on a null u() because the resulting exception is caught and turned into a
        // response.
        return serviceHost.u().g(extParams);
    }

    @Override
    @NonNull
    public e54 j(e54 request) {
        return serviceHost.u().j(request);
    }

    @Override
    @Nullable
    public m44 Z0(m44.a adParams) {
        p44 iBdpAd = serviceHost.a();
        if (iBdpAd != null) return iBdpAd.Z0(adParams);
        return null;
    }

    @Override
    @Nullable
    public n44 I0(n44.a adParams) {
        p44 iBdpAd = serviceHost.a();
        if (iBdpAd != null) return iBdpAd.I0(adParams);
        return null;
    }

    @Override
    @Nullable
    public q44 g0(q44.a adParams) {
        p44 iBdpAd = serviceHost.a();
        if (iBdpAd != null) return iBdpAd.g0(adParams);
        return null;
    }

    /**
     * Wraps u().K0 so the caller always gets an f54: exceptions become an error response, a null
     * result becomes an error response, and every outcome is reported to g24.d with the elapsed
     * time.
     */
    @Override
    public f54 K0(e54 request) {
        // Taken before the call, so the reported duration includes time spent building an error
        // response and the optional failure notice.
        long startTime = TimeMeter.currentMillis();
        f54 response;
        try {
            response = serviceHost.u().K0(request);
        } catch (Exception e) {
            response = new f54();
            // The error text is the class's toString plus the message; for example an IOException
            // with message "timeout" gives "class java.io.IOException:timeout". The exception
            // itself is also stored through d.
            response.g(e.getClass() + ":" + e.getMessage());
            response.d(e);
            // Report the failure to the user when enabled
            if (y34.c()) {
                String message = b44.h(StringResources.microapp_m_network_request_failed);
                y0(AppbrandContext.getInst().getApplicationContext(), null, message + e.getMessage(), 0, null);
            }
        }
        // Covers a handler that returns null without throwing, so callers never need their own
        // null check.
        if (response == null) {
            response = new f54();
            response.g("unknown net error");
        }

        long endTime = TimeMeter.currentMillis();
        // Elapsed time is the difference of the two TimeMeter.currentMillis readings; for example
        // readings of 1000 and 1250 report 250 together with the request and the final response.
        g24.d(request, response, endTime - startTime);
        return response;
    }

    @Override
    @NonNull
    public f54 N0(e54 request) {
        long startTime = TimeMeter.currentMillis();
        f54 response;
        try {
            response = serviceHost.u().N0(request);
        } catch (Exception e) {
            response = new f54();
            response.g(e.getClass() + ":" + e.getMessage());
            response.d(e);
            // Report the failure to the user when enabled
            if (y34.c()) {
                String message = b44.h(StringResources.microapp_m_network_request_failed);
                y0(AppbrandContext.getInst().getApplicationContext(), null, message + e.getMessage(), 0, null);
            }
        }
        if (response == null) {
            response = new f54();
            response.g("unknown net error");
        }

        long endTime = TimeMeter.currentMillis();
        g24.d(request, response, endTime - startTime);
        return response;
    }

    @Override
    public void y0(@NonNull Context context, @Nullable String msg, @Nullable String iconType, long duration, @Nullable String align) {
        serviceHost.z().y0(context, msg, iconType, duration, align);
    }

    /**
     * Same wrapping as K0, but with the c54 response type and a b54 request plus method. The
     * failure prefix is read through the application context's resources rather than through
     * b44.h.
     */
    @Override
    public c54 y(b54 request, a54.a method) {
        long startTime = TimeMeter.currentMillis();
        c54 response;
        try {
            response = serviceHost.u().y(request, method);
        } catch (Exception e) {
            response = new c54();
            response.g(e.getClass() + ":" + e.getMessage());
            response.d(e);
            // Report the failure to the user when enabled
            if (y34.c()) {
                String message = AppbrandContext.getInst().getApplicationContext().getResources().getString(StringResources.microapp_m_network_request_failed);
                y0(AppbrandContext.getInst().getApplicationContext(), null, message + e.getMessage(), 0, null);
            }
        }
        if (response == null) {
            response = new c54();
            response.g("unknown net error");
        }

        long endTime = TimeMeter.currentMillis();
        g24.d(request, response, endTime - startTime);
        return response;
    }

    @Override
    public f54 d0(e54 request) {
        long startTime = TimeMeter.currentMillis();
        f54 response;
        try {
            response = serviceHost.u().d0(request);
        } catch (Exception e) {
            response = new f54();
            response.g(e.getClass() + ":" + e.getMessage());
            response.d(e);
            // Report the failure to the user when enabled
            if (y34.c()) {
                // Unlike the other wrappers, this one uses a fixed literal prefix instead of the
                // string resource.
                String message = "网络请求失败 ";
                y0(AppbrandContext.getInst().getApplicationContext(), null, message + e.getMessage(), 0, null);
            }
        }
        if (response == null) {
            response = new f54();
            response.g("unknown net error");
        }

        long endTime = TimeMeter.currentMillis();
        g24.d(request, response, endTime - startTime);
        return response;
    }

    /**
     * Same wrapping as K0, with the prefix read from resources as in y.
     */
    @Override
    public f54 e0(e54 request) {
        long startTime = TimeMeter.currentMillis();
        f54 response;
        try {
            response = serviceHost.u().e0(request);
        } catch (Exception e) {
            response = new f54();
            response.g(e.getClass() + ":" + e.getMessage());
            response.d(e);
            // Report the failure to the user when enabled
            if (y34.c()) {
                String message = AppbrandContext.getInst().getApplicationContext().getResources().getString(StringResources.microapp_m_network_request_failed);
                y0(AppbrandContext.getInst().getApplicationContext(), null, message + e.getMessage(), 0, null);
            }
        }
        if (response == null) {
            response = new f54();
            response.g("unknown net error");
        }

        long endTime = TimeMeter.currentMillis();
        g24.d(request, response, endTime - startTime);
        return response;
    }

    @Override
    public fp U0() {
        return serviceHost.u().U0();
    }

    /**
     * Catches Throwable rather than Exception, so Errors from the handler also become an error
     * response. It is the only wrapper here with no timing and no g24.d report.
     */
    @Override
    public f54 L0(e54 request) {
        f54 response;
        try {
            response = serviceHost.u().L0(request);
        } catch (Throwable e) {
            response = new f54();
            response.g(e.getClass() + ":" + e.getMessage());
            response.d(e);
            // Report the failure to the user when enabled
            if (y34.c()) {
                String message = b44.h(StringResources.microapp_m_network_request_failed);
                y0(AppbrandContext.getInst().getApplicationContext(), null, message + e.getMessage(), 0, null);
            }
        }
        if (response == null) {
            response = new f54();
            response.g("unknown net error");
        }

        return response;
    }

    @Override
    public void d1(String shortId, String appId, long appType, String title, String description, String imagePath, JSONArray orderInfo,
                   String openId, JSONObject data, boolean checkOrderRegister, pg0 callback) {
        // d1 and f do nothing when h() is null, so the pg0 callback is never invoked in that case.
        aw orderHandler = serviceHost.h();
        if (orderHandler != null)
            orderHandler.d1(shortId, appId, appType, title, description, imagePath, orderInfo, openId, data, checkOrderRegister, callback);
    }

    @Override
    public void f(Context context, String shortId, boolean isTestMode, String notificationType, String appId, String appKey, JSONArray templateIdList,
                  String productCode, JSONObject data, long appType, pg0 callback) {
        aw orderHandler = serviceHost.h();
        if (orderHandler != null)
            orderHandler.f(context, shortId, isTestMode, notificationType, appId, appKey, templateIdList, productCode, data, appType, callback);
    }

    @Override
    public JSONObject f0(String openId, String shortId, String templateId, boolean isTestMode) {
        // f0 falls back to null and W to false when there is no h() handler.
        aw orderHandler = serviceHost.h();
        if (orderHandler != null) return orderHandler.f0(openId, shortId, templateId, isTestMode);
        return null;
    }

    @Override
    public boolean W() {
        aw orderHandler = serviceHost.h();
        return orderHandler != null && orderHandler.W();
    }

    @Nullable
    @Override
    public AppBrandLogger.ILogger p() {
        // p and x go to the p() handler without a null check, even though p is marked @Nullable
        // for its result.
        return serviceHost.p().p();
    }

    @Override
    public tj0.c x() {
        return serviceHost.p().x();
    }

    @Override
    public List<q34> createAsyncHostDataHandlerList() {
        // Both handler lists come from g() as built there; nothing is cached here.
        return serviceHost.g().createAsyncHostDataHandlerList();
    }

    @Override
    public List<p34> createSyncHostDataHandlerList() {
        return serviceHost.g().createSyncHostDataHandlerList();
    }

    @Override
    public String w(String url) {
        // w, e1 and q0 forward to x(), e() and t() respectively, each without a null check.
        return serviceHost.x().w(url);
    }

    @Override
    public void e1(String key, f70.a callback) {
        serviceHost.e().e1(key, callback);
    }

    @Override
    public q80.a q0() {
        return serviceHost.t().q0();
    }

    @Override
    public void E(@NonNull Context context, @Nullable String uri, @Nullable String[] filter, @NonNull d34.a<Integer> listener) {
        serviceHost.z().E(context, uri, filter, listener);
    }

    @Override
    public k24 H(String appId) {
        return serviceHost.z().H(appId);
    }

    @Override
    public void n(@NonNull Activity activity, @Nullable String title, int vibrato, int notes, int pitch, int loudness, int likeness, int percussion, @NonNull g40.f<String> listener) {
        serviceHost.z().n(activity, title, vibrato, notes, pitch, loudness, likeness, percussion, listener);
    }

    /**
     * K, D and J use s() and r() unchecked; J returns whatever list r() produces from the given
     * items.
     */
    @Override
    public List<d34> K(AppbrandContext appbrandContext) {
        return serviceHost.s().K(appbrandContext);
    }

    @Override
    public List<Object> D() {
        return serviceHost.r().D();
    }

    @Override
    public List<IMenuItem> J(List<IMenuItem> items) {
        return serviceHost.r().J(items);
    }

    @Override
    @Nullable
    public zm o0() {
        // o0, k0 and e go to y() without a null check.
        return serviceHost.y().o0();
    }

    @Override
    public boolean k0(String url, boolean forceClear) {
        return serviceHost.y().k0(url, forceClear);
    }

    @Override
    @Nullable
    public k54.a e() {
        return serviceHost.y().e();
    }

    @Override
    public d40.a r0() {
        return serviceHost.b().r0();
    }

    @Override
    public String z0() {
        // The n() handler supplies the locale, version strings and flags below, with no fallback.
        return serviceHost.n().z0();
    }

    @Override
    public String G0() {
        return serviceHost.n().G0();
    }

    @Override
    public String w0() {
        return serviceHost.n().w0();
    }

    @Override
    public boolean F(Context context) {
        return serviceHost.n().F(context);
    }

    @Override
    public boolean t() {
        return serviceHost.n().t();
    }

    @Override
    public Locale B0() {
        return serviceHost.n().B0();
    }

    /**
     * o1 falls back to null when l() has no handler.
     */
    @Override
    public kq3.b o1(@Nullable Activity activity) {
        if (serviceHost.l() != null) {
            return serviceHost.l().o1(activity);
        }
        return null;
    }

    /**
     * This and most other l()-based methods below defer to the i44 superclass when there is no l()
     * handler, so changing i44 changes the default behaviour here.
     */
    @Override
    public g14 m1(Context context) {
        if (serviceHost.l() != null) {
            return serviceHost.l().m1(context);
        }
        return super.m1(context);
    }

    @Override
    @Nullable
    public xd0 l1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().l1();
        }
        // The superclass method is still called, but its result is discarded and null is returned.
        super.l1();
        return null;
    }

    @Override
    public void J1(String appId) {
        // J1, C1 and E1 do nothing without an l() handler.
        if (serviceHost.l() != null)
            serviceHost.l().J1(appId);
    }

    @Override
    public boolean x1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().x1();
        }
        return super.x1();
    }

    @Override
    public boolean t1(boolean isDebug, String settingInfo, String appId) {
        if (serviceHost.l() != null)
            return serviceHost.l().t1(isDebug, settingInfo, appId);
        // The superclass is called but its result is ignored; the fallback simply echoes the
        // argument, so t1(true, ...) returns true and t1(false, ...) returns false.
        super.t1(isDebug, settingInfo, appId);
        return isDebug;
    }

    @Override
    public boolean A1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().A1();
        }
        return super.A1();
    }

    @Override
    public boolean z1() {
        if (serviceHost.l() != null)
            return serviceHost.l().z1();
        else
            return super.z1();
    }

    @Override
    public void C1(String appId, i44.d listener) {
        if (serviceHost.l() != null) serviceHost.l().C1(appId, listener);
    }

    @Override
    public void E1(WebView webView) {
        if (serviceHost.l() != null) serviceHost.l().E1(webView);
    }

    @Override
    public boolean y1() {
        if (serviceHost.l() != null)
            return serviceHost.l().y1();
        else
            return super.y1();
    }

    @Override
    public String F1(String host) {
        if (serviceHost.l() != null)
            return serviceHost.l().F1(host);
        // Fallback returns the host string unchanged after calling the superclass, ignoring what
        // the superclass returned.
        super.F1(host);
        return host;
    }

    @Override
    public <T> T k1(int configId, T defVal) {
        if (serviceHost.l() != null)
            return serviceHost.l().k1(configId, defVal);
        // Fallback returns the caller's default, so k1(id, 5) gives 5 when there is no l()
        // handler, whatever the superclass returns.
        super.k1(configId, defVal);
        return defVal;
    }

    @Override
    public boolean B1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().B1();
        }
        return super.B1();
    }

    @Override
    public boolean j1(@NonNull Activity activity, @NonNull JSONObject config, String appId) {
        // j1 and g1 answer false, and q1, r1 and h1 answer null, when there is no l() handler;
        // none of these consult the superclass.
        if (serviceHost.l() != null) {
            return serviceHost.l().j1(activity, config, appId);
        }
        return false;
    }

    @Nullable
    @Override
    public JSONObject q1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().q1();
        }
        return null;
    }

    @Override
    public boolean w1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().w1();
        }
        return super.w1();
    }

    @Override
    public boolean D1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().D1();
        }
        return super.D1();
    }

    @Override
    public boolean u1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().u1();
        }
        return super.u1();
    }

    @Override
    public boolean v1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().v1();
        }
        return super.v1();
    }

    @Override
    public boolean n1() {
        if (serviceHost.l() != null)
            return serviceHost.l().n1();
        else
            return super.n1();
    }

    @Override
    public long p1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().p1();
        }
        // Fallback delay of 3000 when no l() handler provides one.
        return 3000L;
    }

    @Override
    public as3.b r1(@Nullable Activity activity) {
        if (serviceHost.l() != null) {
            return serviceHost.l().r1(activity);
        }
        return null;
    }

    @Nullable
    @Override
    public DisableStateEntity h1(int launchFrom) {
        if (serviceHost.l() != null) {
            return serviceHost.l().h1(launchFrom);
        }
        return null;
    }

    @NonNull
    @Override
    public i44.c i1() {
        // Unlike the null fallbacks above, this one defers to the superclass to keep the @NonNull
        // result.
        if (serviceHost.l() != null) {
            return serviceHost.l().i1();
        }
        return super.i1();
    }

    @Override
    public boolean G1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().G1();
        }
        return super.G1();
    }

    @Override
    public boolean g1(@NonNull i44.b bizMonitor) {
        if (serviceHost.l() != null) {
            return serviceHost.l().g1(bizMonitor);
        }
        return false;
    }

    @NonNull
    @Override
    public s24 h0(int requestCode, int resultCode, Intent data) {
        // Goes to q() unchecked; it is not routed through l() like the other numbered-1 methods.
        return serviceHost.q().h0(requestCode, resultCode, data);
    }

    @Override
    public boolean I1() {
        if (serviceHost.l() != null) {
            return serviceHost.l().I1();
        }
        return super.I1();
    }

    @Override
    public boolean H1(Activity activity) {
        if (serviceHost.l() != null) {
            return serviceHost.l().H1(activity);
        } else {
            return super.H1(activity);
        }
    }

    @Override
    public wp getNavigator(){
        // The tab methods all go to v() without a null check.
        return serviceHost.v().getNavigator();
    }

    @Override
    public tu3.b getTabByName(String name) {
        return this.serviceHost.v().getTabByName(name);
    }

    @Override
    @Nullable
    public Set<tu3.b> getTabSetByKey(String key, Set<tu3.b> validTabs) {
        return this.serviceHost.v().getTabSetByKey(key, validTabs);
    }

    @Override
    public List<tu3.b> getAllTabs() {
        return this.serviceHost.v().getAllTabs();
    }

    @Override
    public void refresh() {
        this.serviceHost.v().refresh();
    }

    @Override
    public void parseTabs(JSONObject data, int state, boolean initial) throws JSONException {
        // JSONException from the handler is not caught here and reaches the caller.
        this.serviceHost.v().parseTabs(data, state, initial);
    }

    @Override
    public void updateFromJson(JSONObject data) throws JSONException {
        this.serviceHost.v().updateFromJson(data);
    }

    @Override
    public void setCurrentIndex(int index) {
        this.serviceHost.v().setCurrentIndex(index);
    }

    @Override
    public tu3.b getTabAt(int index) {
        return this.serviceHost.v().getTabAt(index);
    }

    @Override
    public void setTabEnabled(int index, boolean enabled) {
        this.serviceHost.v().setTabEnabled(index, enabled);
    }

    /**
     * Uses the c() handler that hasFeatureSupport checks.
     */
    @Override
    public void requestAuth(Activity activity, String appId, String authType, boolean forcePop, AuthCallback callback) {
        ActivityCallback delegate = this.serviceHost.c();
        if (delegate != null) {
            delegate.requestAuth(activity, appId, authType, forcePop, callback);
        } else {
            // Without a handler, the callback is answered at once with code -2 and a fixed
            // message, so callback must not be null on this path.
            callback.a(-2, "feature is not supported in app");
        }
    }

    @Override
    @Nullable
    public ku C0(String appId, String schema, ku.a params) {
        // C0 returns null when d() has no handler.
        xs delegate = this.serviceHost.d();
        return delegate != null ? delegate.C0(appId, schema, params) : null;
    }

    /**
     * Holds the single shared instance for getInstance; the field is public and not final, so code
     * elsewhere can reassign it.
     */
    public static class SingletonHolder {
        public static MiniAppFacade instance = new MiniAppFacade();
    }
}
