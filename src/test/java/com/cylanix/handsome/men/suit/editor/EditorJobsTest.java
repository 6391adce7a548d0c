/*
 * Robolectric tests that drive the app's screens in order. pick runs the launcher and answers its
 * picker request with a generated grey PNG. openEditor then builds the editor from the intent the
 * launcher started. The screens pass the photo through statics (cropped, bitmap, capture,
 * imagePath), so each test's assertions depend on the pick that opened its editor. Native graphics
 * mode makes compress, decode and drawing produce real pixels. The ad stubs load at once, which
 * lets the tests read ad state directly.
 */
package com.cylanix.handsome.men.suit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each job of ../shared/JOBS.md, run from the launcher as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {

	/**
	 * The opaque grey used to fill the test photo. Pixel checks against it separate photo pixels
	 * from item pixels.
	 */
	private static final int PHOTO = Color.rgb(90, 90, 90);

	/** Starts the launcher, answers its request with a photo file and returns the result. */
	private Intent pick(boolean picked) throws IOException {
		// setup() runs the lifecycle through resume, so onCreate has already queued the picker
		// intent that getNextStartedActivity pops next.
		Take_Jacket_Image launcher = Robolectric.buildActivity(Take_Jacket_Image.class).setup().get();
		ShadowActivity shadow = shadowOf(launcher);
		Intent ask = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
		assertEquals("image/*", ask.getType());
		if (!picked) {
			// On a cancel the launcher finishes without starting anything, so the value returned
			// here is null.
			shadow.receiveResult(ask, Activity.RESULT_CANCELED, null);
			return shadow.getNextStartedActivity();
		}
		// The photo is 100 by 80, so its centre (50, 40) lies inside it. Tests check both the
		// width and that centre pixel.
		Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO);
		// The PNG is written to the cache folder and passed as a file URI. The launcher's
		// ContentResolver read and decode then run on real bytes.
		File file = new File(launcher.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadow.receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		return shadow.getNextStartedActivity();
	}

	private Jacket_Main_Activity openEditor() throws IOException {
		// The launcher's started intent opens the editor, just as the launcher itself would.
		return Robolectric.buildActivity(Jacket_Main_Activity.class, pick(true)).setup().get();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static Bitmap shown(Activity activity, int id) {
		// This assumes the view holds a BitmapDrawable. Any other drawable type would throw
		// ClassCastException here.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/** Sends one touch to the view: x, y of each finger down, the last one acting. */
	private static void touch(View view, int action, float... xy) {
		// xy holds x, y pairs, so four floats give two pointers with ids 0 and 1. An odd trailing
		// value is dropped by the integer division.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// POINTER_DOWN and POINTER_UP carry the acting pointer's index in their upper bits. With
		// two fingers, POINTER_DOWN (5) becomes 5 | 1 << 8 = 261. MOVE carries no index.
		if (count > 1 && action != MotionEvent.ACTION_MOVE) {
			action |= (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are equal. Precision 1 keeps the coordinates as given, and
		// meta, button, device, edge, source and flags are all zero.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void pickedPhotoIsDecodedAndOpensTheEditor() throws IOException {
		Intent editor = pick(true);
		assertEquals(Jacket_Main_Activity.class.getName(), editor.getComponent().getClassName());
		assertEquals(100, Take_Jacket_Image.cropped.getWidth());
		// The decoded bitmap keeps both the size and the colour of the file that was written.
		assertEquals(PHOTO, Take_Jacket_Image.cropped.getPixel(50, 40));
	}

	@Test
	public void cancelledPickOpensNoEditor() throws IOException {
		assertNull(pick(false));
	}

	@Test
	public void editorShowsThePhotoAndAsksForAds() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		// The editor shows the very bitmap the launcher decoded, not a copy.
		assertSame(Take_Jacket_Image.cropped, shown(editor, R.id.selected_image));
		// The AdView stub keeps the request as its tag, so a non-null tag proves loadAd was
		// called.
		assertNotNull(editor.findViewById(R.id.banner_AdView).getTag());
		assertTrue(editor.mInterstitialAd.isLoaded());
		assertTrue(editor.interstitialAd.isAdLoaded());
	}

	@Test
	public void tabsShowExactlyOneFrame() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		int[] tabs = {R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4};
		int[] frames = {R.id.frames, R.id.frames_hair, R.id.frames_beard, R.id.frames_glass};
		// Clicking tab k must leave only frame k visible. For example, tab 2 leaves only
		// frames_beard showing.
		for (int tab = 0; tab < 4; tab++) {
			click(editor, tabs[tab]);
			for (int frame = 0; frame < 4; frame++) {
				assertEquals(frame == tab, editor.findViewById(frames[frame]).getVisibility() == View.VISIBLE);
			}
		}
	}

	@Test
	public void everyThumbnailShowsItsItemAndDropsDone() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		ImageView overlay = editor.findViewById(R.id.setimagemalitry);
		View done = editor.findViewById(R.id.done);
		// Each pair maps a thumbnail id prefix to its drawable prefix with the same number. For
		// example, the id hair_3 must show the drawable img_3.
		String[][] kinds = {{"suit_dress_", "photo_suit_"}, {"hair_", "img_"}, {"beard_", "mustachi_"}, {"glass_", "glass_"}};
		String app = editor.getPackageName();
		int items = 0;
		for (String[] kind : kinds) {
			// getIdentifier returns 0 for an id that does not exist, so missing numbers are
			// skipped. The probe stops at 29.
			for (int n = 1; n <= 29; n++) {
				int thumbnail = editor.getResources().getIdentifier(kind[0] + n, "id", app);
				if (thumbnail == 0) {
					continue;
				}
				items++;
				// Hiding the overlay and clearing the animation first makes each assertion reflect
				// only this click.
				overlay.setVisibility(View.INVISIBLE);
				done.clearAnimation();
				click(editor, thumbnail);
				// Idling runs work posted to the main looper, such as the close callbacks the ad
				// stubs post.
				shadowOf(Looper.getMainLooper()).idle();
				String item = kind[0] + n;
				assertEquals(item, View.VISIBLE, overlay.getVisibility());
				assertEquals(item, editor.getResources().getIdentifier(kind[1] + n, "drawable", app),
						shadowOf(overlay.getDrawable()).getCreatedFromResId());
				assertEquals(View.VISIBLE, editor.findViewById(R.id.alpha).getVisibility());
				assertNotNull(item, done.getAnimation());
			}
		}
		// Ties the test to the layout: exactly 99 thumbnails across the four kinds.
		assertEquals(99, items);
	}

	@Test
	public void interstitialIsShownOnlyWhenLoadedAndAFreshOneLoadedAfter() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		com.google.android.gms.ads.InterstitialAd admob = editor.mInterstitialAd;
		click(editor, R.id.suit_dress_1);
		// At click time the editor must already hold a new, unloaded instance. It becomes loaded
		// only after the posted onAdClosed has run on idle.
		assertNotSame(admob, editor.mInterstitialAd);
		assertFalse(editor.mInterstitialAd.isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(editor.mInterstitialAd.isLoaded());

		com.facebook.ads.InterstitialAd audience = editor.interstitialAd;
		click(editor, R.id.suit_dress_9);
		// suit_dress_9 shows the Audience ad, whose stub show clears the loaded flag. Without any
		// idle, the field must already hold a loaded ad.
		assertFalse(audience.isAdLoaded());
		assertTrue(editor.interstitialAd.isAdLoaded());

		admob = editor.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(editor);
		audience = editor.interstitialAd = new com.facebook.ads.InterstitialAd(editor, "unloaded");
		// Neither fresh instance is loaded, so these clicks must neither show nor replace them.
		// The item is still applied, as the drawable check below shows.
		click(editor, R.id.suit_dress_1);
		click(editor, R.id.suit_dress_9);
		assertSame(admob, editor.mInterstitialAd);
		assertSame(audience, editor.interstitialAd);
		assertEquals(R.drawable.photo_suit_9, shadowOf(((ImageView) editor.findViewById(R.id.setimagemalitry)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void opacityFadesTheItem() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		click(editor, R.id.glass_2);
		((SeekBar) editor.findViewById(R.id.opacity)).setProgress(100);
		// The test expects the progress to become the image alpha unchanged: 100 on the 0 to 255
		// scale, not a percentage.
		assertEquals(100, ((ImageView) editor.findViewById(R.id.setimagemalitry)).getImageAlpha());
	}

	@Test
	public void touchesMoveScaleAndTurnTheItem() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		click(editor, R.id.hair_2);
		ImageView overlay = editor.findViewById(R.id.setimagemalitry);
		float[] v = new float[9];

		touch(overlay, MotionEvent.ACTION_DOWN, 10, 10);
		touch(overlay, MotionEvent.ACTION_MOVE, 40, 30);
		touch(overlay, MotionEvent.ACTION_UP, 40, 30);
		overlay.getImageMatrix().getValues(v);
		// A one-finger drag from (10, 10) to (40, 30) must leave a translation of (30, 20).
		assertEquals(30, v[Matrix.MTRANS_X], 0.01);
		assertEquals(20, v[Matrix.MTRANS_Y], 0.01);

		touch(overlay, MotionEvent.ACTION_DOWN, 100, 100);
		touch(overlay, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100);
		touch(overlay, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		touch(overlay, MotionEvent.ACTION_POINTER_UP, 50, 100, 250, 100);
		touch(overlay, MotionEvent.ACTION_UP, 50, 100);
		// The fingers start 100 apart with midpoint (150, 100) and spread to 200 apart, which is a
		// scale of 2. The image point (120, 80), shifted by the earlier (30, 20), sits at that
		// midpoint. A pinch scaled about its midpoint must keep it at (150, 100).
		float[] underMidpoint = {120, 80};
		overlay.getImageMatrix().mapPoints(underMidpoint);
		assertEquals(150, underMidpoint[0], 0.01);
		assertEquals(100, underMidpoint[1], 0.01);

		touch(overlay, MotionEvent.ACTION_DOWN, 100, 100);
		touch(overlay, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100);
		// The finger pair turns from horizontal to vertical at the same distance of 100, which is
		// a 90 degree turn with no extra scale. The scale of 2 from the last pinch remains, and
		// the matrix is read while both fingers are still down.
		touch(overlay, MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
		overlay.getImageMatrix().getValues(v);
		assertEquals(2, Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]), 0.01);
		assertEquals(90, Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])), 0.01);
	}

	@Test
	public void doneBakesTheItemIntoThePhoto() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		click(editor, R.id.suit_dress_2);
		click(editor, R.id.done);
		Bitmap photo = Jacket_Main_Activity.bitmap;
		// After done, the editor's bitmap and capture are the same object, and both image views
		// show it.
		assertSame(Jacket_Main_Activity.capture, photo);
		assertSame(photo, shown(editor, R.id.selected_image));
		assertSame(photo, shown(editor, R.id.pickImage));
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.setimagemalitry).getVisibility());
		Bitmap suit = BitmapFactory.decodeResource(editor.getResources(), R.drawable.photo_suit_2);
		// With the item never moved, its pixel at (32, 40) lands unchanged at that spot of the
		// photo, while the photo's centre stays grey.
		assertEquals(suit.getPixel(32, 40), photo.getPixel(32, 40));
		assertEquals(PHOTO, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
	}

	@Test
	public void doneBeforeAnyItemKeepsThePhoto() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		click(editor, R.id.done);
		assertSame(Jacket_Main_Activity.capture, Jacket_Main_Activity.bitmap);
		// Pressing done with no item chosen still fills bitmap and capture, and the photo's grey
		// remains.
		assertEquals(PHOTO, Jacket_Main_Activity.bitmap.getPixel(Jacket_Main_Activity.bitmap.getWidth() / 2, 40));
	}

	@Test
	public void changeBackRestoresThePickedPhoto() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		click(editor, R.id.beard_2);
		click(editor, R.id.done);
		click(editor, R.id.change_back);
		// change_back drops the baked item by pointing bitmap back at the bitmap the launcher
		// decoded.
		assertSame(Take_Jacket_Image.cropped, Jacket_Main_Activity.bitmap);
		assertSame(Take_Jacket_Image.cropped, shown(editor, R.id.selected_image));
	}

	@Test
	public void saveShowsAndWritesThePhotoAsPng() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		click(editor, R.id.suit_dress_2);
		click(editor, R.id.done);
		com.facebook.ads.InterstitialAd audience = editor.interstitialAd;
		// Clearing the path first means a non-null path below proves the save screen set it.
		Jacket_Main_Activity.imagePath = null;
		click(editor, R.id.save);
		// Pressing save shows the Audience ad, which the stub marks as no longer loaded.
		assertFalse(audience.isAdLoaded());

		Intent next = shadowOf(editor).getNextStartedActivity();
		EditImageActivity save = Robolectric.buildActivity(EditImageActivity.class, next).setup().get();
		assertSame(Jacket_Main_Activity.bitmap, shown(save, R.id.saved_image));
		File file = Jacket_Main_Activity.imagePath;
		assertEquals(save.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap written;
		try (FileInputStream in = new FileInputStream(file)) {
			// Decoding fills outMimeType from the file's bytes. This proves the content is PNG,
			// not just the name.
			written = BitmapFactory.decodeStream(in, null, options);
		}
		assertEquals("image/png", options.outMimeType);
		assertEquals(Jacket_Main_Activity.bitmap.getWidth(), written.getWidth());
		// A lossless PNG must reproduce the baked pixel exactly.
		assertEquals(Jacket_Main_Activity.bitmap.getPixel(32, 40), written.getPixel(32, 40));
	}

	@Test
	public void backAsksBeforeClosingTheEditor() throws IOException {
		Jacket_Main_Activity editor = openEditor();
		int[] answers = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
		for (int answer : answers) {
			editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Both key down and key up are sent, since the back press completes on key up.
			editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Closing Editor", shadowOf(dialog).getTitle());
			dialog.getButton(answer).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The negative answer must leave the editor open. Only the positive answer, run on the
			// second loop, finishes it.
			assertEquals(answer == DialogInterface.BUTTON_POSITIVE, editor.isFinishing());
		}
	}
}
