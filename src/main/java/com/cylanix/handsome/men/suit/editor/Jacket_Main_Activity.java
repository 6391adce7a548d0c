/*
 * Lays a chosen suit, hair, beard or glasses image over a photo and lets the user drag,
 * pinch-scale, twist and fade it, then bakes the result into bitmaps. onCreate binds the views and
 * routes every thumbnail and control through onClick. It also starts two interstitial ad loaders
 * and a banner. The touch listener on the overlay builds the shared matrix that positions it. The
 * done button snapshots the ral1 area into the static capture and bitmap fields, and overlay draws
 * the earlier photo through that same matrix into bmOverlay. Some item taps also try to show an
 * interstitial that has already loaded.
 */
package com.cylanix.handsome.men.suit.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * One click listener serves every thumbnail and control here, and onClick tells them apart only by
 * view id, so any new button needs both a setOnClickListener(this) call and a matching case.
 */
public class Jacket_Main_Activity extends Activity implements View.OnClickListener {

	/**
	 * The four thumbnail groups declared here are bound in initialization, each with this activity
	 * as click listener, and onClick maps each id to one drawable that it puts in overlayImage.
	 */
	ImageView dress_1, dress_2, dress_3,dress_5,dress_6,dress_7,dress_8,dress_9,dress_10,dress_11,dress_12,
			dress_13, dress_14 ,dress_15,
			dress_16 ,dress_17, dress_18 ,dress_19, dress_20, dress_21 ,dress_22,dress_23 ,dress_24 ,dress_25 ,dress_26 ;
	ImageView hair_1, hair_2, hair_3, hair_4, hair_5, hair_6, hair_7, hair_8, hair_9, hair_10, hair_11, hair_12,
			hair_13, hair_14, hair_15, hair_16, hair_17, hair_18, hair_19, hair_20, hair_21, hair_22, hair_23,
			hair_24, hair_25, hair_26;
	ImageView beard_1, beard_2, beard_3, beard_5, beard_6, beard_7, beard_8, beard_9, beard_10, beard_11,
			beard_12, beard_13, beard_14, beard_15, beard_16, beard_17, beard_18, beard_19, beard_20, beard_21,
			beard_22;
	ImageView glass_1, glass_2, glass_3, glass_4, glass_5, glass_6, glass_7, glass_8, glass_9, glass_10,
			glass_11, glass_12, glass_13, glass_14, glass_15, glass_16, glass_17, glass_18, glass_19, glass_20,
			glass_21, glass_22, glass_23, glass_24, glass_25, glass_26, glass_27, glass_28, glass_29;
	SeekBar seekbar;
	/**
	 * Gets a fresh snapshot of the overlay view after every touch event; RGB_565 stores no alpha
	 * channel, so the overlay's transparency is not kept in this copy.
	 */
	private Bitmap bmap;

	int counter = 0;
	float startRotation = 0f;
	/**
	 * Holds both pointers' coordinates from the latest second-finger press, in the order x0, x1,
	 * y0, y1. It is cleared on every first press and every release, and a non-null value is what
	 * lets a two-finger move rotate.
	 */
	float[] lastEvent = null;
	/**
	 * Current overlay transform, written by the touch listener and read by overlay when the photo
	 * is baked; nothing resets it, so a newly chosen item appears with the last position, scale
	 * and rotation.
	 */
	Matrix matrix = new Matrix();
	/**
	 * Gesture state: ACTION_DOWN sets DRAG, a second finger more than 10 px from the first sets
	 * ZOOM, and any finger lifting sets NONE. Under NONE, moves change nothing until a new first
	 * press, and if the second finger lands within 10 px the mode stays DRAG.
	 */
	int mode = NONE;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	float newRot = 0f;
	/**
	 * Finger spacing measured when the second finger went down; ZOOM is entered only when it
	 * exceeds 10, which keeps the scale ratio newDist / oldDist away from division by a near-zero
	 * spacing.
	 */
	float oldDist = 1f;
	/**
	 * Copy of matrix taken when a gesture starts; every move rebuilds matrix from it, so each move
	 * is measured from the press, not added frame by frame, and rounding does not drift.
	 */
	Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	/**
	 * Pivot for pinch scaling: the midpoint between the two fingers when the second one went down,
	 * fixed for the rest of that gesture.
	 */
	private PointF mid = new PointF();
	ImageView overlayImage, dresses, hair,beard,glass;
	ImageView done, changeBack, pickImage;
	FrameLayout alphaFrame;
	ImageView imageView, share, save, effects;
	Animation animButtonDropA;
	/**
	 * Being static, this outlives any single instance of the screen; it starts as the cropped
	 * photo, change_back sets it back to that, and done replaces it with the latest capture.
	 */
	static Bitmap bitmap;
	/**
	 * capture holds the last done snapshot, photoBitmap the image shown before that snapshot, and
	 * bmOverlay the composite built from the two by overlay.
	 */
	static Bitmap capture,photoBitmap,bmOverlay;
	Bundle extras;
	static File imagePath;

