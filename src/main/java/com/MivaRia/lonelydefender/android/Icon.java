package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

//Decides what clicking each button does
public class Icon
{

	//MEMBERS
	
	//Position and size of the icon
	private Vector2 position;
	private int width,height;
	private int enlargement;
	
	//Is the button visible?
	private boolean visible;
	
	//Texture of the button
	private TextureRegion texture;
	
	//The icon type
	private IconType type;
	
	//Clicked
	boolean clicked;
	
	//CONSTRUCTOR
	public Icon(float x,float y,int w,int h,TextureRegion t,IconType it)
	{
		//Set the position of the icon
		position = new Vector2(x,y);
		
		//Set the size of the icon
		width = w;
		height = h;
		
		//Set the texture
		texture = t;
		
		//set the type
		type = it;
		
		visible = true;
		
		enlargement = 0;
		
		clicked = false;
	}	
	//Make visible
	public void set_vis() {visible = true;}
	
	//Make invisible
	public void set_invis() {visible = false;}
	
	//Render
	public void render(SpriteBatch batcher)
	{
		if(visible)
			batcher.draw(texture,position.x - enlargement/2,position.y - enlargement,width + enlargement,height+enlargement);
	}
	
	//Update the buttons state based upon input from the user
	public boolean update(int x,int y)
	{
		if(visible)
			if(pause_input(x,y)) return true; else return false;
		return false;
	}
	
	//Grows the icon after a click; returns true once the animation has finished
	public boolean click_update()
	{
		if(clicked)
		{
			if(enlargement == 0)AssetLoader.click.play();
			enlargement += 3;
			if(enlargement > 50){ enlargement = 0; clicked = false; return true; }
		}
		return false;
	}
	
	private boolean pause_input(int inputx,int inputy)
	{
		if(inputx > position.x && inputx < position.x + width && inputy > position.y && inputy < position.y + height) 
			return true;
		else return false;
	}
}
