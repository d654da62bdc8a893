/*
 * Lists the four monster kinds as constants with no data.
 */
package monsters;

public enum Type {

	slime,nothing,rockard,shadow;
	
}
