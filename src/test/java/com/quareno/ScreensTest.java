/*
 * Checks each screen alone, with no MainActivity and so no sending thread. open puts a canned PC
 * reply in the store before building the screen, then the test clicks or touches views. assertSent
 * reads the command the screen left under "key" with "flag" raised, and lowers the flag itself
 * since nothing else consumes it. Replies are fields joined by "]]": a header, the current folder,
 * listed entries, "myfiles", file names and "end".
 */
package com.quareno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The first commit's screens, with the store filled as a PC reply fills it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * The current folder C:\a, its one subfolder C:\a\x, then f.txt after the "myfiles" marker;
	 * ValueForMain3 shows them as three rows.
	 */
	static final String FOLDERS = "myfolders]]C:\\a]]C:\\a\\x]]myfiles]]f.txt]]end";
	/**
	 * Same shape, with D:\m\s.mp3 as the one entry between the current folder and "myfiles".
	 */
	static final String PLAYLIST = "myplaylist]]C:\\a]]D:\\m\\s.mp3]]myfiles]]f.txt]]end";

	static MyGlobalValue store() {
		// The same application object that screens reach through getApplication(), so values put
		// here are what they read.
		return (MyGlobalValue) RuntimeEnvironment.getApplication();
	}

	static <T extends Activity> T open(Class<T> screen, String reply) {
		// Put before setup, because the tests find the reply's rows and toasts as soon as the
		// screen is built.
		store().put("SocketRcvMSg", reply);
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void touch(View view, int... actions) {
		for (int action : actions) {
			// obtain(downTime, eventTime, action, x, y, metaState) puts every event at 0,0 with
			// zero times; menu images react to ACTION_DOWN alone, while list icons get DOWN then
			// UP through tap.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		}
	}

	static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
	}

	/** The command that the last action stored, with its flag raised; the flag is then lowered. */
	static void assertSent(String command) {
		assertEquals(command, store().get("key"));
		assertEquals("yes", store().get("flag"));
		// Lowering here keeps a stale "yes" from passing the next assertSent when an action sends
		// nothing.
		store().put("flag", "no");
	}

	/** Row i of a list screen's table: its text button and its icon. */
	static TableRow row(Activity screen, int i) {
		ScrollView list = (ScrollView) screen.findViewById(R.id.scrollview2);
		// The scroll view's single child is the table whose children are the rows.
		return (TableRow) ((ViewGroup) list.getChildAt(0)).getChildAt(i);
	}

	static int rows(Activity screen) {
		ScrollView list = (ScrollView) screen.findViewById(R.id.scrollview2);
		// A screen that built no list has no child in the scroll view, which counts as zero rows.
		return list.getChildCount() == 0 ? 0 : ((ViewGroup) list.getChildAt(0)).getChildCount();
	}

	static String text(TableRow row) {
		return ((Button) row.getChildAt(0)).getText().toString();
	}

	@Test
	public void tvChannelsSendTheirNumberAndReturnGoesBack() {
		ValueForMain screen = open(ValueForMain.class, "");
		screen.findViewById(R.id.mybtncctv1).performClick();
		assertSent("<cmd>tvsl</cmd><par>101</par>");
		screen.findViewById(R.id.mybtncctv15).performClick();
		assertSent("<cmd>tvsl</cmd><par>115</par>");
		screen.findViewById(R.id.mybtnreturn).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void myTvShowsTheChannelReplyAndSendsItsValues() {
		ValueForMain2 screen = open(ValueForMain2.class, "mytvls]]g]]One]]11]]Two]]12]]end");
		// Three buttons result: the first sends getv all, then one per name/number pair, One with
		// 11 and Two with 12; the toast counts the same three.
		assertEquals("3个频道", ShadowToast.getTextOfLatestToast());
		ViewGroup buttons = (ViewGroup) ((ScrollView) screen.findViewById(R.id.scrollview1)).getChildAt(0);
		assertEquals(3, buttons.getChildCount());
		assertEquals("Two", ((Button) buttons.getChildAt(2)).getText().toString());
		buttons.getChildAt(2).performClick();
		assertSent("<cmd>tvsl</cmd><par>12</par>");
		buttons.getChildAt(0).performClick();
		assertSent("<cmd>getv</cmd><par>all</par>");
		screen.findViewById(R.id.bts_tv1).performClick();
		assertSent("<cmd>getv</cmd><par>tvtype1</par>");
		screen.findViewById(R.id.bts_tv9).performClick();
		assertSent("<cmd>getv</cmd><par>tvtype9</par>");
		screen.findViewById(R.id.bts_tv10).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void myTvReplyWithoutEndShowsNoChannels() {
		ValueForMain2 screen = open(ValueForMain2.class, "mytvls]]g]]One]]11");
		assertEquals(0, ((ScrollView) screen.findViewById(R.id.scrollview1)).getChildCount());
		// Without the "end" field the reply builds no buttons and shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void localOpensFoldersPlaysFilesAndMarksThem() {
		ValueForMain3 screen = open(ValueForMain3.class, FOLDERS);
		assertEquals(3, rows(screen));
		assertEquals("C:\\a", text(row(screen, 0)));
		// A subfolder shows with the current folder's path cut off: C:\a\x less C:\a leaves \x.
		assertEquals("\\x", text(row(screen, 1)));
		assertEquals("f.txt", text(row(screen, 2)));
		row(screen, 1).getChildAt(0).performClick();
		assertSent("<cmd>geff</cmd><par>C:\\a\\x</par>");
		row(screen, 2).getChildAt(0).performClick();
		// A file's command joins the current folder and its name with a backslash: C:\a + \ +
		// f.txt.
		assertSent("<cmd>geff</cmd><par>C:\\a\\f.txt</par>");
		View fileIcon = row(screen, 2).getChildAt(1);
		tap(fileIcon);
		assertSent("<cmd>seon</cmd><par>C:\\a\\f.txt</par>");
		tap(fileIcon);
		// The same icon alternates: the first tap sends seon, the second seof2.
		assertSent("<cmd>seof2</cmd><par>C:\\a\\f.txt</par>");
	}

	@Test
	public void localFolderIconAsksBeforePlayingTheFolder() {
		ValueForMain3 screen = open(ValueForMain3.class, FOLDERS);
		tap(row(screen, 1).getChildAt(1));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button is the one labelled Play folder; the positive one only closes the
		// dialog and sends nothing.
		assertEquals("Play folder", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the dismissal and any click work the dialog posts to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse("yes".equals(store().get("flag")));
		tap(row(screen, 1).getChildAt(1));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSent("<cmd>gefs</cmd><par>C:\\a\\x</par>");
	}

	@Test
	public void localMenuSendsItsPathsAndPanelGoesBack() {
		ValueForMain3 screen = open(ValueForMain3.class, FOLDERS);
		touch(screen.findViewById(R.id.imageB1), MotionEvent.ACTION_DOWN);
		assertSent("<cmd>geff</cmd><par>upfolderpath</par>");
		touch(screen.findViewById(R.id.imageB2), MotionEvent.ACTION_DOWN);
		assertSent("<cmd>geff</cmd><par>mainpath</par>");
		touch(screen.findViewById(R.id.imageB3), MotionEvent.ACTION_DOWN);
		assertSent("<cmd>geff</cmd><par>mydocpath</par>");
		touch(screen.findViewById(R.id.imageBnext), MotionEvent.ACTION_DOWN);
		assertSent("<cmd>plci</cmd><par>playlist</par>");
		touch(screen.findViewById(R.id.imageB4), MotionEvent.ACTION_DOWN);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void localReplyWithoutEndListsEveryEntry() {
		// Unlike ValueForMain2, a list screen keeps every entry when "end" is missing.
		assertEquals(3, rows(open(ValueForMain3.class, "myfolders]]C:\\a]]C:\\a\\x]]myfiles]]f.txt")));
	}

	@Test
	public void listScreensBuildNoRowsWhileWaitingOrForAnotherScreensReply() {
		// "recmsg" is what MainActivity stores while a reply is pending; a list screen builds rows
		// only from its own header, myfolders for ValueForMain3 and myplaylist for ValueForMain4.
		assertEquals(0, rows(open(ValueForMain3.class, "recmsg")));
		assertEquals(0, rows(open(ValueForMain3.class, PLAYLIST)));
		assertEquals(0, rows(open(ValueForMain4.class, "recmsg")));
		assertEquals(0, rows(open(ValueForMain4.class, FOLDERS)));
	}

	@Test
	public void playlistPlaysEntriesAndTogglesTheirMark() {
		ValueForMain4 screen = open(ValueForMain4.class, PLAYLIST);
		assertEquals(3, rows(screen));
		assertEquals("D:\\m\\s.mp3", text(row(screen, 1)));
		row(screen, 1).getChildAt(0).performClick();
		assertSent("<cmd>geff</cmd><par>D:\\m\\s.mp3</par>");
		row(screen, 2).getChildAt(0).performClick();
		assertSent("<cmd>geff</cmd><par>C:\\a\\f.txt</par>");
		View icon = row(screen, 1).getChildAt(1);
		tap(icon);
		// The playlist icon sends seof on every tap, where ValueForMain3's file icon alternates.
		assertSent("<cmd>seof</cmd><par>D:\\m\\s.mp3</par>");
		tap(icon);
		assertSent("<cmd>seof</cmd><par>D:\\m\\s.mp3</par>");
	}

	@Test
	public void listRowTappedTwiceKeepsItsHighlight() {
		for (Activity screen : new Activity[] { open(ValueForMain3.class, FOLDERS), open(ValueForMain4.class, PLAYLIST) }) {
			row(screen, 1).getChildAt(0).performClick();
			row(screen, 1).getChildAt(0).performClick();
			// A second click on the same row leaves it highlighted in #F5F5DC rather than clearing
			// it.
			assertEquals(Color.parseColor("#F5F5DC"), ((ColorDrawable) row(screen, 1).getChildAt(0).getBackground()).getColor());
		}
	}

	@Test
	public void playlistMenuPlaysInOrderClearsAndGoesBack() {
		ValueForMain4 screen = open(ValueForMain4.class, PLAYLIST);
		touch(screen.findViewById(R.id.imageB1), MotionEvent.ACTION_DOWN);
		assertSent("<cmd>pdpl</cmd><par>play</par>");
		touch(screen.findViewById(R.id.imageB2), MotionEvent.ACTION_DOWN);
		assertSent("<cmd>geff</cmd><par>mainpath</par>");
		touch(screen.findViewById(R.id.imageBnext), MotionEvent.ACTION_DOWN);
		assertSent("<cmd>plci</cmd><par>clearpl</par>");
		touch(screen.findViewById(R.id.imageB4), MotionEvent.ACTION_DOWN);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void helpScreensShowTheirText() {
		// The content view's first child is the layout root, whose first child holds the help
		// text.
		View chinese = ((ViewGroup) open(ValueForMain5.class, "").findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) ((ViewGroup) chinese).getChildAt(0)).getText().toString().startsWith("使用帮助"));
		View english = ((ViewGroup) open(ValueForMain6.class, "").findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) ((ViewGroup) english).getChildAt(0)).getText().toString().startsWith("Help"));
	}

	@Test
	public void menuWordsAreEnglishOutsideChinaAndTaiwan() {
		// Without qualifiers the locale is English, so the English menu words show.
		TextView word = (TextView) open(ValueForMain4.class, "").findViewById(R.id.textmenu1);
		assertEquals("Order of play", word.getText().toString());
	}

	/**
	 * zh-rCN selects the Chinese resources for this test only.
	 */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void menuWordsStayChineseInChina() {
		TextView word = (TextView) open(ValueForMain3.class, "").findViewById(R.id.textmenu4);
		assertEquals("播放列表", word.getText().toString());
	}
}
