/*
 * Holds all state of one game session and advances it each frame: update() dispatches on
 * game_state to handle the menu, build, pause, shop and score screens, and in the game state
 * in_game() runs the round loop. Fixed pools of 50 player bullets, 10 shadow bullets, 10 souls and
 * max_monsters monsters are allocated once in the constructor and reused through reset, kill and
 * create calls instead of being reallocated. Each round gets a spawn budget m_energy and a kill
 * quota round_progress; next_round() spends the budget on empty monster slots, and when the quota
 * reaches zero in_game() starts the next round. newgame(), loadgame() and savegame() move session
 * data between these fields and a key-value store, and lose() records high scores on death before
 * resetting.
 */
package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.Gdx;

import java.util.Random;

import monsters.Monster;
import monsters.Type;

public class GameWorld {

	/**
	 * Set from the constructor arguments; the constructor's first argument is the vertical size.
	 */
	float gameheight;
	float gamewidth;
	public gamestates game_state;
	
	public SItem healbuy;
	public SItem powerbuy;
	public SItem shieldbuy;
	public SItem upgradebuy;
	
	public String message;
	
	/**
	 * Frames of menu input delay; newgame() and loadgame() set it to 10, and only the menu branch
	 * of update() counts it down, one per call, stopping at 0.
	 */
	int clickwait = 0;
	
	public Model playermodel;
	
	/**
	 * Ten reusable soul pickups; writing a time of -1 clears them between games, and a tapped soul
	 * adds one to energy and totalenergy in in_game().
	 */
	public Soul[] souls;
	
	/**
	 * Set once a game has been loaded or saved; lose() then writes the reset session back, so the
	 * stored slot no longer holds the lost run.
	 */
	boolean saved;
	
	/**
	 * Passed to every monster's update() each frame, and used as the start point of each Bullet
	 * created here.
	 */
	int midX;
	int midY;
	public int max_monsters;	
	
	public Bullet assistantbullet;
	public Bullet[] bullets;
	public Bullet[] shadowbullets;
	
	public Monster[] monsters;
	
	public Icon normalbodyicon;
	public Icon glassbodyicon;
	public Icon towerbodyicon;
	
	public Icon lfheadicon;
	public Icon asheadicon;
	public Icon defenseheadicon;
	
	public Icon normalbulleticon;
	public Icon icebulleticon;
	public Icon ghostbulleticon;
	
	public Icon newgamei;
	public Icon loadgamei;
	
	
	public Icon starticon;
	
	/**
	 * round_progress counts down the current round's kill quota (slime 1, rockard 5, shadow 10),
	 * and in_game() starts the next round when it drops below 1. next_round is a frame countdown
	 * from 300 that holds the round message and delays spawning until it falls below 101.
	 */
	int round;
	int round_progress;
	public int next_round;
	
	/**
	 * energy is the spendable soul count, totalenergy the lifetime count saved as maxsouls and
	 * compared against the soul high score, and m_energy the spawn budget that next_round() spends
	 * on monsters.
	 */
	public int energy;
	int m_energy;
	public int totalenergy;
	
	public Icon play;
	public Icon pause;
	
	public Icon shopicon;
	public Icon savegamei;
	
	public Icon backbutton;
	
	public Icon backicon;
	
	public Icon devicon;
	public Icon highicon;
	
	Random r;
	
	
	public User player;
	
	int checkproblem;
	/**
	 * Counts menu updates while the menu music is silent; the music restarts once this exceeds
	 * 300.
	 */
	int musicwait;
	
	public Icon microinvade;
	public Icon numbertime;
	
	/**
	 * Cleared at the start of every round and passed to take_dmg() on each player bullet hit.
	 */
	boolean poweredshots;
	
