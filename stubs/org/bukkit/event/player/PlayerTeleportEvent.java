// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Bukkit's event also has the destination, cause and cancellation; this keeps only player and
 * origin.
 */
public record PlayerTeleportEvent(Player getPlayer, Location getFrom) {
}
