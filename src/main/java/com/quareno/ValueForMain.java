/*
 * Shows the activity_tvsys screen of fifteen channel buttons and a return button. Each channel
 * button writes a tvsl command into the shared MyGlobalValue application object under "key" and
 * then sets "flag" to "yes". Button n (1 to 15) sends par 100 + n. The return button gives the
 * calling activity a RESULT_OK result whose extras carry commandtxt "next", then closes this
 * screen.
 */
package com.quareno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

public class ValueForMain extends Activity {
	/**
	 * Application-wide store, fetched again inside every click handler, so it always points at the
	 * current application object.
	 */
	private MyGlobalValue gvapp;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, otherwise it
		// throws, so this call must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_tvsys);
		Button btnret = (Button) this.findViewById(R.id.mybtnreturn);
		btnret.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The caller receives this intent only through its activity-result callback, and
				// only if it started this screen expecting a result. The command it reads is the
				// "commandtxt" string in the extras.
				Intent intent = new Intent();
				intent.setClass(ValueForMain.this, MainActivity.class);
				Bundle b = new Bundle();
				b.putString("commandtxt", "next");
				intent.putExtras(b);
				// The result is set before finish() so it is delivered when the activity closes.
				ValueForMain.this.setResult(RESULT_OK, intent);
				ValueForMain.this.finish();
				
			}
		});
		// Pattern repeated for all fifteen buttons: mybtncctvN stores "<cmd>tvsl</cmd><par>" +
		// (100 + N) + "</par>". For example, mybtncctv1 sends 101.
		Button btn1 = (Button) this.findViewById(R.id.mybtncctv1);
		btn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast works only if the manifest declares MyGlobalValue as the application
				// class. Otherwise it throws ClassCastException on the first click.
				gvapp = (MyGlobalValue) getApplication();
			    // A later click overwrites any earlier command still in "key", so only the most
			    // recent command is kept.
			    gvapp.put("key", "<cmd>tvsl</cmd><par>101</par>");
			    // The command is written before the flag is raised, so code that waits for "flag"
			    // to equal "yes" finds the matching command already in place.
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn2 = (Button) this.findViewById(R.id.mybtncctv2);
		btn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>102</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn3 = (Button) this.findViewById(R.id.mybtncctv3);
		btn3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>103</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn4 = (Button) this.findViewById(R.id.mybtncctv4);
		btn4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>104</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn5 = (Button) this.findViewById(R.id.mybtncctv5);
		btn5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>105</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn6 = (Button) this.findViewById(R.id.mybtncctv6);
		btn6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>106</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn7 = (Button) this.findViewById(R.id.mybtncctv7);
		btn7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>107</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn8 = (Button) this.findViewById(R.id.mybtncctv8);
		btn8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>108</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		// mybtncctv9 follows the same pattern and sends par 109.
		Button btn9 = (Button) this.findViewById(R.id.mybtncctv9);
		btn9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>109</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn10 = (Button) this.findViewById(R.id.mybtncctv10);
		btn10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>110</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn11 = (Button) this.findViewById(R.id.mybtncctv11);
		btn11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>111</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn12 = (Button) this.findViewById(R.id.mybtncctv12);
		btn12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>112</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn13 = (Button) this.findViewById(R.id.mybtncctv13);
		btn13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>113</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		Button btn14 = (Button) this.findViewById(R.id.mybtncctv14);
		btn14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>114</par>");
			    gvapp.put("flag", "yes");	
			}
		});
		// Last of the channel buttons: mybtncctv15 sends par 115, the highest value this screen
		// produces.
		Button btn15 = (Button) this.findViewById(R.id.mybtncctv15);
		btn15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gvapp = (MyGlobalValue) getApplication();
			    gvapp.put("key", "<cmd>tvsl</cmd><par>115</par>");
			    gvapp.put("flag", "yes");	
			}
		});
	} 
}
