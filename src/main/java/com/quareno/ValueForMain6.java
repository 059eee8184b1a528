/*
 * Shows the activity_helpeng layout without a title bar, requesting that feature before
 * setContentView as Android requires.
 */
package com.quareno;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class ValueForMain6 extends Activity{
	private MyGlobalValue gvapp;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
         
        this.setContentView(R.layout.activity_helpeng);
        
	}
}
