/*
 * Specializes the camera fragment in two ways. It picks the analyzer that will process frames from
 * the test-science flags and the job name held by the ParameterManager. It also turns a
 * MiSnapFragment$IOException raised while building MIBI data into a null result.
 */
package com.lanlazo.misnap;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lanlazo.misnap.analyzer.CaptureAnalyzer;
import com.lanlazo.misnap.analyzer.IAnalyzer;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzer;
import com.lanlazo.misnap.analyzer.NoAnalyzer;
import com.lanlazo.misnap.analyzer.OneDrawableAnalyzer;
import com.lanlazo.misnap.analyzer.ReplayAnalyzer;
import com.lanlazo.misnap.params.ParameterManager;
import com.lanteza.StringDecoder;

public class MiSnapFragment extends MiSnapCameraFragment
{
	@Override
	public String buildMibiData(Context context, String uuid)
	{
		// Stays null when the parent throws MiSnapFragment$IOException; any other exception still
		// propagates to the caller.
		String mibiData = null;
		try
		{
			mibiData = super.buildMibiData(context, uuid);
		}
		catch (MiSnapFragment$IOException e)
		{
			// No MIBI data on failure
		}

		return mibiData;
	}

	@Override
	public IAnalyzer createAnalyzer(ParameterManager parameterManager)
	{
		Type type;
		// Flags are tested in a fixed order, so capture wins over replay, replay over one-drawable
		// or one-asset, and all three over the job-name test; with capture and replay both set, a
		// CaptureAnalyzer is built.
		if (parameterManager.isTestScienceCaptureMode())
		{

			type = Type.TestScienceCapture;
		}
		else if (parameterManager.isTestScienceReplayMode())
		{
			type = Type.TestScienceReplay;
		}
		else if (parameterManager.isTestScienceOneDrawableMode() ||
				parameterManager.isTestScienceOneAssetMode())
		{
			type = Type.TestScienceOneDrawable;
		}
		else if (parameterManager.getmJobName().equals(StringDecoder.copyValueOf("", -1)))
		{
			// A job name equal to the string StringDecoder returns for these arguments selects no
			// analysis at all.
			type = Type.None;
		}
		else
		{
			type = Type.Standard;
		}

		FragmentActivity activity = getActivity();
		switch (type)
		{
			case TestScienceCapture:
				return new CaptureAnalyzer(activity, parameterManager);
			case TestScienceOneDrawable:
				return new OneDrawableAnalyzer(activity, parameterManager);
			case TestScienceReplay:
				return new ReplayAnalyzer(activity, parameterManager);
			case Standard:
				return new MiSnapAnalyzer(activity, parameterManager, true);
			case None:
				return new NoAnalyzer();
			default:
				break;
		}

		// Reached only through the default branch, which none of the five enum values take.
		return new NoAnalyzer();
	}

	/**
	 * Analyzer kinds this fragment can create
	 */
	private enum Type
	{
		TestScienceCapture, TestScienceReplay, TestScienceOneDrawable, Standard, None
	}
}
