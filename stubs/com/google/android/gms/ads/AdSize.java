// Stand-in for the AdMob ad network's ad sizes, which can't be had here.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
