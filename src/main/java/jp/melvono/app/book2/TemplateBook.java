/*
 * Shows a book as a tappable table of contents that switches to a scrolling text page for the
 * chosen chapter, with a banner ad on the same screen. On creation, setContent fills the static
 * strTitleN and strContentN fields from the UTF-8 book.properties asset by matching each field
 * name to a property key. onCreate then copies selected titles into a ListView in a fixed order. A
 * tap reads the text at the same index of a parallel array, and setVisible hides the list and
 * shows the title, text and back button. The back button and the hardware back key both restore
 * the list through setVisible, and the key is passed to default handling once the list is already
 * showing.
 */
package jp.melvono.app.book2;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Keeps all book text in static fields, so the values are shared by every instance in the process
 * and are overwritten each time onCreate runs setContent.
 */
public class TemplateBook extends Activity {
	
	//目次
	private static String strTitle154 ;
	/**
	 * Each strTitleN receives the value of the book.properties key with exactly the same name; a
	 * key absent from the file leaves the field null.
	 */
	private static String strTitle153 ;
	private static String strTitle152 ;
	/**
	 * Where a field is declared has no effect: setContent matches fields by name, and the order
	 * shown on screen comes only from aryTitle.
	 */
	private static String strTitle8 ;
	private static String strTitle151 ;
	private static String strTitle150 ;
	private static String strTitle149 ;
	private static String strTitle148 ;
	private static String strTitle147 ;
	private static String strTitle146 ;
	private static String strTitle145 ;
	private static String strTitle144 ;
	private static String strTitle143 ;
	private static String strTitle142 ;
	private static String strTitle141 ;
	private static String strTitle140 ;
	private static String strTitle139 ;
	private static String strTitle138 ;
	private static String strTitle137 ;
	private static String strTitle136 ;
	private static String strTitle135 ;
	private static String strTitle134 ;
	private static String strTitle133 ;
	private static String strTitle132 ;
	private static String strTitle131 ;
	private static String strTitle130 ;
	private static String strTitle129 ;
	private static String strTitle128 ;
	private static String strTitle127 ;
	private static String strTitle126 ;
	private static String strTitle125 ;
	private static String strTitle124 ;
	private static String strTitle123 ;
	private static String strTitle122 ;
	private static String strTitle121 ;
	private static String strTitle120 ;
	private static String strTitle119 ;
	private static String strTitle118 ;
	private static String strTitle117 ;
	private static String strTitle116 ;
	private static String strTitle115 ;
	private static String strTitle114 ;
	private static String strTitle113 ;
	private static String strTitle112 ;
	private static String strTitle111 ;
	private static String strTitle110 ;
	private static String strTitle109 ;
	private static String strTitle108 ;
	private static String strTitle107 ;
	private static String strTitle106 ;
	private static String strTitle105 ;
	private static String strTitle104 ;
	private static String strTitle103 ;
	private static String strTitle102 ;
	private static String strTitle101 ;
	private static String strTitle100 ;
	private static String strTitle99 ;
	private static String strTitle98 ;
	private static String strTitle97 ;
	private static String strTitle96 ;
	private static String strTitle95 ;
	private static String strTitle94 ;
	private static String strTitle93 ;
	private static String strTitle92 ;
	private static String strTitle91 ;
	private static String strTitle90 ;
	private static String strTitle89 ;
	private static String strTitle88 ;
	private static String strTitle87 ;
	private static String strTitle86 ;
	private static String strTitle85 ;
	private static String strTitle84 ;
	private static String strTitle83 ;
	private static String strTitle82 ;
	private static String strTitle81 ;
	private static String strTitle80 ;
	private static String strTitle79 ;
	private static String strTitle78 ;
	private static String strTitle77 ;
	private static String strTitle76 ;
	private static String strTitle75 ;
	private static String strTitle74 ;
	private static String strTitle73 ;
	private static String strTitle72 ;
	private static String strTitle71 ;
	private static String strTitle70 ;
	private static String strTitle69 ;
	private static String strTitle68 ;
	private static String strTitle67 ;
	private static String strTitle66 ;
	private static String strTitle65 ;
	private static String strTitle64 ;
	private static String strTitle63 ;
	private static String strTitle62 ;
	private static String strTitle61 ;
	private static String strTitle60 ;
	private static String strTitle59 ;
	private static String strTitle58 ;
	private static String strTitle57 ;
	private static String strTitle56 ;
	private static String strTitle55 ;
	private static String strTitle54 ;
	private static String strTitle53 ;
	private static String strTitle52 ;
	private static String strTitle51 ;
	private static String strTitle50 ;
	private static String strTitle49 ;
	private static String strTitle48 ;
	private static String strTitle47 ;
	private static String strTitle46 ;
	private static String strTitle45 ;
	private static String strTitle44 ;
	private static String strTitle43 ;
	private static String strTitle42 ;
	private static String strTitle41 ;
	private static String strTitle40 ;
	private static String strTitle39 ;
	private static String strTitle38 ;
	private static String strTitle37 ;
	private static String strTitle36 ;
	private static String strTitle35 ;
	private static String strTitle34 ;
	private static String strTitle33 ;
	private static String strTitle32 ;
	private static String strTitle31 ;
	private static String strTitle30 ;
	private static String strTitle29 ;
	private static String strTitle28 ;
	private static String strTitle27 ;
	private static String strTitle26 ;
	private static String strTitle25 ;
	private static String strTitle24 ;
	private static String strTitle23 ;
	private static String strTitle22 ;
	private static String strTitle21 ;
	private static String strTitle20 ;
	private static String strTitle19 ;
	private static String strTitle18 ;
	private static String strTitle17 ;
	private static String strTitle16 ;
	private static String strTitle15 ;
	private static String strTitle14 ;
	private static String strTitle13 ;
	private static String strTitle12 ;
	private static String strTitle11 ;
	private static String strTitle10 ;
	private static String strTitle9 ;
	private static String strTitle7 ;
	private static String strTitle6 ;
	private static String strTitle5 ;
	private static String strTitle4 ;
	private static String strTitle3 ;
	private static String strTitle2 ;
	private static String strTitle1 ;
	
