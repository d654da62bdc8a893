/*
 * Checks the rules behind the jobs by calling GameWorld and User directly, with numbers traced
 * step by step. The helpers make the setups: spawned fixes every random roll for one round's
 * spawns, first_spawned runs frames until a visible slime exists, and shoot_at parks a motionless
 * bullet over a target. Each test starts on a fresh TestGame with an empty store. The store is
 * reopened from disk to check what saving and losing wrote.
 */
package com.MivaRia.lonelydefender.android;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import monsters.Monster;
import monsters.Type;

//The rules the jobs rest on
public class RulesTest
{
	TestGame game;
	GameWorld world;
	User player;
	
	@Before
	public void start()
	{
		game = new TestGame();
		world = game.world;
		player = world.player;
	}
	
	@Test
	public void a_cleared_quota_starts_the_next_round_with_budget_and_heal()
	{
		// A first in_game on a new game starts round 1, with a quota of 3 kills and an m_energy of
		// 3.
		world.newgame();
		world.in_game(1 / 60f);
		assertEquals(1, world.round);
		assertEquals(3, world.round_progress);
		assertEquals(3, world.m_energy);
		
		// With the quota cleared, the next frame starts round 2 and doubles the quota to 6. hp
		// goes from 50 to 74, and the 10 souls grow by 3, the same as round 1's m_energy, which
		// totalenergy also counts.
		world.round_progress = 0;
		world.energy = 10;
		player.hp = 50;
		world.in_game(1 / 60f);
		assertEquals(2, world.round);
		assertEquals(6, world.round_progress);
		assertEquals(50 + 2 + 20 + 2, player.hp, 0.1);
		assertEquals(13, world.energy);
		assertEquals(3, world.totalenergy);
	}
	
	@Test
	public void rockards_spawn_from_round_4_and_shadows_from_round_9()
	{
		// Roll 7 gives two rockards at round 4 but none at round 3. Roll 9 gives two shadows at
		// round 9 but none at round 8. Round 1 with roll 0 spends its whole budget of 3 on three
		// slimes.
		assertEquals(0, spawned(3, 7, Type.rockard));
		assertEquals(2, spawned(4, 7, Type.rockard));
		assertEquals(0, spawned(8, 9, Type.shadow));
		assertEquals(2, spawned(9, 9, Type.shadow));
		assertEquals(3, spawned(1, 0, Type.slime));
		assertEquals(0, world.m_energy);
	}
	
	@Test
	public void a_run_started_anew_begins_at_round_1()
	{
		// After 250 frames of a run and a quit to the menu, the next run must start over at round
		// 1 with a quota of 3.
		game.start_run();
		game.frames(250);
		game.tap(1180, 130);
		game.click(640, 660);
		//the menu takes no tap for 10 frames
		game.frames(10);
		game.start_run();
		game.frames(1);
		assertEquals(1, world.round);
		assertEquals(3, world.round_progress);
	}
	
	@Test
	public void a_bullet_hit_kills_and_counts_toward_the_quota()
	{
		Monster slime = first_spawned();
		// The still bullet hits in the next frame: the slime is hidden, the bullet is used up, and
		// the quota falls from 3 to 2.
		shoot_at(world.bullets[0], slime);
		world.in_game(1 / 60f);
		assertFalse(slime.get_visible());
		assertFalse(world.bullets[0].get_vis());
		assertEquals(2, world.round_progress);
		
		//Ghost bullets pass through
		player.bullet = Bullett.ghost;
		// create is called again so bullet 1 takes the ghost type now on the player.
		world.bullets[1].create(player);
		Monster other = first_spawned();
		double hp = other.get_hp();
		shoot_at(world.bullets[1], other);
		world.in_game(1 / 60f);
		assertTrue(world.bullets[1].get_vis());
		// The ghost bullet stays visible and takes just 0.05 from the monster.
		assertEquals(hp - 0.05, other.get_hp(), 0.001);
	}
	
	@Test
	public void the_lifesteal_head_heals_on_a_hit_and_the_assistant_shoots()
	{
		Monster slime = first_spawned();
		player.hp = 50;
		shoot_at(world.bullets[0], slime);
		world.in_game(1 / 60f);
		//0.5 for the hit, 0.005 for the normal body's own healing
		assertEquals(50.505, player.hp, 0.0001);
		
		// Makes sure a slime is there to aim at; the assistant bullet only appears once the head
		// is the assistant.
		first_spawned();
		assertFalse(world.assistantbullet.get_vis());
		player.head = Head.assistant;
		world.in_game(1 / 60f);
		assertTrue(world.assistantbullet.get_vis());
	}
	
