/*
 * Drives each job the player sees end to end through one TestGame. Taps go to the InputHandler at
 * screen points on a 1280x720 screen, and frames run GameWorld.update at a sixtieth of a second
 * each. start() builds a fresh world on an emptied preference store before every test, so saved
 * runs and records come only from that test's own taps. tap acts at once, while click adds 20
 * frames for buttons that act after a delay.
 */
package com.MivaRia.lonelydefender.android;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;

import monsters.Type;

//One test for each job, through taps at the icons' places and update() frames on a 1280x720 screen
public class JobsTest
{
	TestGame game;
	/**
	 * Cached from game.world, so a test that calls game.restart() must read it again, as
	 * a_saved_run_loads_from_the_menu does.
	 */
	GameWorld world;
	
	@Before
	public void start()
	{
		game = new TestGame();
		world = game.world;
	}
	
	@Test
	public void build_chooses_the_parts_then_starts_a_run()
	{
		// The New game point opens the build screen, and the point at 30, 150 leads back to the
		// menu.
		game.click(640, 500);
		assertEquals(gamestates.build, world.game_state);
		game.tap(30, 150);
		assertEquals(gamestates.menu, world.game_state);
		
		game.click(640, 500);
		// One tap in each row picks a body, a head and a bullet; the single frame after them lets
		// the preview model take the chosen textures before they are compared.
		game.tap(446, 265);
		game.tap(316, 400);
		game.tap(316, 520);
		game.frames(1);
		assertSame(AssetLoader.towerbody, world.playermodel.bodytexture);
		assertSame(AssetLoader.ashead, world.playermodel.headtexture);
		assertSame(AssetLoader.icebullet_texture, world.playermodel.btexture);
		
		game.click(640, 660);
		assertEquals(gamestates.game, world.game_state);
		assertEquals(Body.tower, world.player.body);
		// The tower body is expected to start at 150 hp, checked to within 1.
		assertEquals(150, world.player.hp, 1);
		assertEquals(Bullett.ice, world.player.bullet);
	}
	
	@Test
	public void a_round_shows_its_message_spawns_and_a_tap_shoots()
	{
		game.start_run();
		assertEquals(1, world.round);
		assertNotEquals("", world.message);
		assertFalse(any_monster(Type.slime));
		
		// The first slime only comes in after some frames, so none is there right after the start.
		game.frames(200);
		assertTrue(any_monster(Type.slime));
		game.tap(100, 100);
		assertTrue(world.bullets[0].get_vis());
		// The round message is expected to be gone 300 frames after the start.
		game.frames(100);
		assertEquals("", world.message);
	}
	
	@Test
	public void pause_resumes_opens_the_shop_saves_and_goes_back()
	{
		game.start_run();
		// The point at the top right pauses a run; the menu points below it resume, open the shop,
		// save (round 1 is on disk), and quit to the menu, where round is set back to 0.
		game.tap(1180, 130);
		assertEquals(gamestates.pause, world.game_state);
		game.click(640, 240);
		assertEquals(gamestates.game, world.game_state);
		
		game.tap(1180, 130);
		game.click(640, 420);
		assertEquals(gamestates.shop, world.game_state);
		game.tap(30, 150);
		assertEquals(gamestates.pause, world.game_state);
		
		game.click(640, 540);
		assertEquals(1, game.stored().getInteger("round"));
		game.click(640, 660);
		assertEquals(gamestates.menu, world.game_state);
		assertEquals(0, world.round);
	}
	
	@Test
	public void the_shop_sells_for_souls()
	{
		// The 40 souls run out as follows: heal, power shots and shield leave 10, so each costs
		// 10; opening the upgrades costs 5 more, which leaves 5. The heal takes hp from 50 to 80,
		// and the shield goes from 20 to 40.
		in_shop(40);
		world.player.hp = 50;
		game.tap(700, 180);
		assertEquals(80, world.player.hp, 0);
		game.tap(440, 180);
		assertTrue(world.poweredshots);
		game.tap(380, 420);
		assertEquals(40, world.player.get_shield(), 0);
		assertEquals(10, world.energy);
		game.tap(700, 420);
		assertEquals(gamestates.upgrade, world.game_state);
		assertEquals(5, world.energy);
	}
	
	@Test
	public void upgrades_raise_a_level_and_return_to_the_shop()
	{
		// With 100 souls, each pass opens the upgrades, taps one of the three plus buttons and
		// lands back in the shop, so every level ends at 2.
		in_shop(100);
		int[][] plus = {{240, 310}, {640, 310}, {1040, 310}};
		for(int[] p : plus)
		{
			game.tap(700, 420);
			assertEquals(gamestates.upgrade, world.game_state);
			game.tap(p[0], p[1]);
			assertEquals(gamestates.shop, world.game_state);
		}
		assertEquals(2, world.player.get_damagelevel());
		assertEquals(2, world.player.get_speciallevel());
		assertEquals(2, world.player.get_resistancelevel());
	}
	
	@Test
	public void a_saved_run_loads_from_the_menu()
	{
		game.click(640, 500);
		// This pick makes the glass body, which the load must bring back; round and souls are set
		// by hand, then saved from the pause menu.
		game.tap(320, 265);
		game.click(640, 660);
		world.round = 4;
		world.energy = 17;
		game.tap(1180, 130);
		game.click(640, 540);
		
		// The restart builds a new world on what the store holds on disk, so the load at 640, 630
		// reads only the saved values.
		game.restart();
		world = game.world;
		game.click(640, 630);
		assertEquals(gamestates.game, world.game_state);
		assertEquals(4, world.round);
		assertEquals(17, world.energy);
		assertEquals(Body.glass, world.player.body);
	}
	
	@Test
	public void losing_keeps_the_records_and_returns_to_the_menu()
	{
		game.start_run();
		world.round = 3;
		world.totalenergy = 12;
		world.player.hp = 0;
		// One frame at 0 hp ends the run: the menu comes back with round 0 and hp at 100, and the
		// round, soul and level records are on disk.
		game.frames(1);
		assertEquals(gamestates.menu, world.game_state);
		assertEquals(0, world.round);
		assertEquals(100, world.player.hp, 0);
		assertEquals(3, game.stored().getInteger("roundhighscore"));
		assertEquals(12, game.stored().getInteger("soulhighscore"));
		assertEquals(1, game.stored().getInteger("levelhighscore"));
	}
	
	@Test
	public void high_scores_open_and_go_back()
	{
		game.tap(1240, 690);
		assertEquals(gamestates.highscores, world.game_state);
		game.click(640, 660);
		assertEquals(gamestates.menu, world.game_state);
	}
	
	@Test
	public void developer_links_open_their_pages()
	{
		game.tap(30, 690);
		assertEquals(gamestates.developer, world.game_state);
		// Gdx.net is a mock, so verify checks that each link tap passed its exact page to openURI.
		game.tap(990, 510);
		verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.example.microinvade");
		game.tap(350, 510);
		verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.example.numbertime");
		game.click(640, 660);
		assertEquals(gamestates.menu, world.game_state);
	}
	
	//A run paused in the shop, with souls to spend
	void in_shop(int souls)
	{
		// Starts a run, sets the souls, then pauses and opens the shop.
		game.start_run();
		world.energy = souls;
		game.tap(1180, 130);
		game.click(640, 420);
	}
	
	boolean any_monster(Type t)
	{
		// Only the first max_monsters slots are searched.
		for(int i = 0; i < world.max_monsters; ++i) if(world.monsters[i].get_type() == t) return true;
		return false;
	}
}
