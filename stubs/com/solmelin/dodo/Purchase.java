// Stand-in for a Google Play in-app billing purchase, which can't be had here.
package com.solmelin.dodo;

public class Purchase {

	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
