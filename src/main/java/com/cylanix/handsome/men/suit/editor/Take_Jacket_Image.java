/*
 * Acts as a relay. onCreate sends an image-picker request, and onActivityResult decodes the chosen
 * content into the static cropped and then starts the editor. That static is the only hand-off, so
 * the editor sees whatever was decoded last. A cancel or a read error starts nothing, and the
 * launcher finishes in every case.
 */
package com.cylanix.handsome.men.suit.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher. It asks the system for a photo and hands it to the editor in the static cropped,
 * which Jacket_Main_Activity reads in onCreate and in its change_back case.
 */
public class Take_Jacket_Image extends Activity {

	/**
	 * This is the request code sent with the picker intent. onActivityResult does not compare
	 * against it, because this is the only request made.
	 */
	static final int PICK_IMAGE = 1;
	static Bitmap cropped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		startActivityForResult(pick, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				cropped = BitmapFactory.decodeStream(in);
				startActivity(new Intent(this, Jacket_Main_Activity.class));
			} catch (IOException e) {
				Log.e("Take_Jacket_Image", "Could not read " + data.getData(), e);
			}
		}
		// Nothing is left to show here: the editor, when opened, is the app's screen.
		finish();
	}
}