	//本文
	private static String strContent154 ;
	/**
	 * Each strContentN holds the page text shown with strTitleN of the same N, and is loaded by
	 * name in the same way as the titles.
	 */
	private static String strContent153 ;
	private static String strContent152 ;
	private static String strContent8 ;
	private static String strContent151 ;
	private static String strContent150 ;
	private static String strContent149 ;
	private static String strContent148 ;
	private static String strContent147 ;
	private static String strContent146 ;
	private static String strContent145 ;
	private static String strContent144 ;
	private static String strContent143 ;
	private static String strContent142 ;
	private static String strContent141 ;
	private static String strContent140 ;
	private static String strContent139 ;
	private static String strContent138 ;
	private static String strContent137 ;
	private static String strContent136 ;
	private static String strContent135 ;
	private static String strContent134 ;
	private static String strContent133 ;
	private static String strContent132 ;
	private static String strContent131 ;
	private static String strContent130 ;
	private static String strContent129 ;
	private static String strContent128 ;
	private static String strContent127 ;
	private static String strContent126 ;
	private static String strContent125 ;
	private static String strContent124 ;
	private static String strContent123 ;
	private static String strContent122 ;
	private static String strContent121 ;
	private static String strContent120 ;
	private static String strContent119 ;
	private static String strContent118 ;
	private static String strContent117 ;
	private static String strContent116 ;
	private static String strContent115 ;
	private static String strContent114 ;
	private static String strContent113 ;
	private static String strContent112 ;
	private static String strContent111 ;
	private static String strContent110 ;
	private static String strContent109 ;
	private static String strContent108 ;
	private static String strContent107 ;
	private static String strContent106 ;
	private static String strContent105 ;
	private static String strContent104 ;
	private static String strContent103 ;
	private static String strContent102 ;
	private static String strContent101 ;
	private static String strContent100 ;
	private static String strContent99 ;
	private static String strContent98 ;
	private static String strContent97 ;
	private static String strContent96 ;
	private static String strContent95 ;
	private static String strContent94 ;
	private static String strContent93 ;
	private static String strContent92 ;
	private static String strContent91 ;
	private static String strContent90 ;
	private static String strContent89 ;
	private static String strContent88 ;
	private static String strContent87 ;
	private static String strContent86 ;
	private static String strContent85 ;
	private static String strContent84 ;
	private static String strContent83 ;
	private static String strContent82 ;
	private static String strContent81 ;
	private static String strContent80 ;
	private static String strContent79 ;
	private static String strContent78 ;
	private static String strContent77 ;
	private static String strContent76 ;
	private static String strContent75 ;
	private static String strContent74 ;
	private static String strContent73 ;
	private static String strContent72 ;
	private static String strContent71 ;
	private static String strContent70 ;
	private static String strContent69 ;
	private static String strContent68 ;
	private static String strContent67 ;
	private static String strContent66 ;
	private static String strContent65 ;
	private static String strContent64 ;
	private static String strContent63 ;
	private static String strContent62 ;
	private static String strContent61 ;
	private static String strContent60 ;
	private static String strContent59 ;
	private static String strContent58 ;
	private static String strContent57 ;
	private static String strContent56 ;
	private static String strContent55 ;
	private static String strContent54 ;
	private static String strContent53 ;
	private static String strContent52 ;
	private static String strContent51 ;
	private static String strContent50 ;
	private static String strContent49 ;
	private static String strContent48 ;
	private static String strContent47 ;
	private static String strContent46 ;
	private static String strContent45 ;
	private static String strContent44 ;
	private static String strContent43 ;
	private static String strContent42 ;
	private static String strContent41 ;
	private static String strContent40 ;
	private static String strContent39 ;
	private static String strContent38 ;
	private static String strContent37 ;
	private static String strContent36 ;
	private static String strContent35 ;
	private static String strContent34 ;
	private static String strContent33 ;
	private static String strContent32 ;
	private static String strContent31 ;
	private static String strContent30 ;
	private static String strContent29 ;
	private static String strContent28 ;
	private static String strContent27 ;
	private static String strContent26 ;
	private static String strContent25 ;
	private static String strContent24 ;
	private static String strContent23 ;
	private static String strContent22 ;
	private static String strContent21 ;
	private static String strContent20 ;
	private static String strContent19 ;
	private static String strContent18 ;
	private static String strContent17 ;
	private static String strContent16 ;
	private static String strContent15 ;
	private static String strContent14 ;
	private static String strContent13 ;
	private static String strContent12 ;
	private static String strContent11 ;
	private static String strContent10 ;
	private static String strContent9 ;
	private static String strContent7 ;
	private static String strContent6 ;
	private static String strContent5 ;
	private static String strContent4 ;
	private static String strContent3 ;
	private static String strContent2 ;
	private static String strContent1 ;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the admob, listview, lblTitle, lblContent, btnBack and
        // ScrollView01 ids looked up below; this call must come before any of those findViewById
        // calls.
        setContentView(R.layout.main);
        