	@Test
	public void a_tapped_soul_adds_one()
	{
		world.newgame();
		//a soul shows one time in a hundred, then stays where it was made
		for(int i = 0; i < 2000; ++i) world.souls[0].create(200, 200, 0, 0);
		// The second tap on the same point adds nothing, so one soul counts only once, for energy
		// and totalenergy alike.
		game.tap(210, 210);
		game.tap(210, 210);
		game.frames(1);
		assertEquals(1, world.energy);
		assertEquals(1, world.totalenergy);
	}
	
	@Test
	public void shadow_shots_take_the_shield_then_hp()
	{
		world.newgame();
		world.next_round = 300;
		for(int i = 0; i < 2; ++i)
		{
			Bullet shot = world.shadowbullets[i];
			// input fires the shot, which is then put just inside the player and stopped, so it
			// hits on the next frame and disappears.
			shot.input(640, 360);
			shot.set_pos(player.get_x() + 1, player.get_y() + 1);
			shot.velocity.set(0, 0);
			world.in_game(1 / 60f);
			assertFalse(shot.get_vis());
		}
		// Two hits take the 20 shield to 0 and hp from 100 to 80, so each shot is worth 20 here.
		assertEquals(0, player.get_shield(), 0);
		assertEquals(80, player.hp, 0.1);
	}
	
	@Test
	public void contact_takes_the_shield_then_hp_less_with_the_defense_head()
	{
		// An 8x8 slime at the origin on a 1280x720 field. Each contact costs 0.1, first from the
		// shield (20 to 19.9), then from hp (100 to 99.9). With the defense head at level 2 it
		// costs only 0.05 (99.9 to 99.85).
		Monster slime = new Monster(0, 0, 8, 8, 1280, 720);
		slime.set_type_slime();
		player.update(1);
		player.take_damage(slime);
		assertEquals(19.9, player.get_shield(), 0.001);
		assertEquals(100, player.hp, 0);
		
		player.set_shield(0);
		player.take_damage(slime);
		assertEquals(99.9, player.hp, 0.001);
		player.head = Head.defense;
		player.set_level(2);
		player.take_damage(slime);
		assertEquals(99.85, player.hp, 0.001);
	}
	
	@Test
	public void the_shop_refuses_without_enough_souls()
	{
		game.start_run();
		world.game_state = gamestates.shop;
		world.energy = 9;
		player.hp = 50;
		// At 9 souls, heal, power shots and shield are all refused and nothing changes.
		game.tap(700, 180);
		game.tap(440, 180);
		game.tap(380, 420);
		assertEquals(50, player.hp, 0);
		assertFalse(world.poweredshots);
		assertEquals(20, player.get_shield(), 0);
		
		//heal is refused at full hp, power shots while they last
		world.energy = 30;
		player.hp = player.maxhp;
		// Here nothing is bought, so the souls stay at 30: hp is already full, and power shots are
		// still active.
		game.tap(700, 180);
		world.poweredshots = true;
		game.tap(440, 180);
		assertEquals(30, world.energy);
		
		//the upgrade price follows the levels
		player.up_damage();
		game.frames(1);
		assertEquals(10, world.upgradebuy.price);
		world.energy = 9;
		game.tap(700, 420);
		assertEquals(gamestates.shop, world.game_state);
		world.energy = 10;
		game.tap(650, 370);
		assertEquals(gamestates.upgrade, world.game_state);
		assertEquals(1, player.get_speciallevel());
	}
	
	@Test
	public void each_upgrade_bought_raises_the_level_and_its_record()
	{
		game.start_run();
		world.game_state = gamestates.shop;
		world.energy = 100;
		game.tap(700, 420);
		// Two upgrades bought take the player to level 3, and losing writes 3 as the level record.
		game.tap(240, 310);
		game.frames(1);
		game.tap(700, 420);
		game.tap(640, 310);
		assertEquals(3, player.get_level());
		
		world.game_state = gamestates.game;
		player.hp = 0;
		game.frames(1);
		assertEquals(3, game.stored().getInteger("levelhighscore"));
	}
	
