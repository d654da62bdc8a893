/*
 * Bullet types; Bullet.create maps each one to speed, slow-down threshold and sprite.
 */
package com.MivaRia.lonelydefender.android;

public enum Bullett {

	normal,
	ice,
	ghost
	
}
