package com.quareno;

import static com.quareno.ScreensTest.store;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** MainActivity sends the screens' commands to a PC played by the test on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		((EditText) main.findViewById(R.id.edit_ip)).setText("127.0.0.1");
	}

	@After
	public void stop() {
		controller.destroy();
	}

	/** A PC that answers one command with the reply and hands the command back. */
	private static Future<String> pc(final String reply) throws IOException {
		final ServerSocket server = new ServerSocket();
		// Lets a test bind the port again right after an earlier test's socket on it has closed.
		server.setReuseAddress(true);
		// Binding before returning means the listener exists before the caller raises the flag; a
		// PC started later would leave the send to fail.
		server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), MainActivity.PORT));
		return Executors.newSingleThreadExecutor().submit(() -> {
			try (ServerSocket listening = server; Socket connection = listening.accept()) {
				// readAllBytes returns once MainActivity half-closes its output; closing this
				// connection afterwards is what ends the app's read loop.
				String command = new String(connection.getInputStream().readAllBytes(), UTF_8);
				connection.getOutputStream().write(reply.getBytes(UTF_8));
				return command;
			}
		});
	}

	/** Runs the UI thread until what is looked for shows. */
	private static <T> T await(Supplier<T> seen) throws InterruptedException {
		// 500 rounds of 20 ms give the background send about ten seconds.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T found = seen.get();
			if (found != null) {
				return found;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("nothing showed");
	}

	private Intent nextStarted() throws InterruptedException {
		// getNextStartedActivity removes the intent it returns and gives null when none is left,
		// so each call waits for a new start.
		return await(() -> shadowOf(main).getNextStartedActivity());
	}

	private static String nextToast() throws InterruptedException {
		return await(() -> {
			String text = ShadowToast.getTextOfLatestToast();
			// Resetting makes the next call wait for a new toast instead of seeing this text
			// again.
			ShadowToast.reset();
			return text;
		});
	}

	@Test
	public void aScreensCommandReachesThePcAndTheFolderReplyOpensTheList() throws Exception {
		main.findViewById(R.id.button2).performClick();
		ValueForMain3 local = Robolectric.buildActivity(ValueForMain3.class, nextStarted()).setup().get();
		Future<String> pc = pc(ScreensTest.FOLDERS);
		ScreensTest.touch(local.findViewById(R.id.imageB2), MotionEvent.ACTION_DOWN);
		assertEquals("<cmd>geff</cmd><par>mainpath</par>", pc.get(10, SECONDS));
		assertEquals(ValueForMain3.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(ScreensTest.FOLDERS, store().get("SocketRcvMSg"));
		// The assert expects the old ValueForMain3 to be finished once the folder reply opens a
		// new one.
		assertTrue(local.isFinishing());
	}

	@Test
	public void playlistAndChannelRepliesReplaceTheirScreens() throws Exception {
		ValueForMain4 playlist = ScreensTest.open(ValueForMain4.class, "");
		Future<String> pc = pc(ScreensTest.PLAYLIST);
		store().put("key", "<cmd>plci</cmd><par>clearpl</par>");
		store().put("flag", "yes");
		assertEquals("<cmd>plci</cmd><par>clearpl</par>", pc.get(10, SECONDS));
		assertEquals(ValueForMain4.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(playlist.isFinishing());

		// "key" still holds the clearpl command; only the PC's reply, now headed "mytvls", decides
		// which screen opens.
		pc = pc("mytvls]]g]]One]]11]]end");
		store().put("flag", "yes");
		pc.get(10, SECONDS);
		Intent channels = nextStarted();
		assertEquals(ValueForMain2.class.getName(), channels.getComponent().getClassName());
		assertTrue((channels.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void aFailedConnectionShowsWhyAndTheAppGoesOn() throws Exception {
		((EditText) main.findViewById(R.id.edit_ip)).setText("");
		// An empty address fails before connecting; the next case, an address with nothing
		// listening yet, fails on connect.
		store().put("key", "<cmd>tvsl</cmd><par>101</par>");
		store().put("flag", "yes");
		assertTrue(nextToast().contains("no address"));

		((EditText) main.findViewById(R.id.edit_ip)).setText("127.0.0.1");
		store().put("flag", "yes");
		assertTrue(nextToast().startsWith("连接失败 Connection failed"));
		assertEquals("", store().get("SocketRcvMSg"));

		// The same key goes out once a PC listens, so the thread carries on after failures.
		Future<String> pc = pc("");
		store().put("flag", "yes");
		assertEquals("<cmd>tvsl</cmd><par>101</par>", pc.get(10, SECONDS));
	}

	@Test
	public void helpOpensInTheLocalesLanguage() throws Exception {
		main.findViewById(R.id.buttonhelp).performClick();
		assertEquals(ValueForMain6.class.getName(), nextStarted().getComponent().getClassName());
		Locale before = Locale.getDefault();
		try {
			// Locale.TAIWAN's language is "zh", which selects the Chinese help; restoring the
			// default keeps other tests in the first locale.
			Locale.setDefault(Locale.TAIWAN);
			main.findViewById(R.id.buttonhelp).performClick();
			assertEquals(ValueForMain5.class.getName(), nextStarted().getComponent().getClassName());
		} finally {
			Locale.setDefault(before);
		}
	}
}
