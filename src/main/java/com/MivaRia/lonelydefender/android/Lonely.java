package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;

//The game itself: loads the assets, then updates and draws the world each frame
public class Lonely extends ApplicationAdapter
{
	
	//MEMBERS
	private GameWorld world;
	private GameRenderer renderer;
	
	@Override
	public void create()
	{
		AssetLoader.load();
		AssetLoader.set_messages();
		
		//Size of the screen
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		
		//The world takes the height first, then the width
		world = new GameWorld(height, width, height / 2, width / 2);
		renderer = new GameRenderer(world, width, height);
		Gdx.input.setInputProcessor(new InputHandler(world));
	}
	
	@Override
	public void render()
	{
		world.update(Gdx.graphics.getDeltaTime());
		renderer.render();
	}
	
	@Override
	public void dispose()
	{
		renderer.dispose();
		AssetLoader.dispose();
	}
}