		// Must run before aryTitle is built, because the array initializer copies the static field
		// values at that moment; called later, the list would be built from fields not yet loaded.
		setContent();
		
		// Create the AdView.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_PUBLISHER_ID");
		// "YOUR_PUBLISHER_ID" is your admob publisher id

		LinearLayout layout = (LinearLayout)findViewById(R.id.admob);
		// The banner goes into its own admob container, apart from the list, title, text and
		// button whose visibility setVisible switches, so the ad stays on both screens.
		layout.addView(adView);
		
		// Request an ad.
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		// Sets which titles appear and their order from top to bottom. aryContent in the click
		// handler lists the strContentN fields in exactly the same order, so the two arrays must
		// be edited together or a row shows another chapter's text. For example, the third entry
		// is strTitle8, so the row at position 2 opens chapter 8.
		String[] aryTitle = new String[]{
				strTitle154,
				strTitle153,
				strTitle8,
				strTitle151,
				strTitle150,
				strTitle149,
				strTitle148,
				strTitle147,
				strTitle146,
				strTitle145,
				strTitle144,
				strTitle143,
				strTitle142,
				strTitle140,
				strTitle139,
				strTitle138,
				strTitle136,
				strTitle135,
				strTitle134,
				strTitle133,
				strTitle132,
				strTitle131,
				strTitle130,
				strTitle129,
				strTitle128,
				strTitle126,
				strTitle125,
				strTitle124,
				strTitle123,
				strTitle122,
				strTitle121,
				strTitle120,
				strTitle118,
				strTitle117,
				strTitle116,
				strTitle115,
				strTitle114,
				strTitle113,
				strTitle112,
				strTitle111,
				strTitle110,
				strTitle108,
				strTitle107,
				strTitle106,
				strTitle105,
				strTitle104,
				strTitle103,
				strTitle102,
				strTitle101,
				strTitle100,
				strTitle98,
				strTitle97,
				strTitle96,
				strTitle95,
				strTitle94,
				strTitle93,
				strTitle92,
				strTitle91,
				strTitle89,
				strTitle88,
				strTitle87,
				strTitle86,
				strTitle85,
				strTitle84,
				strTitle83,
				strTitle82,
				strTitle80,
				strTitle79,
				strTitle78,
				strTitle77,
				strTitle76,
				strTitle75,
				strTitle74,
				strTitle73,
				strTitle72,
				strTitle70,
				strTitle69,
				strTitle68,
				strTitle67,
				strTitle66,
				strTitle65,
				strTitle64,
				strTitle63,
				strTitle62,
				strTitle60,
				strTitle59,
				strTitle58,
				strTitle57,
				strTitle56,
				strTitle55,
				strTitle54,
				strTitle52,
				strTitle51,
				strTitle50,
				strTitle49,
				strTitle48,
				strTitle47,
				strTitle46,
				strTitle45,
				strTitle44,
				strTitle43,
				strTitle42,
				strTitle41,
				strTitle40,
				strTitle38,
				strTitle37,
				strTitle36,
				strTitle35,
				strTitle34,
				strTitle33,
				strTitle32,
				strTitle31,
				strTitle29,
				strTitle28,
				strTitle27,
				strTitle26,
				strTitle25,
				strTitle24,
				strTitle23,
				strTitle22,
				strTitle21,
				strTitle20,
				strTitle19,
				strTitle17,
				strTitle16,
				strTitle15,
				strTitle14,
				strTitle13,
				strTitle12,
				strTitle11,
				strTitle10,
				strTitle7,
				strTitle6,
				strTitle5,
				strTitle4,
				strTitle3,
				strTitle2,
				strTitle1
				};
		