	public Icon plusdamage;
	public Icon plusresistance;
	public Icon plusspecial;
	/**
	 * Builds every icon, pool and the player up front. Positions and sizes are fractions of the
	 * screen height and width: with a width of 800 the pause icon sits at 800 - 80 = 720 and is
	 * 40 wide.
	 */
	public GameWorld(float height, float width, int midY,int midX) {
		plusresistance = new Icon((int)width-width/4,(int) height/3, (int)width/8, (int)height /5, AssetLoader.plus, IconType.pause);
		plusdamage = new Icon((int)width/8,(int) height/3,(int) width/8, (int)height /5, AssetLoader.plus, IconType.pause);
		plusspecial = new Icon((int)(width/2)-width/16,(int) height/3,(int) width/8, (int)height /5, AssetLoader.plus, IconType.pause);
		poweredshots = false;
		
		numbertime = new Icon((int)width/2-(int)width/4, (int)height-(int)height/3, (int)width/20 , (int)height/11, AssetLoader.numbertime, IconType.pause );
		microinvade =  new Icon((int)width/2+(int)width/4, (int)height-(int)height/3, (int)width/20, (int)height /11 , AssetLoader.microinvade, IconType.pause );
		
		devicon = new Icon(0,(int) height - (int)height /11, (int)width/20, (int)height /11 , AssetLoader.devicon, IconType.pause);
		highicon = new Icon((int)width - (int)width/20,(int)height - (int)height /11, (int)width/20, (int)height /11 , AssetLoader.highicon, IconType.pause);
		
		normalbodyicon = new Icon (width / 10,height / 3.5f,(int)width /10, (int)height /6,AssetLoader.normal_body, IconType.pause);
		glassbodyicon = new Icon (width / 5,height / 3.5f, (int)width /10, (int)height /6,AssetLoader.glass_body, IconType.pause);
		towerbodyicon = new Icon (width / 3.35f,height / 3.5f, (int)width /10, (int)height /6,AssetLoader.towerbody, IconType.pause);
		
		lfheadicon = new Icon ((int)width /8,height / 1.95f,(int)width /20, (int)height /11,AssetLoader.lfhead, IconType.pause);
		asheadicon = new Icon (width/4.5f,height / 1.95f, (int)width /20, (int)height /11,AssetLoader.ashead, IconType.pause);
		defenseheadicon = new Icon (width / 3.1f,height / 1.95f, (int)width /20, (int)height /11,AssetLoader.defensehead, IconType.pause);
		
		normalbulleticon = new Icon ((int)width /8,height / 1.95f + height /6,(int)width /20, (int)height /11, AssetLoader.bullet_1_texture, IconType.pause);
		icebulleticon = new Icon ( width / 4.5f, height / 1.95f + height /6,(int)width /20, (int)height /11,AssetLoader.icebullet_texture, IconType.pause);
		ghostbulleticon = new Icon ( width / 3.1f,height / 1.95f + height /6,(int)width /20, (int)height /11,AssetLoader.ghostbullet_texture, IconType.pause);
		
		playermodel = new Model(width, height);
		
		checkproblem = 2000;
		
		
		
		// Single assistant shot, aimed only when the player's head is the assistant; its factor
		// starts at 1 and in_game() later ties it to the player level, capped at 4.
		assistantbullet = new Bullet (midX, midY, (int)width /80 , (int)height / 44,(int) width, (int)height, AssetLoader.bullet_1_texture);
		assistantbullet.set_factor(1);
	
		player = new User();
		player.body = Body.normal;
		player.head = Head.lifesteal;
		player.bullet = Bullett.normal;
		player.set_level(1);
		player.create();
		
		
		
		newgamei = new Icon ((int) width /4,(int)height / 2 + (int)height / 8, (int)width / 2, (int)height /6,AssetLoader.newgameb, IconType.shop);
		newgamei.set_vis();
		
		loadgamei = new Icon ((int) width /4,(int)height - (int)height / 5, (int)width / 2, (int)height /6,AssetLoader.loadgameb, IconType.shop);
		loadgamei.set_vis();
		
		starticon = new Icon ( (int) width /4,(int)height - (int)height / 6, (int)width / 2, (int)height /6,AssetLoader.startbutton, IconType.shop);
	    starticon.set_vis();
		
	    pause = new Icon ((int) width - (int)width / 10, (int)height /7, (int)width /20, (int)height /11,AssetLoader.pausei, IconType.pause);
		play = new Icon ((int) width /4,(int)height / 4, (int)width / 2, (int)height /6,AssetLoader.playi, IconType.play);
		
		shopicon = new Icon ((int) width /4,(int)height / 3 + (int)height/6, (int)width / 2, (int)height /6,AssetLoader.shopbutton, IconType.pause);
		savegamei = new Icon ((int) width /4,(int)height / 3 + (int)height/3, (int)width / 2, (int)height /6,AssetLoader.saveb, IconType.pause);
		
		backbutton = new Icon ((int) width /4,(int)height / 3 + (int)height/2, (int)width / 2, (int)height /6,AssetLoader.backbutton, IconType.pause);
		backbutton.set_vis();
	
		backicon =  new Icon ( 0,(int) height /6, (int)width /20, (int)height /11,AssetLoader.back, IconType.play);
		
		
		healbuy = new SItem((int) width /2, (int) height / 6,(int)width /10, (int)height/6, AssetLoader.healbuy, 10);
	    powerbuy = new SItem((int) width /4, (int) height / 6,(int)width /5, (int)height/6, AssetLoader.powerupicon, 10);
	    powerbuy.bigger = true;
	    shieldbuy = new SItem((int) width /4, (int) height / 2,(int)width /10, (int)height/6, AssetLoader.shieldicon, 10);
	    // Price is five per level across damage, special and resistance, minus 10; levels 2, 1, 1
	    // give 10 + 5 + 5 - 10 = 10. update() recomputes it while in the shop.
	    upgradebuy = new SItem((int) width /2, (int) height / 2,(int)width /10, (int)height/6, AssetLoader.upgradeicon, player.get_damagelevel()*5+player.get_speciallevel()*5+player.get_resistancelevel()*5-10);
	    
	    pause.set_vis();
		
	    souls = new Soul[10];
	    
	    for (int i = 0; i < 10; i ++)
	    {
	    	souls[i] = new Soul((int) (width/18.75),(int) (height/11.25)); 
	    }
		
		
		game_state = gamestates.menu;
		
		message = "";
		
		max_monsters = 25;
		
		r = new Random();
		
		// The update loops hardcode these counts (50 and 10), so changing an array size means
		// changing those loops as well.
		bullets = new Bullet[50];
		shadowbullets = new Bullet[10];
		
		monsters = new Monster[max_monsters];
	
		
		
		this.gameheight = height;
		this.gamewidth = width;
		this.midY = midY;
		this.midX = midX;
	
		
		for (int i = 0; i < 50; i ++)
		{
			// Player bullets are sized from the live Gdx.graphics dimensions, while the shadow
			// bullets below use the passed width and height.
			bullets[i] = new Bullet(midX, midY, Gdx.graphics.getWidth() / 40, Gdx.graphics.getHeight() / 22, (int)width, (int)height, AssetLoader.bullet_1_texture);
			bullets[i].create(player);
		}
		
		for (int i = 0; i < max_monsters; i ++)
		{
			// Each slot gets i * 64 as its second constructor argument; next_round() only fills
			// slots whose type is nothing.
			monsters[i] = new Monster(100,i * 64,8,8, (int)width, (int)height);
		}
		
		for (int i = 0; i < 10; i++)
		{
			// Shadow bullets start at width + 32, height + 32, beyond the far corner of the play
			// area, until a shadow monster fires one.
			shadowbullets[i] = new Bullet(width + 32, height + 32, (int) width / 40, (int) height /22, (int)width,  (int)height, AssetLoader.shadowbullets);
		}
		
		m_energy = 0;
		round = 0;
		round_progress = 0;
		next_round = 0;
		energy = 0;
		totalenergy = 0;
	}
	
