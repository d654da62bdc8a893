/*
 * A tappable sprite that appears rarely, loops around a small square while visible, and hides
 * again after 300 updates or when tapped inside its box. Callers drive it by calling create each
 * frame to attempt a spawn, then update, render and input; tapped is public so callers can read a
 * catch, and it stays set until a later spawn times out.
 */
package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Soul {
    private int Width, Height;
    private Vector2 position;
    private Vector2 velocity;
    int time;
    private int frame;
    private Texture texture;
    private boolean visible;
    public boolean tapped;
    Random rand;

    public Soul(int w, int h){
        this.Width = w;
        this.Height = h;
        position = new Vector2(100, 100);
        velocity = new Vector2(0, 0);
        frame = 0;
        texture = AssetLoader.soul;
        visible = false;
        tapped = false;
        rand = new Random();
    }

    public void update(float delta){

        movement();
        // Velocity is copied before scaling so the stored value stays in units per second; at 20
        // per second and delta 0.016 the step is 0.32.
        position.add(velocity.cpy().scl(delta));

        if(visible) {
            // Counts update calls, not seconds, so the 300 set in create lasts 300 frames.
            time--;
            if (time < 0) {
                visible = false;
                tapped = false;
                position.set(0, 0);
            }
        }

    }

    public void render(SpriteBatch batcher){

        if(visible) {
            batcher.draw(texture, position.x, position.y, Width, Height);
        }
    }

    public void input(int inputX, int inputY){

        // Strict bounds, so a tap exactly on an edge misses; input must use the same coordinate
        // space as position.
        if(visible && inputX > position.x && inputY > position.y && inputX < position.x + Width && inputY < position.y + Height){
            visible = false;
            tapped = true;
            position.set(0, 0);
        }

    }

    public void movement(){
        if(!visible){
            velocity.set(0, 0);
        }
        if(visible) {
            // Frames 1–10 move right, 11–20 up, 21–30 left and 31–40 down; at 41 the counter
            // resets to 0 and the previous downward velocity is kept for that step.
            frame++;
            if (frame < 11) {
                velocity.set(20, 0);
            }
            if (frame > 10 && frame < 21) {
                velocity.set(0, 20);
            }
            if (frame > 20 && frame < 31) {
                velocity.set(-20, 0);
            }
            if (frame > 30 && frame < 41) {
                velocity.set(0, -20);
            }
            if (frame > 40) {
                frame = 0;
            }
        }
    }

    public void create(float x, float y, int modx, int mody){
        // nextInt(100) returns 0 to 99, so each call while hidden has a 1 in 100 chance to spawn.
        if(visible == false && rand.nextInt(100) == 0) {
            visible = true;
            position.set(modx + x, mody + y);
            time = 300;
        }
    }
}
