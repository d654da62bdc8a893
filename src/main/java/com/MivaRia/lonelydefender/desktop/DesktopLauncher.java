package com.MivaRia.lonelydefender.desktop;

import com.MivaRia.lonelydefender.android.Lonely;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

//Starts the game in a window on a computer
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Lonely Defender");
		//The layout is cut for 1280x720
		config.setWindowedMode(1280, 720);
		//The game counts frames, as on a phone at 60 a second
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Lonely(), config);
	}
}
