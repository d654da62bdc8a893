package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

//Renders game objects
public class GameRenderer
{
	
	//MEMBERS
	
	//Objects, textures, and fonts
	private GameWorld gameworld; //game world
	private OrthographicCamera cam = new OrthographicCamera(); //camera
	private SpriteBatch batcher; //batcher
	private ShapeRenderer sr; //renderer for the healthbar and a few more
	private BitmapFont font; //fonts to display text
	
	//Integers that store the width and height of the screen
	private int gw,gh;
	
	//CONSTRUCTOR
	public GameRenderer(GameWorld world,float GW,float GH)
	{
		//Set camera
		cam.setToOrtho(true,GW,GH);
		
		//Set the game world
		gameworld = world;
		
		//Initiate batcher
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		
		//Initiate the font
		font = new BitmapFont(Gdx.files.internal("ldfont.fnt"), Gdx.files.internal("ldfont.png"),false);
		
		//Initiate shaperenderer for the healthbar
		sr = new ShapeRenderer();
		sr.setProjectionMatrix(cam.combined);
		
		//Set gw and gh
		gw = Gdx.graphics.getWidth();
		gh = Gdx.graphics.getHeight();
	}
	
	//RENDER METHODS
	public void render()
	{
		if(gameworld.game_state == gamestates.game) play_render(); //if in game state, draw the in game state
		if(gameworld.game_state == gamestates.pause) pause_render(); //if in pause state, draw the pause state
		if(gameworld.game_state == gamestates.shop) shop_render(); //if in shop state, draw the shop state
		if(gameworld.game_state == gamestates.build) build_render(); //if in build state, draw the build state
		if(gameworld.game_state == gamestates.menu) menu_render(); //if in menu state, draw the menu state
		if(gameworld.game_state == gamestates.highscores) highscore_render(); //if in high scores state, draw the high scores state
		if(gameworld.game_state == gamestates.developer) developer_render(); //if in developer state, draw the developer state
		if(gameworld.game_state == gamestates.upgrade) upgrade_render(); //if in upgrade state, draw the upgrade state
	}

