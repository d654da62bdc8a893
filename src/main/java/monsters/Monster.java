/*
 * One enemy slot that becomes a slime, shadow or rockard through the set_type methods and hands
 * update and render to the inherited per-type routines. update counts down goreset and returns a
 * slot flagged dead to Type.nothing on its next call. check_col tests a bullet box against the
 * enemy and plays hit sounds. take_dmg and take_asdmg subtract hp according to the player's bullet
 * and levels.
 */
package monsters;

import com.MivaRia.lonelydefender.android.AssetLoader;
import com.MivaRia.lonelydefender.android.Bullett;
import com.MivaRia.lonelydefender.android.User;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class Monster extends Slime{

    int hits;
    Random random = new Random();

    public Monster(float x, float y, int w, int h, int xb, int yb){
        super(x,y,w,h,xb,yb);
    }

    public void kill(){
        // hp 0 makes reset take its death branch, unless this is the slot's first reset, which
        // first restores slime and rockard hp to 1 and 5.
        hp = 0;
        // cleared at once, so the death does not count toward the next round's quota
        if(monstertype != Type.nothing){ reset(); monstertype = Type.nothing; dead = false; }
    }

    public void set_type_slime(){
        monstertype = Type.slime;
        texture = AssetLoader.slime;
        // A 1920x1080 screen gives a 12x12 slime.
        width = (int)gw/160;
        height = (int)gh/90;
        hp = 2;
        Random rand = new Random();
        // One chance in 1000 of the alternate texture.
        if(rand.nextInt(1000) == 0) texture = AssetLoader.os;
        // A random starting frame count from 0 to 29.
        frames = rand.nextInt(30);
        visible = true;
        // The slot lives 2000 update calls before reset retires it.
        goreset = 2000;
    }

    public void set_type_shadow(){
        monstertype = Type.shadow;
        width = (int)gw/15;
        height = (int)gh/8;
        hp = 16;
        frames = new Random().nextInt(120);
        visible = true;
        goreset = 2000;
    }

    public void set_type_rockard(){
        monstertype = Type.rockard;
        width = (int)gw/20;
        height = (int)gh/11;
        hp = 7;
        frames = new Random().nextInt(120);
        visible = true;
        goreset = 2000;
    }

    public void update(float delta, int x, int y){

        if(monstertype == Type.rockard) System.out.println(hp);

        goreset--;

        // reset sets dead during the previous frame; here the slot is freed and the flag cleared,
        // so get_state is true only between that reset and this call.
        if(dead){
            monstertype = Type.nothing;
        }

        dead = false;

        if(monstertype == Type.slime){
            supdate(delta, x, y);
        }
        if(monstertype == Type.rockard){
            rupdate(delta, x, y);
        }
        if(monstertype == Type.shadow){
            shupdate(delta, x, y);
        }

    }

    public void render(SpriteBatch batch){

        if(monstertype == Type.slime) {
            srender(batch);
        }
        else if (monstertype == Type.rockard){
            rrender(batch);
        }
        else if (monstertype == Type.shadow){
            shrender(batch);
        }
    }

    /**
     * Returns true when the enemy's origin is inside the bullet box or the bullet's origin is
     * inside the enemy. The slime sound plays on every hit. With ghost bullets, hits 1–9 return
     * early, so the rockard and shadow sounds and the counter reset happen only on the tenth. With
     * no overlap, an enemy far out of bounds gets hp 0.
     */
    public boolean check_col(float x, float y, int w, int h, boolean st, User player){

        if(st && visible){
            if(position.x > x && position.x < x + w && position.y > y && position.y < y + h) {

                ++hits;

                if(monstertype == Type.slime)
                    AssetLoader.hitslime.play();

                if (player.bullet == Bullett.ghost && hits != 10) {
                    return true;
                }

                if (monstertype == Type.rockard)
                    AssetLoader.hitrock.play();

                if (monstertype == Type.shadow)
                    AssetLoader.hitshadow.play();

                hits = 0;

                return true;
            }
            else if(x > position.x && x < position.x + width && y > position.y && y < position.y + height){

                ++hits;

                if(monstertype == Type.slime)
                    AssetLoader.hitslime.play();

                if (player.bullet == Bullett.ghost && hits != 10) {
                    return true;
                }

                if (monstertype == Type.rockard) {
                    AssetLoader.hitrock.play();
                }

                if (monstertype == Type.shadow)
                    AssetLoader.hitshadow.play();

                hits = 0;

                return true;
            }
            else if(position.x < -200 || position.x > xboundary + 200 || position.y < -200 || position.y > yboundary + 500){
                this.hp = 0;
            }
        }

        return false;
    }

    public void take_dmg(User u, boolean st_bul){

        // Normal bullets remove damagelevel, plus 1 more when st_bul is set.
        if(u.bullet == Bullett.normal){
            hp -= u.get_damagelevel() * 1;
            if(st_bul) hp -= 1d;
        }

        if(u.bullet == Bullett.ice){
            // Ice hits a coin flip: at damagelevel 3 the enemy loses 6 or 0.75, plus 1 if st_bul.
            if(random.nextInt(2) == 1)
                hp -= u.get_damagelevel() *2;
            else hp -= u.get_damagelevel() * 0.25;
            if(st_bul) hp -= 1d;
        }

        if(u.bullet == Bullett.ghost){
            // Ghost damage is small per call: 0.05 × damagelevel, plus 0.05 if st_bul.
            hp -= u.get_damagelevel() * 0.05;
            if(st_bul) hp -= 0.05;
        }
    }

    public void take_asdmg(User u){

        // The assistant head's damage is one speciallevel per call.
        hp -= u.get_speciallevel();
    }

    public int get_frames(){return frames;}
}
