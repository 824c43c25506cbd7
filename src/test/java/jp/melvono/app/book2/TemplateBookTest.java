/*
 * Drives the TemplateBook activity under Robolectric and checks its contents list, chapter screen,
 * banner slot and back navigation against the book.properties asset. Before each test the activity
 * is built fresh and the asset is read as UTF-8, so expected titles and texts come from the asset
 * instead of being written into the test. Small helpers tap list rows, press keys and compare the
 * visibility of the list with that of the chapter views.
 */
package jp.melvono.app.book2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.InputStreamReader;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TemplateBookTest {
	private TemplateBook book;
	private ListView lstMokuji;
	private Properties prpBook = new Properties();

	@Before
	public void start() throws Exception {
		book = Robolectric.buildActivity(TemplateBook.class).setup().get();
		lstMokuji = (ListView)book.findViewById(R.id.listview);
		prpBook.load(new InputStreamReader(book.getAssets().open("book.properties"), "UTF-8"));
	}

	private View view(int id) {
		return book.findViewById(id);
	}

	private String text(int id) {
		return ((TextView)view(id)).getText().toString();
	}

	private void tap(int position) {
		// A null view is passed; the click listener still gets the row's position and its id from
		// the adapter.
		lstMokuji.performItemClick(null, position, lstMokuji.getItemIdAtPosition(position));
	}

	// list, title, text and button
	private void assertScreen(int intList, int intShown) {
		// The title, text and back button must all share one visibility, while the list has its
		// own.
		assertEquals(intList, lstMokuji.getVisibility());
		assertEquals(intShown, view(R.id.lblTitle).getVisibility());
		assertEquals(intShown, view(R.id.lblContent).getVisibility());
		assertEquals(intShown, view(R.id.btnBack).getVisibility());
	}

	private void press(int keyCode) {
		// A down and then an up event are sent, so handlers acting on either half see a full key
		// press.
		book.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		book.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	@Test
	public void startShowsTheTitlesInListOrder() {
		// The rows follow the asset's list order, not key number: the first four come from keys
		// 154, 153, 8 and 151, and the last row from key 1.
		assertEquals(138, lstMokuji.getCount());
		String[] aryFirst = {"strTitle154", "strTitle153", "strTitle8", "strTitle151"};
		for(int i=0;i < aryFirst.length;i++){
			assertEquals(prpBook.getProperty(aryFirst[i]), lstMokuji.getItemAtPosition(i));
		}
		assertEquals(prpBook.getProperty("strTitle1"), lstMokuji.getItemAtPosition(137));
		assertScreen(View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void startLoadsABannerInAdmob() {
		LinearLayout layout = (LinearLayout)view(R.id.admob);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0).getTag() instanceof AdRequest);
		assertSame(AdView.class, layout.getChildAt(0).getClass());
	}

	@Test
	public void tapShowsThatRowsTitleWithTheTextOfTheSameNumber() {
		ScrollView scrScrollView01 = (ScrollView)view(R.id.ScrollView01);
		// a view too low for a chapter, so that it scrolls
		scrScrollView01.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20));
		tap(0);
		ShadowLooper.idleMainLooper();
		// ScrollView clamps the target to its maximum, so the offset is above zero only if the
		// chapter text is taller than the 20 px view.
		scrScrollView01.scrollTo(0, 10000);
		assertTrue(scrScrollView01.getScrollY() > 0);
		tap(1);
		// Main-looper tasks due within one second run before the scroll offset is checked.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, scrScrollView01.getScrollY());
		for(int i=0;i < lstMokuji.getCount();i++){
			tap(i);
			String strTitle = text(R.id.lblTitle);
			assertEquals(lstMokuji.getItemAtPosition(i), strTitle);
			String strNumber = null;
			// Reverse lookup from title to key, e.g. key strTitle154 gives 154, then strContent154
			// is compared; if titles repeat, the last key seen wins.
			for(String strKey : prpBook.stringPropertyNames()){
				if(strKey.startsWith("strTitle") && prpBook.getProperty(strKey).equals(strTitle)){
					strNumber = strKey.substring("strTitle".length());
				}
			}
			assertEquals(prpBook.getProperty("strContent" + strNumber), text(R.id.lblContent));
		}
		assertScreen(View.GONE, View.VISIBLE);
	}

	@Test
	public void backButtonReturnsToTheList() {
		tap(2);
		view(R.id.btnBack).performClick();
		assertScreen(View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void backKeyReturnsFromAChapterThenFinishesOnTheList() {
		tap(2);
		// Volume up must not leave the chapter screen.
		press(KeyEvent.KEYCODE_VOLUME_UP);
		assertScreen(View.GONE, View.VISIBLE);
		press(KeyEvent.KEYCODE_BACK);
		assertScreen(View.VISIBLE, View.INVISIBLE);
		// The first back press only returns to the list; only the second finishes the activity.
		assertFalse(book.isFinishing());
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(book.isFinishing());
	}
}
