package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

//Processes touch input and keyboard input from the user
public class InputHandler implements InputProcessor
{
	
	//MEMBERS
	
	//Access to the game world
	private GameWorld gameworld;
	
	//Has the user touched the screen
	private boolean touching;
	
	//CONSTRUCTOR
	public InputHandler(GameWorld w) {gameworld = w;}
	
	@Override
	public boolean keyDown(int keycode) 
	{
		System.out.println("lel");return false;
	}
	@Override
	public boolean keyUp(int keycode) {return false;}
	@Override
	public boolean keyTyped(char character) {return false;}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {touching = false; return false;}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {return false;}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {return false;}
	@Override
	public boolean scrolled(float amountX, float amountY) {return false;}

	//When a user touches the screen
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		//The x and why of the touch event
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		
		//Has the user touched
		touching = true;
		
		//If in the game state
		if(gameworld.game_state == gamestates.game) ingame(x,y);
		
		//if in the pause state
		else if(gameworld.game_state == gamestates.pause) pause(x,y);
		
		//if in the shop state
		else if(gameworld.game_state == gamestates.shop) shop(x,y);
		
		//if in the build state
		else if(gameworld.game_state == gamestates.build) build(x,y);
		
		//if in the menu gamestate
		else if(gameworld.game_state == gamestates.menu) menu(x,y);
		
		//if in the high scores gamestate
		else if(gameworld.game_state == gamestates.highscores) high(x,y);
		
		//if in the developers gamestate
		else if(gameworld.game_state == gamestates.developer) dev(x,y);
		
		//if in the upgrade state
		else if(gameworld.game_state == gamestates.upgrade) upgrade(x,y);
		
		return false;
	}
	
/******************************************************************************************************/
	//DIFFERENT INPUT FUNCTIONS DEPENDING UPON THE GAME STATE YOU ARE IN.
	
	//need for developer
	public void dev(int x,int y)
	{
		if(gameworld.backbutton.update(x,y)) gameworld.backbutton.clicked = true;
		if(gameworld.microinvade.update(x,y)) Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.microinvade");
		if(gameworld.numbertime.update(x,y)) Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.numbertime");
	}
	
	//Uf in the highscores state
	public void high(int x,int y)
	{
		if(gameworld.backbutton.update(x,y)) gameworld.backbutton.clicked = true;
	}
	
	//If in the menu
	public void menu(int x,int y)
	{
		if(gameworld.clickwait < 1)
		{
			if(gameworld.newgamei.update(x,y)){gameworld.saved = false; gameworld.newgamei.clicked = true;}
			if(gameworld.loadgamei.update(x,y)){ gameworld.loadgamei.clicked = true;} 
			if(gameworld.highicon.update(x,y)) gameworld.game_state = gamestates.highscores;
			if(gameworld.devicon.update(x,y)) gameworld.game_state = gamestates.developer;
		}
	}
	
	//If in the build state
	public void build(int x,int y)
	{
		if(gameworld.starticon.update(x,y)) gameworld.starticon.clicked = true;
			
		if(gameworld.normalbodyicon.update(x,y)) {gameworld.player.body = Body.normal; AssetLoader.choosing.play();}
		if(gameworld.glassbodyicon.update(x,y)) {gameworld.player.body = Body.glass; AssetLoader.choosing.play();}
		if(gameworld.towerbodyicon.update(x,y)) {gameworld.player.body = Body.tower; AssetLoader.choosing.play();}
		
		if(gameworld.lfheadicon.update(x,y)) {gameworld.player.head = Head.lifesteal; AssetLoader.choosing.play();}
		if(gameworld.asheadicon.update(x,y)) {gameworld.player.head = Head.assistant; AssetLoader.choosing.play();}
		if(gameworld.defenseheadicon.update(x,y)) {gameworld.player.head = Head.defense; AssetLoader.choosing.play();}
		
		if(gameworld.normalbulleticon.update(x,y)) {gameworld.player.bullet = Bullett.normal; AssetLoader.choosing.play();}
		if(gameworld.icebulleticon.update(x,y)) {gameworld.player.bullet = Bullett.ice; AssetLoader.choosing.play();}
		if(gameworld.ghostbulleticon.update(x,y)) {gameworld.player.bullet = Bullett.ghost; AssetLoader.choosing.play();}
		
		if(gameworld.backicon.update(x,y)) { gameworld.game_state = gamestates.menu;gameworld.newgamei.set_vis();}
	}
	
	public void upgrade(int x,int y)
	{
		if(gameworld.plusdamage.update(x,y)){gameworld.player.up_damage();gameworld.game_state = gamestates.shop;}
		if(gameworld.plusspecial.update(x,y)){gameworld.player.up_special();gameworld.game_state = gamestates.shop;}
		if(gameworld.plusresistance.update(x,y)){gameworld.player.up_resistance();gameworld.game_state = gamestates.shop;}
	}
	
	//If in the shop state
	public void shop(int x,int y)
	{
		if(gameworld.backicon.update(x,y)){
			gameworld.game_state = gamestates.pause;
			gameworld.play.set_vis();
			gameworld.shopicon.set_vis();}
		
		if(gameworld.healbuy.update(x,y)) if(gameworld.player.hp != gameworld.player.maxhp && gameworld.energy >= gameworld.healbuy.price)
		{
			gameworld.player.hp += 30;
			gameworld.energy -= gameworld.healbuy.price;
		}
		if(gameworld.shieldbuy.update(x,y)) if(gameworld.energy >= gameworld.shieldbuy.price)
		{
			gameworld.energy -= gameworld.shieldbuy.price;
			gameworld.player.buy_shield();
		}
		if(gameworld.powerbuy.update(x,y)) if(!gameworld.poweredshots && gameworld.energy >= gameworld.powerbuy.price){gameworld.poweredshots = true; gameworld.energy -= gameworld.powerbuy.price;}
		if(gameworld.upgradebuy.update(x,y)) if(gameworld.energy >= gameworld.upgradebuy.price){
			gameworld.game_state = gamestates.upgrade;
			gameworld.energy -= gameworld.upgradebuy.price;
			gameworld.player.up_level();
		}
	}
	
	//If in the puase state
	public void pause(int x,int y)
	{
		if(gameworld.play.update(x,y)){gameworld.play.clicked = true; System.out.println("l");}
		if(gameworld.shopicon.update(x,y)){gameworld.shopicon.clicked = true;}
		if(gameworld.savegamei.update(x,y)){gameworld.savegame(); gameworld.savegamei.clicked = true;}
		if(gameworld.backbutton.update(x,y)) gameworld.backbutton.clicked = true;
	}
	
	//If in the game state
	public void ingame(int x,int y)
	{
		//Tap to shoot bullet
		for(int i = 0; i < 50;++i)
		{
			if(i == 0 && !gameworld.bullets[0].shot) {gameworld.bullets[i].input(x,y); break;}
			else if(i!= 0 && gameworld.bullets[i-1].shot && !gameworld.bullets[i].shot) {gameworld.bullets[i].input(x,y); break;}
		}
		
		//If the user touches a soul
		for(int i = 0; i < 10; ++i)
		{
			gameworld.souls[i].input(x, y);
		}
		
		if(gameworld.pause.update(x, y)){ gameworld.game_state = gamestates.pause;gameworld.play.set_vis();gameworld.shopicon.set_vis();gameworld.savegamei.set_vis();}
	}
}
