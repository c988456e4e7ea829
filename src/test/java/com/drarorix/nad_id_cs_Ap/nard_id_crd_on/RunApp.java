/*
 * Plays the app from its launcher activity through the labels in the taps system property,
 * printing each screen and saving a PNG snapshot of it. run() keeps its own stack of live
 * activities in place of the system's back stack: launch() builds and pushes the activity an
 * Intent names, and tap() finds a visible button or a drawer item by its text. After each tap,
 * finished activities are dropped and a started Intent is launched if explicit, printed if not; if
 * nothing started, the top screen is printed again. pictures and toasts are counters kept across
 * the whole run.
 */
package com.drarorix.nad_id_cs_Ap.nard_id_crd_on;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app with Robolectric as its host, as a phone would: it launches the manifest's
 * launcher activity, prints each screen and saves a PNG of it in target/, then taps the labels
 * given comma-separated in -Dtaps ("Back" presses Back). It asserts nothing. See the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * ArrayDeque push and peek work at the head, so peek always gives the latest launched activity
     * still alive.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Numbers each PNG from 1 so the files sort in the order the screens appeared.
     */
    private int pictures;
    /**
     * Toasts already reported; print() shows a toast only when the shown count has grown past
     * this.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch Intent names the launcher activity as its component, which launch() requires.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // An unset property splits into one empty label, which is skipped, so without taps only
        // the first screen is shown.
        for (String label : System.getProperty("taps", "").split(",")) {
            label = label.trim();
            if (label.isEmpty()) {
                continue;
            }
            Activity activity = screens.peek();
            System.out.println("> " + label);
            if (label.equals("Back")) {
                // Both events are sent because the activity sees Back in onKeyDown and the default
                // handling calls onBackPressed on the up event.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (!tap(activity.getWindow().getDecorView(), label)) {
                System.out.println("  nothing on this screen is labelled " + label);
                // An unmatched label changes nothing, so the screen is not printed again.
                continue;
            }
            // Runs posted work, such as dialog dismissals and drawer callbacks, before the results
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            // Back on the first screen finishes it and empties the stack, which the branch below
            // reports as the app having closed.
            screens.removeIf(Activity::isFinishing);
            // Only the tapped activity's started Intents are read.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A chooser is unwrapped to the Intent it offers, as picking a target would; its title
            // is printed first.
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                System.out.println("  chooser \"" + next.getStringExtra(Intent.EXTRA_TITLE) + "\" for:");
                next = next.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            // Explicit Intents become new screens; implicit ones such as a share or a store page
            // have no app to open them here, so they are only printed.
            if (next != null && next.getComponent() != null) {
                launch(next);
            } else if (next != null) {
                System.out.println("  intent " + next.getAction() + " " + next.getData() + " "
                        + next.getType() + " " + next.getStringExtra(Intent.EXTRA_TEXT));
            } else if (screens.isEmpty()) {
                System.out.println("  the app has closed");
                return;
            } else {
                // Nothing started and a screen is left: print the top, which after a finish may be
                // a different screen.
                print(screens.peek());
            }
        }
    }

    /** The host's part: starts the activity that an Intent names, as the system would. */
    private void launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The Intent is handed to the activity so it can read its extras.
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        print(screens.peek());
        // Reading this Intent also removes it, so run() does not mistake a permission request for
        // the screen a tap started.
        Intent asked = shadowOf(screens.peek()).getNextStartedActivity();
        if (asked != null) {
            System.out.println("  the system asks for: " + String.join(", ",
                    asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        }
    }

    private void print(Activity activity) throws Exception {
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        View decor = activity.getWindow().getDecorView();
        for (Button button : find(decor, Button.class)) {
            if (button.isShown() && button.getText().length() > 0) {
                System.out.println("  [" + button.getText() + "]");
            }
        }
        // The menu is read rather than its views, so items are listed even while the drawer is
        // closed.
        for (NavigationView drawer : find(decor, NavigationView.class)) {
            for (int i = 0; i < drawer.getMenu().size(); i++) {
                System.out.println("  drawer item: " + drawer.getMenu().getItem(i).getTitle());
            }
        }
        // Only screens with this WebView print a page; Robolectric's WebView records the URL
        // without loading anything.
        WebView web = activity.findViewById(R.id.webView);
        if (web != null) {
            System.out.println("  page: " + shadowOf(web).getLastLoadedUrl());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The latest dialog may belong to an earlier screen; following its ContextWrapper chain
        // down to this activity or to a non-wrapper tells whether this screen owns it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && owner != activity) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // owner equals activity only when dialog was non-null, so isShowing is never reached on
        // null.
        if (owner == activity && dialog.isShowing()) {
            System.out.print("  dialog:");
            for (TextView text : find(dialog.getWindow().getDecorView(), TextView.class)) {
                if (text.isShown() && text.getText().length() > 0) {
                    System.out.print(" [" + text.getText() + "]");
                }
            }
            System.out.println();
        }
        // The class's NATIVE graphics mode makes draw fill real pixels at the decor's laid-out
        // size.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // Relative to the working directory; the third picture, taken of Activty_main, becomes
        // 3-Activty_main.png.
        File file = new File("target", ++pictures + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    /**
     * Buttons are tried before drawer items and the first match in depth-first order wins; hidden
     * buttons are skipped, while drawer items match even with the drawer closed.
     */
    private boolean tap(View root, String label) {
        for (Button button : find(root, Button.class)) {
            if (button.isShown() && label.contentEquals(button.getText())) {
                // performClick returns true only when a click listener ran, so a button without
                // one counts as nothing tapped.
                return button.performClick();
            }
        }
        for (NavigationView drawer : find(root, NavigationView.class)) {
            for (int i = 0; i < drawer.getMenu().size(); i++) {
                MenuItem item = drawer.getMenu().getItem(i);
                if (label.contentEquals(item.getTitle())) {
                    // Returns whether the menu handled the item.
                    return drawer.getMenu().performIdentifierAction(item.getItemId(), 0);
                }
            }
        }
        return false;
    }

    /**
     * Depth-first in child order; a matching view is not searched further, so views inside a match
     * are never collected.
     */
    private static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