	/**
	 * Acts only once hp is below 1. Each high score key is raised only if this run beats it.
	 * newgame() then resets the session, and if a save exists savegame() overwrites it with that
	 * reset state before the state returns to the menu.
	 */
	public void lose() {
		if (player.hp < 1) {
			if (round > AssetLoader.lndefender.getInteger("roundhighscore"))
			AssetLoader.lndefender.putInteger("roundhighscore", round);
			if (player.get_level() > AssetLoader.lndefender.getInteger("levelhighscore"))
			AssetLoader.lndefender.putInteger("levelhighscore", player.get_level());
			if (totalenergy > AssetLoader.lndefender.getInteger("soulhighscore"))
				AssetLoader.lndefender.putInteger("soulhighscore", totalenergy);
			AssetLoader.lndefender.flush();
			newgame();
			if (saved)
			savegame();
			game_state = gamestates.menu;
		}
	}
	
	/**
	 * Resets everything a run uses and enters the game state. It ends with round_progress at 0 and
	 * next_round at 300, so the first in_game() call immediately starts round 1 with a budget and
	 * quota of 3 and shows a transition message for 300 frames.
	 */
	public void newgame() {
		for (int i = 0; i < max_monsters; i ++)
			monsters[i].kill();
		
		clickwait = 10;
		message = "";
		
		m_energy = 0;
		round_progress = 0;
		next_round = 0;
		energy = 0;
		totalenergy = 0;
	
		round = 0;
		player.set_level(1);
		player.create();
		for (int i = 0; i < 50; i ++)
		{
			// Each bullet is reset and then rebuilt from the current player, so the new run's
			// bullets follow the player's build.
			bullets[i].reset();
			bullets[i].create(player);
		}
		
		for (int i = 0; i < 10; i ++)
			souls[i].time = -1;
		
		for (int i = 0; i < 10; i++)
			shadowbullets[i].reset();
		
		game_state = gamestates.game;
		round = 0;
		round_progress = 0;
		next_round = 300;
	}
	
