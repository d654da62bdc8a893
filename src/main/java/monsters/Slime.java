/*
 * Animates a monster in three styles, each an update method paired with a render method. The
 * update sets velocity, texture, scale and rotation, which its render then draws. Each update
 * advances the inherited frames counter and picks its behaviour from the phase of that counter,
 * wrapping it at its own period. It then moves position by velocity times delta and calls reset.
 */
package monsters;

import com.MivaRia.lonelydefender.android.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class Slime extends Basic {

	/**
	 * True for frames 1 to 200 of the shadow cycle.
	 */
	boolean moving;
	Random rr = new Random();

	public Slime(float x, float y, int w, int h, int xb, int yb) {
		super(x, y, w, h, xb, yb);
	}

	/**
	 * Pulsing slime that either chases the target point (x, y) or hops away at random.
	 */
	public void supdate(float delta, int x, int y) {

		dead = false;
		float differencex = x - position.x;
		float differencey = y - position.y;
		Random rand = new Random();
		// Values 3 and 4 choose the chase branch, so about two ticks in five chase.
		int r = rand.nextInt(5);
		frames += 1;
		
		// Scale cycles 1 (frames 1–10), 2 (11–20), 3 (21–25), 2 (26–30) before the counter wraps.
		scaler = 1;
		if(frames > 10)scaler = 2;
		if(frames > 20)scaler = 3;
		if(frames > 25)scaler = 2;
		if(frames > 30)frames = 0;
		
		if(r > 2){
		if(frames > 10)velocity.set(0,0);
		// A velocity equal to the full offset would reach the target in one second.
		if(frames > 20)velocity.set(differencex, differencey);
		if(frames > 30)velocity.set(gw*differencex / ((gw) / 2), gh*differencey / ((gh) /2 ));
		}
		
		// The slime hops toward the origin when it is in the upper-right quarter of the bounds,
		// and away from it otherwise.
		if(r <= 2){
			Random randx = new Random();
			Random randy = new Random();
			
			if(position.x > xboundary / 2 && position.y > yboundary / 2){
				
				if(frames > 10)velocity.set(0,0);
				// Integer division sets the range: with gw 800, 800/(800/98) = 800/8 = 100.
				if(frames > 20)velocity.set(-randx.nextInt((int)gw /((int)gw/98)), -randy.nextInt((int)gh / ((int)gh/102)));		
				if(frames > 30)velocity.set(-randx.nextInt((int)gw / ((int)gw/256)), -randy.nextInt((int)gh / ((int)gh/240)));	
				
			}
			
			else{
				if(frames > 10)velocity.set(0,0);
				if(frames > 20)velocity.set(randx.nextInt((int)gw /((int)gw/98)), randy.nextInt((int)gh / ((int)gh/102)));		
				if(frames > 30)velocity.set(randx.nextInt((int)gw / ((int)gw/256)), randy.nextInt((int)gh / ((int)gh/240)));	
				
				
			}
		}
		
		
		position.add(velocity.cpy().scl(delta));

		reset();

	}

	public void srender(SpriteBatch batcher) {
		if (visible) {
			batcher.draw(texture, position.x, position.y, width/2, height/2, width, height, scaler, scaler, 0);
		}
	}

	/**
	 * Shadow that wanders for 200 frames and stretches vertically. At frame 310 it jumps to a
	 * random spot on screen.
	 */
	public void shupdate(float delta, int x, int y) {

		dead = false;
		frames += 1;

		scaler = 1;
		if(frames <= 200)moving = true;
		if(frames > 200)moving = false;
		// Frames 301–310 give a vertical scale of 1 to 10.
		if(frames > 300)scaler = frames - 300;
		if(frames == 310){
			position.set(rr.nextInt(Gdx.graphics.getWidth()),rr.nextInt(Gdx.graphics.getHeight()));
			// A spot in the bottom third is raised by a third of the screen height.
			if(position.y < Gdx.graphics.getHeight() / 3)position.y = position.y + Gdx.graphics.getHeight() / 3;
		}
		if(frames > 310)frames = 0;
		
		if(position.y > y)texture = AssetLoader.shadowup;
		if(position.y < y)texture = AssetLoader.shadowdown;
		
		if(moving == true){
			// Each line draws its own random number, so none or several may fire; the last one
			// wins.
			if(rr.nextInt(4) ==0)velocity.set(rr.nextInt(100), rr.nextInt(100));
			if(rr.nextInt(4) ==1)velocity.set(-rr.nextInt(100), -rr.nextInt(100));
			if(rr.nextInt(4) ==2)velocity.set(rr.nextInt(100), -rr.nextInt(100));
			if(rr.nextInt(4) ==3)velocity.set(-rr.nextInt(100), rr.nextInt(100));
		}
		if(moving == false)velocity.set(0,0);
		position.add(velocity.cpy().scl(delta));

		reset();

	}

	public void shrender(SpriteBatch batcher) {
		if (visible) {
			batcher.draw(texture, position.x, position.y, width/2, height/2, width, height, 1, scaler, 0);
		}
	
	}

	public void rupdate(float delta, int x, int y) {

		dead = false;
		boolean spinning = false;
		float differencex = x - position.x;
		float differencey = y - position.y;
		Random rand = new Random();
		int r = rand.nextInt(5);
		frames += 1;
	
		scaler = 1;
		// Frame 60 matches neither test and stays not spinning.
		if(frames < 60) spinning = true;
		if(frames > 60)spinning = false;
		if(frames > 120)frames = 0;
		
		texture = AssetLoader.rockard_spinning;
		
		if(spinning == true){
			rotation += 45;
			// With float gw, gw/(gw/2) is 2, so the monster moves toward the target at half its
			// offset per second.
			velocity.set(differencex / (gw/(gw/2)), differencey / (gh/(gh/2)));
		}
		
		if(spinning == false){
			rotation = 0;
			if(rand.nextInt(6) > 2)velocity.set(rand.nextInt((int)gw/((int)gw/213)), rand.nextInt((int)gh/((int)gh/180)));
			else
				velocity.set(-rand.nextInt((int)gw/((int)gw/213)), -rand.nextInt((int)gh/((int)gh/180)));
				
		}
		// When spinning stops, the texture faces up or down according to which half of the bounds
		// it is in.
		if(spinning == false)if(position.y > yboundary/2)texture = AssetLoader.rockard_up;
		if(spinning == false)if(position.y < yboundary/2)texture = AssetLoader.rockard_down;
	
		position.add(velocity.cpy().scl(delta));
		reset();
	
	}

	public void rrender(SpriteBatch batcher) {
		
		if (visible) {
			batcher.draw(texture, position.x, position.y, width/2, height/2, width, height, scaler, scaler, rotation);
		}
		
	}
	
	
}
