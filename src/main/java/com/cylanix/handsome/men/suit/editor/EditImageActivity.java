/*
 * Displays the bitmap that Jacket_Main_Activity left in its static field and writes that same
 * bitmap to a timestamped PNG in the app's external pictures folder. All of this runs once, on the
 * main thread, in onCreate. The editor's static bitmap must therefore be non-null before this
 * activity starts.
 */
package com.cylanix.handsome.men.suit.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opened by the editor's save button. It shows the editor's current photo and writes it as a PNG
 * file in the app's pictures folder, keeping that file in Jacket_Main_Activity.imagePath.
 */
public class EditImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_image_activity);
		((ImageView) findViewById(R.id.saved_image)).setImageBitmap(Jacket_Main_Activity.bitmap);

		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				"suit_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect. The written pixels equal
			// the bitmap's pixels.
			Jacket_Main_Activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			// This line is reached only after compress returns. A failed open or write leaves the
			// previous path in imagePath.
			Jacket_Main_Activity.imagePath = file;
		} catch (IOException e) {
			Log.e("EditImageActivity", "Could not save " + file, e);
		}
	}
}
