package com.MivaRia.lonelydefender.android;

//Different types of heads
public enum Head
{
	lifesteal,assistant,defense
}