	//This is what happens when the user clicks the developer button on the main menu
	//This game state is for advertising my other apps
	public void developer_render()
	{
		//Erase any previous renders on the screen
		Gdx.gl.glClearColor(1,1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start batcher
		batcher.begin();
		
		//Draw background
		batcher.draw(AssetLoader.background2,0,0,gameworld.gamewidth,gameworld.gameheight);
		
		//Draw message
		batcher.draw(AssetLoader.devmessage,gameworld.gamewidth/4,gameworld.gameheight/6,gameworld.gamewidth/2,gameworld.gameheight/2);
		
		//Render developer buttons
		gameworld.backbutton.render(batcher);
		gameworld.numbertime.render(batcher);
		gameworld.microinvade.render(batcher);
		
		//Draw text for buttons
		font.getData().setScale(1,-1);
		font.draw(batcher,"Number Time",gameworld.gamewidth/2 - gameworld.gamewidth/4 - gameworld.gamewidth/10,
				gameworld.gameheight - (int)gameworld.gameheight/3 + gameworld.gameheight/11);
		font.draw(batcher,"Micro Invade",gameworld.gamewidth/2 + gameworld.gamewidth/4 - gameworld.gamewidth/10,
				gameworld.gameheight - (int)gameworld.gameheight/3 + gameworld.gameheight/11);
		
		//End batcher
		batcher.end();
	}
	
	//This is what happens when the user clicks the high scores button on the main menu
	//This game state is for displaying the highest records
	public void highscore_render()
	{
		//Erase any previous renders on the screen
		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start batcher
		batcher.begin();
		
		//Draw background
		batcher.draw(AssetLoader.bg,0,0,gw,gh);
		
		//Draw text
		font.getData().setScale(1,-1);
		font.draw(batcher,"Highest upgrade level:",32 ,128);
		font.draw(batcher,AssetLoader.lndefender.getInteger("levelhighscore")+"",450,128);
		font.draw(batcher,"Highest round:",32 ,192);
		font.draw(batcher,AssetLoader.lndefender.getInteger("roundhighscore")+"",320 ,192);
		font.draw(batcher,"Highest souls collected:",32,256);
		font.draw(batcher,AssetLoader.lndefender.getInteger("soulhighscore")+"",480,256);
		
		//Draw icons
		gameworld.backbutton.render(batcher);
		
		//End batcher
		batcher.end();
	}
	
	//Draws the main menu
	//The intro screen is drawn
	public void menu_render()
	{
		//Erase any previous renders of the screen
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start with the menu
		batcher.begin();
		
		//Draw backround
		batcher.draw(AssetLoader.background,0,0,gameworld.gamewidth,gameworld.gameheight);
		//Draw weird thing
		batcher.draw(AssetLoader.weird,0,0,gameworld.gamewidth,gameworld.gameheight);
		
		//Draw title
		batcher.draw(AssetLoader.titler,0,0,gameworld.gamewidth,gameworld.gameheight/2 + gameworld.gameheight/4);
		
		//Draw buttons (first play then high)
		gameworld.newgamei.render(batcher);
		gameworld.loadgamei.render(batcher);
		gameworld.highicon.render(batcher);
		gameworld.devicon.render(batcher);
		
		//Stop
		batcher.end();
	}
	
	//This is what happens when the user clicks the pause menu
	public void pause_render()
	{
		//Erase any previous renders on the screen
		Gdx.gl.glClearColor(1,1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start batcher
		batcher.begin();
		
		//Draw background
		batcher.draw(AssetLoader.background2,0,0,gameworld.gamewidth,gameworld.gameheight);
		
		//Render buttons
		gameworld.play.render(batcher);
		gameworld.shopicon.render(batcher);
		gameworld.savegamei.render(batcher);
		gameworld.backbutton.render(batcher);
		
		//End batcher
		batcher.end();
	}
	
	//This is what happens when the user clicks the upgrade button from the shop
	public void upgrade_render()
	{	
		//Erase any previous renders on the screen
		Gdx.gl.glClearColor(1,1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start batcher
		batcher.begin();
		
		//Draw background
		batcher.draw(AssetLoader.background2,0,0,gameworld.gamewidth,gameworld.gameheight);
		
		//Render buttons to increase player attributes
		font.draw(batcher,"Damage",gameworld.gamewidth/11,gameworld.gameheight/6);
		font.draw(batcher,gameworld.player.get_damagelevel()+"",gameworld.gamewidth/6,gameworld.gameheight - gameworld.gameheight/2.2f);
		gameworld.plusdamage.render(batcher);
		
		font.draw(batcher,"Special",gameworld.gamewidth/3 + gameworld.gamewidth/18,gameworld.gameheight/6);
		font.draw(batcher,gameworld.player.get_speciallevel()+"",gameworld.gamewidth/3 + gameworld.gamewidth/8,gameworld.gameheight - gameworld.gameheight/2.2f);
		gameworld.plusspecial.render(batcher);
		
		font.draw(batcher,"Resistance",gameworld.gamewidth - gameworld.gamewidth/3,gameworld.gameheight/6);
		font.draw(batcher,gameworld.player.get_resistancelevel()+"",gameworld.gamewidth - gameworld.gamewidth/5,gameworld.gameheight - gameworld.gameheight/2.2f);
		gameworld.plusresistance.render(batcher);
		
		//End batcher
		batcher.end();
	}
	
	//This is what happens when the shop gets clicked
	public void shop_render()
	{	
		//Erase any previous renders on the screen
		Gdx.gl.glClearColor(1,1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start batcher
		batcher.begin();
		
		//Draw background
		batcher.draw(AssetLoader.background2,0,0,gameworld.gamewidth,gameworld.gameheight);
		
		//Draw back button
		gameworld.backicon.render(batcher);
		
		//Display the number of souls
		font.setColor(1,1,1,1);
		font.draw(batcher, gameworld.energy+"",gw - 96,32);
		batcher.draw(AssetLoader.soul,gw - 160,22,gw/20,gh/11);
		
		//Render all the buy buttons
		gameworld.healbuy.render(batcher,font);
		gameworld.powerbuy.render(batcher,font);
		gameworld.upgradebuy.render(batcher,font);
		gameworld.shieldbuy.render(batcher,font);
	
		//Draw the upgrade level of the player
		font.draw(batcher,"Upgrade level:",0,gameworld.gameheight - 72);
		font.draw(batcher,gameworld.player.get_damagelevel() -2 + gameworld.player.get_resistancelevel() +gameworld.player.get_speciallevel()  + "" ,320,gameworld.gameheight - 72);
		
		//End batcher
		batcher.end();
	}
	
	//This is what happens when you are creating your character from scratch
	public void build_render()
	{
		//Erase any previous renders on the screen
		Gdx.gl.glClearColor(1,1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start batcher
		batcher.begin();
		
		//Draw the background
		batcher.draw(AssetLoader.background3,0, 0,gw,gh);
		
		//Draw buttons to pick classes
		gameworld.starticon.render(batcher);
		gameworld.playermodel.render(batcher);
		
		gameworld.normalbodyicon.render(batcher);
		gameworld.glassbodyicon.render(batcher);
		gameworld.towerbodyicon.render(batcher);
		
		gameworld.lfheadicon.render(batcher);
		gameworld.asheadicon.render(batcher);
		gameworld.defenseheadicon.render(batcher);
		
		gameworld.normalbulleticon.render(batcher);
		gameworld.icebulleticon.render(batcher);
		gameworld.ghostbulleticon.render(batcher);
	
		//Draw back button
		gameworld.backicon.render(batcher);
		
		//End batch
		batcher.end();
	}
	
	//Render the play state
	public void play_render()
	{
		//Erase previous renders on the screen
		Gdx.gl.glClearColor(1,1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Start the batcher
		batcher.begin();
			
		//Draw the background
		batcher.draw(AssetLoader.bg,0, 0,gw,gh);
		
		//Render the player
		gameworld.player.render(batcher,gameworld.poweredshots);
		
		//Loop through all the monsters, drawing them on the screen
		for(int i = 0;i < gameworld.max_monsters;++i) gameworld.monsters[i].render(batcher);
		
		//render souls
		for(int i = 0; i < 10;++i) {gameworld.souls[i].render(batcher); gameworld.shadowbullets[i].render(batcher);}
		
		//render asisstants bullet
		if(gameworld.player.head == Head.assistant) gameworld.assistantbullet.render(batcher);
		
		//Draw fog
		batcher.draw(AssetLoader.fog,0,0,gw,gh);
		
		//Render all the bullets that have been shot
		for(int i = 0; i < 50; ++i) gameworld.bullets[i].render(batcher);
		
		//Render the players bar with the healthbar
		gameworld.player.renderbar(batcher,sr);
			
		//Render the message from the game world to the screen
		font.getData().setScale(1, -1);
		font.draw(batcher, gameworld.message, 0,gameworld.gameheight - 70);
		font.draw(batcher, gameworld.round + "",gameworld.gamewidth - 128 ,gameworld.gameheight - 105);
		font.draw(batcher, gameworld.energy+"",gw - 96,gh/36);
		batcher.draw(AssetLoader.soul,gw - 160,22,64,64);
		gameworld.pause.render(batcher);
		
		//End the batcher
		batcher.end();
	}
	
	//Frees the batcher, the shape renderer and the font
	public void dispose()
	{
		batcher.dispose();
		sr.dispose();
		font.dispose();
	}
}