	/**
	 * Restores a saved run. round_progress and m_energy are set to round * 3, so a save from round
	 * 5 resumes with a full quota and budget of 15, and in_game() does not advance the round
	 * because the quota is not below 1. A save from round 0 gives 0, so the next in_game() call
	 * starts round 1.
	 */
	public void loadgame() {
		saved = true;
		round_progress = 0;
		round = AssetLoader.lndefender.getInteger("round");
		energy = AssetLoader.lndefender.getInteger("souls");
		totalenergy = AssetLoader.lndefender.getInteger("maxsouls");
		// A negative stored soul count is raised to 0.
		if (energy < 0)
			energy = 0;
		player.set_level((AssetLoader.lndefender.getInteger("level")));
		round_progress = round * 3;
		m_energy = round * 3;
		checkproblem = 0;
		// stored codes: 1 = first, 2 = second, 3 = third variant
		if (AssetLoader.lndefender.getInteger("body") == 1)
			player.body = Body.normal;
		// A code other than 1, 2 or 3 matches none of these tests and leaves the body unchanged
		// from before the load; the head and bullet blocks below behave the same way.
		if (AssetLoader.lndefender.getInteger("body") == 2)
			player.body = Body.glass;
		if (AssetLoader.lndefender.getInteger("body") == 3)
			player.body = Body.tower;
		
		if (AssetLoader.lndefender.getInteger("head") == 1)
			player.head = Head.lifesteal;
		if (AssetLoader.lndefender.getInteger("head") == 2)
			player.head = Head.assistant;
		if (AssetLoader.lndefender.getInteger("head") == 3)
			player.head = Head.defense;
		
		if (AssetLoader.lndefender.getInteger("bullet") == 1)
			player.bullet = Bullett.normal;
		if (AssetLoader.lndefender.getInteger("bullet") == 2)
			player.bullet = Bullett.ice;
		if (AssetLoader.lndefender.getInteger("bullet") == 3)
			player.bullet = Bullett.ghost;
		
		// create() runs after the parts are chosen and before the saved levels, shield and hp are
		// applied, so those saved values are the last ones written to the player.
		player.create();
		player.set_damage(AssetLoader.lndefender.getInteger("damagelevel"));
		player.set_resistance(AssetLoader.lndefender.getInteger("resistancelevel"));
		player.set_special(AssetLoader.lndefender.getInteger("speciallevel"));
		player.set_shield(AssetLoader.lndefender.getInteger("shield"));
		player.hp = (AssetLoader.lndefender.getInteger("hp"));
		
		for (int i = 0; i < max_monsters; i ++)
			monsters[i].kill();
			
		round_progress = round * 3;
		m_energy = round * 3;
		
		for (int i = 0; i < 50; i ++)
		{
			bullets[i].reset();
			bullets[i].create(player);
		}
		
		for (int i = 0; i < 10; i++)
			shadowbullets[i].reset();
		
		for (int i = 0; i < 10; i ++)
			souls[i].time = -1;
		saved = true;
		clickwait = 10;
		next_round = 300;
	}
	
