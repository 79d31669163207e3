/*
 * Runs one activity with four full-screen panels (title, instructions, configuration, app) and
 * switches between them by hiding all four and showing one. app_progress records which panel is
 * shown, so the back button can step backwards. On the app panel, boost_volume starts a background
 * thread that sleeps through a timed sequence and posts boost_state to the UI thread to step a
 * progress dialog through ten messages. It then posts increaseVolume, which sets seven audio
 * streams to their maximum, re-enables the app button, shows a rating dialog and plays a sound.
 * DodaPub2, created in onCreate, is called for ads, the exit dialog and the splash icons.
 */
package us.welrebex.volume.booster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BoostActivity extends Activity {

	public static final String TITLE_ID = "TITLE";
	public static final String APP_ID = "APP";
	public static final String CONFIGURATION_ID = "CONFIGURATION";
	public static final String INSTRUCTIONS_ID = "INSTRUCTIONS";

	/**
	 * Holds one of the four *_ID constants naming the visible panel; only the show_* methods write
	 * it.
	 */
	String display_layout = TITLE_ID;
	
	TextView tv_title1; // App Title
	Button bt_start;
	
	TextView tv_app1, tv_app2; // App Description

	Button bt_app;
	
	TextView tv_conf; // Configuration application text
	Button bt_conf;
	
	TextView tv_ins; // App instructions text
	Button bt_ins;

	DodaPub2 doda;

	/**
	 * True from the start of boost_volume until its thread finishes; while it is set, back press
	 * on the app panel does nothing.
	 */
	boolean working = false;

	public static final String MESSAGE_0 = "Accesing system sound..";
	public static final String MESSAGE_1 = "Analyzing sound settings..";
	public static final String MESSAGE_2 = "Getting sound channels..";
	public static final String MESSAGE_3 = "Boost Voice Call volume..";
	public static final String MESSAGE_4 = "Boost Notification volume..";
	public static final String MESSAGE_5 = "Boost Multimedia volume..";
	public static final String MESSAGE_6 = "Boost Alarm volume..";
	public static final String MESSAGE_7 = "Boost System volume..";
	public static final String MESSAGE_8 = "Finalizing..";
	public static final String MESSAGE_9 = "Done!";
	
	/**
	 * Index of the next message boost_state shows. It goes up by one per post and is reset to 0
	 * when the boost thread ends, so a second boost starts again at MESSAGE_0.
	 */
	int boost_state_cont = 0;
	int exit_cont = 0;
	/**
	 * 1 means title, 2 instructions, 3 configuration, 4 app; onBackPressed uses it to choose the
	 * previous panel.
	 */
	int app_progress = 1;
	ProgressDialog boost_dialog;

	RelativeLayout layout_title, layout_app, layout_configuration, layout_instructions;
	private Runnable boost_state = new Runnable() { // Displays in order the operation that the boost_volume function is doing.
		@Override
		public void run() {
			String msg = "";
			// A counter above 9 leaves msg empty, but the thread posts this exactly ten times, so
			// indices 0 to 9 each appear once per boost.
			if (boost_state_cont == 0) msg = MESSAGE_0;
			else if (boost_state_cont == 1) msg = MESSAGE_1;
			else if (boost_state_cont == 2) msg = MESSAGE_2;
			else if (boost_state_cont == 3) msg = MESSAGE_3;
			else if (boost_state_cont == 4) msg = MESSAGE_4;
			else if (boost_state_cont == 5) msg = MESSAGE_5;
			else if (boost_state_cont == 6) msg = MESSAGE_6;
			else if (boost_state_cont == 7) msg = MESSAGE_7;
			else if (boost_state_cont == 8) msg = MESSAGE_8;
			else if (boost_state_cont == 9) msg = MESSAGE_9;
			// Posted through runOnUiThread, so the dialog is updated on the UI thread.
			boost_dialog.setMessage(msg);
			boost_state_cont++;
		}
	};

	@SuppressLint("InlinedApi")
	private Runnable increaseVolume = new Runnable() { // Increases the volume of the phone.
		@Override
		public void run() {
			// Each stream below is set to its own getStreamMaxVolume value with flags 0, so no
			// system volume UI is requested.
			AudioManager audioManager = (AudioManager) BoostActivity.this.getSystemService(Context.AUDIO_SERVICE);
			Log.d("VOL2", "OOOO " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + " " + audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			// Sets every audio stream to its maximum volume.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager
					.STREAM_MUSIC), 0);
			audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager
					.STREAM_RING), 0);
			audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager
					.STREAM_ALARM), 0);
			audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume
					(AudioManager.STREAM_NOTIFICATION), 0);
			audioManager.setStreamVolume(AudioManager.STREAM_DTMF, audioManager.getStreamMaxVolume(AudioManager
					.STREAM_DTMF), 0);
			audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamMaxVolume
					(AudioManager.STREAM_SYSTEM), 0);
			audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager
					.STREAM_VOICE_CALL), 0);
			// The boost is over, so the app page's button can start another one.
			bt_app.setEnabled(true);

			// Rating dialog: "yes" opens the store page, "no" shows an interstitial ad.
			final Dialog dialog = new Dialog(BoostActivity.this);
			// Not cancelable, so only the yes and no buttons close it.
			dialog.setCancelable(false);
			// The window background is transparent, so only the content layout draws.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.layout_dialog_rating);
			ImageButton yesButton = dialog.findViewById(R.id.button_yes);
			yesButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The market URI names this app's own package.
					intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
					startActivity(intent);
					dialog.dismiss();
				}
			});
			Button noButton = dialog.findViewById(R.id.button_no);
			noButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doda.ads_interstitial();
					dialog.dismiss();
				}
			});
			dialog.show();
			// playSound does nothing while an earlier playback has not completed.
			playSound();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boost);

		//Title
		tv_title1 = findViewById(R.id.title_tv);
		bt_start = findViewById(R.id.title_bt);

		//App Description
		tv_app1 = findViewById(R.id.app_tv1);
		tv_app2 = findViewById(R.id.app_tv2);
		bt_app = findViewById(R.id.app_bt);

		//Configuration
		tv_conf = findViewById(R.id.conf_tv);
		bt_conf = findViewById(R.id.conf_bt);
		
		//Instructions
		tv_ins = findViewById(R.id.ins_tv);
		bt_ins = findViewById(R.id.ins_bt);

		//Layouts
		layout_title = findViewById(R.id.rl_title);
		layout_app = findViewById(R.id.rl_app);
		layout_configuration = findViewById(R.id.rl_conf);
		layout_instructions = findViewById(R.id.rl_ins);

		// One font from assets is applied to all nine text views and buttons.
		Typeface type = Typeface.createFromAsset(getAssets(), "app_font/font.ttf");
		tv_title1.setTypeface(type);
		bt_start.setTypeface(type);
		tv_app1.setTypeface(type);
		tv_app2.setTypeface(type);
		bt_app.setTypeface(type);
		tv_conf.setTypeface(type);
		bt_conf.setTypeface(type);
		tv_ins.setTypeface(type);
		bt_ins.setTypeface(type);
		
		setGradient(tv_title1, Color.WHITE, Color.GRAY);
		setGradient(tv_app1, Color.WHITE, Color.GRAY);
		setGradient(tv_app2, Color.WHITE, Color.GRAY);

		// DodaPub2 is given the root layout id; showCookies runs once per creation.
		doda = new DodaPub2(this,R.id.rl_root);
		doda.showCookies();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.boost, menu);
		return true;
	}

	//Handles the action of back press button.
	@Override
	public void onBackPressed() {
		// Back goes from title to the exit dialog, instructions to title (after an ad),
		// configuration to instructions, and app to configuration unless a boost is running.
		if (app_progress == 1) {
			doda.showExitDialog(450);
		} else if (app_progress == 2) {
			doda.ads_interstitial();
			show_title(null);
		} else if (app_progress == 3) {
			show_instructions(null);
		} else if (!working && app_progress == 4 ) {
			show_configuration(null);
		}
	}

	//Goes to the next context of the app
	public void start_click(View v){
		// Moves from the title to the instructions panel, removing splash icons and showing an ad
		// first.
		doda.remove_splashicons();
		doda.ads_interstitial();
		show_instructions(v);
	}
	
	public void show_app(View v){
		// If the panel was not found, nothing changes, including app_progress.
		if(layout_app != null){
			doda.ads_interstitial();
			app_progress = 4;
			// Hiding all panels first leaves exactly one visible.
			hide_layouts();
			layout_app.setVisibility(View.VISIBLE);
			display_layout = APP_ID;
		}
	}

	public void show_title(View v){
		if(layout_title != null){
			app_progress = 1;
			hide_layouts();
			layout_title.setVisibility(View.VISIBLE);
			display_layout = TITLE_ID;
		}
	}

	//Shows the app configuration page.
	public void show_configuration(View v){
		if(layout_configuration != null){
			app_progress = 3;
			hide_layouts();
			layout_configuration.setVisibility(View.VISIBLE);
			display_layout = CONFIGURATION_ID;
		}
	}

	//Shows the explanation of the app.
	public void show_instructions(View v){
		if(layout_instructions != null){
			app_progress = 2;
			hide_layouts();
			layout_instructions.setVisibility(View.VISIBLE);
			display_layout = INSTRUCTIONS_ID;
		}
	}

	//Hide all of the layouts so the others can make visible correctly one of the four.
	private void hide_layouts(){
		if (layout_title != null) {
			layout_title.setVisibility(View.GONE);
		}
		if (layout_app != null) {
			layout_app.setVisibility(View.GONE);
		}
		if (layout_configuration != null) {
			layout_configuration.setVisibility(View.GONE);
		}
		if (layout_instructions != null) {
			layout_instructions.setVisibility(View.GONE);
		}
	}

	// Shows a progress dialog stepping through the boost messages, then raises the volumes.
	public void boost_volume(View v){
		// working is set before the thread starts. The clicked view is disabled here;
		// increaseVolume later re-enables bt_app.
		working = true;
		v.setEnabled(false);
		// Indeterminate and not cancelable, so it stays until the thread dismisses it.
		boost_dialog = ProgressDialog.show(BoostActivity.this, "Boosting..", "Starting Volume Booster..", true);
		boost_dialog.setCancelable(false);
		boost_dialog.setIcon(R.drawable.volume_icon50);
		Thread thread_boost = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Sleeps total 1860+2000+2540+2200+5×1450+1800+500 = 18150 ms, about 18 s,
					// before the dialog closes. An interrupt jumps to the catch and skips the
					// remaining messages.
					Thread.sleep(1860);
					runOnUiThread(boost_state);
					Thread.sleep(2000);
					runOnUiThread(boost_state);
					Thread.sleep(2540);
					runOnUiThread(boost_state);
					Thread.sleep(2200);
					runOnUiThread(boost_state);
					Thread.sleep(1450);
					runOnUiThread(boost_state);
					Thread.sleep(1450);
					runOnUiThread(boost_state);
					Thread.sleep(1450);
					runOnUiThread(boost_state);
					Thread.sleep(1450);
					runOnUiThread(boost_state);
					Thread.sleep(1450);
					runOnUiThread(boost_state);
					Thread.sleep(1800);
					runOnUiThread(boost_state);
					Thread.sleep(500);
				} catch (Exception e) {

				}
				// Reached whether the sleeps finish or are interrupted, so the volume is always
				// raised and the counter and working flag reset.
				boost_dialog.dismiss();
				runOnUiThread(increaseVolume);
				boost_state_cont = 0;
				working = false;
			}
		});
		thread_boost.start();
	}

	/**
	 * Guards playSound so only one playback runs at a time; cleared when playback completes.
	 */
	boolean sound_played = false;

	public void playSound() {
		if (!sound_played) {
			sound_played = true;
			MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.congrats);
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Releasing the player and clearing the flag here allow the next call to play
					// again.
					mp.release();
					sound_played = false;
				}
			});
			mediaPlayer.start();
		}
	}

	//Handles the Text Gradient
	private void setGradient(TextView text, int color1, int color2) {
		// Vertical gradient from y=0 to y=50 pixels; with CLAMP, text drawn below 50 pixels keeps
		// color2.
		Shader textShader = new LinearGradient(0, 0, 0, 50,
				new int[]{color1, color2},
				new float[]{0, 1}, Shader.TileMode.CLAMP);
		text.getPaint().setShader(textShader);
	}
}
