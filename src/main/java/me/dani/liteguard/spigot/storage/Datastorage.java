/*
 * Keeps static per-player state shared across the program: a boolean flag map and an int-array
 * map, both keyed by Player.
 */
package me.dani.liteguard.spigot.storage;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Datastorage {

    private static HashMap<Player, Boolean> loginop = new HashMap<>();

    /**
     * Returns the map itself rather than a copy, so callers' edits change the shared state.
     */
    public static HashMap<Player, Boolean> getLogin() {return loginop;}

    public static HashMap<Player, int[]> tasks = new HashMap<>();
}
