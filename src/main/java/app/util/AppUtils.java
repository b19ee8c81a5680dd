/*
 * Static helpers for permission checks, themed attribute lookup, animation, small math, identity
 * text and instant-app detection. isInstantApp caches its answer in appContext and
 * instantAppCache, keyed by the application Context object.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.gms.common.util.PlatformVersion;
import android.support.v7.content.res.AppCompatResources;

import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {

    /**
     * Returns 0 when both the permission and its app-op allow it, -1 when the permission is denied
     * or no package exists for the uid, and -2 when the app-op mode is not MODE_ALLOWED.
     * Permissions with no app-op, and every permission below API 23, return 0 after the first
     * check.
     */
    public static int checkOpPermission(Context context, String permission) {
        int opResult;
        String op;
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            op = AppOpsManager.permissionToOp(permission);
        } else {
            op = null;
        }
        if (op == null) {
            return 0;
        }
        // With no package name on the Context, the first package registered for this uid is used.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            opResult = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        } else {
            opResult = AppOpsManager.MODE_IGNORED;
        }
        if (opResult != AppOpsManager.MODE_ALLOWED) {
            return -2;
        }
        return 0;
    }
    public static Context appContext;
    public static Boolean instantAppCache;
    public static Method cachedMethod;
    public static boolean initialized;
    /**
     * Appends ClassName{hexIdentityHash with no closing brace; an anonymous class, whose simple
     * name is empty, falls back to the text after the last dot of its binary name, such as
     * "Foo$1". Example: an object with identity hash 0x1a2b of class String appends "String{1a2b".
     */
    public static void appendIdentity(Object obj, StringBuilder sb) {
        String className;
        if (null == obj) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        if (simpleName.length() <= 0) {
            String name = obj.getClass().getName();
            int lastDot = name.lastIndexOf('.');
            className = lastDot > 0 ? name.substring(lastDot + 1) : name;
        } else {
            className = simpleName;
        }
        sb.append(className).append('{').append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
    /**
     * Assumes min <= max. Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
    /**
     * Euclidean distance through Math.hypot; (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
    /**
     * A resource id is resolved through AppCompatResources first. If there is no id, or that lookup
     * gives null, the TypedArray's own value is used.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same order as getColorStateList: AppCompatResources for a resource id first, then the
     * TypedArray's own drawable.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }
    /**
     * The cache answers only for the same application Context object; a different one recomputes
     * and replaces it. From API 26 the PackageManager answers; earlier, the presence of the
     * instant-apps runtime class on the class loader decides.
     */
    public static synchronized boolean isInstantApp(Context context) {
        boolean isInstant = false;
        synchronized (AppUtils.class) {
            Context applicationContext = context.getApplicationContext();
            if (appContext != null && instantAppCache != null && appContext == applicationContext) {
                return instantAppCache.booleanValue();
            }
            // Cleared before recomputing so a throw during the lookup leaves no answer from an
            // earlier Context to be reused.
            instantAppCache = null;
            if (PlatformVersion.isAtLeastO()) {
                isInstant = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    isInstant = true;
                } catch (ClassNotFoundException e) {
                }
            }
            instantAppCache = Boolean.valueOf(isInstant);
            appContext = applicationContext;
            return instantAppCache.booleanValue();
        }
    }

    /**
     * Fraction 0 gives start and 1 gives end, and values outside 0..1 extrapolate; lerp(10, 20,
     * 0.25) = 12.5.
     */
    public static float lerp(float start, float end, float fraction) {
        return ((1.0f - fraction) * start) + (fraction * end);
    }
    /**
     * The list must be mutable, since a spacer is inserted at index 0 and stays in the caller's
     * list. Example: children with delay 100 plus duration 300 and delay 0 plus duration 250 give
     * a 400 ms spacer.
     */
    public static void playTogetherWithDelay(AnimatorSet animatorSet, List<Animator> list) {
        long totalDuration = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = list.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Empty animator that stretches the set to the longest child
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        list.add(0, spacer);
        animatorSet.playTogether(list);
    }
}
