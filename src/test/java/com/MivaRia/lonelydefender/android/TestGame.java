package com.MivaRia.lonelydefender.android;

import static org.mockito.Mockito.*;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;

//The game as Lonely joins it, on libGDX's headless backend: no display, a mocked GPU and a 1280x720 screen
public class TestGame
{
	static File prefs;
	
	GameWorld world;
	InputHandler input;
	
	TestGame()
	{
		if(Gdx.app == null) start_app();
		//A store of its own in a temporary folder, empty for each test
		prefs.delete();
		restart();
	}
	
	//The game started anew, as Lonely does, on what the store holds
	void restart()
	{
		AssetLoader.lndefender = stored();
		world = new GameWorld(720, 1280, 360, 640);
		input = new InputHandler(world);
	}
	
	static void start_app()
	{
		new HeadlessApplication(new ApplicationAdapter() {});
		//Shaders compile and link; everything else answers nothing
		Gdx.gl = Gdx.gl20 = mock(GL20.class, call -> {
			String name = call.getMethod().getName();
			if(name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
			{
				int pname = call.getArgument(1);
				((IntBuffer) call.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			return name.startsWith("glCreate") ? 1 : RETURNS_DEFAULTS.answer(call);
		});
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(1280);
		when(Gdx.graphics.getHeight()).thenReturn(720);
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		Gdx.input = mock(Input.class);
		Gdx.net = mock(Net.class);
		try {prefs = new File(Files.createTempDirectory("ln").toFile(), "ln-prefs");}
		catch(Exception e) {throw new RuntimeException(e);}
		AssetLoader.load();
		AssetLoader.set_messages();
	}
	
	//Touch the screen at x, y
	void tap(int x,int y)
	{
		when(Gdx.input.getX()).thenReturn(x);
		when(Gdx.input.getY()).thenReturn(y);
		input.touchDown(x, y, 0, 0);
		input.touchUp(x, y, 0, 0);
	}
	
	//Tap, then give an icon's click the frames it takes
	void click(int x,int y)
	{
		tap(x, y);
		frames(20);
	}
	
	void frames(int n)
	{
		for(int i = 0; i < n; ++i) world.update(1 / 60f);
	}
	
	//New game, then Start with the parts chosen
	void start_run()
	{
		click(640, 500);
		click(640, 660);
	}
	
	//What the store holds on disk
	HeadlessPreferences stored()
	{
		return new HeadlessPreferences(Gdx.files.absolute(prefs.getPath()));
	}
}
