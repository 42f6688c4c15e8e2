/*
 * Drives the app's screens under Robolectric as a user would. Each started activity is followed by
 * popping the next intent from the application shadow and building that activity from it, so the
 * tests depend on consuming intents in the order the app fires them. Expected entry text comes
 * straight from the bundled assets through entry, and assertSections checks a detail screen
 * against it button by button. Bookmarks are seeded and read through DbAdapter, and preferences,
 * dialogs and toasts are inspected through Robolectric shadows.
 */
package com.drarotra.medicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, through its screens as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MedicalDictionaryTest {

	/**
	 * Index 0 is the heading the bookmark detail screen opens with, and indexes 1 to 4 follow the
	 * Facts, Cause, Symptoms and Treatment buttons. "Facts:" appears twice because the screen
	 * opens on the facts and the Facts button shows them again.
	 */
	private static final String[] BOOKMARK_HEADINGS =
			{"Facts:", "Facts:", "Causes:", "Symptoms:", "Treatment:"};

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void mainListShowsTheEntriesInFolderOrderAndOpensThem() throws Exception {
		MainActivity main = startMain();
		ListView list = (ListView) main.findViewById(R.id.list);
		List<String> names = rows(list);
		assertEquals(234, names.size());
		// Putting the names into a set checks that no two of the 234 rows share a name.
		assertEquals(234, new HashSet<>(names).size());
		for (int folder = 1; folder <= 234; folder++) {
			assertFalse(names.get(folder - 1).isEmpty());
			// List position p shows the name line of asset folder p+1; for example, row 0 matches
			// folder 1.
			assertEquals(entry(folder)[0], names.get(folder - 1));
		}

		// Clicking position 9 must pass pos 10, the same one-based folder number.
		list.performItemClick(null, 9, 0);
		assertEquals(10, next(Second_Act.class).getIntent().getIntExtra("pos", 0));
		main.findViewById(R.id.boookmarked).performClick();
		next(Bookmarked_act.class);
	}

	@Test
	public void entryScreenShowsEachSectionAndSizesItsText() throws Exception {
		// Row 41 opens folder 42, by the same position-plus-one rule.
		Second_Act screen = openEntry(41);
		assertSections(screen, R.id.what, entry(42), "Facts:", "Facts", "Cause", "Symptoms", "Treatment");

		((SeekBar) screen.findViewById(R.id.seek_bar)).setProgress(30);
		// A seek bar progress of 30 becomes 30 sp, converted to pixels with the display metrics.
		// It is compared to the detail text size within 0.01.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
				app.getResources().getDisplayMetrics());
		assertEquals(size, ((TextView) screen.findViewById(R.id.Deteail)).getTextSize(), 0.01);
	}

	@Test
	public void bookmarkingAnEntryStoresItsNumberOnce() {
		// Row 6 is folder 7, so the stored bookmark number is "7". The second click must not
		// insert a duplicate row.
		Second_Act screen = openEntry(6);
		screen.findViewById(R.id.book_mark).performClick();
		assertEquals("bookmarked", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.book_mark).performClick();
		assertEquals("bookmark already exist", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("7"), bookmarks());
	}

	@Test
	public void bookmarksListOpensTheSameEntry() throws Exception {
		// Numbers are seeded before the main screen starts, and the list shows their names in
		// insertion order, 7 then 3.
		Bookmarked_act bookmarks = openBookmarks("7", "3");
		ListView list = bookmarks.findViewById(R.id.bookmark_list);
		assertEquals(Arrays.asList(entry(7)[0], entry(3)[0]), rows(list));

		// Position 1 is the second bookmark, so the detail screen must show folder 3.
		list.performItemClick(null, 1, 0);
		assertSections(next(Detail_of_bookmark.class), R.id.whatf, entry(3), BOOKMARK_HEADINGS);
	}

	@Test
	public void longPressRemovesABookmarkAndFailsOnAStaleRow() throws Exception {
		Bookmarked_act old = openBookmarks("7", "3");
		// Removing row 0 deletes "7", finishes this screen and starts a fresh one, which then
		// lists only folder 3.
		longPress(old, 0);
		assertEquals("Removed from Bookmark list", ShadowToast.getTextOfLatestToast());
		assertTrue(old.isFinishing());
		Bookmarked_act fresh = next(Bookmarked_act.class);
		assertEquals(Arrays.asList(entry(3)[0]), rows(fresh.findViewById(R.id.bookmark_list)));

		// Deleting "3" behind the fresh screen's back leaves it with a row whose number is gone.
		// The next long press must then report " Delete Failed", with its leading space, and keep
		// the screen open.
		DbAdapter db = new DbAdapter(app).open();
		db.DeleteDiseaseFromDb("3");
		db.close();
		longPress(fresh, 0);
		assertEquals(" Delete Failed", ShadowToast.getTextOfLatestToast());
		assertFalse(fresh.isFinishing());
	}

	@Test
	public void rateDialogStoresTheChoiceAndIsNotShownAgain() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		MainActivity main = pressBack();
		ViewGroup choices = rateDialog();
		// The rate dialog holds four views. In this test child 2 stores rate_app and child 1
		// stores rate and opens the store; the next test uses child 3 to exit.
		assertEquals(4, choices.getChildCount());
		choices.getChildAt(2).performClick();
		assertTrue(prefs.getBoolean("rate_app", false));
		assertTrue(main.isFinishing());
		// With a choice stored, back finishes the screen without a new dialog, so the shown-dialog
		// count stays at 1.
		assertTrue(pressBack().isFinishing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// Clearing the preferences brings the dialog back, so the second choice can be tested;
		// this makes two dialogs shown in total.
		prefs.edit().clear().commit();
		main = pressBack();
		rateDialog().getChildAt(1).performClick();
		assertTrue(prefs.getBoolean("rate", false));
		assertStoreOpened("market://details?id=com.drarotra.medicaldictionary");
		assertTrue(main.isFinishing());
		assertTrue(pressBack().isFinishing());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void exitOpensTheQuitScreenWhoseImageCyclesAndOpensTheStore() {
		MainActivity main = pressBack();
		// Child 3 finishes the main screen and starts QuitDialog instead of opening the store.
		rateDialog().getChildAt(3).performClick();
		assertTrue(main.isFinishing());
		QuitDialog quit = next(QuitDialog.class);

		ImageView image = quit.findViewById(R.id.dialog_image);
		// The image cycles on the main looper: ad_icon2 after 1 second, and ad_icon3 after 2 more.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.ad_icon2, shadowOf(image.getDrawable()).getCreatedFromResId());
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.ad_icon3, shadowOf(image.getDrawable()).getCreatedFromResId());

		// With ad_icon3 showing, both the rate button and the image open the store page of
		// AD_PKG_3.
		for (int id : new int[] {R.id.btn_rate, R.id.dialog_image}) {
			quit.findViewById(id).performClick();
			assertStoreOpened(QuitDialog.APP_PREFIX + QuitDialog.AD_PKG_3);
		}

		ActivityController<QuitDialog> closed = Robolectric.buildActivity(QuitDialog.class).setup();
		ImageView stale = closed.get().findViewById(R.id.dialog_image);
		// Once the screen is destroyed, 3 seconds of looper time leave its image at ad_icon1, so
		// the cycling stops with the activity.
		closed.pause().stop().destroy();
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.ad_icon1, shadowOf(stale.getDrawable()).getCreatedFromResId());
	}

	/** An entry file with no cause or treatment, and its facts given twice. */
	@Test
	public void tagReaderLeavesMissingSectionsEmptyAndKeepsTheLastLine() throws Exception {
		// The zip imitates an APK with an assets folder, so an AssetManager given this path reads
		// it as "9/detail.txt". The file has no cause or treatment and sets the facts twice.
		File apk = File.createTempFile("assets", ".zip");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/9/detail.txt"));
			zip.write(("#TagForName:Flu\n#TagForFact:old\n#TagForFact:new\n#TagForSymptoms:Fever\n").getBytes());
		}
		// Set before the activity is built, because getAssets is called during setup.
		OwnAssetsBookmark.assets = new AssetManager();
		OwnAssetsBookmark.assets.addAssetPath(apk.getPath());
		// The detail screen takes its number from a string list extra named dis_No.
		Intent intent = new Intent().putExtra("dis_No", new ArrayList<>(Arrays.asList("9")));
		assertSections(Robolectric.buildActivity(OwnAssetsBookmark.class, intent).setup().get(), R.id.whatf,
				new String[] {"Flu", "new", "", "Fever", ""}, BOOKMARK_HEADINGS);
	}

	/** The bookmark screen reading its entry from the given assets. */
	public static class OwnAssetsBookmark extends Detail_of_bookmark {
		/**
		 * Static because Robolectric constructs the activity itself, so the test cannot hand it
		 * the manager any other way.
		 */
		static AssetManager assets;

		@Override
		public AssetManager getAssets() {
			return assets;
		}
	}

	private static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void assertStoreOpened(String uri) {
		// Pops the next started intent, so each store check consumes one intent. If none was
		// started, the result is null and the next line throws.
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(uri, store.getDataString());
	}

	private Second_Act openEntry(int row) {
		// Position row opens folder row+1.
		MainActivity main = startMain();
		((ListView) main.findViewById(R.id.list)).performItemClick(null, row, 0);
		return next(Second_Act.class);
	}

	private Bookmarked_act openBookmarks(String... numbers) {
		// Seeded before the main screen starts, so the bookmark list reads the numbers when it is
		// created.
		DbAdapter db = new DbAdapter(app).open();
		for (String number : numbers) {
			db.AddDiseaseToDb(number);
		}
		db.close();
		MainActivity main = startMain();
		main.findViewById(R.id.boookmarked).performClick();
		return next(Bookmarked_act.class);
	}

	private MainActivity pressBack() {
		MainActivity main = startMain();
		// Back shows the rate dialog only while no choice is stored in the preferences.
		main.onBackPressed();
		return main;
	}

	private static ViewGroup rateDialog() {
		// The dialog's content frame holds one root view, whose children are the choices.
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		return (ViewGroup) content.getChildAt(0);
	}

	private static void longPress(Bookmarked_act screen, int row) {
		ListView list = screen.findViewById(R.id.bookmark_list);
		// Calls the long-click listener directly with a null view and id 0; the position alone
		// selects the bookmark.
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, 0);
	}

	private <T extends Activity> T next(Class<T> type) {
		// Consumes the next started intent, checks it targets the expected class, and builds that
		// activity from it so its extras carry over.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private List<String> bookmarks() {
		DbAdapter db = new DbAdapter(app).open();
		List<String> numbers = db.getAllDiseasesFromDb();
		db.close();
		return numbers;
	}

	private static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return texts;
	}

	/** The five sections of an entry file, in the order that the files give them. */
	private String[] entry(int folder) throws Exception {
		// Reads the first five lines and keeps the text after the first colon, so
		// "#TagForName:Flu" gives "Flu". A line without a colon is kept whole, since indexOf gives
		// -1 and the substring starts at 0. A file shorter than five lines throws on the null
		// line.
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(app.getAssets().open(folder + "/detail.txt")));
		String[] sections = new String[5];
		for (int k = 0; k < 5; k++) {
			String line = reader.readLine();
			sections[k] = line.substring(line.indexOf(':') + 1);
		}
		reader.close();
		return sections;
	}

	/** The screen opens on the facts under the first heading; each section button then shows its own. */
	private static void assertSections(Activity screen, int headingId, String[] entry, String... headings) {
		// Step 0 checks the screen as opened; each later step k clicks button k-1 first. The
		// expected detail is entry[max(k,1)], so the opening view and the Facts button both show
		// entry[1]. The name in R.id.Disease must stay entry[0] throughout.
		int[] buttons = {R.id.Facts_of_dis, R.id.Cause_of_dis, R.id.Symptoms_of_dis, R.id.Treatment_of_dis};
		for (int k = 0; k <= 4; k++) {
			if (k > 0) {
				screen.findViewById(buttons[k - 1]).performClick();
			}
			assertEquals(entry[0], ((TextView) screen.findViewById(R.id.Disease)).getText().toString());
			assertEquals(headings[k], ((TextView) screen.findViewById(headingId)).getText().toString());
			assertEquals(entry[Math.max(k, 1)], ((TextView) screen.findViewById(R.id.Deteail)).getText().toString());
		}
	}
}
