/*
 * Builds MainActivity through create, start and resume, and prints the Application's and
 * activity's class names. It then walks the content view depth-first, printing an EditText's hint
 * in brackets, any other TextView's text, and the children of each group.
 */
package com.quareno;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as Android's launcher does, and prints the words that
 * the main screen shows. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("started " + main.getApplication().getClass().getSimpleName() + " / " + main.getLocalClassName());
		print(main.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// EditText is a TextView, so it is tested first; Buttons are TextViews too and print their
		// labels.
		if (view instanceof EditText) {
			System.out.println("[" + ((EditText) view).getHint() + "]");
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
