/*
 * Shows a TV channel menu and turns button taps into command strings kept in the application-wide
 * MyGlobalValue store. onCreate wires ten fixed layout buttons, then reads the last received
 * socket message from the store under "SocketRcvMSg". If that message is a "mytvls" list, it adds
 * a two-column grid of channel buttons inside the scroll view. Each tap except the tenth fixed
 * button puts a command under "key" and sets "flag" to "yes". The tenth fixed button instead
 * returns RESULT_OK to its caller and closes the activity.
 */
package com.quareno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

public class ValueForMain2 extends Activity {
	private MyGlobalValue gvapp;
	/**
	 * Kept as a field because the channel button listeners read it long after onCreate returns, to
	 * look up the parameter for the tapped channel.
	 */
	private String[] tempary = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tvmy);

		// These calls must follow setContentView, because findViewById returns views only from the
		// inflated layout.
		bts_tv1();
		bts_tv2();
		bts_tv3();
		bts_tv4();
		bts_tv5();
		bts_tv6();
		bts_tv7();
		bts_tv8();
		bts_tv9();
		bts_tv10();
		ScrollView scrollV = (ScrollView) findViewById(R.id.scrollview1);
		RelativeLayout layout = new RelativeLayout(this);
		int btrownum;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int heighrate = 0;
		int heighpx = 0;
		// On screens wider or taller than 1000 px, each button grows from 65 to 115 px high and
		// the row step grows from 80 to 130 px.
		if (height > 1000 || width> 1000) {
			heighrate = 1;
			heighpx = 50;
		}
		gvapp = (MyGlobalValue) this.getApplication();
		String RcvMsgTxt = (String) gvapp.get("SocketRcvMSg");
		// The tokens after "mytvls" are read in pairs: index 2i is the label of button i and index
		// 2i+1 is the parameter it sends. For example, "mytvls]]x]]News]]7]]end" splits into five
		// tokens, "end" is at index 4, and this gives two buttons.
		tempary = RcvMsgTxt.split("]]");
		if (tempary[0].equals("mytvls")) {
			int arylen = 0;
			for (int p = 0; p < tempary.length; p++) {
				if (tempary[p].equals("end")) {
					arylen = p;
					break;
				}
			}
			// arylen stays 0 when no "end" token exists, so no buttons are built. If arylen is
			// odd, the integer division drops the last token before "end".
			if (arylen != 0) {
				// The count shown includes the first button, which stands for all channels rather
				// than one channel.
				Toast.makeText(this, arylen / 2 + "个频道", Toast.LENGTH_SHORT).show();
				btrownum = 2;
				int i, j, k;
				Button[] Btn = new Button[arylen / 2];
				// j starts at -1 and goes up at each even i, so buttons 0 and 1 share row 0. At
				// 1080 px width, each button is (1080-18)/2 = 531 px wide. Column 0 sits at 2 px
				// and column 1 at (531+6)*1+2 = 539 px.
				for (i = 0, j = -1; i <= (arylen / 2 - 1); i++) {
					Btn[i] = new Button(this);
					Btn[i].setId(2000 + i);
					Btn[i].setBackgroundDrawable(this.getResources()
							.getDrawable(R.drawable.btns_style));
					if (i == 0) {
						Btn[i].setText("显示全部频道");
					} else {
						Btn[i].setText(tempary[i * 2]);
					}
					RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(
							(width - 18) / btrownum, heighpx * heighrate + 65);
					if (i % btrownum == 0) {
						j = j + 1;
					}
					btParams.leftMargin = ((width - 18) / btrownum + 6)
							* (i % btrownum) + 2;
					btParams.topMargin = (heighpx * heighrate + 80) * j + 2;
					layout.addView(Btn[i], btParams);
				}
				scrollV.addView(layout);
				for (k = 0; k <= (arylen / 2 - 1); k++) {
					// The tag stores this button's index so that one listener body can tell which
					// channel was tapped. The loop variable k cannot be read inside the anonymous
					// class.
					Btn[k].setTag(k);
					Btn[k].setOnClickListener(new Button.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							int i = (Integer) arg0.getTag();
							// Index 0 asks for every channel. Any other index sends a tvsl command
							// whose parameter is token 2i+1. In the example above, button 1 sends
							// <par>7</par>.
							if (i == 0) {
								gvapp = (MyGlobalValue) getApplication();
								String temp1 = "<cmd>getv</cmd><par>all</par>";
								gvapp.put("key", temp1);
								gvapp.put("flag", "yes");
							} else {
								gvapp = (MyGlobalValue) getApplication();
								String temp1 = "<cmd>tvsl</cmd><par>"
										+ tempary[i * 2 + 1] + "</par>";
								gvapp.put("key", temp1);
								gvapp.put("flag", "yes");
							}
						}
					});
				}
				
			}
		}
	}

	private void bts_tv1() {
		Button button1 = (Button) findViewById(R.id.bts_tv1);
		button1.setOnClickListener(button_listener1);
		
	}

	/**
	 * Fixed buttons 1 to 9 each queue the same getv command and differ only in the tvtype number
	 * they carry.
	 */
	private Button.OnClickListener button_listener1 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype1</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv2() {
		Button button2 = (Button) findViewById(R.id.bts_tv2);
		button2.setOnClickListener(button_listener2);
	}

	private Button.OnClickListener button_listener2 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype2</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv3() {
		Button button3 = (Button) findViewById(R.id.bts_tv3);
		button3.setOnClickListener(button_listener3);
	}

	private Button.OnClickListener button_listener3 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype3</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv4() {
		Button button4 = (Button) findViewById(R.id.bts_tv4);
		button4.setOnClickListener(button_listener4);
	}

	private Button.OnClickListener button_listener4 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype4</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv5() {
		Button button5 = (Button) findViewById(R.id.bts_tv5);
		button5.setOnClickListener(button_listener5);
	}

	private Button.OnClickListener button_listener5 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype5</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv6() {
		Button button6 = (Button) findViewById(R.id.bts_tv6);
		button6.setOnClickListener(button_listener6);
	}

	private Button.OnClickListener button_listener6 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype6</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv7() {
		Button button7 = (Button) findViewById(R.id.bts_tv7);
		button7.setOnClickListener(button_listener7);
	}

	private Button.OnClickListener button_listener7 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype7</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};
	private void bts_tv8() {
		Button button8 = (Button) findViewById(R.id.bts_tv8);
		button8.setOnClickListener(button_listener8);
	}

	private Button.OnClickListener button_listener8 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype8</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv9() {
		Button button9 = (Button) findViewById(R.id.bts_tv9);
		button9.setOnClickListener(button_listener9);
	}

	private Button.OnClickListener button_listener9 = new Button.OnClickListener() {
		@Override
		public void onClick(View v) {
			gvapp = (MyGlobalValue) getApplication();
			String temp1 = "<cmd>getv</cmd><par>tvtype9</par>";
			gvapp.put("key", temp1);
			gvapp.put("flag", "yes");
		}
	};

	private void bts_tv10() {
		Button button10 = (Button) findViewById(R.id.bts_tv10);
		button10.setOnClickListener(button_listener10);
	}

	private Button.OnClickListener button_listener10 = new Button.OnClickListener() {
		// Returns "commandcount" = 1 in the result extras. The caller receives this only if it
		// started this activity for a result.
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ValueForMain2.this, MainActivity.class);
	        Bundle b = new Bundle();
	        b.putInt("commandcount", 1);
	        intent.putExtras(b);
	        ValueForMain2.this.setResult(RESULT_OK, intent);
	        ValueForMain2.this.finish();
		}
	};
}
