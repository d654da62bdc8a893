// Stand-in for the phone's GPU under Robolectric: libGDX asks native EGL whether OpenGL ES 2.0 is
// there, which Robolectric lacks; this shadow answers that one check with yes.
package com.MivaRia.lonelydefender.android.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
