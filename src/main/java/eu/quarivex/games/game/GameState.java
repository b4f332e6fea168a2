/*
 * Holds mutable game-wide values: money starting at 0, health starting at 100, and an ordered list
 * of waypoints that callers fill and read in place. getInstance builds one shared object lazily on
 * its first call. The increase and decrease methods adjust values without bounds, so money and
 * health can go below zero.
 */
package eu.quarivex.games.game;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Singleton class to hold GameStates (currency, health...)
 */
public class GameState {

    private int money = 0;
    private static GameState instance;
    private ArrayList<Vector2> wayPoints;
    private float health = 100;

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public GameState() {
        wayPoints = new ArrayList<>();
    }

    /**
     * Returns the list itself rather than a copy, so every holder of this state sees changes that
     * callers make to it.
     */
    public ArrayList<Vector2> getWayPoints() {
        return wayPoints;
    }

    /**
     * Appends, so waypoints keep the order in which they were added.
     */
    public void addWayPoint(Vector2 wayPoint) {
        wayPoints.add(wayPoint);
    }

    public void clearWaypoints() {
        wayPoints.clear();
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void increaseMoney(int moneytoAdd) {
        this.money += moneytoAdd;
    }

    public void decreaseMoney(int moneyToRemove) {
        this.money -= moneyToRemove;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public void increaseHealth(float health) {
        this.health += health;
    }

    public void decreaseHealth(float health) {
        this.health -= health;
    }
}
