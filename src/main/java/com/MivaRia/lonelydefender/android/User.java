/*
 * The player: a body and head drawn at screen centre, with hp, a shield and upgrade levels.
 * Callers must set the public body and head fields before create, because create chooses the
 * textures and base hp from them. Each frame, update recomputes maxhp from level and resistance,
 * regenerates hp and clamps it. take_damage drains the shield first and only then hp. head_use
 * adds the lifesteal heal, and both bars are drawn at the right edge of the screen.
 */
package com.MivaRia.lonelydefender.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import monsters.Monster;
import monsters.Type;

public class User{

    private Vector2 position;
    private Rectangle rectangle;

    public Body body;
    public Head head;
    public Bullett bullet;

    /**
     * A double because per-frame regeneration adds amounts as small as 0.005.
     */
    public double hp;
    private float shield;
    private int level;
    int speciallevel;
    int damagelevel;
    int resistancelevel;
    private int initialhp;
    private int extrahp;
    private int gh, gw;
    private int hwidth, hheight;
    private int width, height;
    public int maxhp;
    private TextureRegion bodytexture;
    private TextureRegion headtexture;
    int damagefactor;

    public int get_resistancelevel() { return resistancelevel; }

    public int get_damagelevel() {return damagelevel; }

    public float get_shield() { return shield; }

    public void set_shield (float s) { shield = s; }

    public int get_speciallevel() { return  speciallevel; }

    public void up_special() {speciallevel++;}

    /**
     * The extra 25 hp matches the 25 per level that update adds to maxhp.
     */
    public void up_level() { level++; hp += 25; }

    public void set_level(int l){level = l;}

    public int get_w(){return width;}

    public int get_level() {return level;}

    public int get_h(){return height;}


    public void buy_shield(){shield += 20;}

    public void up_damage(){
        damagelevel++;
    }

    public void up_resistance(){
        resistancelevel++;
    }

    /**
     * Sizes come from screen fractions; a 1920x1080 screen gives a 96x98 body.
     */
    public User(){
        gh = Gdx.graphics.getHeight();
        gw = Gdx.graphics.getWidth();
        width = gw/20;
        height = gh/11;
    }

    /**
     * If body matches none of the three types, hp, maxhp and the body texture are left unset, and
     * the head texture is likewise unset for an unmatched head.
     */
    public void create(){

        resistancelevel = 1;
        speciallevel = 1;
        damagelevel = 1;
        shield = 20.0f;
        extrahp = 0;

        rectangle = new Rectangle();
        position = new Vector2();

        // Centres the body on screen using integer halves.
        position.x = (gw/2) - width/2;
        position.y = (gh/2) - height/2;
        hwidth = gw/40;
        hheight = gh/22;

        if(body == Body.normal){
            bodytexture = AssetLoader.normal_body;
            hp = 100d;
            maxhp = 100;
            initialhp = 100;
        }
        if(body == Body.glass){
            bodytexture = AssetLoader.glass_body;
            hp = 75d;
            maxhp = 75;
            initialhp = 75;

        }
        if(body == Body.tower){
            bodytexture = AssetLoader.towerbody;
            hp = 150d;
            maxhp = 150;
            initialhp = 150;
            // The tower gets a smaller head than the gw/40 by gh/22 default.
            hwidth = gw/45;
            hheight = gh/27;
        }

        if(head == Head.lifesteal){
            headtexture = AssetLoader.lfhead;
        }
        if(head == Head.assistant){
            headtexture = AssetLoader.ashead;
        }
        if(head == Head.defense){
            headtexture = AssetLoader.defensehead;
        }



    }

    public void render(SpriteBatch batcher, boolean powered){

        batcher.draw(bodytexture, position.x, position.y, width, height);

        if(body != Body.tower) {
            // The head is centred on the body and then shifted left by hwidth/11; with hwidth 48
            // that is 24 + 4 = 28 units left of centre. The tower shifts by hwidth/35 instead.
            batcher.draw(headtexture, position.x + width / 2 - (hwidth / 2 + hwidth / 11), position.y + hheight / 2, hwidth, hheight);
            if (powered) {
                batcher.draw(AssetLoader.poweredhead, position.x + width / 2 - (hwidth / 2 + hwidth / 11), position.y + hheight / 2, hwidth, hheight);
            }
        }else {

            batcher.draw(headtexture, position.x + width / 2 - (hwidth / 2 + hwidth / 35), position.y + hheight / 2, hwidth, hheight);
            if (powered) {
                batcher.draw(AssetLoader.poweredhead, position.x + width / 2 - (hwidth / 2 + hwidth / 35), position.y + hheight / 2, hwidth, hheight);
            }
        }

    }

