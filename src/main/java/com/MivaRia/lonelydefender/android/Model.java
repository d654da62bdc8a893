package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

//Displays the player on the build screen
public class Model {
	
	//MEMBERS
	
	//Positions of the body, bullet, and head
	public Vector2 position,bposition,hposition;
	
	//The Width and height of the head, body, and bullet
	public int bwidth,bheight,width,height,hwidth,hheight;
	
	//Textures for the character
	public TextureRegion btexture,bodytexture,headtexture;

	//CONSTRUCTOR
	public Model(float GW,float GH)
	{
		//Make positions
		position = new Vector2((int)GW - GW/5,(int)GH/2);
		//Make widths / heights
		width = (int)GW/10;
		height = (int)GH/5;
		hwidth = (int)GW/20;
		hheight = (int)GH/11;
		bwidth = (int)GW/20;
		bheight = (int)GH/11;
	}
	
	//Update the modelto draw what the player has chosen
	void update(User u)
	{
		if(u.body == Body.normal) bodytexture = AssetLoader.normal_body;
		if(u.body == Body.glass) bodytexture = AssetLoader.glass_body;
		if(u.body == Body.tower) bodytexture = AssetLoader.towerbody;
		
		if(u.head == Head.lifesteal) headtexture = AssetLoader.lfhead;
		if(u.head == Head.assistant) headtexture = AssetLoader.ashead;
		if(u.head == Head.defense) headtexture = AssetLoader.defensehead;
		
		if(u.bullet == Bullett.normal) btexture = AssetLoader.bullet_1_texture;
		if(u.bullet == Bullett.ice) btexture = AssetLoader.icebullet_texture;
		if(u.bullet == Bullett.ghost) btexture = AssetLoader.ghostbullet_texture;
	}
	
	//draws the model
	void render(SpriteBatch batcher)
	{
		batcher.draw(bodytexture,position.x,position.y,width,height);
		batcher.draw(headtexture,position.x + width/2 - (hwidth/2 + hwidth/11),position.y+hheight/2,hwidth,hheight);
		batcher.draw(btexture,position.x + width,position.y,bwidth,bheight);
	}
}
