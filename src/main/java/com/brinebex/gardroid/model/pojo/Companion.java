/*
 * Mutable bean describing a link between two plants, plus a key. Each from/to pair names one side
 * per category: vegetable, flower, fruit, herb or custom plant. With its implicit no-argument
 * constructor and getter/setter pairs, it fits the shape that Firebase's getValue mapping uses, as
 * in PlantsValueEventListener.
 */
package com.brinebex.gardroid.model.pojo;

public class Companion {

    /**
     * The custom-plant pair is protected rather than private, so subclasses and classes in this
     * package can set it directly without the setters.
     */
    protected String fromCustomPlant;
    protected String toCustomPlant;
    /**
     * Nothing here derives this value from the other fields; it stays null until setKey is called.
     */
    private String key;
    private String fromVegetable;
    private String toVegetable;
    private String fromFlower;
    private String toFlower;
    private String fromFruit;
    private String toFruit;
    private String fromHerb;
    private String toHerb;

    public String getFromCustomPlant() {
        return fromCustomPlant;
    }

    public String getFromFlower() {
        return fromFlower;
    }

    public String getFromFruit() {
        return fromFruit;
    }

    public String getFromHerb() {
        return fromHerb;
    }

    public String getFromVegetable() {
        return fromVegetable;
    }

    public String getKey() {
        return key;
    }

    public String getToCustomPlant() {
        return toCustomPlant;
    }

    public String getToFlower() {
        return toFlower;
    }

    public String getToFruit() {
        return toFruit;
    }

    public String getToHerb() {
        return toHerb;
    }

    public String getToVegetable() {
        return toVegetable;
    }

    public void setFromCustomPlant(String fromCustomPlant) {
        this.fromCustomPlant = fromCustomPlant;
    }

    public void setFromFlower(String fromFlower) {
        this.fromFlower = fromFlower;
    }

    public void setFromFruit(String fromFruit) {
        this.fromFruit = fromFruit;
    }

    public void setFromHerb(String fromHerb) {
        this.fromHerb = fromHerb;
    }

    public void setFromVegetable(String fromVegetable) {
        this.fromVegetable = fromVegetable;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setToCustomPlant(String toCustomPlant) {
        this.toCustomPlant = toCustomPlant;
    }

    public void setToFlower(String toFlower) {
        this.toFlower = toFlower;
    }

    public void setToFruit(String toFruit) {
        this.toFruit = toFruit;
    }

    public void setToHerb(String toHerb) {
        this.toHerb = toHerb;
    }

    public void setToVegetable(String toVegetable) {
        this.toVegetable = toVegetable;
    }
}
