/*
 * Starts the Portal server, finds the activity the package declares for the launcher, and brings
 * it up through setup(). It waits until the list_jobs list has rows, then prints the activity's
 * class name and every visible, non-empty text in its view tree, walking depth first.
 */
package com.alnolin.ylportal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

/**
 * The README's start: the manifest's launcher activity under Robolectric, pointed at the
 * stand-in portal, printing the texts its first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Portal.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.alnolin.ylportal");
        ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main).setup();
        Activity activity = controller.get();
        ListView news = activity.findViewById(R.id.list_jobs);
        // The list fills only after the server answers, so printing earlier would show an empty
        // screen.
        Portal.waitFor(() -> news.getAdapter().getCount() > 0);
        System.out.println("== " + main.getName() + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Both INVISIBLE and GONE stop the walk here, so no text inside a hidden group is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
