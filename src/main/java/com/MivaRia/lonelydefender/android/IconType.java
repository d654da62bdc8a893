package com.MivaRia.lonelydefender.android;

//The different types of buttons
public enum IconType
{
	pause,play,shop
}
