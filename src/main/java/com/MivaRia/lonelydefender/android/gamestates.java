/*
 * Game modes, one constant for each screen the game can switch between.
 */
package com.MivaRia.lonelydefender.android;

public enum gamestates {
    game, pause, shop, menu, build, highscores, developer, upgrade
}
