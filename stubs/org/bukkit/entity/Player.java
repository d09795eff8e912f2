// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player extends CommandSender {
    private static final Location SPAWN = new Location(0, 64, 0);
    private final List<String> permissions;
    private Location location = SPAWN;

    public Player(String name, String... permissions){
        super(name);
        this.permissions = List.of(permissions);
    }

    public boolean hasPermission(String permission){
        // Only the listed nodes count; Bukkit also grants operators and permission defaults.
        return permissions.contains(permission);
    }

    public UUID getUniqueId(){
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Location getLocation(){
        return location;
    }

    public boolean teleport(Location to){
        // Handlers cannot cancel the move, which Bukkit allows.
        Server.running.callEvent(new PlayerTeleportEvent(this, location));
        location = to;
        System.out.println(name + " at " + to);
        return true;
    }

    public void die(){
        Server.running.callEvent(new PlayerDeathEvent(this));
        location = SPAWN;
    }
}