		List<String> items = new ArrayList<String>();
		// The adapter draws each string into the row_textview1 TextView of the row layout; items
		// is its backing list, so the add calls below grow it.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, R.id.row_textview1, items);
		
		// Titles are added in array order, so a row's list position equals its index in aryTitle
		// and in aryContent.
		int intAryLength = aryTitle.length;
		int i;
		for(i=0;i < intAryLength;i++){
			// Each listed title must be non-null: a key missing from book.properties leaves its
			// field null, and toString then throws a NullPointerException that aborts onCreate.
			adapter.add(aryTitle[i].toString());
		}
		
		ListView lstMokuji = (ListView)findViewById(R.id.listview);
		lstMokuji.setAdapter(adapter);
		// List and page share one layout; a tap only changes which views are visible and fills the
		// page text, it does not start another screen.
		lstMokuji.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(
					AdapterView<?> parent,
					View view,
					int position,
					long id
					){
				// Rebuilt on each tap from the current static fields; element k must be the
				// content for element k of aryTitle, since both are read with the same index.
				String[] aryContent = new String[]{
						strContent154,
						strContent153,
						strContent8,
						strContent151,
						strContent150,
						strContent149,
						strContent148,
						strContent147,
						strContent146,
						strContent145,
						strContent144,
						strContent143,
						strContent142,
						strContent140,
						strContent139,
						strContent138,
						strContent136,
						strContent135,
						strContent134,
						strContent133,
						strContent132,
						strContent131,
						strContent130,
						strContent129,
						strContent128,
						strContent126,
						strContent125,
						strContent124,
						strContent123,
						strContent122,
						strContent121,
						strContent120,
						strContent118,
						strContent117,
						strContent116,
						strContent115,
						strContent114,
						strContent113,
						strContent112,
						strContent111,
						strContent110,
						strContent108,
						strContent107,
						strContent106,
						strContent105,
						strContent104,
						strContent103,
						strContent102,
						strContent101,
						strContent100,
						strContent98,
						strContent97,
						strContent96,
						strContent95,
						strContent94,
						strContent93,
						strContent92,
						strContent91,
						strContent89,
						strContent88,
						strContent87,
						strContent86,
						strContent85,
						strContent84,
						strContent83,
						strContent82,
						strContent80,
						strContent79,
						strContent78,
						strContent77,
						strContent76,
						strContent75,
						strContent74,
						strContent73,
						strContent72,
						strContent70,
						strContent69,
						strContent68,
						strContent67,
						strContent66,
						strContent65,
						strContent64,
						strContent63,
						strContent62,
						strContent60,
						strContent59,
						strContent58,
						strContent57,
						strContent56,
						strContent55,
						strContent54,
						strContent52,
						strContent51,
						strContent50,
						strContent49,
						strContent48,
						strContent47,
						strContent46,
						strContent45,
						strContent44,
						strContent43,
						strContent42,
						strContent41,
						strContent40,
						strContent38,
						strContent37,
						strContent36,
						strContent35,
						strContent34,
						strContent33,
						strContent32,
						strContent31,
						strContent29,
						strContent28,
						strContent27,
						strContent26,
						strContent25,
						strContent24,
						strContent23,
						strContent22,
						strContent21,
						strContent20,
						strContent19,
						strContent17,
						strContent16,
						strContent15,
						strContent14,
						strContent13,
						strContent12,
						strContent11,
						strContent10,
						strContent7,
						strContent6,
						strContent5,
						strContent4,
						strContent3,
						strContent2,
						strContent1
						};
				
				// parent is the ListView this listener is attached to, so this local refers to the
				// same view as the outer lstMokuji that it shadows.
				ListView lstMokuji = (ListView)parent;
				TextView lblTitle = (TextView)findViewById(R.id.lblTitle);
				TextView lblContent = (TextView)findViewById(R.id.lblContent);
				Button btnBack = (Button)findViewById(R.id.btnBack);
				
				// Arguments run in the order list, title, content, back button. GONE removes the
				// list from the layout so the page can use its space, and onKeyDown checks for
				// GONE to tell that a page is showing.
				setVisible(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
				
				//本文画面の場合は、一番上までscrollさせる。
				ScrollView scrScrollView01 = (ScrollView)findViewById(R.id.ScrollView01);
				scrScrollView01.fullScroll(View.FOCUS_UP);
				
				// Runs on every tap; setOnClickListener replaces any earlier listener, so the
				// button keeps a single handler.
				setEventBack(btnBack);
				
				//Listviewの選択行と同じ添え字で本文の配列にアクセス。
				lblContent.setText(aryContent[(int)lstMokuji.getItemIdAtPosition(position)].toString());
				// ArrayAdapter gives each item its position as its id, so both arrays are read at
				// the tapped position; tapping the first row (position 0) shows strTitle154 with
				// strContent154.
				lblTitle.setText(aryTitle[(int)lstMokuji.getItemIdAtPosition(position)].toString());
				
			}
		});
    }
    
    //本の読み込み（assetsのbook.propertiesから同じ名前のstrTitleN、strContentNへ）
    private void setContent(){
		// Loading through an InputStreamReader with UTF-8 lets the file hold non-Latin text
		// directly, whereas the InputStream overload of Properties.load reads bytes as ISO-8859-1.
		Properties prpBook = new Properties();
		try {
			InputStream isBook = getAssets().open("book.properties");
			prpBook.load(new InputStreamReader(isBook, "UTF-8"));
			isBook.close();
			// getDeclaredFields returns this class's own fields, private ones included, and since
			// these fields are static, set takes null as the target object. Every field whose name
			// starts with "str" is written, so any new field with that prefix will also be filled
			// from the file.
			for(Field fldStr : TemplateBook.class.getDeclaredFields()){
				if(fldStr.getName().startsWith("str")){
					// getProperty returns null for a key not in the file, and that null replaces
					// whatever the field held before.
					fldStr.set(null, prpBook.getProperty(fldStr.getName()));
				}
			}
		} catch (Exception e) {
			// Any failure here, such as a missing asset, a read error or a reflection error, is
			// rethrown unchecked, so onCreate fails instead of showing a list with empty or
			// missing titles.
			throw new RuntimeException("can't read book.properties", e);
		}
    }
    
    //戻るボタン処理（本文画面→目次画面に変わる）
    private void setEventBack(Button btn){
		btn.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				// Restores the table of contents: the list becomes visible and the title, text and
				// button become INVISIBLE, which hides them while still keeping their space in the
				// layout.
				setVisible(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
			}
		});
	}

    //キー処理
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Stays false when the back key only switches from a page to the list; every other path
    	// returns what the Activity's own onKeyDown returns.
    	boolean blRet = false;

		switch ( keyCode ) {
	    case KeyEvent.KEYCODE_BACK:
			ListView lstMokuji = (ListView)findViewById(R.id.listview);
			// The list is GONE only after a row has been tapped, since the back button and this
			// branch set it to VISIBLE, so this test tells a page screen from the table of
			// contents.
			if(lstMokuji.getVisibility() == View.GONE){
				//本文が表示されている場合は、非表示＜＞本文＞目次に変える
				setVisible(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
			} else {
				// On the table of contents the key goes to Activity.onKeyDown, the same default
				// handling as every other key below.
				blRet = super.onKeyDown(keyCode, event);				
			}
			break;
		default:
			blRet = super.onKeyDown(keyCode, event);
			break;   	
    	}
		return blRet;
    }
    
    //表示ON/OFF
    public void setVisible(int pintLstMokuji,int pintLblTitle,int pintLblContent,int pintBtnBack){
		// Each argument is a View visibility constant (VISIBLE, INVISIBLE or GONE) passed straight
		// to setVisibility, so the caller decides both which screen shows and whether hidden views
		// keep their layout space.
		TextView lblTitle = (TextView)findViewById(R.id.lblTitle);
		TextView lblContent = (TextView)findViewById(R.id.lblContent);
		Button btnBack = (Button)findViewById(R.id.btnBack);
		ListView lstMokuji = (ListView)findViewById(R.id.listview);
		
		lblTitle.setVisibility(pintLblTitle);
		lblContent.setVisibility(pintLblContent);
		btnBack.setVisibility(pintBtnBack);
		// The list's visibility is what onKeyDown reads, so callers must pass GONE here when a
		// page is shown for the back key to return to the list.
		lstMokuji.setVisibility(pintLstMokuji);
    }
}
