/*
 * Loads every texture, sound and music track the game draws or plays, cuts the sprite sheets into
 * named regions, opens the preferences store, and holds all of them in public static fields so any
 * class can reach them without passing references. load() must run before anything reads these
 * fields or calls save(), because every field stays null until load() assigns it. set_messages()
 * fills a separate array of transition lines, and dispose() releases every Texture, Sound and
 * Music that load() created, after which the regions cut from those textures must not be drawn.
 */
package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
	
	/**
	 * Preferences store named "ln-prefs"; it is null until load() opens it, so save() before
	 * load() throws a NullPointerException.
	 */
	public static Preferences lndefender;
	
	public static TextureRegion back;
	public static TextureRegion rockard_up, rockard_spinning, rockard_down, slime, os, bg;
	/**
	 * Whole image files owned by this class; each TextureRegion below is only a pixel rectangle
	 * inside one of these, so disposing a texture invalidates its regions too.
	 */
	public static Texture rockard_texture, slime_texture, oldslime, bodies, hpbar, background, heads, bullet_textures, icons, fog, soul, background2, shadows, weird, background3, buttons, title, newbut, devm;
	public static TextureRegion normal_body, pausei, backbutton, playi, titler, microinvade, numbertime, devmessage, shieldbar, plus;
	public static TextureRegion lfhead, ashead, defensehead, poweredhead, newgameb, saveb, startbutton, loadgameb, shopbutton, highicon, devicon, upgradeicon, powerupicon, shieldicon;
	public static TextureRegion shadowup, shadowdown;
	public static Music menumusic;
	public static Sound shootsound, hitslime, hitrock, hitshadow, choosing, click;
	public static TextureRegion towerbody, glass_body, bullet_1_texture, icebullet_texture, ghostbullet_texture, shadowbullets, healbuy;
	/**
	 * Holds 101 lines, indices 0 to 100, after set_messages() runs; null before that.
	 */
	public static String[] transitionmessages;
	
	/**
	 * Puts the round number under the key "round" in the store opened by load().
	 */
	static void save(int round){
		
		lndefender.putInteger("round", round);
		
	}
	
	/**
	 * The call order matters: each TextureRegion needs its texture created first, so newbut and
	 * devm are loaded before the buttons and message cut from them, and icons before back, healbuy
	 * and the other icon regions.
	 */
	static void load(){
		
		click = Gdx.audio.newSound(Gdx.files.internal("Clicklonely.mp3"));
    	newbut = new Texture(Gdx.files.internal("newbuttons.png"));
    	choosing = Gdx.audio.newSound(Gdx.files.internal("switch-1.mp3"));
    	devm = new Texture(Gdx.files.internal("devmessage.png"));
    	// The region covers the whole 640 by 360 image, then is flipped vertically like most
    	// regions here; regions left unflipped, such as lfhead, ashead, microinvade, numbertime,
    	// devicon, highicon, back, pausei, glass_body and normal_body, keep the image's own
    	// orientation.
    	devmessage = new TextureRegion(devm, 0, 0, 640, 360);
    	devmessage.flip(false, true);
		hitshadow = Gdx.audio.newSound(Gdx.files.internal("shadowhit.wav"));
		hitrock = Gdx.audio.newSound(Gdx.files.internal("rockhit.wav"));
		hitslime = Gdx.audio.newSound(Gdx.files.internal("Squish.mp3"));
		shootsound = Gdx.audio.newSound(Gdx.files.internal("beep4.mp3"));
    	menumusic = Gdx.audio.newMusic(Gdx.files.internal("lndefendermenu.wav"));
    	weird = new Texture(Gdx.files.internal("weird.png"));
    	title = new Texture(Gdx.files.internal("title.png"));
    	titler = new TextureRegion(title, 0, 0, 640, 360);
    	titler.flip(false, true);
    	
    	// Opened here rather than at class load because Gdx.app is only usable once the
    	// application has started.
    	lndefender = Gdx.app.getPreferences("ln-prefs");
    	background3 = new Texture(Gdx.files.internal("bg3.png"));
    	heads = new Texture(Gdx.files.internal("heads.png"));
    	// heads.png is a horizontal strip of 64 by 64 faces: x 0, 64 and 128 give the first three,
    	// and poweredhead further down starts at x 196 with width 68.
    	lfhead = new TextureRegion(heads, 0, 0, 64, 64);
    	ashead = new TextureRegion(heads, 64, 0, 64, 64);
    	defensehead = new TextureRegion(heads, 128, 0, 64, 64);
    	defensehead.flip(false, true);
    	
    	icons = new Texture(Gdx.files.internal("icons.png"));
    	// icons.png is one strip of differently sized icons; each region names its own x, y, width
    	// and height in pixels, for example microinvade is the 30 by 30 square at x 453, y 20.
    	microinvade = new TextureRegion(icons, 453, 20, 30, 30);
    	numbertime = new TextureRegion(icons, 487, 18, 32, 32);
    	devicon = new TextureRegion(icons, 388, 0, 64, 64);
    	highicon = new TextureRegion(icons, 323, 0, 64, 64);
    	upgradeicon = new TextureRegion(icons, 252, 0, 64, 64);
    	upgradeicon.flip(false, true); //x, y
    	background2 = new Texture(Gdx.files.internal("pausebg.png"));
    	back = new TextureRegion(icons, 123, 0, 64, 64);
    	healbuy = new TextureRegion(icons, 188, 0, 64, 64);
    	healbuy.flip(false, true); //x, y
    	// buttons.png is loaded and disposed, but no region in this method is cut from it; the
    	// button regions below come from newbut.
    	buttons = new Texture(Gdx.files.internal("buttons.png"));
    	// newbut holds seven 252 by 60 buttons side by side, so each x is a multiple of 252: play
    	// 0, shop 252, start 504, new game 756, load game 1008, save 1260, back 1512.
    	backbutton = new TextureRegion(newbut, 1512, 0, 252, 60);
    	backbutton.flip(false, true);
    	newgameb = new TextureRegion(newbut, 756, 0, 252, 60);
    	loadgameb = new TextureRegion(newbut, 1008, 0, 252, 60);
    	newgameb.flip(false, true);
    	loadgameb.flip(false, true);
    	pausei = new TextureRegion(icons, 0, 0, 47, 61);
    	playi = new TextureRegion(newbut, 0, 0, 252, 60); 
    	saveb = new TextureRegion(newbut, 1260, 0, 252, 60);
    	saveb.flip(false, true);
    	shopbutton = new TextureRegion(newbut, 252, 0, 252, 60);
    	shopbutton.flip(false, true);
    	startbutton = new TextureRegion(newbut, 504, 0, 252, 60);
    	startbutton.flip(false, true);
    	
    	// playi was created before the other buttons but is flipped only here; it must stay after
    	// its creation line.
    	playi.flip(false, true);
    	
    	shadows = new Texture(Gdx.files.internal("shadow.png"));
    	// The two shadow frames are 123 by 128 pixels at x 6 and x 132 of shadow.png.
    	shadowdown = new TextureRegion(shadows, 6, 0, 123, 128);
    	shadowup = new TextureRegion(shadows, 132, 0, 123, 128);
    	
    	// shadowup is flipped on both axes, so besides the vertical flip shared with shadowdown it
    	// is also mirrored left to right.
    	shadowup.flip(true, true);
    	shadowdown.flip(false, true);
    	
    	fog = new Texture(Gdx.files.internal("fog2.png"));
    	soul = new Texture(Gdx.files.internal("soul.png"));
    	bullet_textures = new Texture(Gdx.files.internal("bullets.png"));
    	// Nearest filtering picks the single closest texel when the bullets are scaled, keeping
    	// pixel edges sharp instead of blending neighbours.
    	bullet_textures.setFilter(Texture.TextureFilter.Nearest,Texture.TextureFilter.Nearest);      
    	icebullet_texture = new TextureRegion(bullet_textures, 125, 0, 64, 64);
    	ghostbullet_texture = new TextureRegion(bullet_textures, 191, 0, 64, 64);
    	shadowbullets = new TextureRegion(bullet_textures, 65, 0, 59, 64);
    	slime_texture = new Texture(Gdx.files.internal("slimev2.png"));
    	oldslime = new Texture(Gdx.files.internal("slime.png"));
    	rockard_texture = new Texture(Gdx.files.internal("rockmonsterv2.png"));
    	rockard_texture.setFilter(Texture.TextureFilter.Nearest,Texture.TextureFilter.Nearest);
    	bullet_1_texture = new TextureRegion(bullet_textures, 0, 0, 64, 64);
    	// Only the top-left 64 by 64 frame of each slime image is used.
    	slime = new TextureRegion(slime_texture, 0, 0, 64, 64);
    	os = new TextureRegion(oldslime, 0, 0, 64, 64);
    	slime.flip(false, true);
    	// rockard_up and rockard_spinning cut the same 62 by 54 rectangle at x 64; they differ
    	// only in that rockard_spinning is flipped vertically and rockard_up is not.
    	rockard_up = new TextureRegion(rockard_texture, 64, 0, 62, 54);
    	rockard_spinning = new TextureRegion(rockard_texture, 64, 0, 62, 54);
    	rockard_spinning.flip(false, true);
    	// rockard_down is the 65 by 52 frame at the left edge of the same sheet.
    	rockard_down = new TextureRegion(rockard_texture, 0, 0, 65, 52);
    	rockard_down.flip(false, true);
    	
    	bodies = new Texture(Gdx.files.internal("bodies.png"));
    	// normal_body is 140 by 140 while glass_body and towerbody are 128 by 128, so callers
    	// drawing them at a fixed size scale them differently.
    	normal_body = new TextureRegion(bodies, 7, 3, 140, 140);
    	glass_body = new TextureRegion(bodies, 171, 6, 128, 128);
    	towerbody = new TextureRegion(bodies, 315, 8, 128, 128);
    	towerbody.flip(false, true); //x, y
    	hpbar = new Texture(Gdx.files.internal("hpbar.png"));
    	background = new Texture(Gdx.files.internal("bg2.png"));
		
    	// The region spans the full 1280 by 720 image of bg2.png.
    	bg = new TextureRegion(background, 0, 0, 1280, 720);
    	bg.flip(false, true); //x, y
    	
    	// The icon strip continues to the right: powerupicon at x 520 is 113 wide, shieldicon at x
    	// 629 is 70 wide, and plus at x 700 is 63 wide.
    	powerupicon = new TextureRegion(icons, 520, 0, 113, 64); //x, y
    	powerupicon.flip(false, true); //x, y
    	
    	shieldicon = new TextureRegion(icons, 629, 0, 70, 64); //x, y
    	shieldicon.flip(false, true); //x, y
    	
    	poweredhead = new TextureRegion(heads, 196, 0, 68, 64); //x, y
    	
    	// shieldbar is a small 12 by 12 square at x 650, y 20.
    	shieldbar = new TextureRegion(icons, 650, 20, 12, 12); //x, y
    	
    	plus = new TextureRegion(icons, 700, 0, 63, 64); //x, y
		
	}
	
	/**
	 * Rebuilds the array each call, so any reference taken from an earlier call keeps the old
	 * array; every index from 0 through 100 is assigned, so a caller picking an index in that
	 * range never gets null.
	 */
	static void set_messages(){
		
		transitionmessages = new String[101];
	       
	       transitionmessages[0] = "There are more reasons to die than to live.";
	       transitionmessages[1] = "Why exactly are you doing this?";
	       transitionmessages[2] = "Are you real?";
	       transitionmessages[3] = "Is this real?";
	       transitionmessages[4] = "How alone are you?";
	       transitionmessages[5] = "Is anything real?";
	       transitionmessages[6] = "How capable are you of recognizing lies?";
	       transitionmessages[7] = "Life may be a lie.";
	       transitionmessages[8] = "How many people will remember your name?";
	       transitionmessages[9] = "No one will remember my name.";
	       transitionmessages[10] = "I am a bad person.";
	       transitionmessages[11] = "I know I am a terrible person.";
	       transitionmessages[12] = "Are you a good person?";
	       transitionmessages[13] = "Who are the lonely ones?";
	       transitionmessages[14] = "Death sounds... interesting.";
	       transitionmessages[15] = "All reasons are meaningless.";
	       transitionmessages[16] = "What are your reasons?";
	       transitionmessages[17] = "Define love.";
	       transitionmessages[18] = "Define hate.";
	       transitionmessages[19] = "Is there anyone you truly love?";
	       transitionmessages[20] = "Is there anyone you truly hate?";
	       transitionmessages[21] = "Why do you lie about loving her?";
	       transitionmessages[22] = "Why do you lie about loving him?";
	       transitionmessages[23] = "Why does everyone lie about loving me?";
	       transitionmessages[24] = "Why does everyone lie about loving you?";
	       transitionmessages[25] = "What are your reasons to keep breathing?";
	       transitionmessages[26] = "Pain is everywhere";
	       transitionmessages[27] = "Our love can take us anywhere."; //nice
	       transitionmessages[28] = "You fear every single aspect of humanity."; //nice
	       transitionmessages[29] = "Art has no restrictions."; //nice
	       transitionmessages[30] = "I fear every single aspect of humanity.";
	       transitionmessages[31] = "Remember all those who died.";
	       transitionmessages[32] = "Remember all those who left you behind.";
	       transitionmessages[33] = "Why did he leave you?";
	       transitionmessages[34] = "Why did she leave you?";
	       transitionmessages[35] = "I know why she left you.";
	       transitionmessages[36] = "I know why he left you.";
	       transitionmessages[37] = "I know why she left me.";
	       transitionmessages[38] = "Do objects have souls?";
	       transitionmessages[39] = "Why is everyone so depressed?"; //nice
	       transitionmessages[40] = "I know what you did.";
	       transitionmessages[41] = "You know what I did.";
	       transitionmessages[42] = "Remember that time?";
	       transitionmessages[43] = "I regret not doing it.";
	       transitionmessages[44] = "You regret doing it."; //nice
	       transitionmessages[45] = "You regret not doing it.";
	       transitionmessages[46] = "I regret doing it.";
	       transitionmessages[47] = "She loves me.";
	       transitionmessages[48] = "I love her.";
	       transitionmessages[49] = "Will our love be true forever?";
	       transitionmessages[50] = "I hope so.";
	       transitionmessages[51] = "I have dissapointed everyone.";
	       transitionmessages[52] = "You have dissapointed everyone.";
	       transitionmessages[53] = "There are people suffering."; //nice	
	       transitionmessages[54] = "Someone just died.";
	       transitionmessages[55] = "Time is an interesting concept.";
	       transitionmessages[56] = "Time is not on our side.";
	       transitionmessages[57] = "Life is hard."; //nice
	       transitionmessages[58] = "The people you hate will have happy endings.";
	       transitionmessages[59] = "Are you able to kill someone?";
	       transitionmessages[60] = "Please don't kill me.";
	       transitionmessages[61] = "Why do I call myself Silent Marionette?";
	       transitionmessages[62] = "Life is about to become 20% harder.";
	       transitionmessages[63] = "How much have you learned?";
	       transitionmessages[64] = "Nonsense!";
	       transitionmessages[65] = "What are you defending??";
	       transitionmessages[66] = "Where will you be in 10 years?";
	       transitionmessages[67] = "How does experience change us?"; //this might be nice too
	       transitionmessages[68] = "You should probably keep going.";
	       transitionmessages[69] = "Communication is important.";
	       transitionmessages[70] = "What can get to your feelings?";	
	       transitionmessages[71] = "Everything is supposed to go down.";
	       transitionmessages[72] = "Are you safe?";
	       transitionmessages[73] = "You are too lazy to change your destiny.";
	       transitionmessages[74] = "So far away...";
	       transitionmessages[75] = "Remember them.";
	       transitionmessages[76] = "Time is different.";
	       transitionmessages[77] = "I feel lonely.";
	       transitionmessages[78] = "She is there for me.";
	       transitionmessages[79] = "Don't do it.";
	       transitionmessages[80] = "I would do anything for her.";
	       transitionmessages[81] = "What are the odds of you dying tomorrow?";
	       transitionmessages[82] = "When did you start to hate?";
	       transitionmessages[83] = "Why doesn't it end?";
	       transitionmessages[84] = "Have you ever asked yourself that?";
	       transitionmessages[85] = "More than thought."; //nice
	       transitionmessages[86] = "Everything is here for us.";
	       transitionmessages[87] = "How was your past?";
	       transitionmessages[88] = "How was your life?";
	       transitionmessages[89] = "Are you ready to end it all?";
	       transitionmessages[90] = "Are you ready to give up?";
	       transitionmessages[91] = "Giving up is never the only way."; //nice
	       transitionmessages[92] = "What about them?"; //this has potential.
	       transitionmessages[93] = "Do you want to save them?";
	       transitionmessages[94] = "Can they be saved?";
	       transitionmessages[95] = "Can you save them?";
	       transitionmessages[96] = "We are our own enemies.";//nice
	       transitionmessages[97] = "How often do you fight yourself?"; //this as well
	       transitionmessages[98] = "What has meaning and what does not?";
	       transitionmessages[99] = "Differences make us stronger.";//nice
	       transitionmessages[100] = "Give me a reason.";//nice
		
	}
	
	 /**
	  * Frees the native memory of all 19 textures, the music track and all six sounds created in
	  * load(); calling it before load() throws a NullPointerException on the first field.
	  */
	 static void dispose(){
		
		 bullet_textures.dispose();
		 slime_texture.dispose();
		 rockard_texture.dispose();
		 oldslime.dispose();
		 bodies.dispose();
		 hpbar.dispose();
		 background.dispose();
		 fog.dispose();
		 soul.dispose();
		 background2.dispose();
		 background3.dispose();
		 weird.dispose();
		 shadows.dispose();
		 icons.dispose();
		 buttons.dispose();
		 heads.dispose();
		 title.dispose();
		 
		 // Audio is released after the textures; the order between them does not matter because
		 // none depends on another.
		 menumusic.dispose();
		 shootsound.dispose();
		 hitslime.dispose();
		 hitrock.dispose();
		 hitshadow.dispose();
		 devm.dispose();
		 choosing.dispose();
		 newbut.dispose();
		 click.dispose();
		
		
	}
	
	
}
