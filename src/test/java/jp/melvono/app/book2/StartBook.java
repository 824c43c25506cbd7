package jp.melvono.app.book2;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts TemplateBook as the launcher does, Robolectric playing the device, and prints the table of contents. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class StartBook {
	@Test
	public void start() {
		TemplateBook book = Robolectric.buildActivity(TemplateBook.class).setup().get();
		ListView lstMokuji = (ListView)book.findViewById(R.id.listview);
		for(int i=0;i < lstMokuji.getCount();i++){
			System.out.println(lstMokuji.getItemAtPosition(i));
		}
	}
}