	@Test
	public void each_part_saves_and_loads_under_its_code()
	{
		Body[] bodies = Body.values();
		Head[] heads = Head.values();
		Bullett[] bullets = Bullett.values();
		// Body, head and bullet at index i are stored as code i + 1. Level 3 comes back whole,
		// while the shield of 12.7 and the hp of 41.9 come back as 12 and 41.
		for(int i = 0; i < 3; ++i)
		{
			world.newgame();
			player.body = bodies[i];
			player.head = heads[i];
			player.bullet = bullets[i];
			player.set_level(3);
			player.set_shield(12.7f);
			player.hp = 41.9;
			world.savegame();
			assertEquals(i + 1, game.stored().getInteger("body"));
			assertEquals(i + 1, game.stored().getInteger("head"));
			assertEquals(i + 1, game.stored().getInteger("bullet"));
			
			game.restart();
			world = game.world;
			player = world.player;
			world.loadgame();
			assertEquals(bodies[i], player.body);
			assertEquals(heads[i], player.head);
			assertEquals(bullets[i], player.bullet);
			assertEquals(3, player.get_level());
			assertEquals(12, player.get_shield(), 0);
			assertEquals(41, player.hp, 0);
		}
	}
	
	@Test
	public void losing_raises_only_beaten_records_and_overwrites_the_save()
	{
		// The stored round record of 9 is higher than round 5, so it stays. lose does nothing
		// while hp is above 0.
		AssetLoader.lndefender.putInteger("roundhighscore", 9);
		world.newgame();
		world.savegame();
		world.round = 5;
		world.totalenergy = 4;
		player.set_level(2);
		world.lose();
		assertEquals(gamestates.game, world.game_state);
		
		// At 0 hp the run ends: level 2 and souls 4 become records, and the save is overwritten
		// with round 0 and hp 100.
		player.hp = 0;
		world.lose();
		assertEquals(gamestates.menu, world.game_state);
		assertEquals(9, game.stored().getInteger("roundhighscore"));
		assertEquals(2, game.stored().getInteger("levelhighscore"));
		assertEquals(4, game.stored().getInteger("soulhighscore"));
		assertEquals(0, game.stored().getInteger("round"));
		assertEquals(100, game.stored().getInteger("hp"));
	}
	
	@Test
	public void loading_with_nothing_saved_stays_on_the_menu()
	{
		// Loading with an empty store keeps the menu and writes neither records nor a save.
		game.click(640, 630);
		assertEquals(gamestates.menu, world.game_state);
		assertFalse(game.stored().contains("roundhighscore"));
		assertFalse(game.stored().contains("hp"));
	}
	
	//Monsters of a type spawned in the given round, with every roll fixed
	int spawned(int round, int roll, Type t)
	{
		world.newgame();
		// The anonymous Random ignores its bound and returns roll on every nextInt call, so every
		// choice in next_round() takes the same value; the budget is set to round * 3.
		world.r = new Random() {public int nextInt(int bound) {return roll;}};
		world.round = round;
		world.m_energy = round * 3;
		world.next_round = 0;
		world.next_round();
		int n = 0;
		for(Monster m : world.monsters) if(m.get_type() == t) ++n;
		return n;
	}
	
	//A run whose first slime has just come in
	Monster first_spawned()
	{
		// A new game is only started when no run exists; next_round is then set to 1, and at most
		// 100 frames are run until a slime shows. If none does, an AssertionError ends the test.
		if(world.round == 0)
		{
			world.newgame();
			world.in_game(1 / 60f);
		}
		world.next_round = 1;
		for(int i = 0; i < 100; ++i)
		{
			world.in_game(1 / 60f);
			for(Monster m : world.monsters) if(m.get_type() == Type.slime && m.get_visible()) return m;
		}
		throw new AssertionError("nothing spawned");
	}
	
	//A still bullet over the monster
	void shoot_at(Bullet b, Monster m)
	{
		// The bullet is fired, placed 1 pixel inside the monster's corner and stopped, so the next
		// frame finds it touching.
		b.input(0, 0);
		b.set_pos(m.get_x() + 1, m.get_y() + 1);
		b.velocity.set(0, 0);
	}
}
