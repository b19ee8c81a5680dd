/*
 * These tests call the measurement service stub, the ad-id proxy, AppUtils helpers, the
 * package-helper cache and the FCM message reader directly, checking each against hand-built data.
 * The measurement test walks a table of transaction codes. parcel() writes each row's arguments in
 * the order the stub reads them, transact dispatches to a fresh MeasurementServiceImpl, and
 * calls() with show() renders the calls the service recorded as text to compare with the row. The
 * ad-id test works in the other direction: a local Binder plays the remote side and records what
 * the proxy sends. The rest check return values, caching and parcel parsing one case at a time.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.identifier.AdvertisingIdProxy;
import app.util.AppUtils;
import app.util.PackageHelper;
import app.util.PackageHelperProvider;
import measurement.AppInfoParcel;
import measurement.ConditionalPropertyParcel;
import measurement.EventParcel;
import measurement.MeasurementServiceImpl;
import measurement.ServiceTask;
import measurement.UserAttribute;
import measurement.UserAttributeParcel;
import tasks.EventRunnable;

// J13: the copied library code, called directly as its own callers would.
@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {

    /**
     * parcel() writes this descriptor as the interface token at the head of every call.
     */
    static final String MEASUREMENT = "com.google.android.gms.measurement.internal.IMeasurementService";
    /**
     * The fake remote Binder enforces this descriptor, so a proxy that writes a different token
     * makes the test fail.
     */
    static final String AD_ID = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Test
    public void measurementStubHandsEachCodeToTheServiceAndReplies() throws Exception {
        AppInfoParcel app = new AppInfoParcel("a");
        ConditionalPropertyParcel prop = new ConditionalPropertyParcel("p");
        // Each row holds the code, the expected call text, then the arguments in reading order. An
        // empty expectation means transact must return false and record nothing, as for codes 3, 8
        // and 99. Booleans travel as ints, so the 1 in code 14's row reads as true and the 0 in
        // code 15's row as false.
        Object[][] rows = {
                {1, "logEvent(ev e1, app a)", new EventParcel("e1"), app},
                {2, "setUserAttribute(attr u, app a)", new UserAttributeParcel("u"), app},
                {4, "validate(app a) enqueue(task 2 app a)", app},
                {5, "validateAppId(a, true) enqueue(run ev e5 a)", new EventParcel("e5"), "a", "x"},
                {6, "validate(app a) enqueue(task 0 app a)", app},
                {7, "validate(app a)", app, 0},
                {9, "validateAppId(a, true) logAndBundle(ev e9, a)", new EventParcel("e9"), "a"},
                {10, "setUserPropertyInternal(5, n, o, a)", 5L, "n", "o", "a"},
                {11, "getAppInstanceId(app a)", app},
                {12, "setConditionalProperty(prop p, app a)", prop, app},
                {13, "clearConditionalProperty(prop p)", prop},
                {14, "getConditionalProperties(o, n, true, app a)", "o", "n", 1, app},
                {15, "getUserAttributesByOrigin(a, o, n, false)", "a", "o", "n", 0},
                {16, "getConditionalPropertiesFor(o, n, app a)", "o", "n", app},
                {17, "getUserProperties(a, o, n)", "a", "o", "n"},
                {18, "validateAppId(a, false) enqueue(task 1 app a)", app},
                {3, ""}, {8, ""}, {99, ""},
        };
        for (Object[] row : rows) {
            // A fresh service for each row, so every row's recorded calls start empty.
            MeasurementServiceImpl service = new MeasurementServiceImpl();
            // Two stored attributes, _r and u. Code 7's reply is checked to begin with u.
            service.userAttributes.addAll(Arrays.asList(new UserAttribute("_r"), new UserAttribute("u")));
            Parcel reply = Parcel.obtain();
            // The arguments start at row index 2, after the code and the expected text.
            boolean handled = service.transact((int) row[0], parcel(Arrays.copyOfRange(row, 2, row.length)), reply, 0);
            // transact must report the call as handled exactly when the row expects a call.
            assertEquals("code " + row[0], !row[1].equals(""), handled);
            assertEquals("code " + row[0], row[1], calls(service));
            if (!handled) continue;
            // readException throws if the stub wrote an exception header, so a failing call fails
            // the test. It must run before the result is read.
            reply.readException();
            if (row[0].equals(7)) assertEquals("u", reply.createTypedArrayList(UserAttributeParcel.CREATOR).get(0).name);
            // Code 9's reply is the logged event's name as raw bytes, here e9.
            if (row[0].equals(9)) assertEquals("e9", new String(reply.createByteArray()));
            // Code 11 replies with the service's own appInstanceId field.
            if (row[0].equals(11)) assertEquals(service.appInstanceId, reply.readString());
        }
    }

    @Test
    public void advertisingIdProxyTransactsWithTheRemoteBinder() throws Exception {
        List<String> seen = new ArrayList<>();
        // Plays the remote service: it checks the token, logs each code (appending the int
        // argument for code 2), then writes a no-exception header and a result.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(AD_ID);
                seen.add(code == 2 ? "2:" + data.readInt() : "" + code);
                reply.writeNoException();
                // Code 1 returns a string. Every other code returns the int 1, which
                // setAdTrackingLimited(true) is asserted to report as true.
                if (code == 1) reply.writeString("ad-1"); else reply.writeInt(1);
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(remote);
        assertEquals("ad-1", proxy.getAdvertisingId());
        assertTrue(proxy.setAdTrackingLimited(true));
        proxy.setAdTrackingLimited(false);
        // The getter sends code 1 with no argument. setAdTrackingLimited sends code 2 with 1 for
        // true and 0 for false.
        assertEquals(Arrays.asList("1", "2:1", "2:0"), seen);
    }

    @Test
    public void opPermissionIsDeniedGrantedOrRefusedByTheOp() {
        Application context = RuntimeEnvironment.getApplication();
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        shadowOf(context).denyPermissions(permission);
        // Returns -1 while the permission is denied, 0 once it is granted, and -2 when it is
        // granted but the app op is set to ignored.
        assertEquals(-1, AppUtils.checkOpPermission(context, permission));
        shadowOf(context).grantPermissions(permission);
        assertEquals(0, AppUtils.checkOpPermission(context, permission));
        // The op mode is keyed by this process's uid and the app's package name.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.permissionToOp(permission),
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, AppUtils.checkOpPermission(context, permission));
    }

    @Test
    public void instantAppCheckIsCachedPerApplicationContext() {
        Application context = RuntimeEnvironment.getApplication();
        // Clears the cached helper, so it is built fresh from this test's context.
        PackageHelperProvider.instance.packageHelper = null;
        PackageHelper helper = PackageHelperProvider.getPackageHelper(context);
        assertFalse(helper.isCallerInstantApp());
        // Marks the package as an instant app only after the helper exists and has already
        // answered.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        // Still false for the same application context, because the earlier answer is reused.
        assertFalse(AppUtils.isInstantApp(context));
        // This wrapper returns itself as its application context, so it counts as a different
        // application context from the first.
        Context other = new ContextWrapper(context) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        // True now: the new context makes the check run again against the changed flags.
        assertTrue(AppUtils.isInstantApp(other));
        // The provider still hands back the same helper object. Only the instant-app answer is
        // kept per context, not the helper.
        assertSame(helper, PackageHelperProvider.getPackageHelper(other));
    }

    @Test
    public void identityNamesAnonymousClassesByTheirBinaryName() {
        StringBuilder text = new StringBuilder();
        Object anonymous = new Object() {
        };
        AppUtils.appendIdentity(null, text);
        AppUtils.appendIdentity("s", text.append(' '));
        AppUtils.appendIdentity(anonymous, text.append(' '));
        // substring(21) drops the 21 characters of "com.fenvizo.letsplay.", leaving the class's
        // own binary name. null is written as the word null. A String shows its simple name, an
        // opening brace and its identity hash in hex. An anonymous class has an empty simple name,
        // so its binary name is used instead.
        assertEquals("null String{" + Integer.toHexString(System.identityHashCode("s")) + " " + anonymous.getClass().getName().substring(21) + "{"
                + Integer.toHexString(System.identityHashCode(anonymous)), text.toString());
    }

    @Test
    public void clampAndSpacerFollowTheirBounds() {
        // clamp(value, min, max): -3 rises to 0, 15 falls to 10, and 7 stays as it is.
        assertEquals(0, AppUtils.clamp(-3, 0, 10));
        assertEquals(10, AppUtils.clamp(15, 0, 10));
        assertEquals(7, AppUtils.clamp(7, 0, 10));
        // A 100 ms start delay plus a 300 ms duration gives the 400 asserted below. After the
        // call, the first child's duration includes its delay.
        ValueAnimator delayed = ValueAnimator.ofInt(0, 1).setDuration(300);
        delayed.setStartDelay(100);
        List<Animator> children = new ArrayList<>(Arrays.asList(delayed, ValueAnimator.ofInt(0, 1).setDuration(250)));
        AppUtils.playTogetherWithDelay(new AnimatorSet(), children);
        assertEquals(400, children.get(0).getDuration());
    }

    @Test
    public void bundleCreatorReadsTheMessageAndSkipsUnknownFields() {
        // One plain data key and one gcm.notification key. Only payload appears in getData, and
        // the title comes back through getNotification.
        Bundle bundle = new Bundle();
        bundle.putString("payload", "{}");
        bundle.putString("gcm.notification.title", "T");
        Parcel parcel = Parcel.obtain();
        // Writes a SafeParcelable header with field 1 as an int, field 2 as the message bundle,
        // and field 3 as a string. The reader must skip field 3 by its length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.writeString(parcel, 3, "later", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewinds the parcel so the creator reads from the header.
        parcel.setDataPosition(0);
        RemoteMessage message = RemoteMessage.CREATOR.createFromParcel(parcel);
        assertEquals(Collections.singletonMap("payload", "{}"), message.getData());
        assertEquals("T", message.getNotification().getTitle());
    }

    // Writes the interface token, then each value as the stub reads it.
    static Parcel parcel(Object... values) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(MEASUREMENT);
        for (Object value : values) {
            if (value instanceof Parcelable) {
                // Writes a non-null marker before each Parcelable, matching the 1 the reader takes
                // before creating the object.
                parcel.writeInt(1);
                ((Parcelable) value).writeToParcel(parcel, 0);
            } else if (value instanceof Long) {
                parcel.writeLong((Long) value);
            } else if (value instanceof Integer) {
                parcel.writeInt((Integer) value);
            } else {
                // Any other value is cast to String, so a value of an unlisted type fails here
                // with ClassCastException.
                parcel.writeString((String) value);
            }
        }
        // Rewinds the parcel so transact reads from the interface token.
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Renders each recorded call as name(arg, arg), with calls joined by spaces. For example, code
     * 4 gives validate(app a) enqueue(task 2 app a).
     */
    static String calls(MeasurementServiceImpl service) {
        StringBuilder text = new StringBuilder();
        for (Object[] call : service.received) {
            text.append(text.length() > 0 ? " " : "").append(call[0]).append('(');
            for (int i = 1; i < call.length; i++) text.append(i > 1 ? ", " : "").append(show(call[i]));
            text.append(')');
        }
        return text.toString();
    }

    /**
     * Short forms for each parcel and task type. ServiceTask and EventRunnable recurse into their
     * nested values. Anything else, such as a Boolean or a Long, falls through to String.valueOf.
     */
    static String show(Object value) {
        if (value instanceof EventParcel) return "ev " + ((EventParcel) value).name;
        if (value instanceof AppInfoParcel) return "app " + ((AppInfoParcel) value).appId;
        if (value instanceof UserAttributeParcel) return "attr " + ((UserAttributeParcel) value).name;
        if (value instanceof ConditionalPropertyParcel) return "prop " + ((ConditionalPropertyParcel) value).name;
        if (value instanceof ServiceTask) return "task " + ((ServiceTask) value).kind + " " + show(((ServiceTask) value).appInfo);
        if (value instanceof EventRunnable) return "run " + show(((EventRunnable) value).event) + " " + ((EventRunnable) value).appId;
        return String.valueOf(value);
    }
}
