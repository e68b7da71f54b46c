/*
 * Shows the celebrity frames layout when created and writes a fixed numeric string to the info log
 * under the tag TAG.
 */
package com.zalneza.magic.funiaframes;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class CelebrityFramesActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_celebrity_frames);
		Log.i("TAG", "2131558433");
	}
}
