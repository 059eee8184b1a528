/*
 * Displays the activity_help layout with the title bar removed; the no-title request comes before
 * setContentView, as Android requires for window features.
 */
package com.quareno;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class ValueForMain5 extends Activity{
	private MyGlobalValue gvapp;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
         
        this.setContentView(R.layout.activity_help);
        
        
	}
}
