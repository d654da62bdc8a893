package com.MivaRia.lonelydefender.android;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

//Job: the game starts on its menu and the menu music plays
public class LonelyTest
{
	@Test
	public void starts_on_the_menu_with_its_music()
	{
		TestGame test = new TestGame();
		AssetLoader.transitionmessages = null;
		Lonely game = new Lonely();
		game.create();
		ArgumentCaptor<InputProcessor> handler = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input, atLeastOnce()).setInputProcessor(handler.capture());
		test.input = (InputHandler) handler.getValue();
		
		//The music waits 300 silent menu frames
		for(int i = 0; i < 300; ++i) game.render();
		verify(AssetLoader.menumusic, never()).play();
		game.render();
		verify(AssetLoader.menumusic).play();
		
		//New game and Start lead into a round, drawn with its message
		test.tap(640, 500);
		for(int i = 0; i < 20; ++i) game.render();
		test.tap(640, 660);
		for(int i = 0; i < 20; ++i) game.render();
		verify(AssetLoader.click, times(2)).play();
		game.dispose();
	}
}
