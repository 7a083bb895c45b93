/*
 * Subclass of MainActivity that fills in its intent extras, preferences, application instance and
 * views, and moves selected base-class methods onto other threads. onCreate installs a view-change
 * notifier, fills fields through init_, runs the base onCreate, then sets the layout. Each
 * setContentView call fires onViewChanged, which looks up the tab views, attaches the tab click
 * handlers and calls initViews. Most UI methods are re-posted to a main-thread handler, two of
 * them with a delay, while checkAppUpdate and checkBookshelfEmpty run their base code on the
 * BackgroundExecutor. IntentBuilder_ builds launch intents whose extras injectDependencies_ reads
 * back.
 */
package cn.mivolix.xs.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivolix.xs.R;
import cn.mivolix.xs.bean.AppUpdate;
import cn.mivolix.xs.otto.event.CheckAppUpdateEvent;
import cn.mivolix.xs.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;

public final class MainActivity_ extends MainActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	/**
	 * Extra keys read by injectDependencies_. IntentBuilder_ writes the same literal strings, so
	 * renaming one side without the other silently drops the value.
	 */
	public final static String EXTRA_ITEM = "extraItem";
	public final static String EXTRA_KEY = "extraKey";

	private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so every Runnable posted below runs on the UI thread whatever
	 * thread made the call.
	 */
	private android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes this activity's notifier the current one, so the listener registration inside
		// init_ lands on it. The previous notifier is restored right after super.onCreate.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
		// Runs before super.onCreate, so readerPref, application, extraItem and extraKey are
		// already set when the base onCreate runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Goes through the override below, whose notification calls onViewChanged to bind the
		// views and run initViews.
		setContentView(R.layout.bf);
	}

	private void init_(Bundle savedInstanceState) {
		readerPref = new ReaderPref_(this);
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
		application = cn.mivolix.xs.MyApplication_.getAppInstance();
		injectDependencies_();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each overload notifies only after the content is set, so the view fields are looked up
		// again on every layout change.
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	public static MainActivity_.IntentBuilder_ intent(Context context) {
		return new MainActivity_.IntentBuilder_(context);
	}

	public static MainActivity_.IntentBuilder_ intent(Fragment supportFragment) {
		return new MainActivity_.IntentBuilder_(supportFragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Platforms older than API 5 have no onBackPressed dispatch of their own
		if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
			// Only the first key-down calls onBackPressed, so holding the key does not repeat it.
			// The event is still passed on to super either way.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A view missing from the layout comes back null. Click listeners are attached only to
		// non-null tabs, and initViews runs after every field is assigned.
		iconThree = ((ImageView) hasViews.findViewById(R.id.bd));
		viewPager = ((ViewPager) hasViews.findViewById(R.id.ia));
		tabFour = ((LinearLayout) hasViews.findViewById(R.id.cm));
		tabTwo = ((LinearLayout) hasViews.findViewById(R.id.bB));
		iconFour = ((ImageView) hasViews.findViewById(R.id.be));
		labelThree = ((TextView) hasViews.findViewById(R.id.eR));
		tabOne = ((LinearLayout) hasViews.findViewById(R.id.bT));
		tabThree = ((LinearLayout) hasViews.findViewById(R.id.cl));
		labelTwo = ((TextView) hasViews.findViewById(R.id.ee));
		iconTwo = ((ImageView) hasViews.findViewById(R.id.aI));
		iconOne = ((ImageView) hasViews.findViewById(R.id.aY));
		labelOne = ((TextView) hasViews.findViewById(R.id.ew));
		labelFour = ((TextView) hasViews.findViewById(R.id.eS));
		if (tabOne != null) {
			tabOne.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onTabOneClick();
				}
			});
		}
		if (tabThree != null) {
			tabThree.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onTabThreeClick();
				}
			});
		}
		if (tabTwo != null) {
			tabTwo.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onTabTwoClick();
				}
			});
		}
		if (tabFour != null) {
			tabFour.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onTabFourClick();
				}
			});
		}
		initViews();
	}

	private void injectDependencies_() {
		// A key that is absent leaves the field's current value, so an intent without extraKey
		// keeps the key from an earlier intent.
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey(EXTRA_ITEM)) {
				extraItem = ((int) extras_.getInt(EXTRA_ITEM));
			}
			if (extras_.containsKey(EXTRA_KEY)) {
				extraKey = extras_.getString(EXTRA_KEY);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads the extras so that a replacement intent updates extraItem and extraKey.
		injectDependencies_();
	}

	@Override
	@com.squareup.otto.Subscribe
	public void checkAppUpdateEvent(final CheckAppUpdateEvent event) {
		super.checkAppUpdateEvent(event);
	}

	@Override
	public void dispatchExtraKey() {
		// Runs the base method on the main thread 500 ms later. The call returns at once, before
		// anything is dispatched.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.dispatchExtraKey();
			}
		}, 500);
	}

	@Override
	public void showBookList() {
		// Like the other posted methods here, the base call is queued even when the caller is
		// already on the main thread. Its effect therefore appears only when the queue reaches it,
		// not when this returns.
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.showBookList();
			}
		});
	}

	@Override
	public void hideProgress() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.hideProgress();
			}
		});
	}

	@Override
	public void showPendingPage() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.showPendingPage();
			}
		});
	}

	@Override
	public void setupPageListener() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.setupPageListener();
			}
		});
	}

	@Override
	public void showHomePage() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.showHomePage();
			}
		});
	}

	@Override
	public void updateTabs(final int page) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.updateTabs(page);
			}
		});
	}

	@Override
	public void showToast(final String message) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.showToast(message);
			}
		});
	}

	@Override
	public void showUpdate(final AppUpdate appUpdate, final boolean updatable) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.showUpdate(appUpdate, updatable);
			}
		});
	}

	@Override
	public void showProgress() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.showProgress();
			}
		});
	}

	@Override
	public void saveStatusBarHeight() {
		// Waits 1000 ms, then runs the base method on the main thread.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				MainActivity_.super.saveStatusBarHeight();
			}
		}, 1000);
	}

	@Override
	public void checkAppUpdate(final boolean notify) {
		// Runs the base check off the main thread. Any Throwable, errors included, is handed to
		// the default uncaught-exception handler together with the worker thread.
		org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					MainActivity_.super.checkAppUpdate(notify);
				} catch (Throwable e) {
					java.lang.Thread.getDefaultUncaughtExceptionHandler().uncaughtException(java.lang.Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void checkBookshelfEmpty() {
		// Same pattern as checkAppUpdate: the base work runs in the background, and failures go to
		// the default handler.
		org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					MainActivity_.super.checkBookshelfEmpty();
				} catch (Throwable e) {
					java.lang.Thread.getDefaultUncaughtExceptionHandler().uncaughtException(java.lang.Thread.currentThread(), e);
				}
			}
		});
	}

	/**
	 * Fluent builder that launches this activity carrying extraItem and extraKey.
	 */
	public static class IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<MainActivity_.IntentBuilder_> {

		private Fragment fragment;

		public IntentBuilder_(Context context) {
			super(context, MainActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// Takes its context from the fragment's activity, so the fragment must be attached
			// when the builder is created.
			super(fragment.getActivity(), MainActivity_.class);
			this.fragment = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// When the builder was made from a fragment, the result goes to that fragment's
			// onActivityResult instead of to the activity's.
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				super.startForResult(requestCode);
			}
		}

		public MainActivity_.IntentBuilder_ withItem(int item) {
			return super.extra("extraItem", item);
		}

		public MainActivity_.IntentBuilder_ withKey(String key) {
			return super.extra("extraKey", key);
		}
	}
}
