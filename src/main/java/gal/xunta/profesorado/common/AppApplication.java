/*
 * Application subclass that, once onCreate has run, exposes itself and the application context
 * through static getters, owns the shared Volley request queue, and tracks activities through
 * lifecycle callbacks. The static getters and the queue are null until onCreate runs, so code that
 * runs earlier must not use them. The activity callbacks keep activityList as the created, not yet
 * destroyed activities. They also point mCurrentActivity at the activity with the latest lifecycle
 * event. After setup, a server status check is posted to the main thread's handler.
 */
package gal.xunta.profesorado.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends Application implements  LifecycleObserver, Application.ActivityLifecycleCallbacks {
	public List<Activity> getActivityList() {
		return this.activityList;
	}
	/**
	 * Holds each activity from its onActivityCreated callback until its onActivityDestroyed
	 * callback, at most once.
	 */
	public List<Activity> activityList = new ArrayList<>();

	public Activity getmCurrentActivity() {
		return this.mCurrentActivity;
	}

	public void setmCurrentActivity(Activity activity) {
		this.mCurrentActivity = activity;
	}
	/**
	 * Set by the created, started, resumed, paused and stopped callbacks, so it names the activity
	 * with the latest of those events, which may be one that is leaving the screen.
	 */
	private Activity mCurrentActivity = null;

	/**
	 * Log or request TAG
	 */
	public static final String TAG = "VolleyPatterns";

	/**
	 * Global request queue for Volley
	 */
	public RequestQueue queue;

	// Instance of the app
	private static AppApplication mInstance;

	public static final boolean DEBUG = false;

	public static synchronized AppApplication getInstance() {
		return mInstance;
	}

    public static Context getContext() {
		synchronized(AppApplication.class ) {
			return mContext;
		}
    }
    private static Context mContext = null;

    @Override
	public void onCreate() {
        super.onCreate();

		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		registerActivityLifecycleCallbacks(this);

		mInstance = this;

		synchronized(AppApplication.class ) {
			mContext = getApplicationContext();
			// The setting "profesorado.backend" (e.g. http://127.0.0.1:8080) points every request at
			// another server: scheme and host are swapped, the path stays. Unset, URLs stay as written.
			String backend = System.getProperty("profesorado.backend");
			queue = backend == null ? Volley.newRequestQueue(mContext) : Volley.newRequestQueue(mContext,
					new HurlStack(url -> backend + url.substring(url.indexOf('/', url.indexOf("//") + 2))));
		}

        // Check the server status once the main looper is free
        new Handler().postDelayed(Utils::checkServerStatus, 1);
    }

	/**
	 * Runs before onCreate, and every later resource lookup through this application uses the
	 * context returned by LocaleHelper.onAttach.
	 */
	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(LocaleHelper.onAttach(context));
	}

	/**
	 * Adds the specified request to the global queue, using the default TAG.
	 *
	 * @param req
	 */
	public <T> void addToRequestQueue(Request<T> req) {
		// One shared tag on every request lets the whole set be cancelled at once with
		// queue.cancelAll(TAG).
		req.setTag(TAG);
		queue.add(req);
	}
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrentActivity = activity;
		// Keeps the list free of duplicates if the same instance is reported twice.
		if(!activityList.contains(activity))
			activityList.add(activity);
    }

	@Override
	public void onActivityStarted(Activity activity) {
        mCurrentActivity = activity;
	}

	@Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
		activityList.remove(activity);
    }

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (mCurrentActivity != null)
			Utils.hideKeyboard(mCurrentActivity);
	}

	public RequestQueue getQueue() {
		return queue;
	}

	public void setQueue(RequestQueue queue) {
		this.queue = queue;
	}

}
