/*
 * Multipurpose helper whose kind field matters only to construct. Its other methods build TLS
 * handshake records from SSL sessions and look up cipher suites by name. They also read a JSON
 * settings document into Settings, get a Mac, compare local and remote versions, and position a
 * tab indicator between two tabs. create and cipherSuiteForName share the static
 * CipherSuite.INSTANCES map, so a suite stored by one is visible to the other.
 */
package app.ui.widgets;

import app.coroutines.ConstantSupplier;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import ab.Interpolation;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import da.VersionPolicy;
import da.VersionSource;

import g9.CryptoEngineFactory;

import hd.EventLogger;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Mac;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import jh.StringUtils;

import k9.SharedInstances;

import n3.VersionSelection;

import app.view.SessionSettings;

import pd.Settings;
import pd.SettingsParser;

import ua.CollectionExtensions;

import uc.InstanceProvider;

import vh.CipherSuite;
import vh.Handshake;
import vh.TlsVersion;

import w.FeatureFlags;

import wb.TabItemView;

import wh.CollectionUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rg.EmptyList;

public class CompositeHelper implements CryptoEngineFactory, VersionPolicy, InstanceProvider, EventLogger, SettingsParser, ObjectConstructor {
    /**
     * Read only by construct: 14 gives an ArrayList, and any other value gives a LinkedTreeMap.
     */
    public int kind;

    public CompositeHelper(int i) {
        this.kind = i;
    }

    /**
     * Always makes a new suite and stores it under str, replacing any earlier entry; unlike
     * cipherSuiteForName it does no lookup and takes no lock.
     */
    public static final CipherSuite create(CompositeHelper compositeHelper, String str) {
        CipherSuite cipherSuite = new CipherSuite(str);
        CipherSuite.INSTANCES.put(str, cipherSuite);
        return cipherSuite;
    }

