// Stand-in for the ad service's AdRequest: it loads no ad, asks for nothing and carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