	/**
	 * Writes every session field to the store, and flush() at the end persists the batch. Shield
	 * and hp are truncated by the int casts, so 37.8 is stored as 37. The round, level and soul
	 * high scores are raised here as well as in lose().
	 */
	public void savegame() {
		saved = true;
		AssetLoader.lndefender.putInteger("damagelevel",player.get_damagelevel());
		AssetLoader.lndefender.putInteger("resistancelevel",player.get_resistancelevel());
		AssetLoader.lndefender.putInteger("speciallevel", player.get_speciallevel());
		AssetLoader.lndefender.putInteger("shield",(int) player.get_shield());
		AssetLoader.lndefender.putInteger("round",round);
		if (round > AssetLoader.lndefender.getInteger("roundhighscore"))
			AssetLoader.lndefender.putInteger("roundhighscore", round);
		AssetLoader.lndefender.putInteger("souls",energy);
		AssetLoader.lndefender.putInteger("level",player.get_level());
		if (player.get_level() > AssetLoader.lndefender.getInteger("levelhighscore"))
			AssetLoader.lndefender.putInteger("levelhighscore", player.get_level());
		AssetLoader.lndefender.putInteger("hp",(int) player.hp);
		AssetLoader.lndefender.putInteger("maxsouls", totalenergy);
		if (totalenergy > AssetLoader.lndefender.getInteger("soulhighscore"))
			AssetLoader.lndefender.putInteger("soulhighscore", totalenergy);
		// Parts are stored as codes 1 to 3, matching the order loadgame() reads them back, so a
		// new part needs a matching case in both methods.
		if (player.body == Body.normal)
			AssetLoader.lndefender.putInteger("body",1);
		if (player.body == Body.glass)
			AssetLoader.lndefender.putInteger("body",2);
		if (player.body == Body.tower)
			AssetLoader.lndefender.putInteger("body",3);
		
		if (player.head == Head.lifesteal)
			AssetLoader.lndefender.putInteger("head",1);
		if (player.head == Head.assistant)
			AssetLoader.lndefender.putInteger("head",2);
		if (player.head == Head.defense)
			AssetLoader.lndefender.putInteger("head",3);
		
		if (player.bullet == Bullett.normal)
			AssetLoader.lndefender.putInteger("bullet",1);
		if (player.bullet == Bullett.ice)
			AssetLoader.lndefender.putInteger("bullet",2);
		if (player.bullet == Bullett.ghost)
			AssetLoader.lndefender.putInteger("bullet",3);
		AssetLoader.lndefender.flush();
	}
	
