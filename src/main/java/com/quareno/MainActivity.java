/*
 * Polls the shared MyGlobalValue from a background thread started in onCreate. When a screen has
 * put a command under "key" and "yes" under "flag", the thread sends that command over TCP to the
 * typed address. It then stores the PC's whole reply under "SocketRcvMSg". The UI thread toasts
 * any failure and, through show, opens the list screen that the reply's first field names, while
 * the start-screen buttons open the other screens.
 */
package com.quareno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The start screen: the PC's address and a button for each screen. Its sending thread sends each
 * command that a screen stores under "key" and "flag", keeps the reply in "SocketRcvMSg" and opens
 * the screen that a list reply fills.
 */
public class MainActivity extends Activity {
	/** The TCP port that the PC program listens on. */
	public static final int PORT = 8899;
	private static final int TIMEOUT = 10000;
	private static final List<Activity> activities = new ArrayList<Activity>();
	private MyGlobalValue gvapp;
	private EditText editIp;
	private Thread sender;

	/** Keeps a list screen, to be finished before the next list screen opens. */
	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		gvapp = (MyGlobalValue) getApplication();
		editIp = (EditText) findViewById(R.id.edit_ip);
		open(R.id.button, ValueForMain.class);
		open(R.id.button1, ValueForMain2.class);
		open(R.id.button2, ValueForMain3.class);
		open(R.id.button4, ValueForMain4.class);
		open(R.id.buttonhelp, null);

		sender = new Thread() {
			@Override
			public void run() {
				while (!isInterrupted()) {
					if ("yes".equals(gvapp.get("flag"))) {
						// Lowering the flag before sending means one raise gives one send, not a
						// send on every 50 ms pass.
						gvapp.put("flag", "no");
						gvapp.put("SocketRcvMSg", "recmsg");
						send((String) gvapp.get("key"));
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						// Throwing InterruptedException clears the interrupt status, so the loop
						// condition alone would not end the thread; returning does.
						return;
					}
				}
			}
		};
		sender.start();
	}

	@Override
	protected void onDestroy() {
		// The loop ends at its next check or sleep; a send blocked on the socket is not cut short
		// and finishes or times out first.
		sender.interrupt();
		super.onDestroy();
	}

	/** The help button (screen null) opens the Chinese help where the language is Chinese. */
	private void open(int id, final Class<?> screen) {
		findViewById(id).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Class<?> target = screen;
				if (target == null) {
					boolean chinese = "zh".equals(Locale.getDefault().getLanguage());
					target = chinese ? ValueForMain5.class : ValueForMain6.class;
				}
				startActivityForResult(new Intent(MainActivity.this, target), 0);
			}
		});
	}

	/** Sends one command on a connection of its own and stores the PC's whole reply. */
	private void send(String command) {
		String reply = "";
		String failure = null;
		try (Socket socket = new Socket()) {
			String ip = editIp.getText().toString().trim();
			// An empty field becomes an IOException, so it takes the failure path with a toast
			// ending in "no address" and never tries to connect.
			if (ip.length() == 0) {
				throw new UnknownHostException("no address");
			}
			socket.connect(new InetSocketAddress(ip, PORT), TIMEOUT);
			socket.setSoTimeout(TIMEOUT);
			socket.getOutputStream().write(command.getBytes("UTF-8"));
			// Half-closing sends end-of-stream, so a PC reading until the end knows the command is
			// complete, while this socket can still read the reply.
			socket.shutdownOutput();
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			// Decoding once after all bytes arrive keeps intact a UTF-8 character that straddles
			// two 4096-byte reads.
			reply = out.toString("UTF-8");
		} catch (IOException e) {
			failure = "连接失败 Connection failed: " + e.getMessage();
		}
		gvapp.put("SocketRcvMSg", reply);
		// split takes a regex, in which "]]" matches itself: "myfolders]]C:\a]]end" gives
		// "myfolders", and an empty reply gives one "" element, which opens nothing.
		final String header = reply.split("]]")[0];
		final String toast = failure;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (toast != null) {
					Toast.makeText(MainActivity.this, toast, Toast.LENGTH_LONG).show();
				}
				show(header);
			}
		});
	}

	/** A folder or playlist reply replaces the list screens; a channel list replaces ValueForMain2. */
	private void show(String header) {
		// Every kept list screen is finished and the list emptied before ValueForMain3 or
		// ValueForMain4 opens; other headers fall through.
		if (header.equals("myfolders") || header.equals("myplaylist")) {
			for (Activity activity : activities) {
				activity.finish();
			}
			activities.clear();
			Class<?> screen = header.equals("myfolders") ? ValueForMain3.class : ValueForMain4.class;
			startActivityForResult(new Intent(this, screen), 0);
		} else if (header.equals("mytvls")) {
			Intent intent = new Intent(this, ValueForMain2.class);
			// With FLAG_ACTIVITY_CLEAR_TOP and no single-top flag, a ValueForMain2 already in the
			// task is closed with the screens above it and started afresh.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 0);
		}
	}
}
