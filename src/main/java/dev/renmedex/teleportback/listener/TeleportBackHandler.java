/*
 * Records, per player UUID, the location /back should return to. This is the death point for
 * players with the death permission, or the starting point of each uncancelled teleport for
 * players with the normal permission. Each new event overwrites the earlier entry, so only the
 * latest location is kept.
 */
package dev.renmedex.teleportback.listener;

import dev.renmedex.teleportback.main.Main;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TeleportBackHandler implements Listener {
    /**
     * Shared with Back, which reads entries and removes them; kept in memory only.
     */
    public static HashMap<UUID, Location> users = new HashMap<>();

    @EventHandler
    public void onDeath(PlayerDeathEvent e){
        if(!e.getEntity().hasPermission(Main.pluginCfg.getString("permission.teleportbackondeath"))){
            return;
        }

        users.put(e.getEntity().getUniqueId(), e.getEntity().getLocation());
        e.getEntity().sendMessage(Main.pluginCfg.getString("prefix").replace("&", "§") + Main.pluginCfg.getString("message.ondeath").replace("&", "§"));
    }

    @EventHandler(ignoreCancelled = true)
    public void onTeleport(PlayerTeleportEvent e){
        if(!e.getPlayer().hasPermission(Main.pluginCfg.getString("permission.teleportback"))){
            return;
        }

        users.put(e.getPlayer().getUniqueId(), e.getFrom());
    }
}
