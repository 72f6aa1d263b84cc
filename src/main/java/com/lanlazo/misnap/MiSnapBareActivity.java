package com.lanlazo.misnap;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.lanlazo.misnap.events.OnCapturedFrameEvent;
import com.lanlazo.misnap.events.OnShutdownEvent;
import com.lanlazo.misnap.events.ShutdownEvent;
import com.lanlazo.misnap.params.MiSnapIntentCheck;
import com.lanlazo.misnap.params.ParamsHelper;

import de.greenrobot.event.EventBus;

public class MiSnapBareActivity extends AppCompatActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Check incoming Intent for dangerous items
		Intent intent = getIntent();
		boolean isDangerous = MiSnapIntentCheck.isDangerous(intent);

		// Exit immediately if Intent has params that are not allowed
		if (isDangerous)
		{
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		// Always run full screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Get value from intent
		boolean isScreenShotsAllowed = ParamsHelper.areScreenshotsAllowed(intent);

		// Prevent screenshots if that is not wanted
		if (!isScreenShotsAllowed && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB))
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}

		setContentView(R.layout.misnap_activity);
		getSupportFragmentManager().beginTransaction().replace(R.id.misnap_container, new MiSnapCameraFragment(), MiSnapCameraFragment.class.getSimpleName()).commit();
	}

	public void onEvent(OnCapturedFrameEvent event)
	{
		setResult(RESULT_OK, event.returnIntent);
		// Ask the running fragments to shut down; an OnShutdownEvent then closes this activity.
		EventBus.getDefault().post(new ShutdownEvent(0));
	}

	public void onEvent(OnShutdownEvent event)
	{
		finish();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		EventBus.getDefault().register(this);
	}
}