    public void renderbar(SpriteBatch batcher, ShapeRenderer sr){

        // Bars grow leftward from the right edge: the hp bar uses 2 px per hp, so hp 100 starts at
        // gw - 200, and the shield bar uses 1 px per point at y 17.
        batcher.draw(AssetLoader.hpbar, gw - (float)hp * 2, 0, (float)hp * 2, 16);
        batcher.draw(AssetLoader.shieldbar, gw - shield, 17, shield, 8);

    }

    public void head_use(){

        // Each call heals 0.5 × level × speciallevel, or a tenth of that with the ghost bullet.
        // This can overshoot maxhp until update clamps it.
        if(head == Head.lifesteal && hp < maxhp){
            if(bullet != Bullett.ghost)
                hp += 0.5 * level * speciallevel;
            if(bullet == Bullett.ghost)
                hp += 0.05 * level * speciallevel;
        }

    }

    public void update(int round){

        extrahp = level - 1;
        // For example, a normal body at level 3 with resistance 2 gets 100 + 50 + 25 = 175.
        maxhp = initialhp + (extrahp*25) + ((resistancelevel - 1)*25);

        // Up to round 40 the factor is 1; at round 41 it jumps to 41 / 10 = 4.
        if(round > 40)
            damagefactor = round / 10;
        else damagefactor = 1;

        // Only normal and glass bodies regenerate, at 0.005 and 0.01 per level per call; the tower
        // does not.
        if(hp < maxhp) {
            if (body == Body.normal) {
                hp += 0.005 * level;
            }
            if(body == Body.glass) {
                hp += 0.01 * level;
            }
        }

        if(hp > maxhp) hp = maxhp;

    }

    public void rendershape(ShapeRenderer sr){

        // Draws an outline at maxhp on the same 2 px scale as renderbar, so the gap around the
        // filled bar shows missing hp.
        sr.rect(gw - (float)maxhp * 2, 0, (float)maxhp * 2, 16);

    }

    /**
     * Checks whether the player's origin lies inside the given box, then whether any of the box's
     * four corners lie inside the player. All comparisons are strict, so touching edges do not
     * count. The parameters shadow the fields, hence this.width and this.height.
     */
    public boolean check_collision(float x, float y, int width, int height){
        if(position.x > x && position.x < x + width && position.y > y && position.y < y + height){
            return true;
        }
        if(x > position.x && x < position.x + this.width && y > position.y && y < position.y + this.height){
            return true;
        }
        if(x + width > position.x && x + width < position.x + this.width && y > position.y && y < position.y + this.height){
            return true;
        }
        if(x > position.x && x < position.x + this.width && y + height > position.y && y + height < position.y + this.height){
            return true;
        }
        if(x + width > position.x && x + width < position.x + this.width && y + height > position.y && y + height < position.y + this.height){
            return true;
        }
        return false;
    }

    public void take_damage(Monster ene){

        // While any shield remains, slimes take 0.1 and rockards 0.2 from it and hp is untouched;
        // other types cost nothing. The shield may drop slightly below zero.
        if(shield > 0){
            if(ene.monstertype == Type.slime) shield -= 0.1f;
            else if(ene.monstertype == Type.rockard) shield -= 0.2f;

        }
        else {
            if (hp > 0) {
                if (ene.monstertype == Type.slime) {
                    if (head != Head.defense) hp -= damagefactor * 0.1;
                    // The defense head divides the damage by level and speciallevel; with factor
                    // 4, a rockard hit at level 2 and special 2 costs 0.8 / 4 = 0.2.
                    if (head == Head.defense) hp -= damagefactor * 0.1 / level / speciallevel;
                }
                if (ene.monstertype == Type.rockard) {
                    if (head != Head.defense) hp -= damagefactor * 0.2;
                    if (head == Head.defense) hp -= damagefactor * 0.2 / level / speciallevel;
                }
            }
        }


    }

    public float get_x() {return position.x;};

    public float get_y() {return position.y;};

    public void set_resistance(int r){this.resistancelevel = r;}

    public void set_special(int s){this.speciallevel = s;}

    public void set_damage(int d){this.damagelevel = d;}

}
