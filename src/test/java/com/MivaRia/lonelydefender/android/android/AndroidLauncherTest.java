/*
 * Starts AndroidLauncher under Robolectric, with the GPU-check shadow and libGDX's Android backend
 * instrumented so it can run without a device. It then inspects the view tree it built: a
 * RelativeLayout that holds the game's GL surface first and the ad banner second.
 */
package com.MivaRia.lonelydefender.android.android;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.MivaRia.lonelydefender.android.Lonely;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	@Test
	public void shows_the_game_view_and_the_banner_top_left() {
		// setup() takes the activity through its start lifecycle, so the views are already laid
		// out and measured.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertTrue(launcher.getApplicationListener() instanceof Lonely);

		ViewGroup content = launcher.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		View game = layout.getChildAt(0);
		assertEquals("GLSurfaceView20", game.getClass().getSimpleName());

		AdView ad = (AdView) layout.getChildAt(1);
		assertEquals(View.VISIBLE, ad.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
		// The banner should be 320x50 dp scaled by the display density and cast to int, as in the
		// AdView's onMeasure, and should sit at the parent's top-left corner.
		float dp = launcher.getResources().getDisplayMetrics().density;
		assertEquals((int) (320 * dp), ad.getMeasuredWidth());
		assertEquals((int) (50 * dp), ad.getMeasuredHeight());
		assertEquals(0, ad.getLeft());
		assertEquals(0, ad.getTop());
	}
}