    /**
     * A null view gives an empty RectF. When the indicator is not full width and the view is a
     * TabItemView, the rect is centered on the tab with the content's width, at least 24dp;
     * otherwise it is the view's own bounds. For example, a tab from 100 to 300 px with 40 px
     * content and a 48 px minimum gives left 176 and right 224.
     */
    public static RectF computeIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.tabIndicatorFullWidth && (view instanceof TabItemView)) {
            TabItemView tabView = (TabItemView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) CollectionExtensions.dpToPx(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = tabView.getLeft();
            int right = tabView.getRight();
            int top = tabView.getTop();
            int bottom = tabView.getBottom();
            int centerX = (right + left) / 2;
            int centerY = (bottom + top) / 2;
            int halfWidth = contentWidth / 2;
            return new RectF(centerX - halfWidth, centerY - (contentHeight / 2), centerX + halfWidth, (centerX / 2) + centerY);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * A missing cipher suite or protocol throws IllegalStateException, and the null-cipher or NONE
     * placeholders throw IOException. An unverified peer yields an empty peer list instead of
     * failing, and the session's certificate arrays are copied with Arrays.copyOf first.
     */
    public static Handshake parseHandshake(SSLSession sSLSession) throws IOException {
        List listOf;
        List emptyList = EmptyList.INSTANCE;
        String cipherSuite = sSLSession.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null".toString());
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuite suite = CipherSuite.Companion.cipherSuiteForName(cipherSuite);
        String protocol = sSLSession.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null".toString());
        }
        if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersion = BaseViewPagerBinding.parseTlsVersion(protocol);
        try {
            Certificate[] peerCertificates = sSLSession.getPeerCertificates();
            if (peerCertificates != null) {
                listOf = CollectionUtil.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                listOf = emptyList;
            }
        } catch (SSLPeerUnverifiedException unused) {
            listOf = emptyList;
        }
        Certificate[] localCertificates = sSLSession.getLocalCertificates();
        return new Handshake(tlsVersion, suite, localCertificates != null ? CollectionUtil.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList, new ConstantSupplier(16, listOf));
    }

    @Override
    public final Settings parseSettings(BaseViewPagerBinding binding, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        int optInt = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionSettings sessionSettings;
        if (jSONObject.has("session")) {
            sessionSettings = new SessionSettings(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8), 4);
        } else {
            sessionSettings = new SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8), 4);
        }
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        boolean optBoolean = jSONObject2.optBoolean("collect_reports", true);
        boolean optBoolean2 = jSONObject2.optBoolean("collect_anrs", false);
        boolean optBoolean3 = jSONObject2.optBoolean("collect_build_ids", false);
        long j = optInt;
        // Without expires_at, expiry is now plus cache_duration in milliseconds; the default 3600
        // gives now + 3,600,000, one hour after parsing.
        return new Settings(jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (j * 1000) + System.currentTimeMillis(), sessionSettings, new FeatureFlags(optBoolean, optBoolean2, optBoolean3), optDouble, optDouble2, optInt2);
    }

    @Override
    public final Object getMac(String str, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Mac.getInstance(str);
        }
        return Mac.getInstance(str, provider);
    }

    @Override
    public final void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final VersionSelection resolveVersion(Context context, String str, VersionSource versionSource) {
        VersionSelection versionSelection = new VersionSelection(1);
        int localVersion = versionSource.getLocalVersion(context, str);
        versionSelection.localVersion = localVersion;
        int remoteVersion = versionSource.getRemoteVersion(context, str, true);
        versionSelection.remoteVersion = remoteVersion;
        int local = versionSelection.localVersion;
        versionSelection.selection = (local == 0 && remoteVersion == 0) ? 0 : local < remoteVersion ? 1 : -1;
        return versionSelection;
    }

    /**
     * Synchronized on this helper, so calls through one instance don't interleave their map reads
     * and writes. On a miss, the name is retried with its TLS_ or SSL_ prefix swapped, so TLS_X
     * can reuse an SSL_X suite. The result is then stored under the requested name, and a new
     * suite is made only when neither name is known.
     */
    public final synchronized CipherSuite cipherSuiteForName(String javaName) {
        CipherSuite cipherSuite;
        LinkedHashMap instances = CipherSuite.INSTANCES;
        cipherSuite = (CipherSuite) instances.get(javaName);
        if (cipherSuite == null) {
            String alternateName = javaName;
            if (StringUtils.startsWith(javaName, "TLS_")) {
                String substring = javaName.substring(4);
                alternateName = "SSL_".concat(substring);
            } else if (StringUtils.startsWith(javaName, "SSL_")) {
                String substring2 = javaName.substring(4);
                alternateName = "TLS_".concat(substring2);
            }
            cipherSuite = (CipherSuite) instances.get(alternateName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(javaName);
            }
            instances.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    @Override
    public final Object get() {
        return SharedInstances.DEFAULT;
    }

    /**
     * Only the left and right edges move, each taken by passing f to Interpolation.lerp between
     * the two tabs' values; the drawable keeps its current top and bottom.
     */
    public void adjustIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF computeIndicatorBounds = computeIndicatorBounds(tabLayout, view);
        RectF computeIndicatorBounds2 = computeIndicatorBounds(tabLayout, view2);
        drawable.setBounds(Interpolation.lerp((int) computeIndicatorBounds.left, f, (int) computeIndicatorBounds2.left), drawable.getBounds().top, Interpolation.lerp((int) computeIndicatorBounds.right, f, (int) computeIndicatorBounds2.right), drawable.getBounds().bottom);
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 14:
                return new ArrayList();
            default:
                return new LinkedTreeMap(true);
        }
    }

    // Kinds other than 1, 12, 13 and 17..29 fall back to 0
    public CompositeHelper(int type, int ignored) {
        // 14 is not among the kept values, so a helper built this way always constructs a
        // LinkedTreeMap, never an ArrayList.
        this(type == 1 || type == 12 || type == 13 || (type >= 17 && type <= 29) ? type : 0);
    }
}