	/**
	 * Dispatches on game_state with independent if blocks, not else-if, so a state set in one
	 * block is handled by later blocks in the same call. Choosing load game runs in_game() at
	 * once, and choosing new game shows the build icons in the same frame.
	 */
	public void update(float delta) {
		
		if (this.game_state == gamestates.build) {
			// Starting from build begins a fresh run through newgame(), which switches the state
			// to game.
			if (starticon.click_update()) {
				newgame();
				
				pause.set_vis();
			}
	}
		if (this.game_state == gamestates.menu) {
			
		if (this.newgamei.click_update()) {
			this.game_state = gamestates.build;
		}
		
		// The state is set to game here because loadgame() itself never changes game_state. With
		// nothing saved the tap leaves the menu as it is.
		if (this.loadgamei.click_update() && AssetLoader.lndefender.contains("hp")) {
			
			this.game_state = gamestates.game;
			this.loadgame();
		}
		
		if (!(clickwait <= 0) )
			clickwait --;
		
		// musicwait grows on each silent menu frame, so the menu music resumes on the 301st silent
		// update and the counter starts over.
		if (!AssetLoader.menumusic.isPlaying())
			musicwait ++;
		
		if (!AssetLoader.menumusic.isPlaying() && musicwait > 300) {
			AssetLoader.menumusic.play();
			musicwait = 0;
		}
		}
		if (this.game_state == gamestates.game) {

			
				in_game(delta);
				pause.set_vis();
		}
		
		if (this.game_state == gamestates.pause) {
			if (play.click_update())
			{			
			    this.game_state = gamestates.game;
			    pause.set_vis();
		    }
		    if (this.shopicon.click_update())
		    {
		    	this.game_state = gamestates.shop;
		    	pause.set_invis();
		    	backicon.set_vis();
		    }
		    
		    this.savegamei.click_update();
		    // Leaving to the menu clears the monsters and resets the run; newgame() sets the state
		    // to game, so the state is set back to menu afterwards.
		    if (this.backbutton.click_update()) {
		    	for (int i = 0; i < max_monsters; i ++)
					monsters[i].kill();
		    	newgame();
		    	round = 0;
		    	this.game_state = gamestates.menu;
		    	newgamei.set_vis();
		    	
		    }
			}
		
		if (this.game_state == gamestates.highscores) {
			if (this.backbutton.click_update()) {
				
			
			this.game_state = gamestates.menu;
			
			}
		}
		
		if (this.game_state == gamestates.developer) {
			if (this.backbutton.click_update()) {
				
			
			this.game_state = gamestates.menu;
			
			}

		}
		
		if (this.game_state == gamestates.shop) {
			// Recomputed on every shop frame so the price follows level changes made while
			// shopping.
			upgradebuy.price = player.get_damagelevel()*5 + player.get_speciallevel()*5+player.get_resistancelevel()*5-10;
			}
			
	
			// Runs after the menu block, so it also applies on the frame new game was chosen.
			if (this.game_state == gamestates.build) {
				playermodel.update(player);
				this.normalbodyicon.set_vis();
				this.glassbodyicon.set_vis();
				this.towerbodyicon.set_vis();
				
				this.lfheadicon.set_vis();
				this.asheadicon.set_vis();
				this.defenseheadicon.set_vis();
				
				this.normalbulleticon.set_vis();
				this.icebulleticon.set_vis();
				this.ghostbulleticon.set_vis();
				
				this.backicon.set_vis();
			}
	}
	
