/*
 * A single reusable projectile that waits at its start point until input() or ass_input() aims it,
 * then flies with a velocity proportional to the touch offset, and returns to its start via
 * reset() on leaving the play area or on a hit. create() must run before firing so that factor,
 * pfactor and texture match the player's bullet type; update() then moves it each frame and
 * render() draws it only while visible.
 */
package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Bullet {

	private Vector2 position;
	public Vector2 velocity;
	private TextureRegion texture;
	/**
	 * initialx and initialy are the start point that reset() returns to; xboundary and yboundary
	 * bound the area outside which the bullet resets.
	 */
	private int initialx, initialy, width, height, xboundary, yboundary;
	int differencex, differencey;
	float gox, goy;
	int xpositionthen, xpositionnow, ypositionthen, ypositionnow;
	private boolean visible;
	private double factor;
	double pfactor;
	float mx, my;
	boolean shot;	

	public Bullet(float x, float y, int w, int h, int xb, int yb, TextureRegion t) {

		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		visible = false;
		texture = t;
		initialx = (int) x;
		initialy = (int) y;
		width = w;
		height = h;
		xboundary = xb;
		yboundary = yb;
		shot = false;
		// Half the screen size in pixels at construction time.
		mx = Gdx.graphics.getWidth()/2;
		my = Gdx.graphics.getHeight()/2;
		
	}
	/**
	 * Sets speed factor, slow-down threshold and sprite from the player's bullet type: normal 2.0
	 * and 1.0, ice 0.5 and 0.2, ghost 1.5 and 0.5; an unmatched type leaves the previous values.
	 */
	public void create(User player){
		
		if(player.bullet == Bullett.normal){
			
			factor = 2.0;
			texture = AssetLoader.bullet_1_texture;
			pfactor = 1.0;
			
		}
		
		if(player.bullet == Bullett.ice){
			
			factor = 0.5; 
			texture = AssetLoader.icebullet_texture;
			pfactor = 0.2;

		}
	
		if(player.bullet == Bullett.ghost){
			
			factor = 1.5;
			texture = AssetLoader.ghostbullet_texture;
			pfactor = 0.5;
		
		}
	
	}
	public void set_factor(int value){
		
		factor = value;
		
	}

	public void update(float delta) {

		if (visible) {
			
			// Keeps the whole-pixel positions of the last two frames so the distance covered in
			// one frame can be measured.
			ypositionthen = ypositionnow;
			xpositionthen = xpositionnow;
			xpositionnow = (int) position.x;
			ypositionnow = (int) position.y;
			
			int dx = xpositionnow - xpositionthen;
			int dy = ypositionnow - ypositionthen;
			
			if(dx < 0){
				
				dx *= -1;
				
			}
			if(dy < 0){
				
				dy *= -1;
				
			}
			// barely moved since the last frame: double the speed
			if(dx < 5*pfactor && dy < 5*pfactor){
				
				velocity.x = velocity.x*2;
				velocity.y = velocity.y*2;
				
			}
			
			// Scales a copy, so velocity itself stays in units per second.
			position.add(velocity.cpy().scl(delta));

			// Leaving the area frees the bullet for the next shot.
			if (position.x < 0 || position.x > xboundary || position.y < 0
					|| position.y > yboundary) {
				reset();
			}
			

		}

	}
	public double get_factor(){
		
		return factor;
		
	}
	

	public void input(int inputx, int inputy) {
		
		differencex = (int) (inputx - position.x);
		differencey = (int) (inputy - position.y);
		// gox and goy hold the offset scaled by factor and divided by the ratio of screen size to
		// 1280 by 720; the velocity set below uses the unscaled offset.
		gox = (float)differencex*(float)factor/(Gdx.graphics.getWidth() / 1280f);
		goy = (float)differencey*(float)factor/(Gdx.graphics.getHeight() / 720f);
		// While shot is true further input is ignored, so a bullet in flight cannot be re-aimed
		// until reset() clears it; a touch 300 pixels right with factor 2 gives velocity x of 600.
		if(!shot){
		
		velocity.set(((float) differencex*(float)factor), ((float) differencey*(float)factor));
		visible = true;
		shot = true;
		
		}
		
	}
	/**
	 * Same aiming as input() without computing gox and goy.
	 */
	public void ass_input(int inputx, int inputy) {
		
		differencex = (int) (inputx - position.x);
		differencey = (int) (inputy - position.y);
		if(!shot){
			
			velocity.set((float) differencex*(float)factor, ((float) differencey*(float)factor));	
			visible = true;
			shot = true;
		
		}
		
	}

	public void reset() {
		position.set(initialx, initialy);
		shot = false;
		visible = false;
		velocity.set(0, 0);
	}

	public void render(SpriteBatch batcher) {
		
		if (visible) {
			
			batcher.draw(texture, position.x, position.y, width, height);
				
		}

	}

	/**
	 * Tests only the bullet's top-left corner against the target box with strict inequalities, so
	 * touching the edge is no hit; on a hit the bullet resets itself.
	 */
	public void check_col(float x, float y, int w, int h, boolean v) {
		
		if (v && visible) {
			if (position.x > x && position.x < w + x && position.y > y && position.y < h + y ) {
				reset();
			}
		}
		
	}
	
	/**
	 * Also counts a hit when the target's corner lies inside the bullet's box; unlike check_col it
	 * does not reset on a hit, leaving that to the caller, but it still resets a bullet outside
	 * the area.
	 */
	public boolean check_col2(float x, float y, int w, int h, boolean v){
		
		if (v && visible) {
			if (position.x > x && position.x < w + x && position.y > y && position.y < h + y ||
					x > position.x && x < position.x + width && y > position.y && y < position.y + height) {
				
				return true;
				
			}
			
			if (position.x < 0 || position.x > xboundary || position.y < 0
					|| position.y > yboundary) {
				reset();
			}
			

		}
		
		return false;
		
	}
	
	public float get_x(){
		
		return position.x;
		
	}
	
	public float get_y(){
		
		return position.y;
		
	}
	
	public int get_w(){
		
		return width;
		
	}
	
	public int get_h(){
		
		return height;
		
	}
	
	public boolean get_vis(){
		
		return visible;
		
	}
	public void set_pos(float x, float y){
		
		position.set(x, y);
		
	}

}
