// Stand-in for Google Play in-app billing's inventory of owned purchases, which can't be had here.
package com.solmelin.dodo;

import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> purchases;

	public Inventory(Map<String, Purchase> purchases) {
		this.purchases = purchases;
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