	/**
	 * One game frame, in this order: round rollover, countdown and spawning, shadow bullets and
	 * souls, player bullets, then for each monster the assistant shot, shadow firing, bullet hits,
	 * movement, quota and contact damage, and finally the death check in lose().
	 */
	public void in_game(float delta) {
		// Assistant shot strength follows the player level, capped at 4, so level 6 gives 4.
		this.assistantbullet.set_factor(player.get_level());
		if (this.assistantbullet.get_factor() > 4)
			this.assistantbullet.set_factor(4);
		// When the kill quota runs out, a round starts and the budget and quota both become round
		// * 3, e.g. 12 for round 4. From round 2 on the player heals round + 20 + energy / 5 with
		// integer division, so round 4 with 27 souls heals 4 + 20 + 5 = 29, and 3 souls are added.
		if (round_progress < 1) {
			round ++;
			m_energy = round * 3;
			round_progress = m_energy;
			// r.nextInt(101) returns an index from 0 to 100, so transitionmessages must hold at
			// least 101 entries.
			message = AssetLoader.transitionmessages[r.nextInt(101)];
			if (poweredshots)
				poweredshots = false;
			next_round = 300;
			if (round > 1) {
			player.hp = player.hp + (round + 20 + (energy/5));
			energy = energy + 3;
			totalenergy = totalenergy + 3;
			}
		}
		
		
		// Counts down one per frame and stops at 0; the message is cleared once it reaches 0,
		// which is 300 frames after the round began.
		if (next_round > 0) {
			next_round --;
		}
		if (next_round < 1)
			message = "";
		next_round();
		player.update(round);
		assistantbullet.update(delta);
		
		
		
		for (int i = 0; i < 10 ; i++) {
			shadowbullets[i].update(delta);
			// A shadow bullet that collides with a player bullet resets both, so player fire can
			// shoot shadow bullets down.
			for (int u = 0; u < 50; u ++) {
				if (shadowbullets[i].check_col2(bullets[u].get_x(), bullets[u].get_y(), bullets[u].get_w(), bullets[u].get_h(), bullets[u].get_vis())) {
					shadowbullets[i].reset();
					bullets[u].reset();
				}
			}
			// A hit on the player is taken by the shield first, 20 points at a time, clamped at 0.
			// Only when no shield is left does hp drop by 20 times damagefactor. With a shield of
			// 15, the hit leaves the shield at 0 and hp untouched.
			if (shadowbullets[i].check_col2(player.get_x(), player.get_y(), player.get_w(), player.get_h(), true)) {
				shadowbullets[i].reset();
				if (player.hp > 0) {
					if (player.get_shield() > 0) {
						player.set_shield(player.get_shield() - 20);
						if (player.get_shield() < 0)
							player.set_shield(0);
					}
					else
						player.hp = player.hp - (20 * player.damagefactor) ;
				}
			}
			
			
			souls[i].update(delta);
			// tapped is cleared after counting, so each tap adds one soul only once.
			if (souls[i].tapped) {
				energy ++;
				totalenergy ++;
				souls[i].tapped = false;
			}
		}
		
		for (int i = 0; i < 50 ; i++)
		{
			bullets[i].update(delta);
		}
		
		
		for (int i = 0; i < max_monsters; i ++)
		{
			// A new assistant shot is aimed only when the previous one is not visible, the head is
			// the assistant and this slot holds a visible monster with a type.
			if (assistantbullet.get_vis() == false)
				if (monsters[i].get_visible())
					if (player.head == Head.assistant)
						if (monsters[i].monstertype != Type.nothing)
						assistantbullet.ass_input((int) monsters[i].get_x(), (int) monsters[i].get_y());
			if (monsters[i].check_col(assistantbullet.get_x(), assistantbullet.get_y(), assistantbullet.get_w(), assistantbullet.get_h(), assistantbullet.get_vis(), player)) {
				assistantbullet.reset();
				// The position is read before take_asdmg(), so the soul drop uses the point where
				// the monster was hit.
				float ox,oy;
				ox = monsters[i].get_x();
				oy = monsters[i].get_y();
				monsters[i].take_asdmg(player);
			
			// On a kill, the loop recreates all ten souls at the monster. Slimes drop only those.
			// On each pass, rockards also recreate two random souls and shadows four, offset by
			// the monster's width and height; these random picks can land on the same slot.
			if (monsters[i].get_hp() < 1) {
				for (int o = 0; o < 10;o ++){
					if (monsters[i].get_type() == Type.slime)
						souls[o].create(ox, oy, 0, 0);
					if (monsters[i].get_type() == Type.rockard) {
						souls[o].create(ox, oy, 0, 0);
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_w(), 0);
						souls[r.nextInt(10)].create(ox, oy, 0, monsters[i].get_w());
					}
					if (monsters[i].get_type() == Type.shadow) {
						souls[o].create(ox, oy, 0, 0);
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_w(), 0);
						souls[r.nextInt(10)].create(ox, oy, 0, monsters[i].get_w());
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_h(), monsters[i].get_w());
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_h(), 0);
					}
				}
			}
			
			}
			
			if (monsters[i].get_type() == Type.shadow) {
				// A shadow fires only on the frame its counter equals 100.
				if (monsters[i].get_frames() == 100) {
				// find a free shadow bullet slot and fire it towards the centre
				int checksb = 0;
				// checksb moves past visible slots and stops at the first hidden one; if all ten
				// are visible it ends at 10 and nothing fires.
				for (int oj = 0; oj < 10 ; oj ++) {
					if (checksb < 10 && shadowbullets[checksb].get_vis())
						checksb ++;
				}
				if (checksb < 10) {
				shadowbullets[checksb].set_pos(monsters[i].get_x(), monsters[i].get_y());
				shadowbullets[checksb].input((int) gamewidth / 2, (int) gameheight / 2);
				// Velocity is set to the full offset from the shot to the centre of gamewidth by
				// gameheight; from (100, 50) on an 800 by 480 area it is (300, 190).
				shadowbullets[checksb].velocity.set(gamewidth / 2 - shadowbullets[checksb].get_x(), gameheight / 2 - shadowbullets[checksb].get_y());
				}
				}
			}
			
			for (int u = 0; u < 50; u ++) {
			if (monsters[i].check_col(bullets[u].get_x(), bullets[u].get_y(), bullets[u].get_w(), bullets[u].get_h(), bullets[u].get_vis(), player))
			{
				// head_use() runs on every bullet hit, before the damage is applied.
				player.head_use();
				float ox,oy;
				ox = monsters[i].get_x();
				oy = monsters[i].get_y();
				monsters[i].take_dmg(player, poweredshots);
			
			if (monsters[i].get_hp() < 1) {
				for (int o = 0; o < 10;o ++){
					if (monsters[i].get_type() == Type.slime)
						souls[o].create(ox, oy, 0, 0);
					if (monsters[i].get_type() == Type.rockard) {
						souls[o].create(ox, oy, 0, 0);
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_w(), 0);
						souls[r.nextInt(10)].create(ox, oy, 0, monsters[i].get_w());
					}
					if (monsters[i].get_type() == Type.shadow) {
						souls[o].create(ox, oy, 0, 0);
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_w(), 0);
						souls[r.nextInt(10)].create(ox, oy, 0, monsters[i].get_w());
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_h(), monsters[i].get_w());
						souls[r.nextInt(10)].create(ox, oy, monsters[i].get_h(), 0);
					}
				}
			}
			// ghost bullets pass through monsters
			if (player.bullet != Bullett.ghost)
			bullets[u].reset();
			}
			}
			// Movement toward midX, midY happens after the hit checks, so this frame's collisions
			// use the previous positions.
			monsters[i].update(delta, midX, midY);
			// When get_state() is true, the monster's cost comes off the quota: 1 for a slime, 5
			// for a rockard, 10 for a shadow, the same amounts next_round() spent to spawn them.
			if (monsters[i].get_state()) {
				if (monsters[i].get_type() == Type.slime)
					round_progress --;
				if (monsters[i].get_type() == Type.rockard)
					round_progress = round_progress - 5;
				if (monsters[i].get_type() == Type.shadow)
					round_progress = round_progress - 10;
			}
			// Contact damage is applied after movement, on every frame the boxes overlap.
			if (player.check_collision(monsters[i].get_x(), monsters[i].get_y(), monsters[i].get_w(), monsters[i].get_h()))
				player.take_damage(monsters[i]);
		}
		// Checked last, so every hit this frame counts before the session may be reset.
		lose();
	}
	
	/**
	 * Spawning runs only while next_round is below 101, which is 200 frames after a round starts.
	 * While budget remains, each empty slot rolls 0 to 9. A roll of 0 to 5 makes a slime for 1. A
	 * roll of 6 to 8 makes a rockard for 5 if the budget exceeds 5 and round exceeds 3. A 9 makes
	 * a shadow for 10 if the budget exceeds 10 and round exceeds 8. A failed roll leaves the slot
	 * empty until a later frame.
	 */
	public void next_round() {
		if (next_round < 100 && next_round > 0)
			checkproblem = 3000;
		
			if (next_round < 101) {
			for (int i = 0; i < max_monsters; i++) {
				// The roll is drawn for every slot, even filled ones or when the budget is spent.
				int m = r.nextInt(10);
				if (m_energy > 0) {
					if (monsters[i].get_type() == Type.nothing) {
					if (m >= 0 && m < 6) {
						
						monsters[i].set_type_slime();
						m_energy --;
						
					}
					if (m > 5 && m < 9) {
						if (m_energy > 5 && round > 3) {
						monsters[i].set_type_rockard();
						// Rockards cost 5 and shadows 10; the guards above require more than that
						// cost, so the budget never goes below 1 after either spawn.
						for (int u = 0; u < 5; u++)
						m_energy --;
						}
					}

					if (m == 9) {
						if (m_energy > 10 && round > 8) {
							monsters[i].set_type_shadow();
							for (int u = 0; u < 10; u++)
								m_energy --;
						}
							
					}
				}
				
				}
				
			}
		
	}
	}
}