	/**
	 * Of these scroll rows, onClick only ever makes layout_suit_dress visible, whatever group the
	 * tapped item belongs to.
	 */
	HorizontalScrollView layout_hair, layout_suit_dress, layout_beard,layout_glass,  layout_text;
	LinearLayout gts;
	/**
	 * ral1 is the area that done snapshots; frame1 to frame4 are the four item panels, and the
	 * image_1 to image_4 tabs leave exactly one of them visible.
	 */
	RelativeLayout ral1, frame1,frame2,frame3,frame4;
	Boolean firsttime = true;

	/**
	 * Audience Network interstitial; showFbAdd replaces this instance with a new one after each
	 * show, so it is not final.
	 */
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jacket_main_activity);
		// The Audience Network SDK is initialized before the interstitial below is created and
		// loaded.
		AudienceNetworkAds.initialize(this);
		interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
		// The listener goes on before loadFbAdd so that the result of the first load reaches its
		// log callbacks.
		setFbAdListener();
		loadFbAdd();
		// createNewIntAd must run before loadIntAdd, because loadIntAdd calls loadAd on
		// mInterstitialAd and would dereference null otherwise.
		mInterstitialAd = createNewIntAd();
		loadIntAdd();
		AdView mAdView = (AdView) findViewById(R.id.banner_AdView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		// The banner is requested once here; nothing else in this class reloads it.
		mAdView.loadAd(adRequest);

		// overlayImage has to be found here, before initialization attaches the touch listener to
		// it and before the seek bar callback can touch it.
		overlayImage = (ImageView) findViewById(R.id.setimagemalitry);

		imageView = (ImageView) findViewById(R.id.selected_image);

		pickImage = (ImageView) findViewById(R.id.pickImage);

		// The photo comes from a static field of Take_Jacket_Image, so that screen must have set
		// it before this one is created.
		bitmap = Take_Jacket_Image.cropped;

		imageView.setImageBitmap(bitmap);

		seekbar = (SeekBar) findViewById(R.id.opacity);

		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				overlayImage.setAlpha((progress << 24) + 0x00ff0000);
				// The value the view keeps is the raw progress set by this second call;
				// ImageView.setAlpha(int) takes 0 to 255, so the seek bar's maximum sets how
				// opaque the overlay can get.
				overlayImage.setAlpha(seekbar.getProgress());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		// onClick also needs alphaFrame, layout_suit_dress and ral1, which come from layoutInitial.
		// Both methods run before onCreate returns, so no click can arrive before the fields are
		// set.
		initialization();
		layoutInitial();
		// setFillAfter(true) leaves the done button in the animation's final state after each item
		// tap, until the done case calls clearAnimation.
		animButtonDropA = AnimationUtils.loadAnimation(Jacket_Main_Activity.this, R.anim.animation_drop_button_a);
		animButtonDropA.reset();
		animButtonDropA.setFillAfter(true);
	}

	/**
	 * Attaches callbacks that only log to the current interstitialAd instance; nothing here shows
	 * or reloads an ad, so all follow-up happens in showFbAdd.
	 */
	private void setFbAdListener() {
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
				Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
				Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
			}

			// There is no retry here: after a failed load isAdLoaded stays false, and showFbAdd
			// loads again only after a successful show, so later calls to it do nothing.
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
				Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
				Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
				Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
			}
		});
	}

	/**
	 * Binds every thumbnail and control and registers this activity as their click listener, then
	 * installs the touch handler that edits matrix; it depends on overlayImage having been found
	 * in onCreate.
	 */
	private void initialization() {

		dress_1 = (ImageView) findViewById(R.id.suit_dress_1);
		dress_1.setOnClickListener(this);
		dress_2 = (ImageView) findViewById(R.id.suit_dress_2);
		dress_2.setOnClickListener(this);
		dress_3 = (ImageView) findViewById(R.id.suit_dress_3);
		dress_3.setOnClickListener(this);
		dress_5 = (ImageView) findViewById(R.id.suit_dress_5);
		dress_5.setOnClickListener(this);
		dress_6 = (ImageView) findViewById(R.id.suit_dress_6);
		dress_6.setOnClickListener(this);
		dress_7 = (ImageView) findViewById(R.id.suit_dress_7);
		dress_7.setOnClickListener(this);
		dress_8 = (ImageView) findViewById(R.id.suit_dress_8);
		dress_8.setOnClickListener(this);
		dress_9 = (ImageView) findViewById(R.id.suit_dress_9);
		dress_9.setOnClickListener(this);
		dress_10 = (ImageView) findViewById(R.id.suit_dress_10);
		dress_10.setOnClickListener(this);
		dress_11 = (ImageView) findViewById(R.id.suit_dress_11);
		dress_11.setOnClickListener(this);
		dress_12 = (ImageView) findViewById(R.id.suit_dress_12);
		dress_12.setOnClickListener(this);
		dress_13 = (ImageView) findViewById(R.id.suit_dress_13);
		dress_13.setOnClickListener(this);
		dress_14 = (ImageView) findViewById(R.id.suit_dress_14);
		dress_14.setOnClickListener(this);	
		dress_15 = (ImageView) findViewById(R.id.suit_dress_15);
		dress_15.setOnClickListener(this);
		dress_16 = (ImageView) findViewById(R.id.suit_dress_16);
		dress_16.setOnClickListener(this);
		dress_17 = (ImageView) findViewById(R.id.suit_dress_17);
		dress_17.setOnClickListener(this);
		dress_18 = (ImageView) findViewById(R.id.suit_dress_18);
		dress_18.setOnClickListener(this);
		dress_19 = (ImageView) findViewById(R.id.suit_dress_19);
		dress_19.setOnClickListener(this);
		dress_20 = (ImageView) findViewById(R.id.suit_dress_20);
		dress_20.setOnClickListener(this);
		dress_21 = (ImageView) findViewById(R.id.suit_dress_21);
		dress_21.setOnClickListener(this);
		dress_22 = (ImageView) findViewById(R.id.suit_dress_22);
		dress_22.setOnClickListener(this);
		dress_23 = (ImageView) findViewById(R.id.suit_dress_23);
		dress_23.setOnClickListener(this);
		dress_24 = (ImageView) findViewById(R.id.suit_dress_24);
		dress_24.setOnClickListener(this);
		dress_25 = (ImageView) findViewById(R.id.suit_dress_25);
		dress_25.setOnClickListener(this);
		dress_26 = (ImageView) findViewById(R.id.suit_dress_26);
		dress_26.setOnClickListener(this);
		

		// done, save and change_back act on the photo; image_1 to image_4 are the tabs that switch
		// which item panel is visible.
		done = (ImageView) findViewById(R.id.done);
		done.setOnClickListener(this);
		save = (ImageView) findViewById(R.id.save);
		save.setOnClickListener(this);
		changeBack = (ImageView) findViewById(R.id.change_back);
		changeBack.setOnClickListener(this);
		dresses = (ImageView) findViewById(R.id.image_1);
		dresses.setOnClickListener(this);
		hair = (ImageView) findViewById(R.id.image_2);
		hair.setOnClickListener(this);
		beard = (ImageView) findViewById(R.id.image_3);
		beard.setOnClickListener(this);
		glass = (ImageView) findViewById(R.id.image_4);
		glass.setOnClickListener(this);
		
		// The panels get no listener; only the image_1 to image_4 cases in onClick change their
		// visibility.
		frame1 = (RelativeLayout) findViewById(R.id.frames);
		frame2 = (RelativeLayout) findViewById(R.id.frames_hair);
		frame3 = (RelativeLayout) findViewById(R.id.frames_beard);
		frame4 = (RelativeLayout) findViewById(R.id.frames_glass);
		
		
		hair_1 = (ImageView) findViewById(R.id.hair_1);
		hair_1.setOnClickListener(this);
		hair_2 = (ImageView) findViewById(R.id.hair_2);
		hair_2.setOnClickListener(this);
		hair_3 = (ImageView) findViewById(R.id.hair_3);
		hair_3.setOnClickListener(this);
		hair_4 = (ImageView) findViewById(R.id.hair_4);
		hair_4.setOnClickListener(this);
		hair_5 = (ImageView) findViewById(R.id.hair_5);
		hair_5.setOnClickListener(this);
		hair_6 = (ImageView) findViewById(R.id.hair_6);
		hair_6.setOnClickListener(this);
		hair_7 = (ImageView) findViewById(R.id.hair_7);
		hair_7.setOnClickListener(this);
		hair_8 = (ImageView) findViewById(R.id.hair_8);
		hair_8.setOnClickListener(this);
		hair_9 = (ImageView) findViewById(R.id.hair_9);
		hair_9.setOnClickListener(this);
		hair_10 = (ImageView) findViewById(R.id.hair_10);
		hair_10.setOnClickListener(this);
		hair_11 = (ImageView) findViewById(R.id.hair_11);
		hair_11.setOnClickListener(this);
		hair_12 = (ImageView) findViewById(R.id.hair_12);
		hair_12.setOnClickListener(this);
		hair_13 = (ImageView) findViewById(R.id.hair_13);
		hair_13.setOnClickListener(this);
		hair_14 = (ImageView) findViewById(R.id.hair_14);
		hair_14.setOnClickListener(this);
		hair_15 = (ImageView) findViewById(R.id.hair_15);
		hair_15.setOnClickListener(this);
		hair_16 = (ImageView) findViewById(R.id.hair_16);
		hair_16.setOnClickListener(this);
		hair_17 = (ImageView) findViewById(R.id.hair_17);
		hair_17.setOnClickListener(this);
		hair_18 = (ImageView) findViewById(R.id.hair_18);
		hair_18.setOnClickListener(this);
		hair_19 = (ImageView) findViewById(R.id.hair_19);
		hair_19.setOnClickListener(this);
		hair_20 = (ImageView) findViewById(R.id.hair_20);
		hair_20.setOnClickListener(this);	
		hair_21 = (ImageView) findViewById(R.id.hair_21);
		hair_21.setOnClickListener(this);
		hair_22 = (ImageView) findViewById(R.id.hair_22);
		hair_22.setOnClickListener(this);
		hair_23 = (ImageView) findViewById(R.id.hair_23);
		hair_23.setOnClickListener(this);
		hair_24 = (ImageView) findViewById(R.id.hair_24);
		hair_24.setOnClickListener(this);
		
		beard_1 = (ImageView) findViewById(R.id.beard_1);
		beard_1.setOnClickListener(this);
		beard_2 = (ImageView) findViewById(R.id.beard_2);
		beard_2.setOnClickListener(this);
		beard_3 = (ImageView) findViewById(R.id.beard_3);
		beard_3.setOnClickListener(this);
		beard_5 = (ImageView) findViewById(R.id.beard_5);
		beard_5.setOnClickListener(this);
		beard_6 = (ImageView) findViewById(R.id.beard_6);
		beard_6.setOnClickListener(this);
		beard_7 = (ImageView) findViewById(R.id.beard_7);
		beard_7.setOnClickListener(this);
		beard_8 = (ImageView) findViewById(R.id.beard_8);
		beard_8.setOnClickListener(this);
		beard_9 = (ImageView) findViewById(R.id.beard_9);
		beard_9.setOnClickListener(this);
		beard_10 = (ImageView) findViewById(R.id.beard_10);
		beard_10.setOnClickListener(this);
		beard_11 = (ImageView) findViewById(R.id.beard_11);
		beard_11.setOnClickListener(this);
		beard_12 = (ImageView) findViewById(R.id.beard_12);
		beard_12.setOnClickListener(this);
		beard_13 = (ImageView) findViewById(R.id.beard_13);
		beard_13.setOnClickListener(this);
		beard_14 = (ImageView) findViewById(R.id.beard_14);
		beard_14.setOnClickListener(this);
		beard_15 = (ImageView) findViewById(R.id.beard_15);
		beard_15.setOnClickListener(this);
		beard_16 = (ImageView) findViewById(R.id.beard_16);
		beard_16.setOnClickListener(this);
		beard_17 = (ImageView) findViewById(R.id.beard_17);
		beard_17.setOnClickListener(this);
		beard_18 = (ImageView) findViewById(R.id.beard_18);
		beard_18.setOnClickListener(this);
		beard_19 = (ImageView) findViewById(R.id.beard_19);
		beard_19.setOnClickListener(this);
		beard_20 = (ImageView) findViewById(R.id.beard_20);
		beard_20.setOnClickListener(this);	
		beard_21 = (ImageView) findViewById(R.id.beard_21);
		beard_21.setOnClickListener(this);
		beard_22 = (ImageView) findViewById(R.id.beard_22);
		beard_22.setOnClickListener(this);
		
		glass_1 = (ImageView) findViewById(R.id.glass_1);
		glass_1.setOnClickListener(this);
		glass_2 = (ImageView) findViewById(R.id.glass_2);
		glass_2.setOnClickListener(this);
		glass_3 = (ImageView) findViewById(R.id.glass_3);
		glass_3.setOnClickListener(this);
		glass_4 = (ImageView) findViewById(R.id.glass_4);
		glass_4.setOnClickListener(this);
		glass_5 = (ImageView) findViewById(R.id.glass_5);
		glass_5.setOnClickListener(this);
		glass_6 = (ImageView) findViewById(R.id.glass_6);
		glass_6.setOnClickListener(this);
		glass_7 = (ImageView) findViewById(R.id.glass_7);
		glass_7.setOnClickListener(this);
		glass_8 = (ImageView) findViewById(R.id.glass_8);
		glass_8.setOnClickListener(this);
		glass_9 = (ImageView) findViewById(R.id.glass_9);
		glass_9.setOnClickListener(this);
		glass_10 = (ImageView) findViewById(R.id.glass_10);
		glass_10.setOnClickListener(this);
		glass_11 = (ImageView) findViewById(R.id.glass_11);
		glass_11.setOnClickListener(this);
		glass_12 = (ImageView) findViewById(R.id.glass_12);
		glass_12.setOnClickListener(this);
		glass_13 = (ImageView) findViewById(R.id.glass_13);
		glass_13.setOnClickListener(this);
		glass_14 = (ImageView) findViewById(R.id.glass_14);
		glass_14.setOnClickListener(this);
		glass_15 = (ImageView) findViewById(R.id.glass_15);
		glass_15.setOnClickListener(this);
		glass_16 = (ImageView) findViewById(R.id.glass_16);
		glass_16.setOnClickListener(this);
		glass_17 = (ImageView) findViewById(R.id.glass_17);
		glass_17.setOnClickListener(this);
		glass_18 = (ImageView) findViewById(R.id.glass_18);
		glass_18.setOnClickListener(this);
		glass_19 = (ImageView) findViewById(R.id.glass_19);
		glass_19.setOnClickListener(this);
		glass_20 = (ImageView) findViewById(R.id.glass_20);
		glass_20.setOnClickListener(this);	
		glass_21 = (ImageView) findViewById(R.id.glass_21);
		glass_21.setOnClickListener(this);
		glass_22 = (ImageView) findViewById(R.id.glass_22);
		glass_22.setOnClickListener(this);
		glass_23 = (ImageView) findViewById(R.id.glass_23);
		glass_23.setOnClickListener(this);
		glass_24 = (ImageView) findViewById(R.id.glass_24);
		glass_24.setOnClickListener(this);
		glass_25 = (ImageView) findViewById(R.id.glass_25);
		glass_25.setOnClickListener(this);
		glass_26 = (ImageView) findViewById(R.id.glass_26);
		glass_26.setOnClickListener(this);
		glass_27 = (ImageView) findViewById(R.id.glass_27);
		glass_27.setOnClickListener(this);
		glass_28 = (ImageView) findViewById(R.id.glass_28);
		glass_28.setOnClickListener(this);
		glass_29 = (ImageView) findViewById(R.id.glass_29);
		glass_29.setOnClickListener(this);

		// Returns true for every event so the view keeps getting the rest of the gesture; the
		// matrix is applied and a snapshot taken after every event, including presses and
		// releases.
		overlayImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ImageView view = (ImageView) v;

				// Masking removes the pointer-index bits, so ACTION_POINTER_DOWN and
				// ACTION_POINTER_UP match whichever finger caused them.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {

				case MotionEvent.ACTION_DOWN:

					// The matrix at the first press becomes the base that later DRAG moves offset
					// from.
					savedMatrix.set(matrix);
					start.set(event.getX(), event.getY());

					mode = DRAG;
					// Clearing lastEvent ensures that a gesture starting with one finger cannot
					// rotate until a second finger goes down.
					lastEvent = null;
					break;

				case MotionEvent.ACTION_POINTER_DOWN:
					// Measured before the 10 px test, so oldDist is overwritten even when the
					// spacing is too small and the mode stays DRAG.
					oldDist = spacing(event);
					if (oldDist > 10f) {
						savedMatrix.set(matrix);
						midPoint(mid, event);
						mode = ZOOM;
					}

					// Recorded even when the spacing test failed, but rotation is only reached in
					// ZOOM mode, so a pair of fingers that started too close never rotates.
					lastEvent = new float[4];
					lastEvent[0] = event.getX(0);
					lastEvent[1] = event.getX(1);
					lastEvent[2] = event.getY(0);
					lastEvent[3] = event.getY(1);
					// Baseline angle; each later ZOOM move rotates by the difference from this
					// value, not from the previous move.
					startRotation = rotation(event);

					break;

				// ACTION_UP falls through, so lifting the last finger or any one of several
				// fingers ends the gesture the same way.
				case MotionEvent.ACTION_UP:

				case MotionEvent.ACTION_POINTER_UP:
					mode = NONE;
					lastEvent = null;
					break;

				case MotionEvent.ACTION_MOVE:

					// Example: pressed at (100, 200), now at (130, 180), so matrix becomes
					// savedMatrix followed by a shift of (30, -20).
					if (mode == DRAG) {
						matrix.set(savedMatrix);
						float dx = event.getX() - start.x;
						float dy = event.getY() - start.y;
						matrix.postTranslate(dx, dy);
					} else if (mode == ZOOM) {
						float newDist = spacing(event);
						// Example: fingers 100 px apart at the second press, now 150 px apart, so
						// the scale is 1.5 about mid; at 10 px or less the scaling step is skipped
						// and matrix keeps its last value.
						if (newDist > 10f) {
							matrix.set(savedMatrix);
							float scale = newDist / oldDist;
							matrix.postScale(scale, scale, mid.x, mid.y);
						}

						// By Java precedence this reads (lastEvent != null and two pointers) or
						// three pointers, so with three fingers the rotation runs whether or not
						// lastEvent is set.
						if (lastEvent != null && event.getPointerCount() == 2
								|| event.getPointerCount() == 3) {
							newRot = rotation(event);
							// Example: fingers at 30 degrees at the second press and now at 45
							// gives r = 15. Crossing the atan2 seam, from 170 to -175, gives r =
							// -345, which turns the overlay to the same angle as +15.
							float r = newRot - startRotation;
							float[] values = new float[9];
							matrix.getValues(values);
							// Indexes 2, 5 and 0 are the x translation, y translation and x scale
							// entries of the 3x3 matrix, read after the scale step of this move.
							float tx = values[2];
							float ty = values[5];
							float sx = values[0];
							// The pivot is the translation plus half the view size times the x
							// scale entry, which is used for both axes; the halves are integer
							// divisions, so odd sizes lose half a pixel.
							float xc = (view.getWidth() / 2) * sx;
							float yc = (view.getHeight() / 2) * sx;
							matrix.postRotate(r, tx + xc, ty + yc);
						}
					}
					break;
				}

				// The matrix only shows on screen if the view's scale type lets the image matrix
				// take effect, which the layout decides.
				view.setImageMatrix(matrix);
				// A new view-sized bitmap is allocated for every touch event, so a long gesture
				// creates one bitmap per move event.
				bmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
						Bitmap.Config.RGB_565);

				Canvas canvas = new Canvas(bmap);
				view.draw(canvas);
				return true;
			}

			// Straight-line distance between pointers 0 and 1; for example, offsets of 30 and 40
			// give 50. It reads index 1, so it needs at least two pointers in the event.
			private float spacing(MotionEvent event) {
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				return (float) Math.sqrt(x * x + y * y);
			}

			// Averages the two pointers' coordinates into point, reusing the caller's PointF
			// instead of allocating one.
			private void midPoint(PointF point, MotionEvent event) {
				float x = event.getX(0) + event.getX(1);
				float y = event.getY(0) + event.getY(1);
				point.set(x / 2, y / 2);
			}

			// Angle of the line from pointer 1 to pointer 0, in degrees within -180 to 180; for
			// example, an offset of (10, 10) gives 45.
			private float rotation(MotionEvent event) {
				double delta_x = (event.getX(0) - event.getX(1));
				double delta_y = (event.getY(0) - event.getY(1));
				double radians = Math.atan2(delta_y, delta_x);
				return (float) Math.toDegrees(radians);
			}
		});

	}

	/**
	 * Finds the containers that onClick uses; both this and initialization run inside onCreate.
	 */
	private void layoutInitial() {

		layout_suit_dress = (HorizontalScrollView) findViewById(R.id.layout_suit_dress);
		layout_hair = (HorizontalScrollView) findViewById(R.id.layout_hair);
		layout_beard = (HorizontalScrollView) findViewById(R.id.layout_beard);
		layout_glass = (HorizontalScrollView) findViewById(R.id.layout_glass);
		ral1 = (RelativeLayout) findViewById(R.id.ral1);

		alphaFrame = (FrameLayout) findViewById(R.id.alpha);
		gts = (LinearLayout) findViewById(R.id.gts);
	}

	@Override
	public void onClick(View v) {
		// The ids are compared in a switch, so each must be a compile-time constant of the app's R
		// class.
		switch (v.getId()) {
		case R.id.done:
			// The cache is built on demand from ral1's current drawing, so the snapshot includes
			// whatever is visible there at that moment, such as the overlay at its current alpha.
			ral1.setDrawingCacheEnabled(true);
			ral1.buildDrawingCache(true);
			// The cache is copied before caching is switched off on the next line, so capture does
			// not depend on a cache that is about to be released.
			capture = Bitmap.createBitmap(ral1.getDrawingCache());
			ral1.setDrawingCacheEnabled(false);
			// Returns the done button from the drop animation's held end state to its normal
			// place.
			done.clearAnimation();
			// This must be read before imageView receives capture on the next line; after that,
			// the drawable would hold capture. The cast needs a BitmapDrawable, which
			// setImageBitmap provides.
			photoBitmap = ((BitmapDrawable) imageView.getDrawable())
					.getBitmap();
			imageView.setImageBitmap(capture);
			// After the snapshot, the current item exists only in what was captured; choosing any
			// item makes the overlay visible again.
			overlayImage.setVisibility(View.INVISIBLE);
			// overlay shows capture in pickImage and keeps photoBitmap drawn over capture in
			// bmOverlay. The static bitmap takes capture, the photo with the item as the screen
			// shows it.
			overlay(capture, photoBitmap);
			// Repeated presses chain: the second done reads the first capture back out of
			// imageView as its photoBitmap, so each snapshot builds on the one before it.
			bitmap = capture;
			break;

		case R.id.change_back:
			// Restores the original cropped photo on screen and in bitmap; capture, photoBitmap
			// and bmOverlay keep their last values.
			bitmap = Take_Jacket_Image.cropped;
			imageView.setImageBitmap(bitmap);
			break;

		case R.id.save:
			// The next screen is started before the interstitial is tried, so a loaded ad opens
			// over the editor that is just starting.
			startActivity(new Intent(this, EditImageActivity.class));
			showFbAdd();
			break;

		// Each item case shows overlayImage with one drawable, shows the opacity frame, drops the
		// done button in and shows the suit row. Some cases first call showIntAdd or showFbAdd,
		// and each of those does nothing unless its ad has loaded.
		case R.id.suit_dress_1:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_1);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_2:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_2);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_3:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_3);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_5:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_5);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_7:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_7);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_6:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_6);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_8:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_8);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_9:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_9);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_10:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_10);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_11:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_11);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_12:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_12);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_13:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_13);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_14:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_14);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_15:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_15);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_17:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_17);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.suit_dress_16:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_16);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_18:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_18);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_19:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_19);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_20:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_20);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_21:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_21);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_22:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_22);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_23:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_23);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
		case R.id.suit_dress_24:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_24);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_25:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_25);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.suit_dress_26:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.photo_suit_26);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		//HAIR
		
		case R.id.hair_1:
			// Hair items follow the suit pattern exactly, including showing layout_suit_dress
			// rather than layout_hair.
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_1);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_2:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_2);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_3:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_3);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_4:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_4);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;

		case R.id.hair_5:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_5);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_6:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_6);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_7:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_7);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_8:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_8);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_9:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_9);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_10:  
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_10);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;  
			
		case R.id.hair_11:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_11);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_12: 
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_12);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_13:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_13);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_14: 
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_14);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_15:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_15);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_16:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_16);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_17:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_17);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_18: 
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_18);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_19:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_19);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_20: 
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_20);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_21: 
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_21);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_22:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_22);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break; 
			
		case R.id.hair_23: 
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_23);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.hair_24:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.img_24);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
		
		// BEARD
			
		case R.id.beard_1:
			// Beard items use the same steps as the suit and hair cases; only the drawable and the
			// ad call differ from case to case.
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_1);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_2:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_2);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_3:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_3);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_5:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_5);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_6:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_6);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_7:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_7);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_8:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_8);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_9:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_9);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_10:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_10);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_11:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_11);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_12:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_12);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_13:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_13);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_14:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_14);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_15:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_15);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_16:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_16);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_17:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_17);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_18:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_18);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_19:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_19);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_20:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_20);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_21:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_21);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.beard_22:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.mustachi_22);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		//GLASS
			
		case R.id.glass_1:
			// Glasses items use the same steps again, so any change to the shared pattern has to
			// be made in every case across all four groups.
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_1);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_2:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_2);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_3:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_3);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_4:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_4);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_5:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_5);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_6:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_6);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_7:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_7);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_8:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_8);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_9:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_9);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_10:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_10);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_11:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_11);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_12:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_12);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_13:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_13);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_14:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_14);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_15:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_15);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_16:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_16);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_17:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_17);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_18:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_18);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_19:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_19);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_20:
			showIntAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_20);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_21:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_21);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_22:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_22);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_23:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_23);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_24:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_24);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_25:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_25);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_26:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_26);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_27:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_27);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_28:
			showFbAdd();
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_28);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
			
		case R.id.glass_29:
			overlayImage.setVisibility(View.VISIBLE);
			overlayImage.setImageResource(R.drawable.glass_29);
			alphaFrame.setVisibility(View.VISIBLE);
			done.startAnimation(animButtonDropA);
			layout_suit_dress.setVisibility(View.VISIBLE);
			break;
		
		
		// Each tab shows its own panel and hides the other three, so exactly one item list is
		// visible after any tab tap.
		case R.id.image_1:
			frame1.setVisibility(View.VISIBLE);
			frame2.setVisibility(View.INVISIBLE);
			frame3.setVisibility(View.INVISIBLE);
			frame4.setVisibility(View.INVISIBLE);
			// Each tab switches ral1's drawing cache on; done enables it itself before capturing
			// and switches it off afterwards.
			ral1.setDrawingCacheEnabled(true);
			break;

		case R.id.image_2:
			frame1.setVisibility(View.INVISIBLE);
			frame2.setVisibility(View.VISIBLE);
			frame3.setVisibility(View.INVISIBLE);
			frame4.setVisibility(View.INVISIBLE);
			ral1.setDrawingCacheEnabled(true);
			break;
			
		case R.id.image_3:
			frame1.setVisibility(View.INVISIBLE);
			frame2.setVisibility(View.INVISIBLE);
			frame3.setVisibility(View.VISIBLE);
			frame4.setVisibility(View.INVISIBLE);
			ral1.setDrawingCacheEnabled(true);
			break;
			
		case R.id.image_4:
			frame1.setVisibility(View.INVISIBLE);
			frame2.setVisibility(View.INVISIBLE);
			frame3.setVisibility(View.INVISIBLE);
			frame4.setVisibility(View.VISIBLE);
			ral1.setDrawingCacheEnabled(true);
			break;

		}
	}

	/**
	 * Builds a blank bitmap the size of bmp1, draws bmp1 at identity and then bmp2 through the
	 * gesture matrix, and returns it while also storing it in the static bmOverlay. Example: a
	 * 720x960 capture gives a 720x960 result, and any parts of bmp2 moved past those bounds are
	 * clipped.
	 */
	Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		// Copies bmp1's pixel config, so the composite has the same format as the snapshot it is
		// built on.
		bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(),
				bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		// The on-screen pickImage shows only bmp1, the snapshot, not the composite being drawn.
		pickImage.setImageBitmap(bmp1);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		// matrix holds the gesture in overlayImage's view coordinates and is applied here
		// unchanged to bmp2's pixels.
		canvas.drawBitmap(bmp2, matrix, null);

		return bmOverlay;

	}

	/**
	 * These lifecycle overrides only call through to Activity; no extra work happens on pause,
	 * resume or destroy.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	// Admob ////
		com.google.android.gms.ads.InterstitialAd mInterstitialAd;

		/**
		 * Each call builds a new, unloaded ad with the unit id and a listener. onAdClosed calls
		 * loadIntAdd, which loads whatever mInterstitialAd holds at that moment, not necessarily
		 * the instance that closed.
		 */
		private com.google.android.gms.ads.InterstitialAd createNewIntAd() {
			com.google.android.gms.ads.InterstitialAd newInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			newInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
			newInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
				@Override
				public void onAdLoaded() {
				}
				@Override
				public void onAdClosed() {
					// By the time a shown ad closes, showIntAdd has already swapped in a new
					// instance, so this call loads that replacement.
					loadIntAdd();
				}
			});
			return newInterstitialAd;
		}

		/**
		 * Only shows an ad that has finished loading. It then issues a load on the instance just
		 * shown and swaps in a new unloaded one, which gets its load when the shown ad closes.
		 */
		private void showIntAdd() {
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				loadIntAdd();
				mInterstitialAd = createNewIntAd();
			}
		}

		/**
		 * Needs mInterstitialAd to be non-null; it loads a new request into the current instance,
		 * whatever its state.
		 */
		private void loadIntAdd() {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}

		/**
		 * Back does not leave at once: it asks first, "Yes" finishes the activity, and "No" has a
		 * null listener, so it only dismisses the dialog.
		 */
		@Override
		public void onBackPressed() {
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Closing Editor")
					.setMessage("Are you sure you want to close Photo Editor?")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Jacket_Main_Activity.this.finish();

								}

							}).setNegativeButton("No", null).show();
		}
		
		/**
		 * Shows only an ad that has already loaded, then replaces it with a new instance and
		 * starts loading that one; when no ad is ready, the call does nothing and requests no new
		 * load.
		 */
		private void showFbAdd() {
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
				// The replacement gets no listener, so the logging in setFbAdListener covers only
				// the first instance.
				interstitialAd = new InterstitialAd(this,
						getString(R.string.fb_inter));
				loadFbAdd();
			}
		}

		private void loadFbAdd() {
			// Acts on whichever instance interstitialAd holds; when called from showFbAdd, that is
			// the replacement just created.
			interstitialAd.loadAd();
		}

}
