/*
 * Common state for an enemy: position, velocity, size, hp, a type tag and a life counter, goreset,
 * plus the screen size read at construction. The first reset sets starting hp by type and places
 * the enemy at a random point on the left, right or far-y edge. Later resets mark the enemy dead
 * and hidden and move it to a fresh edge point once hp is below 1, it is more than 200 units past
 * the bounds, or goreset has run out.
 */
package monsters;

import com.MivaRia.lonelydefender.android.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Basic {


    protected Vector2 position;
    protected Vector2 velocity;
    protected int scaler;
    protected int width, height;
    protected double hp;
    protected boolean visible;
    protected int initialx, initialy;
    protected TextureRegion texture;
    protected int frames;
    protected int rotation;
    protected float gh, gw;
    protected int xboundary, yboundary; // boundary
    public Type monstertype;
    protected int goreset;
    boolean dead;
    /**
     * Stays true until the first reset call, which does the initial placement.
     */
    boolean first = true;

    public Basic(float x, float y, int w, int h, int xb, int yb){

        gh = Gdx.graphics.getHeight();
        gw = Gdx.graphics.getWidth();

        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        visible = true;
        texture = AssetLoader.slime;

        initialx = (int)x;
        initialy = (int)y;

        width = w;
        height = h;
        xboundary = xb;
        yboundary = yb;

        scaler = 1;

        hp = 1;
        rotation = 0;
        monstertype = Type.nothing;
        dead = false;


    }

    public Type get_type(){return this.monstertype;}

    public float get_x(){return this.position.x;}

    public float get_y(){return this.position.y;}

    public int get_w(){return this.width;}

    public int get_h(){return this.height;}

    public int get_sc(){return this.scaler;}

    public double get_hp(){return hp;}

    public boolean get_state(){return dead;}

    public void reset(){

        if(first){
            Random rand = new Random();

            if(monstertype == Type.slime) hp = 1;
            if (monstertype == Type.rockard) hp = 5;

            // nextInt(3) yields 0, 1 or 2, so each edge has a one-in-three chance. The 32-unit
            // inset keeps the right and far-y spawns inside the bounds.
            int side = rand.nextInt(3);

            if(side == 0) // left side
                position.set(0, rand.nextInt((int) gh));

            if(side == 1) // right side
                position.set(xboundary - 32, rand.nextInt((int) gh));

            if(side == 2) // top or bottom
                position.set(rand.nextInt((int) gw), yboundary - 32);

            first = false;

        }

        // goreset is counted down elsewhere, so an enemy that lives long enough is retired even
        // with hp left and in bounds.
        if(hp < 1 || position.x < -200 || position.x > xboundary + 200 || position.y < -200 || position.y > yboundary + 200 || goreset < 1) {

            dead = true;

            visible = false;

            Random rand = new Random();

            position.set(rand.nextInt(xboundary), rand.nextInt(yboundary));

            int side = rand.nextInt(3);

            if (side == 0) // left side
                position.set(0, rand.nextInt((int) gh));

            if (side == 1) // right side
                position.set(xboundary - 32, rand.nextInt((int) gh));

            if (side == 2) // top or bottom
                position.set(rand.nextInt((int) gw), yboundary - 32);
        }


    }

    public boolean get_visible(){return this.visible;}

}
