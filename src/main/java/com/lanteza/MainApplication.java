/*
 * Application subclass that sets up process-wide state at launch. onCreate initializes FraudForce,
 * stores the application context, creates an Otto bus, builds the Guice kernel through
 * ServiceLocator, then gets SecureStorage from it and records display metrics and camera
 * availability. Static helpers use that shared state to build request URLs from a session base
 * URL, which can come from an in-memory override or from preferences. They also get or create
 * device and session identifiers kept in storage. The static helpers read appContext and storage,
 * which are set only in onCreate, so calling them earlier throws NullPointerException.
 */
package com.lanteza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.constraintlayout.widget.R$1;

import com.google.inject.Module;
import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class MainApplication extends Application {

    /**
     * Otto bus created in onCreate with ThreadEnforcer.ANY, so events may be posted from any
     * thread.
     */
    public Bus eventBus;
    public EventBusRelay serviceRegistry;
    private static Context appContext;
    /**
     * SecureStorage taken from the kernel that initServiceModules builds; it is null until
     * onCreate gets past that step.
     */
    private static SecureStorage storage;
    /**
     * In-memory base URL that takes precedence in getSessionUrl when it is non-null and non-empty;
     * it is not persisted, so a new process starts without it.
     */
    private static String sessionUrlOverride = "";

    /**
     * Generates and stores a random UUID through setIfAbsent only when getSessionKey returns an
     * empty value; it runs as the last step of initDisplayMetrics.
     */
    private static void initSessionId() {

        if (TextUtil.isEmpty(getSessionKey())) {

            storage.setIfAbsent(StringDecoder.copyValueOf("", Integer.parseInt("0") != 0 ? 1 : 5), UUID.randomUUID().toString(), true);
        }
    }

    /**
     * Reads the RunAppLoadCheck boolean resource and passes it with a key to
     * AppConfigChecker.getBoolean2, returning that call's result.
     */
    public static boolean shouldRunLoadCheck() {

        boolean flag;


        flag = getAppContext().getResources().getBoolean(R.bool.RunAppLoadCheck);

        return AppConfigChecker.getBoolean2(getAppContext(), StringDecoder.copyValueOf("", 79), flag);
    }

    // returns the screen height in pixels
    public static int getScreenHeight(Activity activity) {

        int parameterValue;
        Display display;
        Point screenSize;


        display = activity.getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        // Display.getSize reports the usable area, which can exclude system decorations such as
        // the navigation bar.
        display.getSize(screenSize);

        // screenSize.y is a full screen height in pixels
        parameterValue = screenSize.y;

        return parameterValue;
    }

    public static Context getAppContext() {

        return appContext;
    }

    /**
     * Returns an empty string when the command resource is empty, otherwise the session base URL
     * joined to the command name; an AppRuntimeException gives null, so callers must handle empty,
     * null and full results.
     */
    public static String getProviderCommandUrl() {

        String baseUrl;
        String command;

        try {

            command = getAppContext().getString(R.string.appProviderCommandName);

            if(command.length() == 0) {

                return "";
            }

            baseUrl = MainApplication.getSessionUrl();
            if(!baseUrl.endsWith("") && !baseUrl.endsWith("")) {

                baseUrl = baseUrl + "";
            }

            return baseUrl + command;

        } catch (AppRuntimeException e) {

            return null;
        }
    }

    /**
     * Passes a key from R$1.startsWith together with the value 30 to AppConfigChecker.getInt2 and
     * returns its result.
     */
    public static int getCachedVersion() {

        String prefKey;
        int parameterValue;


        prefKey = R$1.startsWith(7, "");
        parameterValue = AppConfigChecker.getInt2(getAppContext(), prefKey, 30);

        return parameterValue;
    }

    public static final String emptyKey = "";
    public static final String prefixSeparator = "";
    public static final String suffixSeparator = "";

    /**
     * Configures FraudForce with the subscriber key resource and network calls disabled, then
     * initializes the shared manager. It runs first in onCreate, before appContext is set, so it
     * passes this rather than appContext.
     */
    private final void initFraudForce() {

        FraudForceConfiguration config;
        String subscriberKey;
        FraudForceManager manager;

        subscriberKey = getString(R.string.iovation_subscriber_key);
        config = new FraudForceConfiguration.Builder()
                .subscriberKey(subscriberKey)
                .enableNetworkCalls(false)
                .build();

        manager = FraudForceManager.getInstance();
        manager.initialize(config, this);
    }

    /**
     * Collects eight Guice modules and passes them to ServiceLocator.recreateKernel. Both onCreate
     * and restartToMain call it, each time with newly built module instances.
     */
    private final void initServiceModules() {

        List<Module> modulesList;


        modulesList = new ArrayList<Module>();
        modulesList.add(new AppModule2(this));
        modulesList.add(new ContactModule());
        modulesList.add(new NetworkModule());
        modulesList.add(new AppModule());
        modulesList.add(new ServiceModule());
        modulesList.add(new ApiModule());
        modulesList.add(new ChallengeModule());
        modulesList.add(new AppGuiceModule());
        ServiceLocator.recreateKernel(modulesList.toArray(new Module[0]));
    }

    public final static int cameraRequestCode = 2002;
    /**
     * Starts true and is recomputed in initDisplayMetrics only when a PackageManager is available.
     */
    public static boolean cameraAvailable = true;
    public static Camera.Size pictureSize;
    public static Camera.Size previewSize;
    public static Rect cropRect;
    public static byte[] secretKey = null;
    public static String cachedUserId = null;
    public static String cachedAccessKey = null;
    public static Rect screenRect = null;
    public static RectF screenRectF = null;
    /**
     * Stays 0 until initDisplayMetrics copies DisplayMetrics.density, and remains 0 when no
     * WindowManager is available.
     */
    public static float displayDensity = 0.0f;
    public static final String emptyToken = "";

    public static void setSessionUrlOverride(String sessionUrl) {

        sessionUrlOverride = sessionUrl;
    }

    /**
     * When storage holds a non-empty value under the first key, returns the value read under the
     * key from R$1.startsWith(74). Otherwise it loads the secret from SecretStore, stores it with
     * setIfAbsent and returns a second loadSecret call rather than the stored value.
     */
    public static String getOrCreateDeviceID() {

        String deviceId;
        String key;


        key = StringDecoder.copyValueOf("", Integer.parseInt("0") != 0 ? 1 : 3);

        if(!TextUtil.isEmpty(storage.getFlag(key, true))) {

            return storage.getFlag(R$1.startsWith(74, ""), true);
        }

        key = R$1.startsWith(1081, "");
        deviceId = SecretStore.loadSecret(appContext);
        storage.setIfAbsent(key, deviceId, true);

        return SecretStore.loadSecret(appContext);
    }

    public static void resetSession() {


        // The switch on the constant 0 always runs case 0, which calls storage.hasKey and does not
        // use the returned value.
        switch (0) {

            case 0: storage.hasKey(R$1.startsWith(1485, ""));
        }
    }

    /**
     * Drops the first character of endpoint when it matches the prefix check. It then uses the
     * session base URL, or a fixed base when offline mock mode is on, adds a separator if the base
     * lacks one and appends the endpoint. An AppRuntimeException gives null.
     */
    public static String buildUrl(String endpoint) {

        String baseUrl;

        try {

            if (endpoint.startsWith("")) {

                endpoint = endpoint.substring(1);

            }

            baseUrl = getSessionUrl();

            // Mock mode is read from default shared preferences on every call, so changing the
            // preference affects the next URL built, without a restart.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            if (prefs.getBoolean(appContext.getString(R.string.offline_mock_enabled_key), false)) {

                baseUrl = R$1.startsWith(4, "");
            }

            if (!baseUrl.endsWith("")) {

                baseUrl = baseUrl + "";
            }

            return baseUrl + endpoint;

        } catch (AppRuntimeException e) {

            return null;
        }
    }

    /**
     * When storage returns an empty value, case 0 creates a UUID and falls through into case 1,
     * which writes it with setIfAbsent before it is returned.
     */
    public static String getOrCreateSessionId() {

        boolean emptyCache;
        String deviceId = null;

        deviceId = storage.getFlag(StringDecoder.copyValueOf("", 63), true);

        emptyCache = TextUtil.isEmpty(deviceId);

        if (emptyCache) {

            switch (0) {

                case 0: deviceId = UUID.randomUUID().toString();
                case 1: storage.setIfAbsent(R$1.startsWith(59 * 25, ""), deviceId, true);
                break;
            }
        }

        return deviceId;
    }

    /**
     * Records density, fills the two fixed screen rectangles, sets cameraAvailable and then
     * ensures a session key exists. When no WindowManager is available it returns early and skips
     * all of this, including initSessionId.
     */
    private final void initDisplayMetrics() {

        Context context;
        WindowManager windowManager;
        Display display;
        DisplayMetrics metrics;
        PackageManager packageManager;


        context = appContext;
        windowManager = context.getSystemService(WindowManager.class);

        if (windowManager == null) {

            return;
        }

        display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        displayDensity = metrics.density;

        switch (0) {

            // Every case falls through, so entering at case 0 runs all assignments and leaves
            // screenRect at left 0, top 0, right 1, bottom 1.
            case 0: screenRect = new Rect();
            case 1: screenRect.left = 0;
            case 2: screenRect.top = 0;
            case 3: screenRect.right = 1;
            case 4: screenRect.bottom = 1; }

        switch (0) {

            // The same fall-through leaves screenRectF at left 0.01, top 0.1, right 0.99, bottom
            // 0.85.
            case 0: screenRectF = new RectF();
            case 1: screenRectF.left = 0.01f;
            case 2: screenRectF.top = 0.1f;
            case 3: screenRectF.right = 0.99f;
            case 4: screenRectF.bottom = 0.85f; }

        packageManager = appContext.getPackageManager();

        if (packageManager != null) {

            // True only when PackageManager reports the feature and Camera.getNumberOfCameras is
            // above zero.
            cameraAvailable = (!packageManager.hasSystemFeature((StringDecoder.copyValueOf("", 43))) || Camera.getNumberOfCameras() <= 0) ? false : true;
        }

        initSessionId();
    }

    /**
     * Returns the value stored under the session key; initSessionId treats an empty result as the
     * signal to generate a key.
     */
    public static String getSessionKey() {

        return storage.getFlag(StringDecoder.copyValueOf("", Integer.parseInt("0") != 0 ? 1 : 58), true);
    }

    // returns the screen width in pixels
    public static int getScreenWidth(Activity activity) {

        Display display;
        Point screenSize;


        display = activity.getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);

        return screenSize.x;
    }

    /**
     * Precedence is a non-empty in-memory override, then the value saved under the session_url_key
     * preference, then the session_url string resource as the default; an AppRuntimeException
     * gives null.
     */
    public static String getSessionUrl() {

        try {

            if (sessionUrlOverride != null && sessionUrlOverride.length() > 0) {

                return sessionUrlOverride;
            }

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());

            return sharedPreferences.getString(getAppContext().getString(R.string.session_url_key), getAppContext().getString(R.string.session_url));

        } catch (AppRuntimeException e) {

            return null;
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // The cases fall through, so all five steps run in order. initServiceModules must come
        // before SecureStorage is fetched from ServiceLocator, and appContext must be set before
        // storage.init and initDisplayMetrics read it.
        switch (0) {

            case 0: initFraudForce();
            case 1: appContext = getApplicationContext();
            case 2: eventBus = new Bus(ThreadEnforcer.ANY);
            case 3: initServiceModules();
            case 4: serviceRegistry = new EventBusRelay(); }

        storage = ServiceLocator.getInstance(SecureStorage.class);
        storage.init(getAppContext());
        storage.setText("", emptyToken);
        initDisplayMetrics();
    }

    /**
     * Starts MainActivity in a fresh task, cancels the NavigationController callback from the
     * current kernel and only then rebuilds the kernel. An AppRuntimeException is caught and the
     * method does nothing more.
     */
    public void restartToMain() {

        try {

            Intent intent = new Intent(this, MainActivity.class);

            switch (0) {

                // CLEAR_TASK together with NEW_TASK clears every existing activity in the task,
                // leaving MainActivity as the only one. NEW_TASK is also needed because the intent
                // is started from an application context.
                case 0: intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                case 1: startActivity(intent);
                case 2: ServiceLocator.getInstance(NavigationController.class).cancelCallback(); }

            initServiceModules();

        } catch (AppRuntimeException e) {
        }
    }
}
