package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

//The buttons in the shop that let you buy things
public class SItem
{
	
	//MEMBERS
	
	//Position and size of the button
	private Vector2 position;
	private int width,height;
	
	//Texture of the button
	private TextureRegion texture;
	
	//Price of the item
	public int price;
	
	//draw bigger?
	public boolean bigger = false;
	
	//CONSTRUCTOR
	public SItem(int x,int y,int w,int h,TextureRegion t,int p)
	{
		//Set the position
		position = new Vector2(x,y);
		
		//Set the size
		width = w;
		height = h;
		
		//Set the texture
		texture = t;
		
		//Set the price
		price = p;
	}
	
	//Renders the button
	public void render(SpriteBatch batcher,BitmapFont f)
	{
		batcher.draw(texture,position.x,position.y,width,height);
		if(!bigger)batcher.draw(AssetLoader.soul,position.x,height + position.y,width/2,height/2);
		else batcher.draw(AssetLoader.soul,position.x,height + position.y,width/4,height/2);
		f.draw(batcher,price + "",position.x + width/2,position.y+height);
	}
	
	//Update the buttons state based upon input from the user
	public boolean update(int inputx,int inputy)
	{
		if(inputx > position.x && inputx < position.x + width && inputy > position.y && inputy < position.y + height) 
			return true;
		else return false;
	}
}
