package launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrevex.panoramic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: the app's host here is Robolectric. It starts the stand-in backend, starts the app
 * from the launcher activity its manifest names, as a first run (agrees to the agreement, goes through the
 * guide pages), lands on MainActivity's Home tab, prints the texts the screen shows and writes
 * target/app-home.png. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        ViewPager guide = splash.findViewById(R.id.viewPager);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (View button : find(guide, R.id.btn_guide)) {
            if (button.hasOnClickListeners()) {
                button.performClick();
            }
        }

        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        View screen = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/app-home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /** The texts of the shown TextViews under the view, in layout order, empty ones left out (the job tests read screens with it too). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (View v : find(view, 0)) {
            if (((TextView) v).length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The shown views with the given id, or the shown TextViews when id is 0, in layout order. */
    private static List<View> find(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (id == 0 ? view instanceof TextView : view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
