/*
 * Holds seven int values, one per category: vegetable, herb, flower, fruit, companion, foe and
 * saying. Each value has a plain getter and setter with no checks. Every value is 0 on a new
 * instance until its setter is called.
 */
package com.brinebex.gardroid.model.pojo;

public class Meta {

	private int vegetableETag;
	private int herbETag;
	private int flowerETag;
	private int fruitETag;
	private int companionETag;
	private int foeETag;
	private int sayingETag;

	public int getCompanionETag() {
		return companionETag;
	}

	public int getFlowerETag() {
		return flowerETag;
	}

	public int getFoeETag() {
		return foeETag;
	}

	public int getFruitETag() {
		return fruitETag;
	}

	public int getHerbETag() {
		return herbETag;
	}

	public int getSayingETag() {
		return sayingETag;
	}

	public int getVegetableETag() {
		return vegetableETag;
	}

	public void setCompanionETag(int companionETag) {
		this.companionETag = companionETag;
	}

	public void setFlowerETag(int flowerETag) {
		this.flowerETag = flowerETag;
	}

	public void setFoeETag(int foeETag) {
		this.foeETag = foeETag;
	}

	public void setFruitETag(int fruitETag) {
		this.fruitETag = fruitETag;
	}

	public void setHerbETag(int herbETag) {
		this.herbETag = herbETag;
	}

	public void setSayingETag(int sayingETag) {
		this.sayingETag = sayingETag;
	}

	public void setVegetableETag(int vegetableETag) {
		this.vegetableETag = vegetableETag;
	}
}
