package com.elbevio.jazhanghui.teacher.run;

import static com.elbevio.jazhanghui.teacher.AppSupport.pickCity;
import static com.elbevio.jazhanghui.teacher.AppSupport.settle;
import static com.elbevio.jazhanghui.teacher.AppSupport.type;
import static com.elbevio.jazhanghui.teacher.AppSupport.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Starts the app the way the device would, under Robolectric: the backend stand-in on this machine
 * with the data in stubs/data, the Application, then the manifest's launcher activity and each
 * activity the app starts from there, printing every screen. Run: mvn test -Dtest=AppLauncher
 * (-Drobolectric.graphicsMode=NATIVE also writes a PNG of each screen to target/screens, or -Dscreenshot=DIR). -Dlogin=user:password
 * signs in on the login screen as a person would, then starts the app again (stored user).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private int screen;

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start(new File("stubs/data"), BackendServer.DEFAULT_PORT);
        try {
            Context app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity last = run(launch);
            String login = System.getProperty("login");
            if (login != null && last instanceof LoginActivity) {
                last = run(signIn((LoginActivity) last, login.split(":", 2)));
                System.out.println("== started again, with the stored user");
                run(launch);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the intent's activity and follows each activity it starts; returns the last one. */
    private Activity run(Intent intent) throws Exception {
        Activity activity = null;
        for (int i = 0; intent != null && i < 8; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle(2500);
            print(activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Picks the first city, types the account and password and taps the login button. */
    private Intent signIn(LoginActivity login, String[] account) throws Exception {
        pickCity(login);
        type(login, account[0], account.length > 1 ? account[1] : "");
        view(login, "tv_login").performClick();
        settle(2500);
        print(login);
        return shadowOf(login).getNextStartedActivity();
    }

    private void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        screen++;
        System.out.println("== screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        dump(root, "  ");
        String dir = System.getProperty("screenshot",
                "NATIVE".equals(System.getProperty("robolectric.graphicsMode")) ? "target/screens" : "");
        if (!dir.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File out = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("  (picture: " + out + ")");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text).append('"');
            } else if (hint != null && hint.length() > 0) {
                line.append(" (hint \"").append(hint).append("\")");
            }
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            line.append(" [").append(((AdapterView<?>) v).getAdapter().getCount()).append(" rows]");
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
