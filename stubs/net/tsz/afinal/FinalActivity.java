// Stand-in for the afinal library's FinalActivity (not served by any registry), written from its
// callers in this project: a support-v4 FragmentActivity whose onCreate runs initView, initData and
// setListener, whose setContentView injects the @ViewInject fields, with toast and progress helpers.
package net.tsz.afinal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import net.tsz.afinal.annotation.view.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class FinalActivity extends FragmentActivity {
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		setListener();
	}

	public abstract void initView();

	public abstract void initData();

	public abstract void setListener();

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectViews();
	}

	private void injectViews() {
		for (Class<?> type = getClass(); type != FinalActivity.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = findViewById(inject.id());
				try {
					field.setAccessible(true);
					field.set(this, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (view != null && inject.click().length() > 0) {
					bindClick(view, inject.click());
				}
			}
		}
	}

	private void bindClick(View view, String methodName) {
		final Method method;
		try {
			method = getClass().getMethod(methodName, View.class);
		} catch (NoSuchMethodException e) {
			// afinal only prints a click method that does not exist
			e.printStackTrace();
			return;
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					method.invoke(FinalActivity.this, v);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	/** Shows a short toast; callable from any thread. */
	public void showToast(final int resId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(FinalActivity.this, resId, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Shows a spinning dialog; titleId 0 means no title. */
	public void showProgressDialog(int titleId, int messageId) {
		cancelProgressDialog();
		progressDialog = new ProgressDialog(this);
		if (titleId != 0) {
			progressDialog.setTitle(titleId);
		}
		progressDialog.setMessage(getString(messageId));
		progressDialog.show();
	}

	public void cancelProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
