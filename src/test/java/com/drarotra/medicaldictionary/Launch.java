/*
 * Prints the start screen's heading and list rows to standard output and asserts nothing, so a run
 * shows what a user would first see.
 */
package com.drarotra.medicaldictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host: resolves the launcher intent from the manifest,
 * starts that activity as Android's launcher would, and prints the main screen's title and rows.
 * Not a test; run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// PackageManager returns null when the manifest declares no launcher activity, and the
		// next line would then fail with a NullPointerException.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main =
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives create, start, post-create, resume and visible, so the views and the list
		// adapter exist before they are read.
		Activity screen = Robolectric.buildActivity(main, launcher).setup().get();

		System.out.println(((TextView) screen.findViewById(R.id.bokmark)).getText());
		ListView list = screen.findViewById(R.id.list);
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Each row is inflated afresh with no recycled view, and must contain a TextView with
			// id text.
			TextView row = rows.getView(i, null, list).findViewById(R.id.text);
			// Rows are numbered from 1 for display, so position 0 prints as "1. ".
			System.out.println((i + 1) + ". " + row.getText());
		}
	}
}
