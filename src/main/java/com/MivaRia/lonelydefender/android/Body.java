/*
 * Three body kinds, each matched by a region in AssetLoader.
 */
package com.MivaRia.lonelydefender.android;

public enum Body {

	normal,
	glass,
	tower
	
}
