/*
 * An interface with a single no-argument method, lol, for implementers to provide.
 */
package monsters;

public interface Rockard {
    public void lol();
}
