package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the PermissionGen library (not served): checks and requests runtime
 * permissions for an activity or a fragment, then calls its @PermissionSuccess or
 * @PermissionFail method of the request code.
 */
public class PermissionGen {
    private final Object target;
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionGen(Object target) {
        this.target = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            call(target, PermissionSuccess.class, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(missing.toArray(new String[0]), requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        onResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        onResult(fragment, requestCode, grantResults);
    }

    private static void onResult(Object target, int requestCode, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                call(target, PermissionFail.class, requestCode);
                return;
            }
        }
        call(target, PermissionSuccess.class, requestCode);
    }

    private static void call(Object target, Class<? extends Annotation> kind, int requestCode) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(kind);
            if (annotation == null) {
                continue;
            }
            int code = annotation instanceof PermissionSuccess
                    ? ((PermissionSuccess) annotation).requestCode() : ((PermissionFail) annotation).requestCode();
            // Each declared method whose annotation carries this request code is invoked here,
            // whereas the PermissionGen library looks up just the first matching method and calls
            // that one.
            if (code == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (ReflectiveOperationException e) {
                    // A failing invocation is rethrown here as an IllegalStateException, whereas
                    // the PermissionGen library catches the reflection error and only prints its
                    // stack trace.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
